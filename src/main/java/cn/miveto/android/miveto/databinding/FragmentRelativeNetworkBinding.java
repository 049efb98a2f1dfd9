/*
 * Maps the fragment_relative_network layout onto typed fields: an EditText, an ImageView and the
 * RelationsView graph. Inflation in either overload ends in bind, which searches the given root
 * for each required id in turn and builds the binding only if all three are found. The root view
 * must be a FrameLayout. Callers that already hold an inflated view can call bind directly and
 * skip inflation.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;
import cn.miveto.android.miveto.relationships.RelationsView;

public final class FragmentRelativeNetworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etHomeSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelationsView relationGraphView;

  private FragmentRelativeNetworkBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etHomeSearch, @NonNull ImageView ivClose,
      @NonNull RelationsView relationGraphView) {
    this.rootView = rootView;
    this.etHomeSearch = etHomeSearch;
    this.ivClose = ivClose;
    this.relationGraphView = relationGraphView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root has no layout params until some container
   * adds it.
   */
  @NonNull
  public static FragmentRelativeNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; the explicit addView below is the
    // only attachment, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_relative_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelativeNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Field names are camelCase forms of the ids, so et_home_search becomes etHomeSearch. The
      // three lookups run in this order and stop at the first one missing.
      id = R.id.et_home_search;
      EditText etHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.relationGraphView;
      RelationsView relationGraphView = ViewBindings.findChildViewById(rootView, id);
      if (relationGraphView == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentRelativeNetworkBinding((FrameLayout) rootView, etHomeSearch, ivClose,
          relationGraphView);
    }
    // getResourceName returns the package:type/entry form, so a missing close icon gives a message
    // ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
