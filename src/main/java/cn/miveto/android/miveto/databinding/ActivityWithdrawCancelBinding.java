/*
 * Builds a holder for R.layout.activity_withdraw_cancel with its LinearLayout root and two text
 * views. Both inflate overloads inflate the layout and delegate to bind, which finds the children
 * by ID. The private constructor only stores what bind passes it.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

/**
 * Binds R.layout.activity_withdraw_cancel, which has no included title bar, unlike the withdraw
 * and withdraw info screens. Both text views are required.
 */
public final class ActivityWithdrawCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView tvCancelTime;

    @NonNull
    public final TextView tvWithdrawCancel;

    private ActivityWithdrawCancelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout main, @NonNull TextView tvCancelTime,
            @NonNull TextView tvWithdrawCancel) {
        this.rootView = rootView;
        this.main = main;
        this.tvCancelTime = tvCancelTime;
        this.tvWithdrawCancel = tvWithdrawCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters here, while attaching waits for the explicit
        // addView below. With attachToParent true and parent null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_withdraw_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawCancelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException ahead of any missing-view check.
            LinearLayout main = (LinearLayout) rootView;

            // If tv_cancel_time is missing, id still holds its value at the break. The thrown
            // message then names tv_cancel_time even when tv_withdraw_cancel is missing too.
            id = R.id.tv_cancel_time;
            TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelTime == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_cancel;
            TextView tvWithdrawCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawCancel == null) {
                break missingId;
            }

            return new ActivityWithdrawCancelBinding((LinearLayout) rootView, main, tvCancelTime,
                    tvWithdrawCancel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
