/*
 * Gives typed access to the activity_browsing_history layout: an included empty-state view, a
 * RecyclerView and a SmartRefreshLayout under a LinearLayout root that is also exposed as main.
 * inflate creates the layout and hands its root to bind, which resolves the children in order and
 * throws NullPointerException naming the first id not found.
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

public final class ActivityBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included layout rather than its raw view.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityBrowsingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LinearLayout main,
      @NonNull RecyclerView rvCollection, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.main = main;
    this.rvCollection = rvCollection;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root reaches bind; addView on parent runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      // The included view is first found as a plain View and only then passed to
      // LayoutEmptyBinding.bind, so a missing include is reported here under the name
      // layout_empty.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // Reached only after the empty layout and the list were found, so a failure here names
      // smart_refresh.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActivityBrowsingHistoryBinding((LinearLayout) rootView, binding_layoutEmpty, main,
          rvCollection, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
