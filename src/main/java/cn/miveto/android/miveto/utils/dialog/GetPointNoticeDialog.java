/*
 * Shows a one-button notice whose body is the passed text followed by the points suffix. The
 * confirm button closes it.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.base.BaseDialog;

public class GetPointNoticeDialog extends BaseDialog implements View.OnClickListener {
    private String strContent;
    private TextView tvContent;

    public GetPointNoticeDialog(@NonNull Activity context,String strContent) {
        super(context);
        this.strContent = strContent;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_get_point_notice;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content_notice);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        // The suffix is appended with no space. Passing "10" shows 10 and then the suffix, and a
        // null value shows null before it.
        tvContent.setText(strContent+"积分");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_sure){
            dismiss();
        }
    }
}
