/*
 * Hands a local package file to the system installer: it wraps the file in a content URI under the
 * "<package name>.fileprovider" authority and starts an ACTION_VIEW on it typed as an Android
 * package archive.
 */
package cn.miveto.android.miveto.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadUtil {

    /**
     * Asks the system to install the downloaded package, handing it over through the FileProvider.
     */
    public static void openAPKFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI; NEW_TASK lets a non-activity
        // context start the installer.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
