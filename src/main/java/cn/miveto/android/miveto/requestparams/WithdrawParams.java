/*
 * Withdrawal request: amount, withdrawal type, account name and account info, taken in that order
 * by the constructor. All four are strings, so swapped arguments would not be caught at compile
 * time.
 */
package cn.miveto.android.miveto.requestparams;

public class WithdrawParams {

    private String amount;

    private String withdrawalType;

    private String accountName;

    private String accountInfo;

    public WithdrawParams(String amount, String withdrawalType, String accountName, String accountInfo) {
        this.amount = amount;
        this.withdrawalType = withdrawalType;
        this.accountName = accountName;
        this.accountInfo = accountInfo;
    }
}
