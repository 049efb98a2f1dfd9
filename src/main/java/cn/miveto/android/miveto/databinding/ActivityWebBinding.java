/*
 * Binds R.layout.activity_web, a LinearLayout holding an included title bar and a WebView. The two
 * inflate overloads inflate the layout and funnel into bind. bind looks up each required child in
 * turn, nests the title under its own LayoutBaseTitleBinding, and returns a holder whose fields
 * point at those views. A missing child ends bind with a NullPointerException naming the missing
 * resource ID.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final LayoutBaseTitleBinding title;

    @NonNull
    public final WebView webView;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull LayoutBaseTitleBinding title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.main = main;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to inflate only so layout parameters can come from it. The addView
        // below does the attaching, only when attachToParent is true, and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the first missing view for the message at the end.
        missingId: {
            LinearLayout main = (LinearLayout) rootView;

            View title;
            id = R.id.title;
            title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutBaseTitleBinding binding_title = LayoutBaseTitleBinding.bind((View) title);

            WebView webView;
            id = R.id.webView;
            webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebBinding((LinearLayout) rootView, main, binding_title, (WebView) webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
