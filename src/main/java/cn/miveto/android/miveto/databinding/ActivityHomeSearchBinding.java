/*
 * Binds activity_home_search: a header image, a RecyclerView, an included title layout and eight
 * text views under a LinearLayout root. inflate inflates the layout and passes the root to bind.
 * bind checks ids in a fixed order (header, list, title, then the text views) and throws on the
 * first one absent, so a layout with several gaps reports only the earliest. The title child is
 * wrapped in a LayoutBaseTitleBinding, every other field holds the found view directly, and main
 * is the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvBiography;

  /**
   * Holds a nested binding built from the view with id title, not the view itself.
   */
  @NonNull
  public final LayoutBaseTitleBinding title;

  @NonNull
  public final TextView tvBaiKe;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvEvaluationTitle;

  @NonNull
  public final TextView tvFamilyRelations;

  @NonNull
  public final TextView tvFamilyRelationsTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorksContributions;

  @NonNull
  public final TextView tvWorksContributionsTitle;

  /**
   * Takes its views in the order bind resolves them, with the root first. Adding a view means
   * changing the fields, this signature and the call in bind together.
   */
  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout main, @NonNull RecyclerView rvBiography,
      @NonNull LayoutBaseTitleBinding title, @NonNull TextView tvBaiKe,
      @NonNull TextView tvEvaluation, @NonNull TextView tvEvaluationTitle,
      @NonNull TextView tvFamilyRelations, @NonNull TextView tvFamilyRelationsTitle,
      @NonNull TextView tvName, @NonNull TextView tvWorksContributions,
      @NonNull TextView tvWorksContributionsTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.main = main;
    this.rvBiography = rvBiography;
    this.title = title;
    this.tvBaiKe = tvBaiKe;
    this.tvEvaluation = tvEvaluation;
    this.tvEvaluationTitle = tvEvaluationTitle;
    this.tvFamilyRelations = tvFamilyRelations;
    this.tvFamilyRelationsTitle = tvFamilyRelationsTitle;
    this.tvName = tvName;
    this.tvWorksContributions = tvWorksContributions;
    this.tvWorksContributionsTitle = tvWorksContributionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent only shapes the root's layout params,
    // and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after iv_header is found, so a missing header is
      // reported before a wrong root type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_biography;
      RecyclerView rvBiography = ViewBindings.findChildViewById(rootView, id);
      if (rvBiography == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the presence of the title view is checked here; its inner views are resolved by
      // LayoutBaseTitleBinding.bind, before the text views below are looked up.
      LayoutBaseTitleBinding binding_title = LayoutBaseTitleBinding.bind(title);

      id = R.id.tv_bai_ke;
      TextView tvBaiKe = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiKe == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_title;
      TextView tvEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationTitle == null) {
        break missingId;
      }

      // The ids here mix underscores and camel case, and the field names drop the underscores:
      // R.id.tv_familyRelations becomes tvFamilyRelations.
      id = R.id.tv_familyRelations;
      TextView tvFamilyRelations = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRelations == null) {
        break missingId;
      }

      id = R.id.tv_familyRelations_title;
      TextView tvFamilyRelationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRelationsTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_worksContributions;
      TextView tvWorksContributions = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksContributions == null) {
        break missingId;
      }

      id = R.id.tv_worksContributions_title;
      TextView tvWorksContributionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksContributionsTitle == null) {
        break missingId;
      }

      // Every lookup above succeeded, so each @NonNull field receives a non-null view or binding.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, ivHeader, main, rvBiography,
          binding_title, tvBaiKe, tvEvaluation, tvEvaluationTitle, tvFamilyRelations,
          tvFamilyRelationsTitle, tvName, tvWorksContributions, tvWorksContributionsTitle);
    }
    // Example: with iv_header present but rv_biography missing, id is R.id.rv_biography at the
    // break, and the message names that id even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
