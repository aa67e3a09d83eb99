/*
 * Wraps the social networks screen's views, under a RelativeLayout root, in typed fields: a
 * toolbar with back button and title, two shadow views and a WebView. The inflate methods build
 * the tree from that layout and pass its root to bind. bind returns a binding only when all six
 * required views are found, and otherwise throws, naming the first absent id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivitySocialNetworksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton idImageButtonBackSocialNetwork;

  @NonNull
  public final TextView idTextViewMainTitleSocialNetwork;

  @NonNull
  public final View idToolbarShadowSocialNetwork;

  @NonNull
  public final View idToolbarShadowSocialNetwork1;

  @NonNull
  public final Toolbar idToolbarSocialNetwork;

  /**
   * Only a reference is stored; bind loads no page and changes no settings on this WebView.
   */
  @NonNull
  public final WebView idWebViewSocialNetwork;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private ActivitySocialNetworksBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton idImageButtonBackSocialNetwork,
      @NonNull TextView idTextViewMainTitleSocialNetwork,
      @NonNull View idToolbarShadowSocialNetwork, @NonNull View idToolbarShadowSocialNetwork1,
      @NonNull Toolbar idToolbarSocialNetwork, @NonNull WebView idWebViewSocialNetwork) {
    this.rootView = rootView;
    this.idImageButtonBackSocialNetwork = idImageButtonBackSocialNetwork;
    this.idTextViewMainTitleSocialNetwork = idTextViewMainTitleSocialNetwork;
    this.idToolbarShadowSocialNetwork = idToolbarShadowSocialNetwork;
    this.idToolbarShadowSocialNetwork1 = idToolbarShadowSocialNetwork1;
    this.idToolbarSocialNetwork = idToolbarSocialNetwork;
    this.idWebViewSocialNetwork = idWebViewSocialNetwork;
  }

  /**
   * Returns the root as RelativeLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent and no attachment.
   */
  @NonNull
  public static ActivitySocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout parameters. Attachment, if asked for,
    // is done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the six ids in the order of the fields; rootView must be a RelativeLayout, or the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivitySocialNetworksBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.id_image_button_back_social_network;
      ImageButton idImageButtonBackSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (idImageButtonBackSocialNetwork == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_title_social_network;
      TextView idTextViewMainTitleSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainTitleSocialNetwork == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_social_network;
      View idToolbarShadowSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowSocialNetwork == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_social_network_1;
      View idToolbarShadowSocialNetwork1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowSocialNetwork1 == null) {
        break missingId;
      }

      id = R.id.id_toolbar_social_network;
      // Bound as an appcompat Toolbar, so the view under this id must be that class or a subclass.
      Toolbar idToolbarSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarSocialNetwork == null) {
        break missingId;
      }

      id = R.id.id_web_view_social_network;
      WebView idWebViewSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewSocialNetwork == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivitySocialNetworksBinding((RelativeLayout) rootView,
          idImageButtonBackSocialNetwork, idTextViewMainTitleSocialNetwork,
          idToolbarShadowSocialNetwork, idToolbarShadowSocialNetwork1, idToolbarSocialNetwork,
          idWebViewSocialNetwork);
    }
    // Builds the message from the full resource name of the missing id. For example, if only the
    // WebView is absent, the message uses the name of R.id.id_web_view_social_network.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
