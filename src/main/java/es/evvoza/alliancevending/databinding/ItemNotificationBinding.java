/*
 * Gives typed access to the views of the item_notification layout under a ConstraintLayout root: a
 * card, a plain View named circle, an inner ConstraintLayout container, and content, date and
 * subtitle text views. Instances come from inflate, which inflates and then calls bind, or from
 * calling bind on an existing view. bind checks the six children in a fixed order and throws on
 * the first one missing, so once a binding exists every public field is non-null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed only as View, so callers get just the base View API for it.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final ConstraintLayout clyContainer;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvSubtitle;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull View circle, @NonNull ConstraintLayout clyContainer, @NonNull TextView txvContent,
      @NonNull TextView txvDate, @NonNull TextView txvSubtitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circle = circle;
    this.clyContainer = clyContainer;
    this.txvContent = txvContent;
    this.txvDate = txvDate;
    this.txvSubtitle = txvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false blocks attaching here; addView attaches once
    // when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // circle is stored as a plain View, so a view of any type carrying this id passes the
      // lookup.
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.cly_container;
      ConstraintLayout clyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clyContainer == null) {
        break missingId;
      }

      id = R.id.txv_content;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txv_date;
      TextView txvDate = ViewBindings.findChildViewById(rootView, id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txv_subtitle;
      TextView txvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSubtitle == null) {
        break missingId;
      }

      // Two ConstraintLayouts are involved: this cast applies to the root, while clyContainer is
      // the child found above. A root of another type throws ClassCastException.
      return new ItemNotificationBinding((ConstraintLayout) rootView, cardView, circle,
          clyContainer, txvContent, txvDate, txvSubtitle);
    }
    // id is the first of the six lookups that returned null; its resource name becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
