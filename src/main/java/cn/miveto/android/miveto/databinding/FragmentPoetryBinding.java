/*
 * Wraps the fragment_poetry layout so its views can be reached as typed fields instead of repeated
 * id lookups. Both inflate overloads inflate the layout and pass the root to bind. bind checks
 * that every required child exists and then builds the instance. The root must be a FrameLayout,
 * and the Button and FrameLayout fields are never null once construction succeeds, because bind
 * throws rather than build a partial binding.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class FragmentPoetryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final FrameLayout cardContainer;

  private FragmentPoetryBinding(@NonNull FrameLayout rootView, @NonNull Button btnRefresh,
      @NonNull FrameLayout cardContainer) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_poetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoetryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id last looked up, so a break names exactly the first missing view. For
    // example, if btnRefresh is found but cardContainer is not, the message reports cardContainer.
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a FrameLayout.
      return new FragmentPoetryBinding((FrameLayout) rootView, btnRefresh, cardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
