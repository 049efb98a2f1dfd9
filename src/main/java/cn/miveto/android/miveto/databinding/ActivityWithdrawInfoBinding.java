/*
 * Binds R.layout.activity_withdraw_info, a LinearLayout with two text inputs, an included title
 * bar and a commit text view. inflate produces the tree and calls bind, which checks each required
 * child in declaration order and builds a nested LayoutBaseTitleBinding from the title view. It
 * then passes everything to the private constructor. Callers obtain instances only through inflate
 * or bind, and a layout lacking any of the four children is rejected with a NullPointerException.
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

public final class ActivityWithdrawInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAlipayAccount;

    @NonNull
    public final EditText etName;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final LayoutBaseTitleBinding title;

    @NonNull
    public final TextView tvCommit;

    private ActivityWithdrawInfoBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etAlipayAccount, @NonNull EditText etName, @NonNull LinearLayout main,
            @NonNull LayoutBaseTitleBinding title, @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.etAlipayAccount = etAlipayAccount;
        this.etName = etName;
        this.main = main;
        this.title = title;
        this.tvCommit = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout parameters, but LayoutInflater does
        // not attach it. The addView below does that only when asked.
        View root = inflater.inflate(R.layout.activity_withdraw_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is et_alipay_account, et_name, title, tv_commit. The first null breaks out,
        // so with only et_name and tv_commit absent the message names et_name.
        missingId: {
            id = R.id.et_alipay_account;
            EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAlipayAccount == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            // main aliases rootView. This cast comes after the two EditText lookups, so a missing
            // input is reported before a root of the wrong type is.
            LinearLayout main = (LinearLayout) rootView;
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutBaseTitleBinding binding_title = LayoutBaseTitleBinding.bind(title);

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            return new ActivityWithdrawInfoBinding((LinearLayout) rootView, etAlipayAccount, etName,
                    main, binding_title, tvCommit);
        }
        // getResourceName reads id as it stood at the break and converts the integer resource to
        // its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
