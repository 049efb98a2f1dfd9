/*
 * Binds R.layout.activity_withdraw, whose LinearLayout root holds a money input, a record row, an
 * included title bar and three text views. inflate builds the tree and hands it to bind, which
 * resolves the six required children in a fixed order and wraps the title in a
 * LayoutBaseTitleBinding. Only then does it construct the holder. Every field is non-null once an
 * instance exists, because the private constructor is reached only through bind.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etWithdrawMoney;

    @NonNull
    public final LinearLayout llWithdrawRecord;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final LayoutBaseTitleBinding title;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final TextView withdrawHistory;

    private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etWithdrawMoney, @NonNull LinearLayout llWithdrawRecord,
            @NonNull LinearLayout main, @NonNull LayoutBaseTitleBinding title,
            @NonNull TextView tvMoney, @NonNull TextView tvWithdraw,
            @NonNull TextView withdrawHistory) {
        this.rootView = rootView;
        this.etWithdrawMoney = etWithdrawMoney;
        this.llWithdrawRecord = llWithdrawRecord;
        this.main = main;
        this.title = title;
        this.tvMoney = tvMoney;
        this.tvWithdraw = tvWithdraw;
        this.withdrawHistory = withdrawHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        // Either way the root is returned bound.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and stop at the first null, so the error names only that view.
        // If both tv_money and tv_withdraw are missing, the message reports tv_money.
        missingId: {
            id = R.id.et_withdraw_money;
            // findChildViewById returns a generic type, so the assignment casts. A child with this
            // ID that is not an EditText throws ClassCastException instead of reaching the
            // missing-view message.
            EditText etWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
            if (etWithdrawMoney == null) {
                break missingId;
            }

            id = R.id.ll_withdraw_record;
            LinearLayout llWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
            if (llWithdrawRecord == null) {
                break missingId;
            }

            // main is the same object as rootView, cast to LinearLayout. A root of another type
            // fails here with ClassCastException.
            LinearLayout main = (LinearLayout) rootView;
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutBaseTitleBinding binding_title = LayoutBaseTitleBinding.bind(title);

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }

            id = R.id.withdraw_history;
            TextView withdrawHistory = ViewBindings.findChildViewById(rootView, id);
            if (withdrawHistory == null) {
                break missingId;
            }

            return new ActivityWithdrawBinding((LinearLayout) rootView, etWithdrawMoney,
                    llWithdrawRecord, main, binding_title, tvMoney, tvWithdraw, withdrawHistory);
        }
        // Reached only through a break. getResourceName turns the integer held in id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
