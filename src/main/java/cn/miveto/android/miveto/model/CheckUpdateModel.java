/*
 * Result of an update check: whether an update is needed and whether it is forced, plus the latest
 * version, its URL and a description. No code here assigns the fields, so both flags read false
 * and the strings read null unless they are filled from outside.
 */
package cn.miveto.android.miveto.model;

public class CheckUpdateModel {

    private boolean needUpdate;
    private String latestVersion;
    private boolean forceUpdate;
    private String updateUrl;
    private String updateDescription;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }
}
