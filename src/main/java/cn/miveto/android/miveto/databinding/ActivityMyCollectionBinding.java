/*
 * Binds activity_my_collection: a LinearLayout root with an included empty layout, a RecyclerView
 * and a SmartRefreshLayout. inflate inflates the layout and passes the root to bind. bind resolves
 * the included layout, the list and the refresh layout in that order and throws a
 * NullPointerException naming the first id not found. The included layout is exposed as a nested
 * LayoutEmptyBinding rather than as a view.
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

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id layout_empty, not the view itself.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built before the other lookups, so its bind runs even if
      // rv_collection or smart_refresh is missing and an exception follows.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // Found by id like the platform views. The assignment casts the result, so the view with
      // this id must be a SmartRefreshLayout or a subclass.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActivityMyCollectionBinding((LinearLayout) rootView, binding_layoutEmpty, main,
          rvCollection, smartRefresh);
    }
    // Example: if layout_empty exists but rv_collection does not, id holds R.id.rv_collection at
    // the break, and the message names rv_collection, not smart_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
