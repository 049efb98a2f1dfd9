/*
 * Countdown timer that drives a resend button's label. While it runs, it disables the TextView and
 * shows the seconds left. On finish, it re-enables the view with the resend text. Only the login
 * type also switches text colors, and the caller must call start(), as with any CountDownTimer.
 */
package cn.miveto.android.miveto.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.base.BaseApplication;

public class TimeCount extends CountDownTimer {
    /**
     * Type selects styling: only TYPE_LOGIN changes the text color, and any other value leaves
     * color untouched.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_WECHAT_BIND = 2;
    private TextView view;
    private int type;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view, int type) {
        super(millisInFuture,countDownInterval);
        this.view = view;
        this.type = type;
    }

    @Override
    public void onFinish() {
        // Re-enabling clicks lets the user request again once the countdown ends; the text size is
        // reset to 14 sp as in onTick.
        view.setClickable(true);
        view.setText("重新获取");
        view.setTextSize(14);
        if (type == TYPE_LOGIN) {
            view.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_FF7928));
        }
    }

    @Override
    public void onTick(long l) {
        view.setClickable(false);
        view.setTextSize(14);
        // Seconds use integer division, so 59400 ms remaining shows as 59s.
        view.setText("重新获取"+"("+ l / 1000 +"s"+")");
        if (type == TYPE_LOGIN) {
            // Login countdowns switch to a grey-named color while running and back to the other
            // color resource in onFinish.
            view.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999));
        }
    }
}
