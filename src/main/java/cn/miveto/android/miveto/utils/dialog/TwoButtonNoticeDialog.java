/*
 * Subclasses that override initView without calling super, as both confirm dialogs here do, must
 * call bindButtons so the two buttons reach onClick. The listener is optional and set separately
 * through setDialogDismissListener.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.miveto.android.miveto.DialogDismissListener;
import cn.miveto.android.miveto.R;

/**
 * NoticeDialog with a second button: tv_sure tells the listener and closes; tv_cancel only closes.
 */
public class TwoButtonNoticeDialog extends NoticeDialog {
    /**
     * Null until set; while null, tv_sure simply closes like tv_cancel.
     */
    private DialogDismissListener listener;

    public TwoButtonNoticeDialog(@NonNull Activity context, String strTitle, String strContent) {
        super(context, strTitle, strContent);
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_two_button_notice;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        bindButtons(view);
    }

    protected void bindButtons(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, while the dialog is still showing.
        if (v.getId() == R.id.tv_sure && listener != null) {
            listener.onDialogDismissed();
        }
        dismiss();
    }
}
