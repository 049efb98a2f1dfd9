/*
 * New nickname and avatar URL for a profile update, both set by the constructor.
 */
package cn.miveto.android.miveto.requestparams;

public class ProfileUpdateParams {

     private String nickname;
     private String avatarUrl;

    public ProfileUpdateParams(String nickname, String avatarUrl) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }
}
