/*
 * Wraps one person id, set once by the constructor.
 */
package cn.miveto.android.miveto.requestparams;

public class HomeSearchParams {

    private String personId;


    public HomeSearchParams(String personId) {
        this.personId = personId;
    }
}
