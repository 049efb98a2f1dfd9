/*
 * Login result: an access token, its type and lifetime, plus the user's profile; token and user
 * are public and also have setters.
 */
package cn.miveto.android.miveto.model;

public class UserModel {
    public String token;
    public String tokenType;
    public int expiresIn;
    public UserChildModel user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserChildModel getUser() {
        return user;
    }

    public void setUser(UserChildModel user) {
        this.user = user;
    }
}
