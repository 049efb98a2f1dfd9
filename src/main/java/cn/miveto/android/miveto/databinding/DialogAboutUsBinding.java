/*
 * Binds R.layout.dialog_about_us: a LinearLayout root and three required text views. Either
 * inflate overload inflates the layout and passes it to bind. bind looks up tv_email, tv_qq and
 * tv_sure in that order before the private constructor stores them.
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
 * Binds R.layout.dialog_about_us. Unlike most activity bindings, it exposes no main field, only the
 * root through getRoot.
 */
public final class DialogAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvSure;

    private DialogAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmail,
            @NonNull TextView tvQq, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.tvEmail = tvEmail;
        this.tvQq = tvQq;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides only whether addView is called, and the inflater itself never
        // attaches. A null parent is therefore allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAboutUsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is assigned to id before its lookup, and a break leaves id on the first
            // missing view. With tv_qq and tv_sure both absent, the message names tv_qq.
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_qq;
            TextView tvQq = ViewBindings.findChildViewById(rootView, id);
            if (tvQq == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view message.
            return new DialogAboutUsBinding((LinearLayout) rootView, tvEmail, tvQq, tvSure);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
