/*
 * Collects the thirteen views of the item_shopping_cart layout into public final fields: a
 * CardView root plus twelve children. The children are a quantity container, two guidelines,
 * decrement, increment and remove images, a product image, and delivery, price, quantity, subtitle
 * and title text views. The inflate overloads create the tree and pass it to bind. bind resolves
 * the twelve children one id at a time in a fixed order and either returns a complete binding or
 * throws. Construction happens only after every check passes, so no field of a returned binding is
 * null, and callers can reuse these references instead of looking up ids again.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemShoppingCartBinding implements ViewBinding {
  /**
   * The CardView root; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutQuantity;

  /**
   * Both guidelines are required like any other child, so deleting either id from the layout makes
   * bind throw, even though a guideline only positions other views.
   */
  @NonNull
  public final Guideline idGuideLineBridgeDetails33Percent;

  @NonNull
  public final Guideline idGuideLineBridgeDetails55Percent;

  @NonNull
  public final ImageView idImageViewBridgeShoppingCartDecrement;

  @NonNull
  public final ImageView idImageViewBridgeShoppingCartIncrement;

  @NonNull
  public final ImageView idImageViewBridgeShoppingCartRemove;

  @NonNull
  public final ImageView idImageViewShoppingCart;

  @NonNull
  public final TextView idTextViewShoppingCartDelivery;

  @NonNull
  public final TextView idTextViewShoppingCartPrice;

  @NonNull
  public final TextView idTextViewShoppingCartQuantity;

  @NonNull
  public final TextView idTextViewShoppingCartSubtitle;

  @NonNull
  public final TextView idTextViewShoppingCartTitle;

  /**
   * Thirteen parameters in the same order as the fields. Only bind calls this, so that one call
   * fixes which view lands in which field.
   */
  private ItemShoppingCartBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout idConstraintLayoutQuantity,
      @NonNull Guideline idGuideLineBridgeDetails33Percent,
      @NonNull Guideline idGuideLineBridgeDetails55Percent,
      @NonNull ImageView idImageViewBridgeShoppingCartDecrement,
      @NonNull ImageView idImageViewBridgeShoppingCartIncrement,
      @NonNull ImageView idImageViewBridgeShoppingCartRemove,
      @NonNull ImageView idImageViewShoppingCart,
      @NonNull TextView idTextViewShoppingCartDelivery,
      @NonNull TextView idTextViewShoppingCartPrice,
      @NonNull TextView idTextViewShoppingCartQuantity,
      @NonNull TextView idTextViewShoppingCartSubtitle,
      @NonNull TextView idTextViewShoppingCartTitle) {
    this.rootView = rootView;
    this.idConstraintLayoutQuantity = idConstraintLayoutQuantity;
    this.idGuideLineBridgeDetails33Percent = idGuideLineBridgeDetails33Percent;
    this.idGuideLineBridgeDetails55Percent = idGuideLineBridgeDetails55Percent;
    this.idImageViewBridgeShoppingCartDecrement = idImageViewBridgeShoppingCartDecrement;
    this.idImageViewBridgeShoppingCartIncrement = idImageViewBridgeShoppingCartIncrement;
    this.idImageViewBridgeShoppingCartRemove = idImageViewBridgeShoppingCartRemove;
    this.idImageViewShoppingCart = idImageViewShoppingCart;
    this.idTextViewShoppingCartDelivery = idTextViewShoppingCartDelivery;
    this.idTextViewShoppingCartPrice = idTextViewShoppingCartPrice;
    this.idTextViewShoppingCartQuantity = idTextViewShoppingCartQuantity;
    this.idTextViewShoppingCartSubtitle = idTextViewShoppingCartSubtitle;
    this.idTextViewShoppingCartTitle = idTextViewShoppingCartTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent means no layout params are created for the root, and it is left unattached.
   */
  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting it use the parent's layout
    // params; addView then attaches once. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the fields. If both the quantity container and the title view
      // were missing, this first check breaks out and the message names
      // id_constraint_layout_quantity, not the title.
      id = R.id.id_constraint_layout_quantity;
      ConstraintLayout idConstraintLayoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutQuantity == null) {
        break missingId;
      }

      id = R.id.id_guide_line_bridge_details_33_percent;
      Guideline idGuideLineBridgeDetails33Percent = ViewBindings.findChildViewById(rootView, id);
      if (idGuideLineBridgeDetails33Percent == null) {
        break missingId;
      }

      id = R.id.id_guide_line_bridge_details_55_percent;
      Guideline idGuideLineBridgeDetails55Percent = ViewBindings.findChildViewById(rootView, id);
      if (idGuideLineBridgeDetails55Percent == null) {
        break missingId;
      }

      // The three action images are checked in decrement, increment, remove order; a failure at
      // any of them skips every later check.
      id = R.id.id_image_view_bridge_shopping_cart_decrement;
      ImageView idImageViewBridgeShoppingCartDecrement = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewBridgeShoppingCartDecrement == null) {
        break missingId;
      }

      id = R.id.id_image_view_bridge_shopping_cart_increment;
      ImageView idImageViewBridgeShoppingCartIncrement = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewBridgeShoppingCartIncrement == null) {
        break missingId;
      }

      id = R.id.id_image_view_bridge_shopping_cart_remove;
      ImageView idImageViewBridgeShoppingCartRemove = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewBridgeShoppingCartRemove == null) {
        break missingId;
      }

      id = R.id.id_image_view_shopping_cart;
      ImageView idImageViewShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewShoppingCart == null) {
        break missingId;
      }

      // The five text views come last, so a missing text view is reported only after all
      // containers, guidelines and images were found.
      id = R.id.id_text_view_shopping_cart_delivery;
      TextView idTextViewShoppingCartDelivery = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewShoppingCartDelivery == null) {
        break missingId;
      }

      id = R.id.id_text_view_shopping_cart_price;
      TextView idTextViewShoppingCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewShoppingCartPrice == null) {
        break missingId;
      }

      id = R.id.id_text_view_shopping_cart_quantity;
      TextView idTextViewShoppingCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewShoppingCartQuantity == null) {
        break missingId;
      }

      id = R.id.id_text_view_shopping_cart_subtitle;
      TextView idTextViewShoppingCartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewShoppingCartSubtitle == null) {
        break missingId;
      }

      id = R.id.id_text_view_shopping_cart_title;
      TextView idTextViewShoppingCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewShoppingCartTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root, and the argument order must match the constructor
      // exactly. Several arguments share a type, so a swap would still compile but put views in
      // the wrong fields.
      return new ItemShoppingCartBinding((CardView) rootView, idConstraintLayoutQuantity,
          idGuideLineBridgeDetails33Percent, idGuideLineBridgeDetails55Percent,
          idImageViewBridgeShoppingCartDecrement, idImageViewBridgeShoppingCartIncrement,
          idImageViewBridgeShoppingCartRemove, idImageViewShoppingCart,
          idTextViewShoppingCartDelivery, idTextViewShoppingCartPrice,
          idTextViewShoppingCartQuantity, idTextViewShoppingCartSubtitle,
          idTextViewShoppingCartTitle);
    }
    // Reached only through a break, so id is the failing lookup. Its resource name, e.g. the
    // package followed by :id/id_text_view_shopping_cart_price, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
