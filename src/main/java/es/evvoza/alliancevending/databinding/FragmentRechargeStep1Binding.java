/*
 * Binds the fragment_recharge_step1 layout, whose root is a LinearLayout, to final references for
 * six child views found by id. The inflate methods create the layout and pass its root to bind.
 * bind checks the children in field order and either builds the instance through the private
 * constructor or throws NullPointerException naming the first id it could not find. A returned
 * binding therefore has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentRechargeStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout llCancelRecharge;

  @NonNull
  public final LinearLayout llGoToRecharge;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvRechargePositive;

  /**
   * Only bind calls this, and only once every lookup has succeeded.
   */
  private FragmentRechargeStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull LinearLayout llCancelRecharge, @NonNull LinearLayout llGoToRecharge,
      @NonNull TextView textView5, @NonNull TextView tvRechargePositive) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.llCancelRecharge = llCancelRecharge;
    this.llGoToRecharge = llGoToRecharge;
    this.textView5 = textView5;
    this.tvRechargePositive = tvRechargePositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater does not apply the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attachment, when asked
    // for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recharge_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView5;
      // The search covers the descendants of rootView but not rootView itself.
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ll_cancel_recharge;
      LinearLayout llCancelRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llCancelRecharge == null) {
        break missingId;
      }

      id = R.id.ll_go_to_recharge;
      LinearLayout llGoToRecharge = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentRechargeStep1Binding((LinearLayout) rootView, imageView5, imageView6,
          llCancelRecharge, llGoToRecharge, textView5, tvRechargePositive);
    }
    // For example, if ll_cancel_recharge and tv_recharge_positive are both absent,
    // ll_cancel_recharge is checked first, so the message is "Missing required view with ID:
    // es.evvoza.alliancevending:id/ll_cancel_recharge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
