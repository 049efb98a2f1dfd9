/*
 * Binds activity_main, a LinearLayout root with a container layout, a RadioGroup and four
 * RadioButtons. inflate builds the tree and hands its root to bind, which resolves each id in
 * order and throws on the first absent one. Only a full set reaches the private constructor. The
 * buttons are exposed separately from the group, so callers can reach each button directly as well
 * as through rgMain.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root, distinct from main, which is the root itself.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbNetwork;

  @NonNull
  public final RadioButton rbPoetry;

  @NonNull
  public final RadioGroup rgMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout main, @NonNull RadioButton rbHome, @NonNull RadioButton rbMy,
      @NonNull RadioButton rbNetwork, @NonNull RadioButton rbPoetry, @NonNull RadioGroup rgMain) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.main = main;
    this.rbHome = rbHome;
    this.rbMy = rbMy;
    this.rbNetwork = rbNetwork;
    this.rbPoetry = rbPoetry;
    this.rgMain = rgMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent only shapes the root's layout params,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast only after ll_container is found, so the cast requires a LinearLayout
      // root.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rb_home;
      // The buttons are looked up from rootView, not from rgMain, so they are found wherever they
      // sit in the tree. bind does not check that they belong to the group.
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_network;
      RadioButton rbNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rbNetwork == null) {
        break missingId;
      }

      id = R.id.rb_poetry;
      RadioButton rbPoetry = ViewBindings.findChildViewById(rootView, id);
      if (rbPoetry == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      // The arguments are passed in constructor order; main and the root argument are the same
      // object.
      return new ActivityMainBinding((LinearLayout) rootView, llContainer, main, rbHome, rbMy,
          rbNetwork, rbPoetry, rgMain);
    }
    // Example: if only rg_main is missing, every earlier lookup succeeded and id was last set to
    // R.id.rg_main, so the message ends with its resource name, as package:id/rg_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
