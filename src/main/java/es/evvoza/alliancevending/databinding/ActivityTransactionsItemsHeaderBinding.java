/*
 * Wraps activity_transactions_items_header, whose root is itself the TextView. bind therefore does
 * no id lookup: it checks rootView for null, casts it, and stores the same object both as the root
 * and as idTextViewTransactionsItemHeader.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.evvoza.alliancevending.R;

public final class ActivityTransactionsItemsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same reference as rootView, so setting text through either field changes the one view.
   */
  @NonNull
  public final TextView idTextViewTransactionsItemHeader;

  private ActivityTransactionsItemsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView idTextViewTransactionsItemHeader) {
    this.rootView = rootView;
    this.idTextViewTransactionsItemHeader = idTextViewTransactionsItemHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transactions_items_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsItemsHeaderBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView" before any cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView idTextViewTransactionsItemHeader = (TextView) rootView;

    return new ActivityTransactionsItemsHeaderBinding((TextView) rootView,
        idTextViewTransactionsItemHeader);
  }
}
