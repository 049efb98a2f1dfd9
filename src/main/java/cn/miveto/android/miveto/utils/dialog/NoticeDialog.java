/*
 * Shows a one-button notice with a title and body supplied by the caller. The constructor stores
 * both strings, and initView copies them into the layout's title and content views when the
 * dialog's view is built. The confirm button is the only control wired up, and it closes the
 * dialog. Clicks on other views are ignored.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.base.BaseDialog;

public class NoticeDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContent;
    private String strTitle;
    private String strContent;


    public NoticeDialog(@NonNull Activity context,String strTitle,String strContent) {
        super(context);
        this.strTitle = strTitle;
        this.strContent = strContent;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_notice;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title_notice);
        tvContent = view.findViewById(R.id.tv_content_notice);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        tvTitle.setText(strTitle);
        tvContent.setText(strContent);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_sure){
            dismiss();
        }
    }
}
