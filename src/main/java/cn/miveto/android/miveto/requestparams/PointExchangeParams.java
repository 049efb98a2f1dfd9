/*
 * Carries a points value as a string, set only at construction.
 */
package cn.miveto.android.miveto.requestparams;

public class PointExchangeParams {

    private String points;

    public PointExchangeParams(String points) {
        this.points = points;
    }
}
