/*
 * Wraps the FrameLayout root of R.layout.fragment_ancient, and no child views are bound, so bind
 * does no lookups. The inflate overloads create the tree and pass it to bind, which can also wrap
 * a tree inflated elsewhere.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.miveto.android.miveto.R;

public final class FragmentAncientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAncientBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAncientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAncientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ancient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAncientBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here. A root that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAncientBinding((FrameLayout) rootView);
  }
}
