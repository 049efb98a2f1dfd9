/*
 * Shows an app update prompt built from an update model kept in shared preferences. If the user
 * accepts, it downloads the APK with FileDownloader and reports progress in a single notification.
 * showUpdate saves the model as JSON and then calls showUpdateDialog, which reads it back, so the
 * stored copy is what the dialog shows. The static builder and manager are set up by
 * downloadWithSelf before the task starts, and every download callback reads them. When the
 * download completes, the notification is cancelled and the file is passed to
 * DownloadUtil.openAPKFile.
 */
package cn.miveto.android.miveto.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.activity.MainActivity;
import cn.miveto.android.miveto.activity.SetActivity;
import cn.miveto.android.miveto.model.CheckUpdateModel;
import cn.miveto.android.miveto.utils.netutils.SysInfoUtil;

import com.garvaza.biography.utils.ToastUtil;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CheckUpdateUtil {

    /**
     * onUpdateClick gets the URL and the still-open dialog, so the handler decides whether to
     * dismiss it. cancelUpdate runs only after the close button has already dismissed it.
     */
    public interface UpdateClickListener {
        // 点击更新
        void onUpdateClick(String url, AlertDialog dialog);

        // 取消更新
        void cancelUpdate();
    }

    /**
     * Static and replaced on every downloadWithSelf call, so callbacks of an earlier download use
     * whatever the latest call stored.
     */
    private static NotificationCompat.Builder builder;
    private static NotificationManager manager;
    /**
     * Every stage of a download posts under this one id, so each notify replaces the previous one.
     */
    private static int UPDATE_NOTIFICATION_ID = 1;
    /**
     * The same id creates the channel on Android 8.0+ and is given to the builder, so the two must
     * match.
     */
    private static final String PUSH_CHANNEL_ID = "JLC_DOWNLOAD_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "应用下载";


    /**
     * 更新提示
     */
    public static void showUpdateDialog(Context context, UpdateClickListener listener) {
        // Reads the JSON written by showUpdate.
        String updateJson = SharedPreferencesUtils.getString(SharedPreferencesUtils.UPDATE_MODEL);

        CheckUpdateModel updateModel = new Gson().fromJson(updateJson, CheckUpdateModel.class);
        // When nothing usable is stored, Gson yields null and no dialog appears.
        if (updateModel == null) return;
        String updateMsg = updateModel.getUpdateDescription();
        String latestVersion = updateModel.getLatestVersion();
        String downloadUrl = updateModel.getUpdateUrl();

        // If any of the three fields is missing, no dialog is shown at all.
        if (TextUtils.isEmpty(updateMsg) || TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(latestVersion))
            return;

        LogUtil.e("更新日志--> " + updateMsg + " 最新版本--> " + latestVersion + " 下载地址--> " + downloadUrl);
        AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // The window content is set only after show(), so the custom layout replaces the layout
        // the dialog installs for itself.
        mAlertDialog.show();
        // Back press and outside touches do nothing. With a forced update the close button is also
        // hidden, so the update button is the only way out.
        mAlertDialog.setCancelable(false);
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置对话框布局
        View inflate = View.inflate(context, R.layout.dialog_update, null);
        window.setContentView(inflate);
        TextView log = inflate.findViewById(R.id.log_head);
        TextView msg = inflate.findViewById(R.id.msg_tv);
        log.setText("V" + latestVersion);
        msg.setText(updateMsg);
        TextView yesBtn = inflate.findViewById(R.id.yes_btn);
        TextView noBtn = inflate.findViewById(R.id.tv_close);
        if (updateModel.isForceUpdate()) {
            noBtn.setVisibility(View.GONE);
        }
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; that is left to the listener.
                listener.onUpdateClick(downloadUrl, mAlertDialog);
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                listener.cancelUpdate();
            }
        });
    }

    /**
     * Keeps the model where showUpdateDialog reads it, shows the dialog, and downloads on "update".
     */
    public static void showUpdate(Context context, CheckUpdateModel updateModel, int type) {
        // Saved first because showUpdateDialog reads the model only from storage.
        SharedPreferencesUtils.putString(SharedPreferencesUtils.UPDATE_MODEL, new Gson().toJson(updateModel));
        showUpdateDialog(context, new UpdateClickListener() {
            @Override
            public void onUpdateClick(String url, AlertDialog dialog) {
                dialog.dismiss();
                // type is passed through and only decides which activity the notification opens.
                downloadWithSelf(context, url, type);
            }

            @Override
            public void cancelUpdate() {
            }
        });
    }

    /**
     * 下载最新的apk
     */
    public static void downloadWithSelf(Context context, String url, int type) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // Takes everything after the last slash, e.g. "a/b/app.apk" gives "app.apk". A URL
            // with no slash gives the whole string.
            String filename = url.substring(url.lastIndexOf("/") + 1);
            String target = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + filename;
            File file = new File(target);
            // Deletes an earlier file with the same name so the download starts from nothing.
            if (file.exists()) {
                //  清除旧的apk
                file.delete();
            }
            LogUtil.e("文件 target -->" + target);
            if (SysInfoUtil.isNetConnect(context)) {
                //创建通知
                manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Android 8.0+ needs a channel before posting; creating it again with the same id
                // adds no second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android 8.0以上要求设置渠道
                    NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                    if (manager != null) {
                        manager.createNotificationChannel(channel);
                    }
                }
                builder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
                builder.setSmallIcon(R.drawable.notice_logo);
                // Each progress step updates this one notification; only the first alerts.
                builder.setOnlyAlertOnce(true);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo_circel));
                builder.setContentTitle(context.getString(R.string.app_name));

                PendingIntent contentIntent = null;
                // Android 12+ uses FLAG_UPDATE_CURRENT and older versions use FLAG_ONE_SHOT. In
                // both cases type 1 opens MainActivity and any other value opens SetActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (type == 1) {
                        contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, SetActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                } else {
                    if (type == 1) {
                        contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, SetActivity.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    }
                }
                builder.setContentIntent(contentIntent);

                // Must run before getImpl() is used.
                FileDownloader.setup(context);
                FileDownloader.getImpl().create(url).setPath(target).setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        builder.setContentText("等待下载，请稍候...");
                        manager.notify(UPDATE_NOTIFICATION_ID, builder.build());
                        ToastUtil.show("正在下载，请稍候");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Multiplies before dividing in long so the result is not truncated to
                        // zero, e.g. 3,500,000 of 10,000,000 bytes gives 35. Integer division
                        // drops any fraction.
                        int percent = (int) ((soFarBytes * 100) / totalBytes);
                        builder.setContentText("正在下载：" + percent + "%");
                        Log.d("TAG", "openAPKFile:percenteeeeeeee " + percent);
                        builder.setProgress(100, percent, false);
                        Notification notification = builder.build();
                        // Overwrites the flags build() set, so the user cannot swipe the
                        // notification away while the download runs.
                        notification.flags = Notification.FLAG_NO_CLEAR;
                        manager.notify(UPDATE_NOTIFICATION_ID, notification);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Only changes the builder text without notifying, so it appears the next
                        // time something is posted.
                        builder.setContentText("点击开始下载");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // A max of 0 removes the progress bar.
                        builder.setProgress(0, 0, false);
                        builder.setContentText("下载完成");
                        Notification notification = builder.build();
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        manager.notify(UPDATE_NOTIFICATION_ID, notification);
                        // Cancelled right after the final notify, so the completed notification
                        // leaves at once.
                        manager.cancel(UPDATE_NOTIFICATION_ID);
                        LogUtil.e("文件路径 -->" + task.getTargetFilePath());
                        File paths = new File(task.getTargetFilePath());
                        // Hands the downloaded file to DownloadUtil.openAPKFile.
                        DownloadUtil.openAPKFile(context, paths);

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // The failure notification is built fresh without FLAG_NO_CLEAR, so the
                        // user can dismiss it.
                        ToastUtil.show("下载失败，请重试");
                        builder.setProgress(0, 0, false);
                        builder.setContentText("下载失败");
                        manager.notify(UPDATE_NOTIFICATION_ID, builder.build());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
            } else {
                ToastUtil.show("没有网络");
            }

        } else {
            ToastUtil.show("SD卡没有插好");
        }
    }

    /**
     * 判断uri对应的文件是否存在
     */
    private static boolean isFileExists(Context context, String uriStr) {
        // Returns true when the content resolver opens a read descriptor for the URI and false on
        // FileNotFoundException. Other exceptions propagate. The finally block closes the
        // descriptor on every path, including after returning true.
        ContentResolver res = context.getContentResolver();
        AssetFileDescriptor input = null;
        try {
            Uri uri = Uri.parse(uriStr);
            input = res.openAssetFileDescriptor(uri, "r");
            if (input != null) {
                return true;
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            return false;
        } finally {
            close(input);
        }
    }

    /**
     * Null is skipped, and an IOException on close is printed rather than rethrown.
     */
    private static void close(AssetFileDescriptor input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
