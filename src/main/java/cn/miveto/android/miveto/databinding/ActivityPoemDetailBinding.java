/*
 * Exposes the text views of the activity_poem_detail layout: author, content, title, translation
 * and a reason, plus the labels for the last two. Callers get an instance from inflate, which
 * builds the tree and delegates to bind, or call bind directly on a tree they already have. bind
 * searches for seven TextViews in a fixed order and throws on the first absent one. A layout
 * missing several views therefore reports only the earliest in that order.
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

public final class ActivityPoemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; getRoot() also returns it typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvPoemAuthor;

  @NonNull
  public final TextView tvPoemContent;

  @NonNull
  public final TextView tvPoemReason;

  /**
   * 诗赋题目
   */
  @NonNull
  public final TextView tvPoemTitle;

  /**
   * 翻译
   */
  @NonNull
  public final TextView tvPoemTranslate;

  @NonNull
  public final TextView tvReasonLabel;

  @NonNull
  public final TextView tvTranslateLabel;

  /**
   * Private, so instances only come from bind after every view was found; all fields are therefore
   * non-null once construction finishes.
   */
  private ActivityPoemDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView tvPoemAuthor, @NonNull TextView tvPoemContent,
      @NonNull TextView tvPoemReason, @NonNull TextView tvPoemTitle,
      @NonNull TextView tvPoemTranslate, @NonNull TextView tvReasonLabel,
      @NonNull TextView tvTranslateLabel) {
    this.rootView = rootView;
    this.main = main;
    this.tvPoemAuthor = tvPoemAuthor;
    this.tvPoemContent = tvPoemContent;
    this.tvPoemReason = tvPoemReason;
    this.tvPoemTitle = tvPoemTitle;
    this.tvPoemTranslate = tvPoemTranslate;
    this.tvReasonLabel = tvReasonLabel;
    this.tvTranslateLabel = tvTranslateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; a true attachToParent then
    // adds the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_poem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing view could be reported.
      LinearLayout main = (LinearLayout) rootView;
      id = R.id.tv_poem_author;
      TextView tvPoemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemAuthor == null) {
        break missingId;
      }

      id = R.id.tv_poem_content;
      TextView tvPoemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemContent == null) {
        break missingId;
      }

      id = R.id.tv_poem_reason;
      TextView tvPoemReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemReason == null) {
        break missingId;
      }

      id = R.id.tv_poem_title;
      TextView tvPoemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemTitle == null) {
        break missingId;
      }

      id = R.id.tv_poem_translate;
      TextView tvPoemTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemTranslate == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seven TextViews were found.
      id = R.id.tv_translate_label;
      TextView tvTranslateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLabel == null) {
        break missingId;
      }

      return new ActivityPoemDetailBinding((LinearLayout) rootView, main, tvPoemAuthor,
          tvPoemContent, tvPoemReason, tvPoemTitle, tvPoemTranslate, tvReasonLabel,
          tvTranslateLabel);
    }
    // id still holds the value set just before the failing lookup, e.g. R.id.tv_poem_title when
    // the title is the first missing view; the message is the fixed prefix followed by that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
