/*
 * Carries one public flag, canWatch, which is false until something assigns it.
 */
package cn.miveto.android.miveto.model;

public class CheckLimitModel {
    public boolean canWatch;

}
