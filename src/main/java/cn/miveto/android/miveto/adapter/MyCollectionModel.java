/*
 * Plain data holder for one collection record, with public string fields and no behavior.
 */
package cn.miveto.android.miveto.adapter;

public class MyCollectionModel {
    public String id;
    public String userId;
    public String personId;
    public String personName;
    public String imageUrl;
    public String viewedAt;
    public String createdAt;
}
