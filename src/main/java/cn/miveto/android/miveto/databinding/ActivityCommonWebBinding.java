/*
 * Binds activity_common_web, whose required children are a WebView and an included title layout.
 * inflate defers to bind, which resolves them in order and throws a NullPointerException naming
 * the first one missing. The included title is wrapped in its own LayoutBaseTitleBinding, so
 * callers reach its inner views through the title field.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LayoutBaseTitleBinding title;

  @NonNull
  public final WebView webView;

  private ActivityCommonWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull LayoutBaseTitleBinding title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    // addView is called only after inflating unattached, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Here main is taken before any lookup and is just the root cast to LinearLayout. A root of
      // another type fails with ClassCastException before any id is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view becomes the root handed to the nested binding. Only the presence of the
      // view with id title is checked here; the views inside it are left to
      // LayoutBaseTitleBinding.bind.
      LayoutBaseTitleBinding binding_title = LayoutBaseTitleBinding.bind(title);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommonWebBinding((LinearLayout) rootView, main, binding_title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
