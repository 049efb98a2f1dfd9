/*
 * Event bus payload holding a type code from the constants plus either one object or an object
 * array, depending on the constructor. A single Object argument selects the (int, Object)
 * constructor.
 */
package cn.miveto.android.miveto.utils;

public class EventBusUtils {
    //退出登录
    public static final int TYPE_LOGIN_OUT = 0x0001;
    //注销账号
    public static final int TYPE_CANCEL_ACCOUNT = 0x0002;

    public int type;

    public Object obj;

    public Object[] objArr;

    public EventBusUtils(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public EventBusUtils(int type, Object... objArr) {
        this.type = type;
        this.objArr = objArr;
    }

    public EventBusUtils(int type) {
        this.type = type;
    }
}
