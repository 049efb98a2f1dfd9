/*
 * One withdrawal entry: a status code, amount, account name, rejection reason and creation time.
 */
package cn.miveto.android.miveto.model;

public class WithdrawRecordModel {
    public int status;
    public String amount;
    public String accountName;
    public String rejectReason;
    public String createdAt;
}
