/*
 * Gives typed access to the fragment_bridge_checkout layout: an EditText, an ImageView, two
 * LinearLayoutCompat groups, two SwitchCompat toggles and eight TextViews. inflate builds the tree
 * from the layout resource and hands the root to bind. bind checks fourteen ids one after another
 * and creates an instance only when every one resolves. The first id that does not resolve ends
 * the search with a NullPointerException naming that id. Once built, an instance keeps the same
 * references for its whole life, so it stays valid only as long as the inflated tree it was bound
 * to.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentBridgeCheckoutBinding implements ViewBinding {
  /**
   * The root is kept private and returned as a ConstraintLayout by getRoot, so callers get the
   * concrete type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText idEditTextBridgeCheckout;

  @NonNull
  public final ImageView idImageViewRechargeConfirmationSelectedCard;

  @NonNull
  public final LinearLayoutCompat idLinearLayoutBridgeCheckout;

  @NonNull
  public final LinearLayoutCompat idLinearLayoutBridgeCheckoutSaved;

  @NonNull
  public final SwitchCompat idSwitchBridgeCheckout;

  @NonNull
  public final SwitchCompat idSwitchBridgeCheckoutSaved;

  @NonNull
  public final TextView idTextViewBridgeCheckoutChangeCard;

  @NonNull
  public final TextView idTextViewBridgeCheckoutConfirmCard;

  @NonNull
  public final TextView idTextViewBridgeCheckoutIcon;

  @NonNull
  public final TextView idTextViewBridgeCheckoutPayment;

  @NonNull
  public final TextView idTextViewBridgeCheckoutQuitCard;

  @NonNull
  public final TextView idTextViewBridgeCheckoutReminder;

  @NonNull
  public final TextView idTextViewBridgeCheckoutReminderSaved;

  @NonNull
  public final TextView idTextViewBridgeCheckoutTitle;

  /**
   * The constructor is private, so bind is the only way in. That guarantees every field was found
   * before any caller can read it.
   */
  private FragmentBridgeCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText idEditTextBridgeCheckout,
      @NonNull ImageView idImageViewRechargeConfirmationSelectedCard,
      @NonNull LinearLayoutCompat idLinearLayoutBridgeCheckout,
      @NonNull LinearLayoutCompat idLinearLayoutBridgeCheckoutSaved,
      @NonNull SwitchCompat idSwitchBridgeCheckout,
      @NonNull SwitchCompat idSwitchBridgeCheckoutSaved,
      @NonNull TextView idTextViewBridgeCheckoutChangeCard,
      @NonNull TextView idTextViewBridgeCheckoutConfirmCard,
      @NonNull TextView idTextViewBridgeCheckoutIcon,
      @NonNull TextView idTextViewBridgeCheckoutPayment,
      @NonNull TextView idTextViewBridgeCheckoutQuitCard,
      @NonNull TextView idTextViewBridgeCheckoutReminder,
      @NonNull TextView idTextViewBridgeCheckoutReminderSaved,
      @NonNull TextView idTextViewBridgeCheckoutTitle) {
    this.rootView = rootView;
    this.idEditTextBridgeCheckout = idEditTextBridgeCheckout;
    this.idImageViewRechargeConfirmationSelectedCard = idImageViewRechargeConfirmationSelectedCard;
    this.idLinearLayoutBridgeCheckout = idLinearLayoutBridgeCheckout;
    this.idLinearLayoutBridgeCheckoutSaved = idLinearLayoutBridgeCheckoutSaved;
    this.idSwitchBridgeCheckout = idSwitchBridgeCheckout;
    this.idSwitchBridgeCheckoutSaved = idSwitchBridgeCheckoutSaved;
    this.idTextViewBridgeCheckoutChangeCard = idTextViewBridgeCheckoutChangeCard;
    this.idTextViewBridgeCheckoutConfirmCard = idTextViewBridgeCheckoutConfirmCard;
    this.idTextViewBridgeCheckoutIcon = idTextViewBridgeCheckoutIcon;
    this.idTextViewBridgeCheckoutPayment = idTextViewBridgeCheckoutPayment;
    this.idTextViewBridgeCheckoutQuitCard = idTextViewBridgeCheckoutQuitCard;
    this.idTextViewBridgeCheckoutReminder = idTextViewBridgeCheckoutReminder;
    this.idTextViewBridgeCheckoutReminderSaved = idTextViewBridgeCheckoutReminderSaved;
    this.idTextViewBridgeCheckoutTitle = idTextViewBridgeCheckoutTitle;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which the ViewBinding interface
   * allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgeCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching. The caller then places the root, for
    // example by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridgeCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when the caller asks to attach. Attaching
    // is then done in one place below.
    View root = inflater.inflate(R.layout.fragment_bridge_checkout, parent, false);
    if (attachToParent) {
      // Adding the root here needs a non-null parent. Passing null with attachToParent true fails
      // at this call.
      parent.addView(root);
    }
    // bind is also public, so an already inflated tree containing these ids can be wrapped without
    // inflating again.
    return bind(root);
  }

  @NonNull
  public static FragmentBridgeCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, at a break, id still holds the id that
      // failed.
      id = R.id.id_edit_text_bridge_checkout;
      // findChildViewById searches below rootView, not the root itself. Its generic result is
      // inferred as EditText here, so a view with this id but an incompatible type throws
      // ClassCastException at this assignment instead of returning null.
      EditText idEditTextBridgeCheckout = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextBridgeCheckout == null) {
        break missingId;
      }

      id = R.id.id_image_view_recharge_confirmation_selected_card;
      ImageView idImageViewRechargeConfirmationSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewRechargeConfirmationSelectedCard == null) {
        break missingId;
      }

      id = R.id.id_linear_layout_bridge_checkout;
      LinearLayoutCompat idLinearLayoutBridgeCheckout = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutBridgeCheckout == null) {
        break missingId;
      }

      id = R.id.id_linear_layout_bridge_checkout_saved;
      LinearLayoutCompat idLinearLayoutBridgeCheckoutSaved = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutBridgeCheckoutSaved == null) {
        break missingId;
      }

      // Example: if the first five views exist but id_switch_bridge_checkout_saved does not, the
      // break after the sixth lookup leaves id set to that switch. The message then names it, and
      // the eight TextView lookups are never tried.
      id = R.id.id_switch_bridge_checkout;
      SwitchCompat idSwitchBridgeCheckout = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchBridgeCheckout == null) {
        break missingId;
      }

      id = R.id.id_switch_bridge_checkout_saved;
      SwitchCompat idSwitchBridgeCheckoutSaved = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchBridgeCheckoutSaved == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_checkout_change_card;
      TextView idTextViewBridgeCheckoutChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeCheckoutChangeCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_checkout_confirm_card;
      TextView idTextViewBridgeCheckoutConfirmCard = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeCheckoutConfirmCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_checkout_icon;
      TextView idTextViewBridgeCheckoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeCheckoutIcon == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_checkout_payment;
      TextView idTextViewBridgeCheckoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeCheckoutPayment == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_checkout_quit_card;
      TextView idTextViewBridgeCheckoutQuitCard = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeCheckoutQuitCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_checkout_reminder;
      TextView idTextViewBridgeCheckoutReminder = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeCheckoutReminder == null) {
        break missingId;
      }

      // The saved reminder has its own id and is required just as the plain reminder is. A layout
      // variant without it fails here.
      id = R.id.id_text_view_bridge_checkout_reminder_saved;
      TextView idTextViewBridgeCheckoutReminderSaved = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeCheckoutReminderSaved == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all fourteen views were found.
      id = R.id.id_text_view_bridge_checkout_title;
      TextView idTextViewBridgeCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeCheckoutTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Eight of them are TextViews,
      // so swapping two compiles without error but wires the wrong views to the fields.
      return new FragmentBridgeCheckoutBinding((ConstraintLayout) rootView, idEditTextBridgeCheckout,
          idImageViewRechargeConfirmationSelectedCard, idLinearLayoutBridgeCheckout,
          idLinearLayoutBridgeCheckoutSaved, idSwitchBridgeCheckout, idSwitchBridgeCheckoutSaved,
          idTextViewBridgeCheckoutChangeCard, idTextViewBridgeCheckoutConfirmCard,
          idTextViewBridgeCheckoutIcon, idTextViewBridgeCheckoutPayment,
          idTextViewBridgeCheckoutQuitCard, idTextViewBridgeCheckoutReminder,
          idTextViewBridgeCheckoutReminderSaved, idTextViewBridgeCheckoutTitle);
    }
    // This is reached only through a break, so id always holds the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
