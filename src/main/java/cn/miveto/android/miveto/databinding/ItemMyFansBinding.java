/*
 * Provides the item_my_fans layout as one ImageView and three TextViews, rooted in a LinearLayout.
 * Both inflate overloads end in bind. bind runs a fixed sequence of id lookups under the root and
 * stops at the first one missing, throwing with its resource name. Every instance it returns
 * therefore has all four views present.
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

public final class ItemMyFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderFans;

  @NonNull
  public final TextView tvDateFans;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvFansPhone;

  private ItemMyFansBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeaderFans,
      @NonNull TextView tvDateFans, @NonNull TextView tvFansName, @NonNull TextView tvFansPhone) {
    this.rootView = rootView;
    this.ivHeaderFans = ivHeaderFans;
    this.tvDateFans = tvDateFans;
    this.tvFansName = tvFansName;
    this.tvFansPhone = tvFansPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, leaving placement of the root entirely to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflate still derives layout params from it. The manual addView below
    // performs the attach and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order is header image, date, name, phone. Whichever is missing first is the one reported,
      // even if later ids are missing too.
      id = R.id.iv_header_fans;
      ImageView ivHeaderFans = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderFans == null) {
        break missingId;
      }

      id = R.id.tv_date_fans;
      TextView tvDateFans = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansName == null) {
        break missingId;
      }

      id = R.id.tv_fans_phone;
      TextView tvFansPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFansPhone == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for any other root type.
      return new ItemMyFansBinding((LinearLayout) rootView, ivHeaderFans, tvDateFans, tvFansName,
          tvFansPhone);
    }
    // getResourceName turns the failing id into its package:id/entry name. If tv_fans_phone is the
    // only missing view, that entry appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
