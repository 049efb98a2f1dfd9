/*
 * Thin wrappers around android.util.Log at five levels. Each level has two forms: one takes an
 * explicit tag, the other uses the class default tag. Every call is gated by one debug flag and
 * replaces a null message with an empty string before logging.
 */
package cn.miveto.android.miveto.utils;

import android.util.Log;

/**
 * <p/>
 * 使用LogCat在日志中打印错误信息
 */
public class LogUtil {

    /**
     * Tag used by the one-argument overloads.
     */
    private static String TAG = "jlc_tag";
    /**
     * When false, every method here returns without writing anything.
     */
    private static boolean isDebug = true;

    /**
     * // Verbose, Debug, Info, Warn, Error的用法<br>
     * // Verbose<br>
     * // 任意机密信息<br>
     * <p/>
     * // Debug<br>
     * // 可以得到跟踪信息的表示出来<br>
     * <p/>
     * // Info<br>
     * // 能够描述用户操作的信息，比如状态信息<br>
     * <p/>
     * // Warn<br>
     * // 表现不希望出现，但还不算错误的情况，或者可能会导致错误的情况<br>
     * <p/>
     * // Error<br>
     * // 一定不希望出现的信息<br>
     *
     * @param tag
     * @param msg
     */
    public static void v(String tag, String msg) {
        if (isDebug) {
            // Null messages are logged as empty strings instead of being passed on.
            msg = (msg == null ? "" : msg);
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.e(tag, msg);
        }
    }

    /**
     * The one-argument overloads mirror the two-argument ones and differ only in logging under
     * TAG.
     */
    public static void v(String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.v(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.d(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            msg = (msg == null ? "" : msg);
            Log.e(TAG, msg);
        }
    }
}
