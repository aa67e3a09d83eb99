/*
 * Binds the layout shown when no cards are available, whose root is a NestedScrollView, to five
 * typed references: two buttons, one image and two texts. Callers either inflate a fresh tree or
 * hand an existing one to bind. In both cases bind alone resolves the IDs, stops at the first
 * missing one and otherwise passes every view to the private constructor. The binding holds only
 * these final references and getRoot returns the root given to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentNoCardsAvailableBinding implements ViewBinding {
  /**
   * The root comes from an unchecked-looking cast in bind, so a layout whose root is not a
   * NestedScrollView fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNoCardsCancel;

  /**
   * This field and btnNoCardsCancel are both Buttons, but each is resolved by its own ID, so
   * swapping the IDs in the layout would swap the fields without any error.
   */
  @NonNull
  public final Button btnSendIncidence;

  @NonNull
  public final ImageView ivDisclamer;

  @NonNull
  public final TextView tvNoCardsAvailableDescription;

  @NonNull
  public final TextView tvNoCardsAvailableTitle;

  private FragmentNoCardsAvailableBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNoCardsCancel, @NonNull Button btnSendIncidence,
      @NonNull ImageView ivDisclamer, @NonNull TextView tvNoCardsAvailableDescription,
      @NonNull TextView tvNoCardsAvailableTitle) {
    this.rootView = rootView;
    this.btnNoCardsCancel = btnNoCardsCancel;
    this.btnSendIncidence = btnSendIncidence;
    this.ivDisclamer = ivDisclamer;
    this.tvNoCardsAvailableDescription = tvNoCardsAvailableDescription;
    this.tvNoCardsAvailableTitle = tvNoCardsAvailableTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoCardsAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the root's XML layout attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoCardsAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own view, which is what bind needs
    // to search beneath.
    View root = inflater.inflate(R.layout.fragment_no_cards_available, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. Attachment happens before bind, so a later
      // bind failure still leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoCardsAvailableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Worked case: if iv_disclamer is absent, the two button lookups succeed, id becomes
    // R.id.iv_disclamer, the break skips the two text lookups, and the exception names
    // iv_disclamer.
    missingId: {
      id = R.id.btn_no_cards_cancel;
      Button btnNoCardsCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNoCardsCancel == null) {
        break missingId;
      }

      id = R.id.btn_send_incidence;
      Button btnSendIncidence = ViewBindings.findChildViewById(rootView, id);
      if (btnSendIncidence == null) {
        break missingId;
      }

      id = R.id.iv_disclamer;
      ImageView ivDisclamer = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclamer == null) {
        break missingId;
      }

      id = R.id.tv_no_cards_available_description;
      TextView tvNoCardsAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardsAvailableDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_cards_available_title;
      TextView tvNoCardsAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardsAvailableTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each argument is non-null.
      return new FragmentNoCardsAvailableBinding((NestedScrollView) rootView, btnNoCardsCancel,
          btnSendIncidence, ivDisclamer, tvNoCardsAvailableDescription, tvNoCardsAvailableTitle);
    }
    // id still names the lookup that broke out of the block, so the message identifies the single
    // view that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
