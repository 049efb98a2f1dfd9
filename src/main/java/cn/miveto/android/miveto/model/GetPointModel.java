/*
 * Says whether a claim was already made, with the user's points held as text.
 */
package cn.miveto.android.miveto.model;

public class GetPointModel {
    public boolean alreadyClaimed;
    public String userPoints;
}
