/*
 * Wraps one phone number, fixed by the constructor.
 */
package cn.miveto.android.miveto.requestparams;

public class SendCodeParams {

     private String phone;

    public SendCodeParams(String phone) {
        this.phone = phone;
    }
}
