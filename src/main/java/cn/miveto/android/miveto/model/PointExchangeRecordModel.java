/*
 * One points exchange: id, points, amount and creation time, all held as strings.
 */
package cn.miveto.android.miveto.model;

public class PointExchangeRecordModel {
    public String id;
    public String points;
    public String amount;
    public String createdAt;
}
