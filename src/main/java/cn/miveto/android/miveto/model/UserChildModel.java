/*
 * A user's profile record, with status held as an int code and its timestamps kept as strings.
 */
package cn.miveto.android.miveto.model;

public class UserChildModel {
    public String userId;
    public String nickname;
    public String avatarUrl;
    public String phone;
    public String wechatOpenid;
    public String uuid;
    public int status;
    public String lastLogin;
    public String deletedAt;
}
