/*
 * Binds the activity_point_record layout: two RecyclerViews, the tvPerson and tvTeam text views, a
 * SmartRefreshLayout, and two includes for an empty-state view and a title bar. bind resolves
 * seven ids in a fixed order and turns each include into its own nested binding as soon as it is
 * found. It throws with the resource name of the first id that has no matching view. Both inflate
 * overloads end in bind, so a binding built either way has every field set.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPointRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout main;

  /**
   * Separate from rvPointTeam; bind requires both lists, each under its own id.
   */
  @NonNull
  public final RecyclerView rvPointRecord;

  @NonNull
  public final RecyclerView rvPointTeam;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Nested binding for the included title bar, validated by LayoutBaseTitleBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final LayoutBaseTitleBinding title;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTeam;

  /**
   * Private; bind is the only caller and passes the nested bindings, not the raw include roots.
   */
  private ActivityPointRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LinearLayout main,
      @NonNull RecyclerView rvPointRecord, @NonNull RecyclerView rvPointTeam,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull LayoutBaseTitleBinding title,
      @NonNull TextView tvPerson, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.main = main;
    this.rvPointRecord = rvPointRecord;
    this.rvPointTeam = rvPointTeam;
    this.smartRefresh = smartRefresh;
    this.title = title;
    this.tvPerson = tvPerson;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout itself, not the parent; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_point_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Validated immediately, so a broken empty-state include is reported before rv_point_record
      // is even searched.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_point_record;
      RecyclerView rvPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPointRecord == null) {
        break missingId;
      }

      id = R.id.rv_point_team;
      RecyclerView rvPointTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvPointTeam == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Second include in this layout; LayoutBaseTitleBinding.bind checks its inner views before
      // tv_person and tv_team are searched.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutBaseTitleBinding binding_title = LayoutBaseTitleBinding.bind(title);

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      return new ActivityPointRecordBinding((LinearLayout) rootView, binding_layoutEmpty, main,
          rvPointRecord, rvPointTeam, smartRefresh, binding_title, tvPerson, tvTeam);
    }
    // For example, if only tv_team is absent, every earlier lookup succeeds and id is R.id.tv_team
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
