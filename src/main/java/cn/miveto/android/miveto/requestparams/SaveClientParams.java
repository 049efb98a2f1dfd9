/*
 * Bundles a transId, a device id and callback info, in that constructor order, with no way to
 * change them afterwards.
 */
package cn.miveto.android.miveto.requestparams;

public class SaveClientParams {
    private String transId;
    private String deviceId;
    private String callbackInfo;

    public SaveClientParams(String transId, String deviceId, String callbackInfo) {
        this.transId = transId;
        this.deviceId = deviceId;
        this.callbackInfo = callbackInfo;
    }
}
