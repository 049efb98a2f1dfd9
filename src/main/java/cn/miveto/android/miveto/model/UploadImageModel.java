/*
 * Holds one public avatarUrl string, which is null until something assigns it.
 */
package cn.miveto.android.miveto.model;

public class UploadImageModel {
    public String avatarUrl;
}
