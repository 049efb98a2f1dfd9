package cn.miveto.android.miveto.model;

/**
 * The home announcement: shown once per id.
 */
public class AnnouncementModel {
    public int id;
    public String title;
    public String content;
}
