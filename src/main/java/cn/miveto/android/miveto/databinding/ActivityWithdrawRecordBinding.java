/*
 * Binds R.layout.activity_withdraw_record, a LinearLayout holding an included empty-state layout,
 * a RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the layout and delegate
 * to bind. bind finds each child, wraps the empty-state view in LayoutEmptyBinding, and constructs
 * the holder only when all three are present.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutEmptyBinding layoutEmpty;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvWithdraw;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private ActivityWithdrawRecordBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LinearLayout main,
            @NonNull RecyclerView rvWithdraw, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.main = main;
        this.rvWithdraw = rvWithdraw;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given to the inflater only as the source of layout parameters. The root enters
        // the parent solely through the addView below, when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every lookup, so on a break the message after this block names the
        // view that was null.
        missingId: {
            View layoutEmpty;
            id = R.id.layout_empty;
            layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // The empty-state view is found first and then handed to LayoutEmptyBinding.bind. The
            // layoutEmpty field holds the nested binding, not the raw view.
            LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind((View) layoutEmpty);

            LinearLayout main = (LinearLayout) rootView;

            RecyclerView rvWithdraw;
            id = R.id.rv_withdraw;
            rvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (rvWithdraw == null) {
                break missingId;
            }

            SmartRefreshLayout smartRefresh;
            id = R.id.smart_refresh;
            // The implicit cast from findChildViewById throws ClassCastException if the
            // smart_refresh ID belongs to a view that is not a SmartRefreshLayout.
            smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            return new ActivityWithdrawRecordBinding((LinearLayout) rootView,
                    binding_layoutEmpty, main, (RecyclerView) rvWithdraw, (SmartRefreshLayout) smartRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
