/*
 * Gives typed access to the activity_cancel_identity_verification layout: a LinearLayout root,
 * also exposed as main, holding a code EditText and TextViews for getting a code, confirming and
 * the user phone. inflate creates the layout and passes its root to bind, which looks up four
 * children in order and throws NullPointerException naming the first missing id.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityCancelIdentityVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCancelCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSureCancel;

  @NonNull
  public final TextView tvUserPhone;

  private ActivityCancelIdentityVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCancelCode, @NonNull LinearLayout main, @NonNull TextView tvGetCode,
      @NonNull TextView tvSureCancel, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.etCancelCode = etCancelCode;
    this.main = main;
    this.tvGetCode = tvGetCode;
    this.tvSureCancel = tvSureCancel;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActivityCancelIdentityVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned View is the layout root that bind needs;
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_identity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelIdentityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is et_cancel_code, tv_get_code, tv_sure_cancel, tv_user_phone, so when
    // several ids are missing the error names the earliest of them.
    missingId: {
      id = R.id.et_cancel_code;
      EditText etCancelCode = ViewBindings.findChildViewById(rootView, id);
      if (etCancelCode == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_sure_cancel;
      TextView tvSureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSureCancel == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only when all four children were found; the LinearLayout root fills both rootView
      // and main.
      return new ActivityCancelIdentityVerificationBinding((LinearLayout) rootView, etCancelCode,
          main, tvGetCode, tvSureCancel, tvUserPhone);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
