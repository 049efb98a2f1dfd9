/*
 * Gives typed access to the item_book_page layout's two TextViews, pageNumber and pageText, under
 * a RelativeLayout root. Either inflate overload inflates and then calls bind. bind can also be
 * used alone on a view inflated elsewhere, as long as it has both ids beneath it.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ItemBookPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final TextView pageText;

  private ItemBookPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView pageNumber,
      @NonNull TextView pageText) {
    this.rootView = rootView;
    this.pageNumber = pageNumber;
    this.pageText = pageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps both paths ending in the same bind call.
    // A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow field order; a missing pageNumber ends the check before pageText is
      // searched.
      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pageText;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      return new ItemBookPageBinding((RelativeLayout) rootView, pageNumber, pageText);
    }
    // Reached only through a break, when id holds the id that failed. A RelativeLayout root with
    // both children never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
