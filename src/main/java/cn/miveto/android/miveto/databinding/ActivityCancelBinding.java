/*
 * Gives typed access to the activity_cancel layout: a LinearLayout root, also exposed as main,
 * with two TextViews for continuing or stopping. inflate creates the layout and hands its root to
 * bind, which looks them up in order and throws NullPointerException naming the first id not
 * found.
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

public final class ActivityCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvContinueCancel;

  @NonNull
  public final TextView tvStopCancel;

  private ActivityCancelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView tvContinueCancel, @NonNull TextView tvStopCancel) {
    this.rootView = rootView;
    this.main = main;
    this.tvContinueCancel = tvContinueCancel;
    this.tvStopCancel = tvStopCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not the parent, is bound; the root is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup and sits outside the missing-id path, so a root of
      // another type throws ClassCastException directly.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_continue_cancel;
      TextView tvContinueCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueCancel == null) {
        break missingId;
      }

      id = R.id.tv_stop_cancel;
      TextView tvStopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopCancel == null) {
        break missingId;
      }

      return new ActivityCancelBinding((LinearLayout) rootView, main, tvContinueCancel,
          tvStopCancel);
    }
    // Reachable only through a break, after the failing lookup has set id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
