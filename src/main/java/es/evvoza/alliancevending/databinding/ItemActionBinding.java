/*
 * Wraps the item_action layout, a LinearLayoutCompat root holding a card, an image and a title, in
 * typed final fields. The inflate overloads create the view tree and hand it to bind. bind looks
 * up the three children in order and builds the instance only when all are found; otherwise it
 * throws with the missing resource name.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import es.evvoza.alliancevending.R;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imvAction;

  @NonNull
  public final TextView txvTitle;

  private ItemActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imvAction,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imvAction = imvAction;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is added to explicitly below, and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first child that was not
    // found.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imv_action;
      ImageView imvAction = ViewBindings.findChildViewById(rootView, id);
      if (imvAction == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemActionBinding((LinearLayoutCompat) rootView, cardView, imvAction, txvTitle);
    }
    // getResourceName converts the tracked id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
