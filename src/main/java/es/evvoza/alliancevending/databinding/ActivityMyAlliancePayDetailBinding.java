/*
 * Gives typed access to the views of the activity_my_alliance_pay_detail layout, which has a
 * CoordinatorLayout root. The included app bar is held as its own AppbarBinding, not as a raw
 * view. Both inflate overloads hand the inflated root to bind. bind looks up the ids in a fixed
 * order, wraps the app bar and calls the private constructor only when nothing is missing.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityMyAlliancePayDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding, not a view; the app bar's own views are reached through this object's fields.
   */
  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final Button btnCharges;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnTransactions;

  @NonNull
  public final ImageView imvAlliancePay;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txvAlias;

  @NonNull
  public final TextView txvAlliancePay;

  @NonNull
  public final TextView txvPendingBalance;

  private ActivityMyAlliancePayDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarBinding appBar, @NonNull Button btnCharges, @NonNull Button btnDelete,
      @NonNull Button btnTransactions, @NonNull ImageView imvAlliancePay, @NonNull View line,
      @NonNull TextView txvAlias, @NonNull TextView txvAlliancePay,
      @NonNull TextView txvPendingBalance) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCharges = btnCharges;
    this.btnDelete = btnDelete;
    this.btnTransactions = btnTransactions;
    this.imvAlliancePay = imvAlliancePay;
    this.line = line;
    this.txvAlias = txvAlias;
    this.txvAlliancePay = txvAlliancePay;
    this.txvPendingBalance = txvPendingBalance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlliancePayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlliancePayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root even when a parent is given;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_my_alliance_pay_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlliancePayDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the lookup that failed, so the error names the first absent view
    // in the order below.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppbarBinding.bind runs before btn_charges is looked up, so anything it throws surfaces
      // before a missing-view error for any later id.
      AppbarBinding binding_appBar = AppbarBinding.bind(appBar);

      id = R.id.btn_charges;
      Button btnCharges = ViewBindings.findChildViewById(rootView, id);
      if (btnCharges == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_transactions;
      Button btnTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactions == null) {
        break missingId;
      }

      id = R.id.imv_alliance_pay;
      ImageView imvAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (imvAlliancePay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txv_alias;
      TextView txvAlias = ViewBindings.findChildViewById(rootView, id);
      if (txvAlias == null) {
        break missingId;
      }

      id = R.id.txv_alliance_pay;
      TextView txvAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (txvAlliancePay == null) {
        break missingId;
      }

      id = R.id.txv_pending_balance;
      TextView txvPendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvPendingBalance == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException after
      // all lookups have passed.
      return new ActivityMyAlliancePayDetailBinding((CoordinatorLayout) rootView, binding_appBar,
          btnCharges, btnDelete, btnTransactions, imvAlliancePay, line, txvAlias, txvAlliancePay,
          txvPendingBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent txv_alias with all earlier ids present ends here, with id still equal
    // to R.id.txv_alias.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
