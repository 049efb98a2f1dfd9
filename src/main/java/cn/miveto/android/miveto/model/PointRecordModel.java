/*
 * One points change with the totals before and after it, all kept as strings, so any arithmetic
 * needs parsing first.
 */
package cn.miveto.android.miveto.model;

public class PointRecordModel {
    public String id;
    public String changeType;
    public String changeReason;
    public String createdAt;
    public String pointsChange;
    public String pointsBefore;
    public String pointsAfter;
    public String relatedId;
}
