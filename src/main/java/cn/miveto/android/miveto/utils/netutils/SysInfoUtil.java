/*
 * Static helpers over Android system services and stored user data: copying text to the clipboard
 * with a toast, clearing the stored user, reading the installed versionName (which AuthInterceptor
 * sends as X-App-Version), masking phone numbers and checking for an active network.
 */
package cn.miveto.android.miveto.utils.netutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.miveto.android.miveto.utils.SharedPreferencesUtils;

import com.garvaza.biography.utils.ToastUtil;

public class SysInfoUtil {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.show("已复制到剪贴板");
    }

    /**
     * Forgets the stored user, so isLogin() is false from here on.
     */
    public static void loginOut() {
        SharedPreferencesUtils.putString(SharedPreferencesUtils.USERMODEL, "");
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty name, so callers get no exception from here.
            return "";
        }
    }

    /**
     * Masks the middle four digits of an 11-digit phone, e.g. 13812345678 -> 138****5678.
     */
    public static String getPrivacyPhone(String phone) {
        // Null or short input is returned as is; longer input keeps everything from index 7, so
        // 138123456789 becomes 138****56789.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isNetConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no network getActiveNetworkInfo is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
