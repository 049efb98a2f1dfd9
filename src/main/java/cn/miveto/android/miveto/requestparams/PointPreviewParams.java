/*
 * Wraps one transId string, set only by the constructor.
 */
package cn.miveto.android.miveto.requestparams;

public class PointPreviewParams {

    private String transId;

    public PointPreviewParams(String transId) {
        this.transId = transId;
    }
}
