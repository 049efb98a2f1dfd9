/*
 * Binds the item_my_feedback layout to seven typed child views: a LinearLayout for the reply area
 * and six TextViews, all under a LinearLayout root. Either inflate overload inflates the layout
 * and calls bind. bind resolves the seven ids one after another under the root and throws on the
 * first absence. Only a full set yields an instance, so each public field is non-null for the
 * binding's lifetime.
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

public final class ItemMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvStatus;

  private ItemMyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReply,
      @NonNull TextView tvDate, @NonNull TextView tvErrorContent, @NonNull TextView tvErrorType,
      @NonNull TextView tvPersonName, @NonNull TextView tvReplyContent,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llReply = llReply;
    this.tvDate = tvDate;
    this.tvErrorContent = tvErrorContent;
    this.tvErrorType = tvErrorType;
    this.tvPersonName = tvPersonName;
    this.tvReplyContent = tvReplyContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so when asked, and it dereferences parent,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Seven lookups run in field order, from ll_reply through tv_status. For example, if
      // tv_error_type and tv_status are both missing, id stops at R.id.tv_error_type, and only
      // that one is reported.
      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_error_content;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_error_type;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ItemMyFeedbackBinding((LinearLayout) rootView, llReply, tvDate, tvErrorContent,
          tvErrorType, tvPersonName, tvReplyContent, tvStatus);
    }
    // Reached only by a break, after which id holds the failing id; the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
