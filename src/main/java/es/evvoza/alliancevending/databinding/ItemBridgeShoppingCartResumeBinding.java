/*
 * Wraps the item_bridge_shopping_cart_resume layout, a LinearLayoutCompat with a name text view
 * and a price text view, in a typed binding. The inflate overloads create the tree and call bind.
 * bind looks up the name view first, then the price view, and returns a binding only when both are
 * present. A missing child produces a NullPointerException that carries its resource name.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemBridgeShoppingCartResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView idTextViewBridgeShoppingCartResumeName;

  @NonNull
  public final TextView idTextViewBridgeShoppingCartResumePrice;

  private ItemBridgeShoppingCartResumeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView idTextViewBridgeShoppingCartResumeName,
      @NonNull TextView idTextViewBridgeShoppingCartResumePrice) {
    this.rootView = rootView;
    this.idTextViewBridgeShoppingCartResumeName = idTextViewBridgeShoppingCartResumeName;
    this.idTextViewBridgeShoppingCartResumePrice = idTextViewBridgeShoppingCartResumePrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBridgeShoppingCartResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBridgeShoppingCartResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. addView then
    // attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_bridge_shopping_cart_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBridgeShoppingCartResumeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it holding the id of the view that
    // was missing. With both absent, it holds the name view's id, since that lookup runs first.
    missingId: {
      id = R.id.id_text_view_bridge_shopping_cart_resume_name;
      TextView idTextViewBridgeShoppingCartResumeName = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeShoppingCartResumeName == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_shopping_cart_resume_price;
      TextView idTextViewBridgeShoppingCartResumePrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeShoppingCartResumePrice == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemBridgeShoppingCartResumeBinding((LinearLayoutCompat) rootView,
          idTextViewBridgeShoppingCartResumeName, idTextViewBridgeShoppingCartResumePrice);
    }
    // getResourceName converts the tracked id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
