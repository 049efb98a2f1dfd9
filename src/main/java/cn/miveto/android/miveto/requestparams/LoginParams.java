/*
 * Login request: a phone number and a verification code, both private and set only by the
 * constructor.
 */
package cn.miveto.android.miveto.requestparams;

public class LoginParams {

     private String phone;
     private String verificationCode;

    public LoginParams(String phone, String verificationCode) {
        this.phone = phone;
        this.verificationCode = verificationCode;
    }
}
