/*
 * Wraps the item_charge_done layout, a CardView with four text views and a plain view, in typed
 * final fields. inflate produces the tree and passes it to bind. bind resolves the five children
 * in order and constructs the instance only after every lookup succeeds. Otherwise it throws with
 * the first missing resource name, so a returned binding never has a null field.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemChargeDoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txvAlliancePay;

  @NonNull
  public final TextView txvApplicationDate;

  @NonNull
  public final TextView txvPaymentDate;

  @NonNull
  public final TextView txvRecharge;

  @NonNull
  public final View view;

  private ItemChargeDoneBinding(@NonNull CardView rootView, @NonNull TextView txvAlliancePay,
      @NonNull TextView txvApplicationDate, @NonNull TextView txvPaymentDate,
      @NonNull TextView txvRecharge, @NonNull View view) {
    this.rootView = rootView;
    this.txvAlliancePay = txvAlliancePay;
    this.txvApplicationDate = txvApplicationDate;
    this.txvPaymentDate = txvPaymentDate;
    this.txvRecharge = txvRecharge;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_charge_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeDoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search under this root only, so ids such as txv_alliance_pay or view that recur in
    // other layouts do not clash here. id is set before each lookup, so a break keeps the first
    // missing one.
    missingId: {
      id = R.id.txv_alliance_pay;
      TextView txvAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (txvAlliancePay == null) {
        break missingId;
      }

      id = R.id.txv_application_date;
      TextView txvApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (txvApplicationDate == null) {
        break missingId;
      }

      id = R.id.txv_payment_date;
      TextView txvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentDate == null) {
        break missingId;
      }

      id = R.id.txv_recharge;
      TextView txvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txvRecharge == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemChargeDoneBinding((CardView) rootView, txvAlliancePay, txvApplicationDate,
          txvPaymentDate, txvRecharge, view);
    }
    // Runs only after a break, and turns the tracked id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
