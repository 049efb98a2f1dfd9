/*
 * Base for dialogs tied to an Activity: subclasses supply a layout id and a view setup hook.
 * onCreate makes the window background transparent, inflates that layout, sets it as content and
 * then passes its root to initView. doubleClick adds a tap throttle that works from one shared
 * timestamp field.
 */
package cn.miveto.android.miveto.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.miveto.android.miveto.R;

import java.util.Objects;

/**
 * 所有弹窗的基类
 */
public abstract class BaseDialog extends Dialog {
    public Activity mContext;

    public BaseDialog(@NonNull Activity context) {
        super(context, R.style.dialog_style);
        this.mContext = context;
    }

    public BaseDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected BaseDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    // 透明状态栏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getWindow()).setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置 Dialog 的布局，并返回该布局的根 View
        View view = LayoutInflater.from(mContext).inflate(getLayout(), null);
        setContentView(view);
        initView(view);
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    public long lastClickTime = 0L;
    /**
     * 防止控件连续点击
     *
     * @return true：连续点击
     */
    public boolean doubleClick() {
        // A call within 300 ms of the previous call counts as repeated, and the timestamp moves on
        // both paths: calls at t, t+200 and t+450 ms return false, true, true, because each gap is
        // under 300 ms.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 300) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
