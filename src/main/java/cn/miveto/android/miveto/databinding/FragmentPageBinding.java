/*
 * Binds R.layout.fragment_page to typed fields for a CardView, four ImageViews, a
 * NestedScrollView, a RecyclerView and two TextViews under a LinearLayout root. The inflate
 * overloads build the tree and pass it to bind. bind looks up each of the nine children and
 * reports the first missing one by id, building the object only once all are found. Every public
 * field is therefore non-null after bind returns, and getRoot exposes the root for callers that
 * need the whole tree.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPage;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvToDetail;

  private FragmentPageBinding(@NonNull LinearLayout rootView, @NonNull CardView cvContainer,
      @NonNull ImageView ivCollection, @NonNull ImageView ivError, @NonNull ImageView ivHeader,
      @NonNull ImageView ivShare, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvPage, @NonNull TextView tvHeader, @NonNull TextView tvToDetail) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivCollection = ivCollection;
    this.ivError = ivError;
    this.ivHeader = ivHeader;
    this.ivShare = ivShare;
    this.nestedScrollView = nestedScrollView;
    this.rvPage = rvPage;
    this.tvHeader = tvHeader;
    this.tvToDetail = tvToDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater pick matching layout params without attaching, and
    // addView then attaches when asked. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it holds the first missing id in this
    // alphabetical order. For example, with cv_container and iv_collection present but iv_error
    // absent, iv_error is reported and the six later lookups are skipped. Only the root's
    // descendants are searched, never the root itself.
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // This id is camel case while its neighbours use underscores. The lookup uses it exactly as
      // declared, so a change to either form in the layout must be matched here.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_page;
      RecyclerView rvPage = ViewBindings.findChildViewById(rootView, id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_to_detail;
      TextView tvToDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetail == null) {
        break missingId;
      }

      // The four ImageViews are consecutive arguments of one type, so reordering them compiles but
      // binds the wrong views. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentPageBinding((LinearLayout) rootView, cvContainer, ivCollection, ivError,
          ivHeader, ivShare, nestedScrollView, rvPage, tvHeader, tvToDetail);
    }
    // The resource name comes in package:id/entry form, so a missing tv_to_detail gives a message
    // ending in id/tv_to_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
