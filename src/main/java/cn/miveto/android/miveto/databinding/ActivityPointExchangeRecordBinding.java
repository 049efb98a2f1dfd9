/*
 * Binds the activity_point_exchange_record layout: a RecyclerView, a SmartRefreshLayout and an
 * included empty-state view under a LinearLayout root. bind finds the include first and delegates
 * its children to LayoutEmptyBinding.bind. It then finds the list and the refresh layout,
 * returning a binding only when all are present. Both inflate overloads create the tree and route
 * it through bind.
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

public final class ActivityPointExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the include found by id layout_empty; its inner views are reached through this nested
   * binding.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvPointExchange;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityPointExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LinearLayout main,
      @NonNull RecyclerView rvPointExchange, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.main = main;
    this.rvPointExchange = rvPointExchange;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from the root's XML
    // layout attributes, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.activity_point_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointExchangeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // A failure inside the include throws from LayoutEmptyBinding.bind, so the message then
      // names a view of that layout, not of this one.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_point_exchange;
      RecyclerView rvPointExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvPointExchange == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActivityPointExchangeRecordBinding((LinearLayout) rootView, binding_layoutEmpty,
          main, rvPointExchange, smartRefresh);
    }
    // id is the last value assigned before the break, so it always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
