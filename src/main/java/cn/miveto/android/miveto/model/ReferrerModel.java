package cn.miveto.android.miveto.model;

/**
 * These are the same four fields as the first four of UserChildModel.
 */
public class ReferrerModel {
    public String userId;
    public String nickname;
    public String avatarUrl;
    public String phone;

}
