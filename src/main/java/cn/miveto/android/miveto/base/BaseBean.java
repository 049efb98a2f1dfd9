package cn.miveto.android.miveto.base;

/**
 * The server's envelope: code 200 is success, msg is shown to the user, data is the payload.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
