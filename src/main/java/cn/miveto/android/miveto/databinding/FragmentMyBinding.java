/*
 * Binds R.layout.fragment_my to 25 typed child fields (23 TextViews, one ImageView and one
 * LinearLayout) under a RelativeLayout root. The inflate overloads create the tree from that
 * layout and pass it to bind. bind searches for every child in turn, breaks to an exception at the
 * first one missing, and otherwise hands all of them to the private constructor. A returned object
 * therefore has every field set, and the references never change afterwards since each field is
 * final. bind may also be called on a tree inflated elsewhere, as long as it holds all 25 ids.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * This field is private, and callers reach it only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  /**
   * This field is typed as TextView, so the view with id btn_get_points must be a TextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnGetPoints;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final TextView nonRedeemablePoints;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView redeEmablePoints;

  @NonNull
  public final TextView totalRedeemedAmount;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvBrowsingHistory;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyCollection;

  @NonNull
  public final TextView tvMyFans;

  @NonNull
  public final TextView tvPointsRecord;

  @NonNull
  public final TextView tvReferrer;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWaitExchange;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * The constructor takes the 25 child views by position. Since 23 of them are TextView, swapping
   * two of those in the call from bind compiles and silently binds the wrong view.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TextView btnGetPoints, @NonNull ImageView ivProfileAvatar,
      @NonNull LinearLayout llNameContainer, @NonNull TextView nonRedeemablePoints,
      @NonNull TextView points, @NonNull TextView redeEmablePoints,
      @NonNull TextView totalRedeemedAmount, @NonNull TextView tvAboutUs,
      @NonNull TextView tvBrowsingHistory, @NonNull TextView tvConsume, @NonNull TextView tvExchange,
      @NonNull TextView tvFeedback, @NonNull TextView tvInvitationCode, @NonNull TextView tvLogin,
      @NonNull TextView tvMyCollection, @NonNull TextView tvMyFans,
      @NonNull TextView tvPointsRecord, @NonNull TextView tvReferrer, @NonNull TextView tvService,
      @NonNull TextView tvSet, @NonNull TextView tvTutorial, @NonNull TextView tvUsername,
      @NonNull TextView tvWaitExchange, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.balance = balance;
    this.btnGetPoints = btnGetPoints;
    this.ivProfileAvatar = ivProfileAvatar;
    this.llNameContainer = llNameContainer;
    this.nonRedeemablePoints = nonRedeemablePoints;
    this.points = points;
    this.redeEmablePoints = redeEmablePoints;
    this.totalRedeemedAmount = totalRedeemedAmount;
    this.tvAboutUs = tvAboutUs;
    this.tvBrowsingHistory = tvBrowsingHistory;
    this.tvConsume = tvConsume;
    this.tvExchange = tvExchange;
    this.tvFeedback = tvFeedback;
    this.tvInvitationCode = tvInvitationCode;
    this.tvLogin = tvLogin;
    this.tvMyCollection = tvMyCollection;
    this.tvMyFans = tvMyFans;
    this.tvPointsRecord = tvPointsRecord;
    this.tvReferrer = tvReferrer;
    this.tvService = tvService;
    this.tvSet = tvSet;
    this.tvTutorial = tvTutorial;
    this.tvUsername = tvUsername;
    this.tvWaitExchange = tvWaitExchange;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToParent false so the parent only supplies layout params,
    // and addView does the attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it names the first absent view in this
    // alphabetical sequence. For example, if balance, btn_get_points and iv_profile_avatar are
    // present but ll_name_container is not, the exception names ll_name_container and the
    // remaining 21 ids are never searched. The search covers the root's descendants, not the root
    // view itself.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_get_points;
      TextView btnGetPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPoints == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.non_redeemable_points;
      TextView nonRedeemablePoints = ViewBindings.findChildViewById(rootView, id);
      if (nonRedeemablePoints == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // The id is spelled rede_emable_points, and the field keeps that spelling as
      // redeEmablePoints. Renaming only the layout id makes this R.id reference fail to compile.
      id = R.id.rede_emable_points;
      TextView redeEmablePoints = ViewBindings.findChildViewById(rootView, id);
      if (redeEmablePoints == null) {
        break missingId;
      }

      id = R.id.total_redeemed_amount;
      TextView totalRedeemedAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalRedeemedAmount == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_browsing_history;
      TextView tvBrowsingHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsingHistory == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_my_collection;
      TextView tvMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollection == null) {
        break missingId;
      }

      id = R.id.tv_my_fans;
      TextView tvMyFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFans == null) {
        break missingId;
      }

      id = R.id.tv_points_record;
      TextView tvPointsRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRecord == null) {
        break missingId;
      }

      id = R.id.tv_referrer;
      TextView tvReferrer = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrer == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // The last lookups follow the same rule as the first ones. A view found under an id but of a
      // class unrelated to TextView fails with ClassCastException at the assignment, not with the
      // missing-id message.
      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wait_exchange;
      TextView tvWaitExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitExchange == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // This call is reached only after all 25 lookups succeed. It throws ClassCastException if
      // the top view of fragment_my is not a RelativeLayout.
      return new FragmentMyBinding((RelativeLayout) rootView, balance, btnGetPoints, ivProfileAvatar,
          llNameContainer, nonRedeemablePoints, points, redeEmablePoints, totalRedeemedAmount,
          tvAboutUs, tvBrowsingHistory, tvConsume, tvExchange, tvFeedback, tvInvitationCode, tvLogin,
          tvMyCollection, tvMyFans, tvPointsRecord, tvReferrer, tvService, tvSet, tvTutorial,
          tvUsername, tvWaitExchange, tvWithdraw);
    }
    // getResourceName gives the package:id/entry form, so the example above yields a message
    // ending in id/ll_name_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
