/*
 * Binds activity_transactions_items, a layout rooted in a CardView that holds a button and three
 * TextViews, to typed fields. inflate takes an optional parent and attaches only on request, then
 * hands the root to bind. bind finds the four ids in order and builds the binding, or throws with
 * the first missing id's resource name.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityTransactionsItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button idButtonTransactionsItemSee;

  @NonNull
  public final TextView idTextViewTransactionsItemDateAndPrice;

  @NonNull
  public final TextView idTextViewTransactionsItemDescription;

  @NonNull
  public final TextView idTextViewTransactionsItemTransactionNumber;

  /**
   * Stores the four views found by bind; the constructor is private, so bind is the only path that
   * reaches it.
   */
  private ActivityTransactionsItemsBinding(@NonNull CardView rootView,
      @NonNull Button idButtonTransactionsItemSee,
      @NonNull TextView idTextViewTransactionsItemDateAndPrice,
      @NonNull TextView idTextViewTransactionsItemDescription,
      @NonNull TextView idTextViewTransactionsItemTransactionNumber) {
    this.rootView = rootView;
    this.idButtonTransactionsItemSee = idButtonTransactionsItemSee;
    this.idTextViewTransactionsItemDateAndPrice = idTextViewTransactionsItemDateAndPrice;
    this.idTextViewTransactionsItemDescription = idTextViewTransactionsItemDescription;
    this.idTextViewTransactionsItemTransactionNumber = idTextViewTransactionsItemTransactionNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, so callers get the card type without casting the ViewBinding
    // root.
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its layout params apply to the card, while false keeps the card
    // detached, so the method returns the card and not parent.
    View root = inflater.inflate(R.layout.activity_transactions_items, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsItemsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The four lookups run in field order; a view of the wrong class under one of these ids
      // throws ClassCastException at its assignment rather than a missing-view error.
      id = R.id.id_button_transactions_item_see;
      Button idButtonTransactionsItemSee = ViewBindings.findChildViewById(rootView, id);
      if (idButtonTransactionsItemSee == null) {
        break missingId;
      }

      id = R.id.id_text_view_transactions_item_date_and_price;
      TextView idTextViewTransactionsItemDateAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewTransactionsItemDateAndPrice == null) {
        break missingId;
      }

      id = R.id.id_text_view_transactions_item_description;
      TextView idTextViewTransactionsItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewTransactionsItemDescription == null) {
        break missingId;
      }

      id = R.id.id_text_view_transactions_item_transaction_number;
      // If only this view is absent, the three earlier checks pass and the break leaves id at
      // R.id.id_text_view_transactions_item_transaction_number.
      TextView idTextViewTransactionsItemTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewTransactionsItemTransactionNumber == null) {
        break missingId;
      }

      // The CardView cast happens only after all four lookups succeed, and throws
      // ClassCastException for any other root type.
      return new ActivityTransactionsItemsBinding((CardView) rootView, idButtonTransactionsItemSee,
          idTextViewTransactionsItemDateAndPrice, idTextViewTransactionsItemDescription,
          idTextViewTransactionsItemTransactionNumber);
    }
    // The message carries the full resource name, for example
    // es.evvoza.alliancevending:id/id_button_transactions_item_see.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view gives a NullPointerException with this message, distinct from the
    // ClassCastException that a wrong view or root type produces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
