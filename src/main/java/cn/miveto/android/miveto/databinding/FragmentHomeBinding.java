/*
 * Binds R.layout.fragment_home to typed fields for a LinearLayout, three RadioButtons and a
 * RadioGroup under a RelativeLayout root. The inflate overloads create the tree from that layout
 * and hand it to bind. bind looks up each child, stops at the first one missing, and only then
 * builds the object, so every field is non-null once it returns. bind can also be used on a tree
 * inflated elsewhere.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHomeContainer;

  @NonNull
  public final RadioButton rbAncient;

  @NonNull
  public final RadioButton rbLegend;

  @NonNull
  public final RadioButton rbModern;

  @NonNull
  public final RadioGroup rgHome;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHomeContainer, @NonNull RadioButton rbAncient,
      @NonNull RadioButton rbLegend, @NonNull RadioButton rbModern, @NonNull RadioGroup rgHome) {
    this.rootView = rootView;
    this.llHomeContainer = llHomeContainer;
    this.rbAncient = rbAncient;
    this.rbLegend = rbLegend;
    this.rbModern = rbModern;
    this.rgHome = rgHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so the parent's layout params still apply. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the first missing id in this
    // alphabetical order. For example, if rb_ancient exists but rb_legend does not, rb_legend is
    // reported. The search covers the root's children and their descendants, not the root itself.
    missingId: {
      id = R.id.ll_home_container;
      LinearLayout llHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHomeContainer == null) {
        break missingId;
      }

      id = R.id.rb_ancient;
      RadioButton rbAncient = ViewBindings.findChildViewById(rootView, id);
      if (rbAncient == null) {
        break missingId;
      }

      id = R.id.rb_legend;
      RadioButton rbLegend = ViewBindings.findChildViewById(rootView, id);
      if (rbLegend == null) {
        break missingId;
      }

      id = R.id.rb_modern;
      RadioButton rbModern = ViewBindings.findChildViewById(rootView, id);
      if (rbModern == null) {
        break missingId;
      }

      id = R.id.rg_home;
      RadioGroup rgHome = ViewBindings.findChildViewById(rootView, id);
      if (rgHome == null) {
        break missingId;
      }

      // The three RadioButtons share one type, so swapping two of them in this call still compiles
      // but binds the wrong view. A root that is not a RelativeLayout throws ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, llHomeContainer, rbAncient,
          rbLegend, rbModern, rgHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
