/*
 * Wraps the item_bridge layout, a CardView with one image and two text views, in typed final
 * fields. inflate builds the tree and passes it to bind. bind looks up the image first, then the
 * two text views, and constructs the binding only if all three exist. Otherwise it throws a
 * NullPointerException naming the first missing resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemBridgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView idImageViewBridge;

  @NonNull
  public final TextView idTextViewBridge1;

  @NonNull
  public final TextView idTextViewBridge2;

  private ItemBridgeBinding(@NonNull CardView rootView,
      @NonNull ImageView idImageViewBridge, @NonNull TextView idTextViewBridge1,
      @NonNull TextView idTextViewBridge2) {
    this.rootView = rootView;
    this.idImageViewBridge = idImageViewBridge;
    this.idTextViewBridge1 = idTextViewBridge1;
    this.idTextViewBridge2 = idTextViewBridge2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false. addView below attaches on request
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBridgeBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it pointing at the child that was not
    // found.
    missingId: {
      id = R.id.id_image_view_bridge;
      ImageView idImageViewBridge = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewBridge == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_1;
      TextView idTextViewBridge1 = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridge1 == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_2;
      TextView idTextViewBridge2 = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridge2 == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemBridgeBinding((CardView) rootView, idImageViewBridge, idTextViewBridge1,
          idTextViewBridge2);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
