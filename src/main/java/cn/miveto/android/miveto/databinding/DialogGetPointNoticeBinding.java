/*
 * Binds R.layout.dialog_get_point_notice, a LinearLayout root with three required text views:
 * tv_content_notice, tv_sure and tv_title_notice. The inflate overloads inflate the layout and
 * pass the root to bind. All of bind's lookups must succeed before the private constructor stores
 * the views.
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

public final class DialogGetPointNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContentNotice;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitleNotice;

    private DialogGetPointNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContentNotice, @NonNull TextView tvSure,
            @NonNull TextView tvTitleNotice) {
        this.rootView = rootView;
        this.tvContentNotice = tvContentNotice;
        this.tvSure = tvSure;
        this.tvTitleNotice = tvTitleNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetPointNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetPointNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used by the inflater only for layout parameters, and the root is attached
        // solely by the addView below. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_get_point_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetPointNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order, and id is set before each one. A break leaves id naming the
        // first missing view, for example tv_sure when it and tv_title_notice are both absent.
        missingId: {
            id = R.id.tv_content_notice;
            TextView tvContentNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvContentNotice == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title_notice;
            TextView tvTitleNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNotice == null) {
                break missingId;
            }

            // The LinearLayout cast runs only here, so a root of another type that has all three
            // children passes every lookup and then throws ClassCastException.
            return new DialogGetPointNoticeBinding((LinearLayout) rootView, tvContentNotice, tvSure,
                    tvTitleNotice);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
