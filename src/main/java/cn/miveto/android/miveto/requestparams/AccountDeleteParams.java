/*
 * Pairs a phone number with its verification code for account deletion; both fields are private
 * and are set only by the constructor.
 */
package cn.miveto.android.miveto.requestparams;

public class AccountDeleteParams {

     private String phone;
     private String verificationCode;
    public AccountDeleteParams(String phone,String verificationCode) {
        this.phone=phone;
        this.verificationCode=verificationCode;
    }
}
