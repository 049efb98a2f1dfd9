/*
 * One feedback item, with its type and its status held as integer codes.
 */
package cn.miveto.android.miveto.model;

public class MyFeedbackModel {
    public String personName;
    public int feedbackType;
    public int status;
    public String feedbackContent;
    public String adminReply;
    public String createdAt;
}
