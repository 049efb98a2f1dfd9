/*
 * Binds R.layout.dialog_error_report, whose root is a RelativeLayout rather than the LinearLayout
 * most sibling bindings use. It exposes a feedback input, a close image, a commit text view and
 * five further text views. inflate inflates the layout and delegates to bind, which resolves all
 * eight children in a fixed order. The holder is constructed only after every lookup succeeds.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class DialogErrorReportBinding implements ViewBinding {
    /**
     * rootView is typed RelativeLayout, so getRoot returns that type and bind casts to it. A root
     * of another type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etFeedBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvPersonName;

    @NonNull
    public final TextView tvRelationship;

    private DialogErrorReportBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFeedBack,
            @NonNull ImageView ivClose, @NonNull TextView tvCommit, @NonNull TextView tvData,
            @NonNull TextView tvDetail, @NonNull TextView tvOther, @NonNull TextView tvPersonName,
            @NonNull TextView tvRelationship) {
        this.rootView = rootView;
        this.etFeedBack = etFeedBack;
        this.ivClose = ivClose;
        this.tvCommit = tvCommit;
        this.tvData = tvData;
        this.tvDetail = tvDetail;
        this.tvOther = tvOther;
        this.tvPersonName = tvPersonName;
        this.tvRelationship = tvRelationship;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout parameters. The root joins the parent
        // through addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_error_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorReportBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share one labeled block. Each writes its ID to id first, and the first
        // null jumps to the throw, so later views are never searched.
        missingId: {
            id = R.id.et_feed_back;
            // findChildViewById is generic, so assigning to EditText casts. If et_feed_back names
            // a view of another type, ClassCastException is thrown instead of the missing-view
            // message.
            EditText etFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (etFeedBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_other;
            TextView tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            // With tv_person_name and tv_relationship both absent, the break happens here and the
            // message names tv_person_name, never tv_relationship.
            id = R.id.tv_person_name;
            TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonName == null) {
                break missingId;
            }

            id = R.id.tv_relationship;
            TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationship == null) {
                break missingId;
            }

            return new DialogErrorReportBinding((RelativeLayout) rootView, etFeedBack, ivClose,
                    tvCommit, tvData, tvDetail, tvOther, tvPersonName, tvRelationship);
        }
        // getResourceName maps the integer in id to its resource name, so the message identifies
        // the layout child by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
