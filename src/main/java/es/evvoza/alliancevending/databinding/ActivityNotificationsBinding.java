/*
 * Gives typed access to the views of the activity_notifications layout so screen code can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each required child by ID in a fixed order, wraps the included toolbar view in
 * an AppbarBinding, and builds the object only once every view is found. The first absent view
 * stops the search and becomes a NullPointerException naming its resource ID. All views are fixed
 * at construction and never reassigned.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button idButtonNotificationsMoreNotifications;

  @NonNull
  public final RecyclerView idRecyclerViewNotifications;

  @NonNull
  public final TextView idTextViewNotificationsItemHeader;

  /**
   * Holds the nested binding for the toolbar sub-layout rather than a raw View, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final AppbarBinding idToolbarNotifications;

  @NonNull
  public final LinearLayout idViewNotificationsProgressBar;

  @NonNull
  public final WebView idWebViewNotificationsProgressBar;

  @NonNull
  public final ImageView imvNoNotifications;

  @NonNull
  public final TextView txvNoNotifications;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button idButtonNotificationsMoreNotifications,
      @NonNull RecyclerView idRecyclerViewNotifications,
      @NonNull TextView idTextViewNotificationsItemHeader,
      @NonNull AppbarBinding idToolbarNotifications,
      @NonNull LinearLayout idViewNotificationsProgressBar,
      @NonNull WebView idWebViewNotificationsProgressBar, @NonNull ImageView imvNoNotifications,
      @NonNull TextView txvNoNotifications) {
    this.rootView = rootView;
    this.idButtonNotificationsMoreNotifications = idButtonNotificationsMoreNotifications;
    this.idRecyclerViewNotifications = idRecyclerViewNotifications;
    this.idTextViewNotificationsItemHeader = idTextViewNotificationsItemHeader;
    this.idToolbarNotifications = idToolbarNotifications;
    this.idViewNotificationsProgressBar = idViewNotificationsProgressBar;
    this.idWebViewNotificationsProgressBar = idWebViewNotificationsProgressBar;
    this.imvNoNotifications = imvNoNotifications;
    this.txvNoNotifications = txvNoNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so they come
    // from whatever container the root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that this call returns the layout's own root rather than the
    // parent; attaching is done by hand below, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block; only a full success reaches the return
    // inside it. Example: if imv_no_notifications is absent but the six earlier views exist, id
    // equals R.id.imv_no_notifications at the break, and txv_no_notifications is never checked.
    missingId: {
      id = R.id.id_button_notifications_more_notifications;
      Button idButtonNotificationsMoreNotifications = ViewBindings.findChildViewById(rootView, id);
      if (idButtonNotificationsMoreNotifications == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_notifications;
      RecyclerView idRecyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewNotifications == null) {
        break missingId;
      }

      id = R.id.id_text_view_notifications_item_header;
      TextView idTextViewNotificationsItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewNotificationsItemHeader == null) {
        break missingId;
      }

      id = R.id.id_toolbar_notifications;
      // Fetched as a plain View because the field stores the nested binding, not the view itself.
      View idToolbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarNotifications == null) {
        break missingId;
      }
      AppbarBinding binding_idToolbarNotifications = AppbarBinding.bind(idToolbarNotifications);

      id = R.id.id_view_notifications_progress_bar;
      LinearLayout idViewNotificationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idViewNotificationsProgressBar == null) {
        break missingId;
      }

      id = R.id.id_web_view_notifications_progress_bar;
      WebView idWebViewNotificationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewNotificationsProgressBar == null) {
        break missingId;
      }

      id = R.id.imv_no_notifications;
      ImageView imvNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imvNoNotifications == null) {
        break missingId;
      }

      id = R.id.txv_no_notifications;
      TextView txvNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (txvNoNotifications == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityNotificationsBinding((RelativeLayout) rootView,
          idButtonNotificationsMoreNotifications, idRecyclerViewNotifications,
          idTextViewNotificationsItemHeader, binding_idToolbarNotifications,
          idViewNotificationsProgressBar, idWebViewNotificationsProgressBar, imvNoNotifications,
          txvNoNotifications);
    }
    // Reached only through a break, so id is the first missing view's ID; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the full resource name, e.g.
    // "es.evvoza.alliancevending:id/txv_no_notifications".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
