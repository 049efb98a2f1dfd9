/*
 * Binds the views of the activity_change_user_info layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id and either returns a
 * binding holding them or throws, naming the first one that is absent. The root doubles as the
 * main field, so getRoot and main return the same LinearLayout.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityChangeUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvSure;

  private ActivityChangeUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNickName, @NonNull ImageView ivHeader, @NonNull LinearLayout main,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivHeader = ivHeader;
    this.main = main;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, whatever the caller asks for. The parent is passed
    // only so the root gets layout params that suit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_change_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The root itself is the main view. The cast requires the layout root to be a LinearLayout,
      // and it runs only after the first two lookups have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityChangeUserInfoBinding((LinearLayout) rootView, etNickName, ivHeader, main,
          tvSure);
    }
    // Example: if tv_sure is absent, id still holds R.id.tv_sure at the break, so the message ends
    // with that id's resource name, in package:id/tv_sure form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
