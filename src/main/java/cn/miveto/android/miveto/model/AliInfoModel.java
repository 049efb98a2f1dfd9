/*
 * Read-only holder for a withdrawal account's type, holder name and details; no code here assigns
 * them, so each getter may return null.
 */
package cn.miveto.android.miveto.model;

public class AliInfoModel {

    private String withdrawalType;
    private String accountName;
    private String accountInfo;

    public String getWithdrawalType() {
        return withdrawalType;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountInfo() {
        return accountInfo;
    }
}
