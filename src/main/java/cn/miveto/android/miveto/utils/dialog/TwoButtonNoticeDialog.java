package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.miveto.android.miveto.DialogDismissListener;
import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.base.BaseDialog;

/**
 * Title-and-message dialog with tv_cancel and tv_sure. tv_sure tells the listener and closes;
 * tv_cancel only closes.
 */
public class TwoButtonNoticeDialog extends BaseDialog implements View.OnClickListener {
    private String strTitle;
    private String strContent;
    private DialogDismissListener listener;

    public TwoButtonNoticeDialog(@NonNull Activity context, String strTitle, String strContent) {
        super(context);
        this.strTitle = strTitle;
        this.strContent = strContent;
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
        ((TextView) view.findViewById(R.id.tv_title_notice)).setText(strTitle);
        ((TextView) view.findViewById(R.id.tv_content_notice)).setText(strContent);
        bindButtons(view);
    }

    protected void bindButtons(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure && listener != null) {
            listener.onDialogDismissed();
        }
        dismiss();
    }
}
