/*
 * Public fields for an error: a numeric code, two message strings and stack trace lines.
 */
package cn.miveto.android.miveto.model;

public class ErrorModel {

    public int code;
    public String message;
    public String detailMessage;
    public String[] stackTrace;
}
