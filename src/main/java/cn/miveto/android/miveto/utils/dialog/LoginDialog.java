/*
 * Logs a user in with a phone number and an SMS code. initView wires the fields, the clickable
 * agreement text and a 60-second resend countdown, and the text watchers recolor the get-code and
 * login buttons as the fields fill. toSendCode and toLogin each check their input, show the shared
 * loading dialog, call HomeApi, and hide the spinner in both callbacks. A successful login saves
 * the user as JSON, notifies the listener and closes the dialog. destroyDialog stops pending work
 * and resets the form so the instance can be shown again from its initial state.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.miveto.android.miveto.DialogDismissListener;
import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.activity.WebActivity;
import cn.miveto.android.miveto.base.BaseBean;
import cn.miveto.android.miveto.base.BaseDialog;
import cn.miveto.android.miveto.model.UserModel;
import cn.miveto.android.miveto.requestparams.LoginParams;
import cn.miveto.android.miveto.requestparams.SendCodeParams;
import cn.miveto.android.miveto.utils.SharedPreferencesUtils;
import cn.miveto.android.miveto.utils.TimeCount;
import cn.miveto.android.miveto.utils.netutils.HomeApi;
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil;

import com.garvaza.biography.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginDialog extends BaseDialog implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private TextView tvLogin;
    private TextView tvAgreement;
    private ImageView ivAgreement;
    /**
     * Whether the agreement box is ticked. Tapping the check image toggles it, toLogin refuses to
     * proceed until it is true, and destroyDialog resets it.
     */
    private boolean isAgree;
    /**
     * Called only after a successful login, just before the dialog closes. Closing through view1
     * does not call it.
     */
    private DialogDismissListener listener;
    private TimeCount timeCount;
    private Disposable sendDisposable;
    private Disposable loginDisposable;

    public LoginDialog(@NonNull Activity context) {
        super(context);
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        this.listener = listener;
    }


    @Override
    protected void initView(View view) {
        etPhone = view.findViewById(R.id.et_phone);
        etCode = view.findViewById(R.id.et_code);
        tvGetCode = view.findViewById(R.id.tv_get_code);
        tvLogin = view.findViewById(R.id.tv_login);
        tvAgreement = view.findViewById(R.id.tv_agreement);
        tvGetCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivAgreement = view.findViewById(R.id.iv_agreement);
        ivAgreement.setOnClickListener(this);
        // Clicking view1 closes the dialog without logging in.
        view.findViewById(R.id.view1).setOnClickListener(this);
        initAgrrement();
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown tied to the get-code
        // button. It is started only when the send-code request returns a response.
        timeCount = new TimeCount(60000, 1000, tvGetCode, TimeCount.TYPE_LOGIN);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The get-code button takes the accent color as soon as any character is typed,
                // even though toSendCode still requires exactly 11 characters.
                if (etPhone.getText().length() > 0) {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF7928));
                } else {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                // Both watchers call upDateStatus, so the login button follows the current pair of
                // fields after every edit to either one.
                upDateStatus();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                upDateStatus();
            }
        });
    }

    private void initAgrrement() {
        // The span offsets count characters in this string. The first bracketed title takes
        // indices 7 to 15, so its exclusive end is 16. The second takes 17 to 25, and its end of
        // 26 is the string's full length. Changing the text means recomputing both pairs.
        SpannableString spTerms = new SpannableString("我已阅读并同意《人物传用户协议》和《人物传隐私政策》");
        spTerms.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("name", "用户协议");
                intent.putExtra("url", "http://app.example/terms.html");
                mContext.startActivity(intent);
            }
        }, 7, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // This span only paints the same range in the accent color with underlining turned off.
        spTerms.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF7928"));
                ds.setUnderlineText(false);
            }
        }, 7, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spTerms.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("name", "隐私政策");
                intent.putExtra("url", "http://app.example/privacy.html");
                mContext.startActivity(intent);
            }
        }, 17, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spTerms.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF7928"));
                ds.setUnderlineText(false);
            }
        }, 17, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spTerms);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void upDateStatus() {
        // Only emptiness is checked, and only colors change here. The button looks active for any
        // non-empty pair even when toLogin would still reject it.
        if (TextUtils.isEmpty(etCode.getText().toString()) || TextUtils.isEmpty(etPhone.getText().toString())) {
            tvLogin.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e0e0e7));
            tvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        } else {
            tvLogin.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FF7928));
            tvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            toSendCode();
        } else if (v.getId() == R.id.tv_login) {
            toLogin();
        } else if (v.getId() == R.id.iv_agreement) {
            isAgree = !isAgree;
            ivAgreement.setSelected(isAgree);
        } else if (v.getId() == R.id.view1) {
            dismiss();
        }
    }

    private void toLogin() {
        // The checks run in order: phone length, then code, then agreement. The first one that
        // fails shows its toast and stops. The phone must be exactly 11 characters.
        if (etPhone.getText().length() != 11) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (etCode.length() == 0) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (!isAgree) {
            ToastUtil.show("请同意用户隐私协议");
            return;
        }
        DialogUtils.showLoadingDialog(mContext);
        loginDisposable = HomeApi.login(new LoginParams(etPhone.getText().toString(), etCode.getText().toString())).subscribe(new Consumer<BaseBean<UserModel>>() {
            @Override
            public void accept(BaseBean<UserModel> userModelBaseBean) throws Exception {
                DialogUtils.dismissDialog();
                // The server message is toasted before the code is checked, so it shows on failure
                // and on success alike.
                if (!TextUtils.isEmpty(userModelBaseBean.getMsg())) {
                    ToastUtil.show(userModelBaseBean.getMsg());
                }
                if (userModelBaseBean.getCode() == 200) {
                    // The user is saved under USERMODEL before the listener runs, so the listener
                    // can already read it.
                    SharedPreferencesUtils.putString(SharedPreferencesUtils.USERMODEL, new Gson().toJson(userModelBaseBean.getData()));
                    if (listener != null) {
                        listener.onDialogDismissed();
                    }
                    dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                DialogUtils.dismissDialog();
                RetrofitUtil.checkException(throwable);
            }
        });
    }

    private void toSendCode() {
        // The countdown starts for any response, whatever its code, but not on a network error.
        if (etPhone.getText().length() == 11) {
            DialogUtils.showLoadingDialog(mContext);
            sendDisposable = HomeApi.sendCode(new SendCodeParams(etPhone.getText().toString())).
                    subscribe(new Consumer<BaseBean<Object>>() {
                        @Override
                        public void accept(BaseBean<Object> objectBaseBean) throws Exception {
                            DialogUtils.dismissDialog();
                            timeCount.start();
                            if (!TextUtils.isEmpty(objectBaseBean.getMsg())) {
                                ToastUtil.show(objectBaseBean.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            DialogUtils.dismissDialog();
                            RetrofitUtil.checkException(throwable);
                        }
                    });
        } else {
            ToastUtil.show("请输入正确的手机号");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_login;
    }


    /**
     * Disposing both subscriptions keeps their callbacks from running. After cancelling the
     * countdown, onFinish is called directly so its finish handling runs even though the countdown
     * stopped early.
     */
    public void destroyDialog() {
        if (sendDisposable != null) {
            sendDisposable.dispose();
        }
        if(loginDisposable !=null){
            loginDisposable.dispose();
        }
        if(timeCount != null){
            timeCount.cancel();
            timeCount.onFinish();
        }
        // etPhone is null until initView has run. Clearing the fields fires the text watchers,
        // which reset the button colors, and the agreement tick is cleared too.
        if(etPhone != null){
            etPhone.getText().clear();
            etCode.getText().clear();
            isAgree = false;
            ivAgreement.setSelected(false);
        }
    }
}
