/*
 * Wraps the item_charge_pending layout, a CardView with a help button, a date row, three text
 * views and a plain view, in typed final fields. Both inflate overloads end in bind. bind looks up
 * the six children in a fixed order and calls the private constructor only when all are found. A
 * missing child stops the lookups and raises a NullPointerException naming its resource, so fields
 * are never null on a live instance.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemChargePendingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final LinearLayoutCompat llyDate;

  @NonNull
  public final TextView txvAlliancePay;

  @NonNull
  public final TextView txvPaymentDate;

  @NonNull
  public final TextView txvRecharge;

  @NonNull
  public final View view;

  /**
   * Private: only bind creates instances, after checking each child exists.
   */
  private ItemChargePendingBinding(@NonNull CardView rootView, @NonNull Button btnHelp,
      @NonNull LinearLayoutCompat llyDate, @NonNull TextView txvAlliancePay,
      @NonNull TextView txvPaymentDate, @NonNull TextView txvRecharge, @NonNull View view) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.llyDate = llyDate;
    this.txvAlliancePay = txvAlliancePay;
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
  public static ItemChargePendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach=false lets it supply layout params. Attaching is left to
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_charge_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargePendingBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_help, lly_date, txv_alliance_pay, txv_payment_date, txv_recharge, then
    // view. id is updated before each lookup, so if both btn_help and view are missing, the error
    // names btn_help.
    missingId: {
      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.lly_date;
      LinearLayoutCompat llyDate = ViewBindings.findChildViewById(rootView, id);
      if (llyDate == null) {
        break missingId;
      }

      id = R.id.txv_alliance_pay;
      TextView txvAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (txvAlliancePay == null) {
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
      return new ItemChargePendingBinding((CardView) rootView, btnHelp, llyDate, txvAlliancePay,
          txvPaymentDate, txvRecharge, view);
    }
    // Reached only by a break. The tracked id becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
