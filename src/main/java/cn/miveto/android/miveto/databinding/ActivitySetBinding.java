/*
 * Binds the activity_set layout, whose LinearLayout root holds an ImageView, four RelativeLayout
 * rows and six TextViews, all required. inflate builds the tree and passes its root to bind. bind
 * looks up the eleven child views in a fixed order, keeping the id of the current lookup so a
 * failure can name it, and constructs the binding only once every view is found. Since the
 * constructor is private, every instance has all twelve public fields non-null and pointing into
 * one view tree.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot(), which returns the same LinearLayout as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetHeader;

  @NonNull
  public final LinearLayout main;

  /**
   * Distinct from tvUserCancel; each has its own id and both must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlUserPrivacy;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserCancel;

  @NonNull
  public final TextView tvVersion;

  /**
   * Twelve view arguments plus the root, in the same order as the fields; only bind calls it.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetHeader,
      @NonNull LinearLayout main, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlUserAgreement,
      @NonNull RelativeLayout rlUserPrivacy, @NonNull TextView tvBindPhone,
      @NonNull TextView tvCache, @NonNull TextView tvLoginOut, @NonNull TextView tvNickName,
      @NonNull TextView tvUserCancel, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivSetHeader = ivSetHeader;
    this.main = main;
    this.rlCancel = rlCancel;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlUserAgreement = rlUserAgreement;
    this.rlUserPrivacy = rlUserPrivacy;
    this.tvBindPhone = tvBindPhone;
    this.tvCache = tvCache;
    this.tvLoginOut = tvLoginOut;
    this.tvNickName = tvNickName;
    this.tvUserCancel = tvUserCancel;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; attaching, if requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First of eleven lookups; if several views are missing, the error names whichever comes
      // first in this sequence, starting with iv_set_header.
      id = R.id.iv_set_header;
      ImageView ivSetHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSetHeader == null) {
        break missingId;
      }

      // Cast of the root itself, so main needs no lookup and cannot be reported missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_user_privacy;
      RelativeLayout rlUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_cancel;
      TextView tvUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCancel == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, the return below runs.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, ivSetHeader, main, rlCancel,
          rlCheckUpdate, rlUserAgreement, rlUserPrivacy, tvBindPhone, tvCache, tvLoginOut,
          tvNickName, tvUserCancel, tvVersion);
    }
    // Only reached by a break from the block above, with id set to the missing view's id; the
    // message prefixes that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
