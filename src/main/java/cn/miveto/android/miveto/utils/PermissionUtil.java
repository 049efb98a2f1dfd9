/*
 * Checks runtime permissions for an activity and asks the system to request them when any is
 * missing. checkGrant then reads the grant results that come back to the activity.
 */
package cn.miveto.android.miveto.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    public static boolean checkPermission(Activity activity, String permission, int requestCode) {
        // Wraps the single permission in an array and defers to the array overload.
        return checkPermission(activity, new String[]{permission}, requestCode);
    }

    /**
     * Returns true only when every permission is already granted, and then makes no request.
     * Otherwise it requests the whole array, including permissions already granted, and returns
     * false. The outcome arrives later in the activity's permission result callback with the same
     * requestCode. An empty array leaves the status at granted and returns true.
     */
    public static boolean checkPermission(Activity activity, String[] permissions, int requestCode) {
        boolean result = false;
        int hasPermission = PackageManager.PERMISSION_GRANTED;
        for (String permission : permissions) {
            hasPermission = ContextCompat.checkSelfPermission(activity, permission);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first missing permission, and that status decides whether a request
                // is made below.
                break;
            }
        }
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 检测权限状态，是否全部允许
     *
     * @param grantResults
     * @return
     */
    public static boolean checkGrant(int[] grantResults) {
        // Null results count as not granted, while an empty array gives true because no entry
        // fails. For example, {GRANTED, DENIED} gives false.
        boolean isAllGrated = false;
        if (grantResults != null) {
            isAllGrated = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isAllGrated = false;
                }
            }
        }
        return isAllGrated;
    }
}
