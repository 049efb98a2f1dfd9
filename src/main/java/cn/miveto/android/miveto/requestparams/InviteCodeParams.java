/*
 * Wraps one invite code, fixed when the object is built.
 */
package cn.miveto.android.miveto.requestparams;

public class InviteCodeParams {
    private String inviteCode;


    public InviteCodeParams(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
