/*
 * Binds the views of the fragment_card_ask_dialog layout to typed public fields so callers need no
 * lookups of their own. Both inflate overloads end in bind, which finds nine child views in a
 * fixed order, stops at the first one that is absent and throws with that view's resource name.
 * Only when every view is found does bind cast the root to NestedScrollView and build the object
 * through the private constructor.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentCardAskDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout fcvRechargeAlliance;

  @NonNull
  public final ImageView ivAlliancePay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelpPanelado;

  @NonNull
  public final LinearLayoutCompat llCancelRecharge;

  @NonNull
  public final LinearLayoutCompat llGoToRecharge;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvRechargePositive;

  @NonNull
  public final TextView tvTitleRechargeAlliance;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCardAskDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fcvRechargeAlliance, @NonNull ImageView ivAlliancePay,
      @NonNull ImageView ivClose, @NonNull ImageView ivHelpPanelado,
      @NonNull LinearLayoutCompat llCancelRecharge, @NonNull LinearLayoutCompat llGoToRecharge,
      @NonNull TextView textView5, @NonNull TextView tvRechargePositive,
      @NonNull TextView tvTitleRechargeAlliance) {
    this.rootView = rootView;
    this.fcvRechargeAlliance = fcvRechargeAlliance;
    this.ivAlliancePay = ivAlliancePay;
    this.ivClose = ivClose;
    this.ivHelpPanelado = ivHelpPanelado;
    this.llCancelRecharge = llCancelRecharge;
    this.llGoToRecharge = llGoToRecharge;
    this.textView5 = textView5;
    this.tvRechargePositive = tvRechargePositive;
    this.tvTitleRechargeAlliance = tvTitleRechargeAlliance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, so the
    // inflater returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_card_ask_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAskDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor, while id still
    // holds the id that failed.
    missingId: {
      id = R.id.fcv_recharge_alliance;
      LinearLayout fcvRechargeAlliance = ViewBindings.findChildViewById(rootView, id);
      if (fcvRechargeAlliance == null) {
        break missingId;
      }

      id = R.id.iv_alliance_pay;
      ImageView ivAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlliancePay == null) {
        break missingId;
      }

      // Example: if fcv_recharge_alliance and iv_alliance_pay are found but iv_close is not, the
      // break happens here with id equal to R.id.iv_close, and later views are never looked up.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_help_panelado;
      ImageView ivHelpPanelado = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpPanelado == null) {
        break missingId;
      }

      id = R.id.ll_cancel_recharge;
      LinearLayoutCompat llCancelRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llCancelRecharge == null) {
        break missingId;
      }

      id = R.id.ll_go_to_recharge;
      LinearLayoutCompat llGoToRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llGoToRecharge == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_positive;
      TextView tvRechargePositive = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePositive == null) {
        break missingId;
      }

      id = R.id.tv_title_recharge_alliance;
      TextView tvTitleRechargeAlliance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRechargeAlliance == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even when all children
      // were found.
      return new FragmentCardAskDialogBinding((NestedScrollView) rootView, fcvRechargeAlliance,
          ivAlliancePay, ivClose, ivHelpPanelado, llCancelRecharge, llGoToRecharge, textView5,
          tvRechargePositive, tvTitleRechargeAlliance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
