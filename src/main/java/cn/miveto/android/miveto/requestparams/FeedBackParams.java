/*
 * Feedback request body: the person it concerns, an integer feedback type and the text, fixed at
 * construction and never read back through getters.
 */
package cn.miveto.android.miveto.requestparams;

public class FeedBackParams {
    private String personId;
    private int feedbackType;
    private String feedbackContent;

    public FeedBackParams(String personId, int feedbackType, String feedbackContent) {
        this.personId = personId;
        this.feedbackType = feedbackType;
        this.feedbackContent = feedbackContent;
    }
}
