/*
 * Wraps the item_alliance_pay layout, rooted in a CardView, in twelve typed final fields: a
 * button, a nested card, two images, a linear layout, six text views and a plain view. inflate
 * creates the tree and always finishes in bind. bind looks each child up under the root in a fixed
 * order and only then calls the private constructor. Any instance therefore holds a complete set
 * of non-null references, and getRoot returns the card that contains them.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemAlliancePayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSeeAlliancePay;

  /**
   * A separate CardView nested inside the root card, found by its own id. It is not the same
   * object as rootView.
   */
  @NonNull
  public final CardView cvVtagAvailable;

  @NonNull
  public final ImageView imgAlliancePay;

  @NonNull
  public final ImageView imvHelp;

  @NonNull
  public final LinearLayout llAlliancePay;

  @NonNull
  public final TextView txvAlias;

  @NonNull
  public final TextView txvAliasValue;

  @NonNull
  public final TextView txvAlliancePay;

  @NonNull
  public final TextView txvAlliancePayLabel;

  @NonNull
  public final TextView txvPendingBalance;

  @NonNull
  public final TextView txvPendingBalanceValue;

  @NonNull
  public final View view;

  /**
   * Private: only bind calls this, after it has confirmed every argument was found.
   */
  private ItemAlliancePayBinding(@NonNull CardView rootView, @NonNull Button btnSeeAlliancePay,
      @NonNull CardView cvVtagAvailable, @NonNull ImageView imgAlliancePay,
      @NonNull ImageView imvHelp, @NonNull LinearLayout llAlliancePay, @NonNull TextView txvAlias,
      @NonNull TextView txvAliasValue, @NonNull TextView txvAlliancePay,
      @NonNull TextView txvAlliancePayLabel, @NonNull TextView txvPendingBalance,
      @NonNull TextView txvPendingBalanceValue, @NonNull View view) {
    this.rootView = rootView;
    this.btnSeeAlliancePay = btnSeeAlliancePay;
    this.cvVtagAvailable = cvVtagAvailable;
    this.imgAlliancePay = imgAlliancePay;
    this.imvHelp = imvHelp;
    this.llAlliancePay = llAlliancePay;
    this.txvAlias = txvAlias;
    this.txvAliasValue = txvAliasValue;
    this.txvAlliancePay = txvAlliancePay;
    this.txvAlliancePayLabel = txvAlliancePayLabel;
    this.txvPendingBalance = txvPendingBalance;
    this.txvPendingBalanceValue = txvPendingBalanceValue;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlliancePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlliancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach=false gives the root the parent's layout params without
    // adding it. addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alliance_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlliancePayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one records its id first. If several children are
    // missing, the error names the earliest. For example, with both btn_see_alliance_pay and view
    // absent, the message cites btn_see_alliance_pay.
    missingId: {
      id = R.id.btn_see_alliance_pay;
      Button btnSeeAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAlliancePay == null) {
        break missingId;
      }

      id = R.id.cv_vtag_available;
      CardView cvVtagAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cvVtagAvailable == null) {
        break missingId;
      }

      id = R.id.img_alliance_pay;
      ImageView imgAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (imgAlliancePay == null) {
        break missingId;
      }

      id = R.id.imv_help;
      ImageView imvHelp = ViewBindings.findChildViewById(rootView, id);
      if (imvHelp == null) {
        break missingId;
      }

      id = R.id.ll_alliance_pay;
      LinearLayout llAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (llAlliancePay == null) {
        break missingId;
      }

      id = R.id.txv_alias;
      TextView txvAlias = ViewBindings.findChildViewById(rootView, id);
      if (txvAlias == null) {
        break missingId;
      }

      id = R.id.txv_alias_value;
      TextView txvAliasValue = ViewBindings.findChildViewById(rootView, id);
      if (txvAliasValue == null) {
        break missingId;
      }

      id = R.id.txv_alliance_pay;
      TextView txvAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (txvAlliancePay == null) {
        break missingId;
      }

      id = R.id.txv_alliance_pay_label;
      TextView txvAlliancePayLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvAlliancePayLabel == null) {
        break missingId;
      }

      id = R.id.txv_pending_balance;
      TextView txvPendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (txvPendingBalance == null) {
        break missingId;
      }

      id = R.id.txv_pending_balance_value;
      TextView txvPendingBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txvPendingBalanceValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException before the instance is
      // built.
      return new ItemAlliancePayBinding((CardView) rootView, btnSeeAlliancePay, cvVtagAvailable,
          imgAlliancePay, imvHelp, llAlliancePay, txvAlias, txvAliasValue, txvAlliancePay,
          txvAlliancePayLabel, txvPendingBalance, txvPendingBalanceValue, view);
    }
    // Reached only by breaking out of the block above. The tracked id becomes a full resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
