/*
 * Exposes the item_card layout, whose root is a MaterialCardView, as five typed child views: a
 * LinearLayout of tags and four TextViews. Inflation by either overload leads to bind. bind looks
 * up all five ids in field order and throws on the first one missing. A successful binding
 * therefore always holds every view, and callers can use the fields without null checks.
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

import com.google.android.material.card.MaterialCardView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvTitle;

  private ItemCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout llTags,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvPopularity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTags = llTags;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvPopularity = tvPopularity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attachment: the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is always told not to attach; the manual addView below does it instead, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run ll_tags, tv_author, tv_content, tv_popularity, tv_title. For example, if
    // tv_content is absent, id stops at R.id.tv_content and the last two are never searched.
    missingId: {
      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a different root type throws ClassCastException
      // here.
      return new ItemCardBinding((MaterialCardView) rootView, llTags, tvAuthor, tvContent,
          tvPopularity, tvTitle);
    }
    // Builds the error from the id left in place by the break, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
