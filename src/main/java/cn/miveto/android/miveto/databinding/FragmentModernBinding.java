/*
 * Wraps the FrameLayout root of R.layout.fragment_modern with no bound children, so bind only
 * checks for null and casts. Both inflate overloads end in bind, which callers may also apply to a
 * tree inflated elsewhere.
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

public final class FragmentModernBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentModernBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModernBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check does. A non-FrameLayout root
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentModernBinding((FrameLayout) rootView);
  }
}
