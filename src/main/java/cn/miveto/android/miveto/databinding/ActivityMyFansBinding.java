/*
 * Holds direct references to the views of the activity_my_fans layout so callers read them as
 * fields instead of searching for each one. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id and either returns a filled binding or
 * throws, naming the first id it could not find. The root must be a LinearLayout and is exposed
 * twice, through getRoot() and as main.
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

public final class ActivityMyFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView referrer;

  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvFansCount;

  private ActivityMyFansBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView referrer, @NonNull RecyclerView rvFans,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvFansCount) {
    this.rootView = rootView;
    this.main = main;
    this.referrer = referrer;
    this.rvFans = rvFans;
    this.smartRefresh = smartRefresh;
    this.tvFansCount = tvFansCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here;
    // attaching happens below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException, not the missing-view error, if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;
      // Each step stores the id before searching, so on a break id names exactly the absent view;
      // for example, if referrer exists but rv_fans does not, id is R.id.rv_fans when the block is
      // left.
      id = R.id.referrer;
      TextView referrer = ViewBindings.findChildViewById(rootView, id);
      if (referrer == null) {
        break missingId;
      }

      id = R.id.rv_fans;
      RecyclerView rvFans = ViewBindings.findChildViewById(rootView, id);
      if (rvFans == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      return new ActivityMyFansBinding((LinearLayout) rootView, main, referrer, rvFans,
          smartRefresh, tvFansCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
