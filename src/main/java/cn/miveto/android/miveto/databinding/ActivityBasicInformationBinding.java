/*
 * Gives typed access to the activity_basic_information layout, whose RelativeLayout root is
 * exposed as both rootView and main and whose only looked-up child is the fragment_container
 * LinearLayout. inflate creates the layout and passes its root to bind, and a missing container
 * makes bind throw NullPointerException with the resource name.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityBasicInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final RelativeLayout main;

  private ActivityBasicInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root; when attachToParent is true the root
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_basic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      // If the view under this id has another type, assigning it here fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityBasicInformationBinding((RelativeLayout) rootView, fragmentContainer,
          main);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
