/*
 * Wraps a poem response: status, token and IP strings with getters, and the poem in data, which is
 * public and also has a getter.
 */
package cn.miveto.android.miveto.model;

public class PoetryListModel {
    private String status;
    private String token;
    private String ipAddress;
    public TodayPoemModel data;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public TodayPoemModel getData() {
        return data;
    }
}
