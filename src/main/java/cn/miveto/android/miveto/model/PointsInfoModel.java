/*
 * A user's points and balance totals, each held as a string, so comparisons or sums need parsing
 * first.
 */
package cn.miveto.android.miveto.model;

public class PointsInfoModel {
    public String points;
    public String frozenBalance;
    public String balance;
    public String viewingConsumed;
    public String totalRedeemedAmount;
    public String redeemablePoints;
    public String nonRedeemablePoints;
}
