/*
 * Binds the item_browsing_history layout, rooted in a LinearLayout, to one ImageView and two
 * TextViews. The inflate overloads feed the inflated root into bind. bind resolves each id under
 * that root and either returns a complete binding or throws naming the absent view. Because
 * construction is private, every instance comes from bind with all fields non-null.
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

public final class ItemBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderBrowsing;

  @NonNull
  public final TextView tvBrowsingDate;

  @NonNull
  public final TextView tvBrowsingName;

  private ItemBrowsingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeaderBrowsing, @NonNull TextView tvBrowsingDate,
      @NonNull TextView tvBrowsingName) {
    this.rootView = rootView;
    this.ivHeaderBrowsing = ivHeaderBrowsing;
    this.tvBrowsingDate = tvBrowsingDate;
    this.tvBrowsingName = tvBrowsingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params. Attaching happens by hand below, so passing
    // true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowsingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The ids are looked up in this order: the header image, then date, then name. The first one
      // not found ends the block with id still set to it.
      id = R.id.iv_header_browsing;
      ImageView ivHeaderBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBrowsing == null) {
        break missingId;
      }

      id = R.id.tv_browsing_date;
      TextView tvBrowsingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsingDate == null) {
        break missingId;
      }

      id = R.id.tv_browsing_name;
      TextView tvBrowsingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsingName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemBrowsingHistoryBinding((LinearLayout) rootView, ivHeaderBrowsing,
          tvBrowsingDate, tvBrowsingName);
    }
    // If only tv_browsing_name is missing, both earlier lookups succeed and this message names
    // that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
