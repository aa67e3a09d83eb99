/*
 * Wraps a layout whose LinearLayout root holds one required TextView. inflate creates the layout
 * and passes its root to bind, which looks that TextView up and fails fast with a
 * NullPointerException naming the ID if it is absent.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityNotificationsItemsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextViewNotificationsItemHeader;

  private ActivityNotificationsItemsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTextViewNotificationsItemHeader) {
    this.rootView = rootView;
    this.idTextViewNotificationsItemHeader = idTextViewNotificationsItemHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the three-argument overload does the work.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the inflated root and not the parent. The parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notifications_items_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsItemsHeaderBinding bind(@NonNull View rootView) {
    // Only one view is required, so a direct null check replaces the labeled block used for
    // layouts with several views.
    TextView idTextViewNotificationsItemHeader = ViewBindings.findChildViewById(rootView, R.id.id_text_view_notifications_item_header);
    if (idTextViewNotificationsItemHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.id_text_view_notifications_item_header)
      ));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityNotificationsItemsHeaderBinding((LinearLayout) rootView,
        idTextViewNotificationsItemHeader);
  }
}
