/*
 * Confirms a points exchange in its own layout, filling only tv_point and tv_money, and keeps the
 * parent's button handling so tv_sure reaches the dismiss listener. The money is point divided by
 * 1000 with two decimals: "1500" shows 1500积分 and 1.50元.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.miveto.android.miveto.R;

/**
 * Confirms an exchange of points to balance at 1000 points to 1 yuan.
 */
public class PointExchangeSureDialog extends TwoButtonNoticeDialog {
    private String point;

    public PointExchangeSureDialog(@NonNull Activity context, String point) {
        // Title and content stay empty, since initView here never calls super.initView.
        super(context, "", "");
        this.point = point;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_point_exchange_sure;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_point)).setText(point + "积分");
        ((TextView) view.findViewById(R.id.tv_money)).setText(String.format("%.2f元", Double.parseDouble(point) / 1000));
        bindButtons(view);
    }
}
