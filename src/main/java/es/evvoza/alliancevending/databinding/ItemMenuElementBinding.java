/*
 * Binds the item_menu_element layout, a CardView holding a guideline, two image views and name and
 * price text views, to typed public fields. The inflate overloads create the view tree and hand it
 * to bind. bind looks up the five children by id and builds the binding only when all are present;
 * otherwise it throws, naming the missing id. The Guideline is bound like any other child, so
 * removing its id from the layout makes bind fail.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemMenuElementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline idGuideLineButton;

  @NonNull
  public final ImageView idImageViewMenuElement;

  @NonNull
  public final ImageView idImageViewMenuElementDetails;

  @NonNull
  public final TextView idTextViewMenuElementName;

  @NonNull
  public final TextView idTextViewMenuElementPrice;

  /**
   * Private; bind supplies the arguments after checking each one for null.
   */
  private ItemMenuElementBinding(@NonNull CardView rootView,
      @NonNull Guideline idGuideLineButton, @NonNull ImageView idImageViewMenuElement,
      @NonNull ImageView idImageViewMenuElementDetails, @NonNull TextView idTextViewMenuElementName,
      @NonNull TextView idTextViewMenuElementPrice) {
    this.rootView = rootView;
    this.idGuideLineButton = idGuideLineButton;
    this.idImageViewMenuElement = idImageViewMenuElement;
    this.idImageViewMenuElementDetails = idImageViewMenuElementDetails;
    this.idTextViewMenuElementName = idTextViewMenuElementName;
    this.idTextViewMenuElementPrice = idTextViewMenuElementPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are created for the root and it stays unattached.
   */
  @NonNull
  public static ItemMenuElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is forced so the inflater only borrows the parent's layout params, and addView
    // attaches the root once. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The guideline is checked first, so a layout without it fails here before any image or text
      // lookup runs.
      id = R.id.id_guide_line_button;
      Guideline idGuideLineButton = ViewBindings.findChildViewById(rootView, id);
      if (idGuideLineButton == null) {
        break missingId;
      }

      id = R.id.id_image_view_menu_element;
      ImageView idImageViewMenuElement = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewMenuElement == null) {
        break missingId;
      }

      id = R.id.id_image_view_menu_element_details;
      ImageView idImageViewMenuElementDetails = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewMenuElementDetails == null) {
        break missingId;
      }

      id = R.id.id_text_view_menu_element_name;
      TextView idTextViewMenuElementName = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMenuElementName == null) {
        break missingId;
      }

      id = R.id.id_text_view_menu_element_price;
      TextView idTextViewMenuElementPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMenuElementPrice == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException after all
      // lookups succeed.
      return new ItemMenuElementBinding((CardView) rootView, idGuideLineButton,
          idImageViewMenuElement, idImageViewMenuElementDetails, idTextViewMenuElementName,
          idTextViewMenuElementPrice);
    }
    // id still holds the lookup that broke out; getResourceName renders it as a package-qualified
    // id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
