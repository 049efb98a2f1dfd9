/*
 * Turns the item_my_collection layout into a typed holder of two ImageViews and two TextViews
 * under a LinearLayout root. Inflation by either overload goes through bind. bind resolves the
 * four ids in order and constructs the holder only when none is missing. Ids are searched only
 * beneath the given root, so an id also used in another layout does not clash here.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ItemMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollectionItem;

  @NonNull
  public final ImageView ivHeaderFans;

  @NonNull
  public final TextView tvCollectionDate;

  @NonNull
  public final TextView tvCollectionName;

  private ItemMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollectionItem, @NonNull ImageView ivHeaderFans,
      @NonNull TextView tvCollectionDate, @NonNull TextView tvCollectionName) {
    this.rootView = rootView;
    this.ivCollectionItem = ivCollectionItem;
    this.ivHeaderFans = ivHeaderFans;
    this.tvCollectionDate = tvCollectionDate;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The four lookups run in field order. The first null result breaks out with id still naming
      // that view.
      id = R.id.iv_collection_item;
      ImageView ivCollectionItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionItem == null) {
        break missingId;
      }

      // The id iv_header_fans also appears in the item_my_fans binding. Each lookup searches only
      // this root's descendants, so the two never mix.
      id = R.id.iv_header_fans;
      ImageView ivHeaderFans = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderFans == null) {
        break missingId;
      }

      id = R.id.tv_collection_date;
      TextView tvCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDate == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemMyCollectionBinding((LinearLayout) rootView, ivCollectionItem, ivHeaderFans,
          tvCollectionDate, tvCollectionName);
    }
    // For example, with only tv_collection_name absent, three lookups pass and the message names
    // id/tv_collection_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
