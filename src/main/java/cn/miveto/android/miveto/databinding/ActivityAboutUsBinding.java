/*
 * Gives typed access to the views of the activity_about_us layout. inflate creates the layout and
 * hands its root to bind, which finds each required child by id, casts the root to LinearLayout
 * for both rootView and main, and builds the binding that getRoot later returns. If any child is
 * absent, the lookup stops and a NullPointerException names the missing resource.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * main is the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWebsite;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout main, @NonNull TextView tvAppName, @NonNull TextView tvEmail,
      @NonNull TextView tvQq, @NonNull TextView tvVersion, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.main = main;
    this.tvAppName = tvAppName;
    this.tvEmail = tvEmail;
    this.tvQq = tvQq;
    this.tvVersion = tvVersion;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is the layout root rather than the parent;
    // attaching is done by hand and only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id that was not found, and the
    // code after the block can name it.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivAppIcon, main, tvAppName,
          tvEmail, tvQq, tvVersion, tvWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
