/*
 * A page of referred users, with total and size counts, the referrer and one FansModelList entry
 * per user; each entry is an inner-class instance.
 */
package cn.miveto.android.miveto.model;

import java.util.List;

public class MyFansModel {
    public int total;
    public int size;
    public String referrer;
    public List<FansModelList> list;
    public class FansModelList {
        public String userId;
        public String nickname;
        public String avatarUrl;
        public String phone;
        public String createdAt;

    }
}
