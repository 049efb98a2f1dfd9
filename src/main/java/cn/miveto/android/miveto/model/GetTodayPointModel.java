/*
 * Three counts for today, all kept as strings rather than numbers.
 */
package cn.miveto.android.miveto.model;

public class GetTodayPointModel {

    public String adsWatchedToday;
    public String personalPointsToday;
    public String teamPointsToday;
}
