/*
 * Binds activity_get_point, a ConstraintLayout root with an image, a plain view and three text
 * views. Callers normally go through inflate, which inflates the layout and passes its root to
 * bind. bind looks up the five required children one by one and stops at the first absent id, so
 * only a complete set reaches the private constructor. getRoot and main both expose the same root
 * ConstraintLayout.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityGetPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWatchVideo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvPersonalPoint;

  @NonNull
  public final TextView tvTeamPoint;

  @NonNull
  public final TextView tvWatchTimes;

  /**
   * Typed only as View, so the layout may declare any view class for this id, and callers get no
   * narrower type.
   */
  @NonNull
  public final View viewWatchVideo;

  private ActivityGetPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWatchVideo, @NonNull ConstraintLayout main,
      @NonNull TextView tvPersonalPoint, @NonNull TextView tvTeamPoint,
      @NonNull TextView tvWatchTimes, @NonNull View viewWatchVideo) {
    this.rootView = rootView;
    this.ivWatchVideo = ivWatchVideo;
    this.main = main;
    this.tvPersonalPoint = tvPersonalPoint;
    this.tvTeamPoint = tvTeamPoint;
    this.tvWatchTimes = tvWatchTimes;
    this.viewWatchVideo = viewWatchVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent, when given, only shapes the root's
    // layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_watch_video;
      ImageView ivWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchVideo == null) {
        break missingId;
      }

      // main is the root itself, so the cast requires the layout root to be a ConstraintLayout. It
      // runs only after iv_watch_video is found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_personal_point;
      TextView tvPersonalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPoint == null) {
        break missingId;
      }

      id = R.id.tv_team_point;
      TextView tvTeamPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamPoint == null) {
        break missingId;
      }

      id = R.id.tv_watch_times;
      TextView tvWatchTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimes == null) {
        break missingId;
      }

      id = R.id.view_watch_video;
      View viewWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewWatchVideo == null) {
        break missingId;
      }

      // Reaching here means every lookup returned non-null, which matches the @NonNull
      // declarations on the fields.
      return new ActivityGetPointBinding((ConstraintLayout) rootView, ivWatchVideo, main,
          tvPersonalPoint, tvTeamPoint, tvWatchTimes, viewWatchVideo);
    }
    // Example: if tv_team_point is missing, the two lookups before it succeeded and id was last
    // set to R.id.tv_team_point, so that name goes into the message even if view_watch_video is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
