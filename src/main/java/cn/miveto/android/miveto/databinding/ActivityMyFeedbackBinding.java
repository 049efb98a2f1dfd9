/*
 * Binds the activity_my_feedback layout: the inflate overloads create the view tree and pass its
 * root to bind, which finds each required view by id and fills a set of final public fields. The
 * included empty-state layout is found as a plain View and then handed to LayoutEmptyBinding.bind,
 * so its own children are checked there and a failure inside it is reported by that class. A
 * missing top-level view stops the lookup and throws with the resource name of its id.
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

public final class ActivityMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included empty-state layout instead of a raw View; its root is the child with
   * id layout_empty.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityMyFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LinearLayout main,
      @NonNull RecyclerView rvFeedback, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.main = main;
    this.rvFeedback = rvFeedback;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params because attachToRoot is false; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if several views are absent the error names layout_empty before
      // rv_feedback or smart_refresh.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing child inside the included
      // layout throws even if this layout's own views are all present.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      // main and the root passed to the constructor are the same LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActivityMyFeedbackBinding((LinearLayout) rootView, binding_layoutEmpty, main,
          rvFeedback, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
