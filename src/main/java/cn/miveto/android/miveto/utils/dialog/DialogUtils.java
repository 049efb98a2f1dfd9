/*
 * Static helpers for dialogs. The main one is a single shared loading dialog that callers show
 * before a network request and hide when it ends. The static field holds only that loading dialog:
 * showLoadingDialog creates or reuses it once the activity passes isActivityValid, and
 * dismissDialog hides it and clears the field. The other two helpers each build a new Dialog per
 * call, size it to 80% of the screen width and keep no reference to it.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.utils.LogUtil;

import com.bumptech.glide.Glide;

public class DialogUtils {
    /**
     * Every caller shares this one instance, so a dismissDialog call from one screen also hides a
     * spinner that another screen started.
     */
    private static Dialog dialog;

    public static void showLoadingDialog(Activity activity) {
        // A dialog cannot be attached to an activity that is finishing or destroyed, so in those
        // cases the call does nothing.
        if (!isActivityValid(activity)) {
            return;
        }
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);
            ImageView ivProgress = view.findViewById(R.id.iv_progress);
            // A fresh view is inflated on every call, so the animated loading image is loaded into
            // its spinner each time.
            Glide.with(activity).load(R.mipmap.common_loading).into(ivProgress);

            // An existing instance is reused with the new content view while it belongs to this
            // activity. One left from another activity is dismissed and a new one is built.
            if (dialog != null && dialog.getOwnerActivity() != activity) {
                dismissDialog();
            }
            if (dialog == null) {
                dialog = new Dialog(activity, R.style.CustomDialog);
                dialog.setOwnerActivity(activity);
            }
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            LogUtil.d("showLoadingDialog failed: " + e.getMessage());
            // Clearing the field after a failure makes the next call build a new dialog instead of
            // reusing one in an unknown state.
            dialog = null;
        }
    }

    private static boolean isActivityValid(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        if (activity.isDestroyed()) {
            return false;
        }

        // 额外的安全检查
        try {
            Window window = activity.getWindow();
            if (window == null) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.d("dismissDialog failed: " + e.getMessage());
        } finally {
            // The field is cleared in finally, so the next showLoadingDialog builds a new instance
            // even if dismiss threw or the dialog was already hidden.
            dialog = null;
        }
    }

    public static void showWithdrawErrorDialog(Context context, String strReason) {
        // This local dialog shadows the static field. The button's listener therefore dismisses
        // only this instance and leaves any loading dialog alone.
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_error, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        TextView tvReason = view.findViewById(R.id.tv_reason);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvReason.setText(strReason);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // The width is 80% of the screen width in pixels, truncated. For a 1080-pixel-wide
            // screen that gives 864.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // 设置宽度
            params.width = (int) (metrics.widthPixels * 0.8);
            // 设置高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
        }

        dialog.show();

    }

    public static void jiFenConsumeDialog(Context context, String title, String content) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_consume_ji_fen, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        dialog.setContentView(view);
        // No click listener is wired in this dialog, so touching outside it (or pressing back) is
        // how it closes.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // 设置宽度
            params.width = (int) (metrics.widthPixels * 0.8);
            // 设置高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
        }
        dialog.show();
    }
}
