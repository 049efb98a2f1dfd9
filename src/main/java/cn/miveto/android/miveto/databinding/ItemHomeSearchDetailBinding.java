/*
 * Connects the item_home_search_detail layout to two TextViews held as fields, under a
 * LinearLayout root. Each inflate overload inflates the layout and passes its root to bind. bind
 * verifies that both ids exist beneath the root before constructing the binding, and otherwise
 * throws with the name of the missing id.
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

public final class ItemHomeSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWorksContributions;

  @NonNull
  public final TextView tvWorksContributionsTitle;

  private ItemHomeSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWorksContributions, @NonNull TextView tvWorksContributionsTitle) {
    this.rootView = rootView;
    this.tvWorksContributions = tvWorksContributions;
    this.tvWorksContributionsTitle = tvWorksContributionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here. attachToParent true requires that parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_home_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id names keep their mixed case and underscores, while the fields use camelCase, so
      // tv_worksContributions_title becomes tvWorksContributionsTitle.
      id = R.id.tv_worksContributions;
      TextView tvWorksContributions = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksContributions == null) {
        break missingId;
      }

      id = R.id.tv_worksContributions_title;
      TextView tvWorksContributionsTitle = ViewBindings.findChildViewById(rootView, id);
      // If the title view alone is missing, id is R.id.tv_worksContributions_title at the break,
      // so the message names it rather than the first view.
      if (tvWorksContributionsTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemHomeSearchDetailBinding((LinearLayout) rootView, tvWorksContributions,
          tvWorksContributionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
