/*
 * Binds the activity_point_exchange layout, which holds an EditText for an exchange amount, point
 * and exchange text views, a history container and label, and an included title bar. inflate
 * builds the tree and hands the root to bind. bind resolves each view by id in order and wraps the
 * title include in LayoutBaseTitleBinding. It then either returns a binding whose public fields
 * reference those views or throws, naming the first missing id.
 */
package cn.miveto.android.miveto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.miveto.android.miveto.R;

public final class ActivityPointExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExchangePoint;

  @NonNull
  public final LinearLayout llExchangeHistory;

  @NonNull
  public final LinearLayout main;

  /**
   * Nested binding for the included title bar; its inner views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final LayoutBaseTitleBinding title;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView withdrawHistory;

  /**
   * Parameter order matches the field list; bind is the only caller.
   */
  private ActivityPointExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExchangePoint, @NonNull LinearLayout llExchangeHistory,
      @NonNull LinearLayout main, @NonNull LayoutBaseTitleBinding title,
      @NonNull TextView tvExchange, @NonNull TextView tvPoint, @NonNull TextView withdrawHistory) {
    this.rootView = rootView;
    this.etExchangePoint = etExchangePoint;
    this.llExchangeHistory = llExchangeHistory;
    this.main = main;
    this.title = title;
    this.tvExchange = tvExchange;
    this.tvPoint = tvPoint;
    this.withdrawHistory = withdrawHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params since attachToRoot is false; adding to it is
    // done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_point_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_exchange_point;
      EditText etExchangePoint = ViewBindings.findChildViewById(rootView, id);
      if (etExchangePoint == null) {
        break missingId;
      }

      id = R.id.ll_exchange_history;
      LinearLayout llExchangeHistory = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeHistory == null) {
        break missingId;
      }

      // Taken from the root cast, so it can never be missing and sets no id.
      LinearLayout main = (LinearLayout) rootView;

      // Only the include's root is looked up here; the views inside it are checked by
      // LayoutBaseTitleBinding.bind on the next line.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutBaseTitleBinding binding_title = LayoutBaseTitleBinding.bind(title);

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Final lookup before the binding is built with all seven references.
      id = R.id.withdraw_history;
      TextView withdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistory == null) {
        break missingId;
      }

      return new ActivityPointExchangeBinding((LinearLayout) rootView, etExchangePoint,
          llExchangeHistory, main, binding_title, tvExchange, tvPoint, withdrawHistory);
    }
    // Reached only via a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
