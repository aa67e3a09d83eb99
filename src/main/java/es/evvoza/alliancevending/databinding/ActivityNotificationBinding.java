/*
 * Binds the activity_notification layout. The inflate overloads and bind find two required
 * children under a RelativeLayout root: a toolbar, stored as an AppbarBinding, and a WebView. They
 * are kept in public final fields, and a missing one aborts with a NullPointerException naming its
 * id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the AppbarBinding built from the child with id id_toolbar_social_network, not that raw
   * view.
   */
  @NonNull
  public final AppbarBinding idToolbarSocialNetwork;

  @NonNull
  public final WebView idWebViewNotification;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppbarBinding idToolbarSocialNetwork, @NonNull WebView idWebViewNotification) {
    this.rootView = rootView;
    this.idToolbarSocialNetwork = idToolbarSocialNetwork;
    this.idWebViewNotification = idWebViewNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back for bind. parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // The toolbar is checked first. If both views are missing, the message therefore names
    // id_toolbar_social_network.
    missingId: {
      id = R.id.id_toolbar_social_network;
      View idToolbarSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarSocialNetwork == null) {
        break missingId;
      }
      AppbarBinding binding_idToolbarSocialNetwork = AppbarBinding.bind(idToolbarSocialNetwork);

      id = R.id.id_web_view_notification;
      WebView idWebViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewNotification == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new ActivityNotificationBinding((RelativeLayout) rootView,
          binding_idToolbarSocialNetwork, idWebViewNotification);
    }
    // The integer id becomes a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
