/*
 * Shows a contact dialog from the about-us layout. initView wires the QQ row, the email row and
 * the confirm button to onClick. Tapping a row copies the text that row shows to the clipboard,
 * and the confirm button closes the dialog.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.base.BaseDialog;
import cn.miveto.android.miveto.utils.netutils.SysInfoUtil;

public class ContactUsDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvQQ;
    private TextView tvEmail ;

    public ContactUsDialog(@NonNull Activity context) {
        super(context);
    }


    @Override
    public void onClick(View v) {
        // A copy leaves the dialog open. The copied text is whatever the view shows at that
        // moment.
        if (v.getId() == R.id.tv_sure) {
            dismiss();
        } else if (v.getId() == R.id.tv_qq) {
            SysInfoUtil.copyToClipboard(mContext,tvQQ.getText().toString());
        } else if (v.getId() == R.id.tv_email) {
            SysInfoUtil.copyToClipboard(mContext,tvEmail.getText().toString());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_about_us;
    }

    @Override
    protected void initView(View view) {
        // onClick reads these two fields, so they have to be assigned here before any row can be
        // tapped.
        tvQQ = view.findViewById(R.id.tv_qq);
        tvEmail = view.findViewById(R.id.tv_email);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        tvQQ.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
    }
}
