/*
 * Fills a confirmation layout through DialogWithdrawSureBinding with the amount (suffixed 元), name
 * and account given to the constructor, then wires the inherited buttons so tv_sure reaches the
 * dismiss listener.
 */
package cn.miveto.android.miveto.utils.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.databinding.DialogWithdrawSureBinding;

/**
 * Confirms a withdrawal: amount, name and Alipay account.
 */
public class WithdrawSureDialog extends TwoButtonNoticeDialog {
    private String amount;
    private String name;
    private String account;

    public WithdrawSureDialog(@NonNull Activity context, String amount, String name, String account) {
        // Title and content stay empty; initView never calls super.initView.
        super(context, "", "");
        this.amount = amount;
        this.name = name;
        this.account = account;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_withdraw_sure;
    }

    @Override
    protected void initView(View view) {
        // bind wraps the view already inflated from getLayout; nothing new is inflated.
        DialogWithdrawSureBinding binding = DialogWithdrawSureBinding.bind(view);
        binding.tvAmount.setText(amount + "元");
        binding.tvName.setText(name);
        binding.tvAccount.setText(account);
        bindButtons(view);
    }
}
