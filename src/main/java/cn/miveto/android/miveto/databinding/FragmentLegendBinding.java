/*
 * Binds R.layout.fragment_legend to typed fields for an EditText, an ImageView, a ViewPager2 and a
 * RecyclerView below a LinearLayout root. The inflate overloads build the tree and pass it to
 * bind. bind must find all four children before the private constructor runs, and a missing one
 * ends in an exception naming its id. Adapters and listeners for these views are set by callers,
 * not here.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.miveto.android.miveto.R;

public final class FragmentLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHomeSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 legendViewPager;

  @NonNull
  public final RecyclerView rvPersonList;

  private FragmentLegendBinding(@NonNull LinearLayout rootView, @NonNull EditText etHomeSearch,
      @NonNull ImageView ivClose, @NonNull ViewPager2 legendViewPager,
      @NonNull RecyclerView rvPersonList) {
    this.rootView = rootView;
    this.etHomeSearch = etHomeSearch;
    this.ivClose = ivClose;
    this.legendViewPager = legendViewPager;
    this.rvPersonList = rvPersonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the parent's layout params apply. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each result is cast to its declared local type. So a child with a matching id but an
    // unrelated class, such as a plain View under legend_view_pager, throws ClassCastException
    // rather than taking the missing-id path.
    missingId: {
      id = R.id.et_home_search;
      EditText etHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.legend_view_pager;
      ViewPager2 legendViewPager = ViewBindings.findChildViewById(rootView, id);
      if (legendViewPager == null) {
        break missingId;
      }

      id = R.id.rv_person_list;
      RecyclerView rvPersonList = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonList == null) {
        break missingId;
      }

      return new FragmentLegendBinding((LinearLayout) rootView, etHomeSearch, ivClose,
          legendViewPager, rvPersonList);
    }
    // getResourceName returns the package:id/entry form, so a missing rv_person_list gives a
    // message ending in id/rv_person_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
