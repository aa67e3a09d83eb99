/*
 * Gives typed access to the activity_my_alliance_pay_list layout, whose CoordinatorLayout root
 * holds an included app bar, an add button, a RecyclerView and a title. inflate feeds the inflated
 * root to bind. bind checks the four ids in order and builds the instance only when all are found;
 * otherwise it throws naming the first id it could not find.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityMyAlliancePayListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included app bar, built by AppbarBinding.bind rather than stored as a
   * view.
   */
  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final Button btnAddAlliancePay;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvAlliancePay;

  @NonNull
  public final TextView txvTitle;

  private ActivityMyAlliancePayListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarBinding appBar, @NonNull Button btnAddAlliancePay,
      @NonNull RecyclerView rcvAlliancePay, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddAlliancePay = btnAddAlliancePay;
    this.rcvAlliancePay = rcvAlliancePay;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlliancePayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlliancePayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_my_alliance_pay_list, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlliancePayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the app bar first means it is checked before the button, list and title.
      AppbarBinding binding_appBar = AppbarBinding.bind(appBar);

      id = R.id.btn_add_alliance_pay;
      Button btnAddAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAlliancePay == null) {
        break missingId;
      }

      id = R.id.rcv_alliance_pay;
      RecyclerView rcvAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlliancePay == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ActivityMyAlliancePayListBinding((CoordinatorLayout) rootView, binding_appBar,
          btnAddAlliancePay, rcvAlliancePay, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent id, for example txv_title if only
    // that one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
