/*
 * A status plus a single data string, both public and both with getters.
 */
package cn.miveto.android.miveto.model;

public class PoetryTokenModel {
    public String status;
    public String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
