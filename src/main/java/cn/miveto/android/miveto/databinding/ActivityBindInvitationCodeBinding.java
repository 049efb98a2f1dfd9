/*
 * Gives typed access to the activity_bind_invitation_code layout: a LinearLayout root, also
 * exposed as main, that holds the invitation code EditText and the tv_bind TextView. inflate
 * creates the layout and hands its root to bind, which looks up the two children in order and
 * throws NullPointerException naming the first id it cannot find.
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

public final class ActivityBindInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvBind;

  private ActivityBindInvitationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInvitationCode, @NonNull LinearLayout main, @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.etInvitationCode = etInvitationCode;
    this.main = main;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root, not the parent, reaches bind; addView runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_invitation_code;
      EditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationCode == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      // id is overwritten before each lookup, so if tv_bind is absent the error names tv_bind
      // rather than et_invitation_code.
      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      // The root is cast twice, once for main and once for rootView, so both fields hold the same
      // object.
      return new ActivityBindInvitationCodeBinding((LinearLayout) rootView, etInvitationCode, main,
          tvBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
