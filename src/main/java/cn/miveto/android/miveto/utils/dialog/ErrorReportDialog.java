/*
 * Collects an error report about one person and sends it to the server. The user picks one of four
 * categories and types text, and commit sends the person id, the category code and the text.
 * Clicking a category selects only that view and stores its code in feedbackType. While the
 * request runs, the shared loading dialog from DialogUtils is shown, and both the success and
 * error callbacks hide it.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.base.BaseBean;
import cn.miveto.android.miveto.base.BaseDialog;
import cn.miveto.android.miveto.requestparams.FeedBackParams;
import cn.miveto.android.miveto.utils.netutils.HomeApi;
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil;

import com.garvaza.biography.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ErrorReportDialog extends BaseDialog implements View.OnClickListener {
    private ImageView ivClose;
    private TextView tvData;
    private TextView tvDetail;
    private TextView tvRelationship;
    private TextView tvOther;
    private TextView tvCommit;
    private EditText etFeedBack;
    /**
     * Category code sent with the report: 0, 1, 2 or 3 for the data, detail, relationship and
     * other options, in that order. It starts at 0 to match tvData being preselected in initView.
     */
    private int feedbackType = 0;
    private String personId, name;
    private TextView tvPersonName;
    /**
     * Subscription of the most recent submit request.
     */
    private Disposable feedBackDisposable;
    public ErrorReportDialog(Activity context,String personId,String name) {
        super(context);
        this.personId = personId;
        this.name = name;
    }

    @Override
    protected void initView(View view) {
        tvData = findViewById(R.id.tv_data);
        tvDetail = findViewById(R.id.tv_detail);
        tvRelationship = findViewById(R.id.tv_relationship);
        tvOther = findViewById(R.id.tv_other);
        tvCommit = findViewById(R.id.tv_commit);
        etFeedBack = findViewById(R.id.et_feed_back);
        tvPersonName = findViewById(R.id.tv_person_name);
        ivClose = findViewById(R.id.iv_close);
        tvData.setOnClickListener(this::onClick);
        tvDetail.setOnClickListener(this::onClick);
        tvRelationship.setOnClickListener(this::onClick);
        tvOther.setOnClickListener(this::onClick);
        tvCommit.setOnClickListener(this::onClick);
        ivClose.setOnClickListener(this::onClick);
        tvData.setSelected(true);
        // The name from the constructor follows a fixed label. A null name would appear as the
        // text null.
        tvPersonName.setText("人物姓名："+name);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_error_report;
    }

    @Override
    public void onClick(View v) {
        // Each category branch deselects the other three, so exactly one stays selected, and then
        // records its own code.
        if (v.getId() == R.id.tv_data) {
            tvData.setSelected(true);
            tvDetail.setSelected(false);
            tvRelationship.setSelected(false);
            tvOther.setSelected(false);
            feedbackType = 0;
        } else if (v.getId() == R.id.tv_detail) {
            tvData.setSelected(false);
            tvDetail.setSelected(true);
            tvRelationship.setSelected(false);
            tvOther.setSelected(false);
            feedbackType = 1;
        } else if (v.getId() == R.id.tv_relationship) {
            tvData.setSelected(false);
            tvDetail.setSelected(false);
            tvRelationship.setSelected(true);
            tvOther.setSelected(false);
            feedbackType = 2;
        } else if (v.getId() == R.id.tv_other) {
            tvData.setSelected(false);
            tvDetail.setSelected(false);
            tvRelationship.setSelected(false);
            tvOther.setSelected(true);
            feedbackType = 3;
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_commit) {
            commit();
        }
    }

    private void commit() {
        // Only a completely empty field is rejected. Text made only of spaces passes and is sent.
        if(etFeedBack.getText().toString().isEmpty()){
            ToastUtil.show("请输入反馈内容");
            return;
        }
        DialogUtils.showLoadingDialog(mContext);
        // The request uses the text as it was when commit was tapped. Edits made while the request
        // is in flight are not sent.
        feedBackDisposable = HomeApi.commit(new FeedBackParams(personId,feedbackType,etFeedBack.getText().toString())).subscribe(new Consumer<BaseBean<Object>>() {
            @Override
            public void accept(BaseBean<Object> objectBaseBean) throws Exception {
                DialogUtils.dismissDialog();
                // Only code 200 closes the dialog. Any other code leaves it open with the input
                // intact so the user can retry. In both cases a non-empty server message is
                // toasted.
                if (objectBaseBean.getCode() == 200) {
                    dismiss();
                }
                if(!TextUtils.isEmpty(objectBaseBean.getMsg())){
                    ToastUtil.show(objectBaseBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                DialogUtils.dismissDialog();
                // The spinner is hidden first, then the error goes to RetrofitUtil.checkException,
                // and the report dialog stays open.
                RetrofitUtil.checkException(throwable);
            }
        });
    }
}
