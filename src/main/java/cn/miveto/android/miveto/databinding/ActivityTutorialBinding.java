/*
 * Wraps the root of R.layout.activity_tutorial, a NestedScrollView, in a holder object. Both
 * inflate overloads build the view tree and pass it to bind, which has no children to look up and
 * stores the same root twice, as rootView and as main.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.miveto.android.miveto.R;

public final class ActivityTutorialBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView main;

    private ActivityTutorialBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass through both casts and be stored, since
        // casting null never fails. A non-null root of another type throws ClassCastException at
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        NestedScrollView main = (NestedScrollView) rootView;

        return new ActivityTutorialBinding((NestedScrollView) rootView, main);
    }
}
