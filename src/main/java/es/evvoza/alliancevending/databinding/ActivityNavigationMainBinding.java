/*
 * Gives typed access to the activity_navigation_main layout, whose root is a DrawerLayout. The
 * root is also exposed as the drawer field, and the included content is exposed as a nested
 * ContentNavigationMainBinding. bind first finds and wraps content_main, then takes the drawer
 * from the root itself. It then looks up the footer, the navigation view and two text views,
 * throwing at the first one it cannot find.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import es.evvoza.alliancevending.R;

public final class ActivityNavigationMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ContentNavigationMainBinding contentMain;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayoutCompat lytFooter;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView txvFooter;

  private ActivityNavigationMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentNavigationMainBinding contentMain, @NonNull DrawerLayout drawer,
      @NonNull LinearLayoutCompat lytFooter, @NonNull NavigationView navigationView,
      @NonNull TextView textViewVersion, @NonNull TextView txvFooter) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.drawer = drawer;
    this.lytFooter = lytFooter;
    this.navigationView = navigationView;
    this.textViewVersion = textViewVersion;
    this.txvFooter = txvFooter;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the drawer's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, bind receives the DrawerLayout root even when a parent is passed.
    View root = inflater.inflate(R.layout.activity_navigation_main, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failed lookup, so the error names the first missing view in this
    // order.
    missingId: {
      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // Wrapping the content happens before any other check, so anything
      // ContentNavigationMainBinding.bind throws comes first.
      ContentNavigationMainBinding binding_contentMain = ContentNavigationMainBinding.bind(contentMain);

      // Leaves id unchanged. A root that is not a DrawerLayout throws ClassCastException here,
      // after content_main is found but before lyt_footer is checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.lyt_footer;
      LinearLayoutCompat lytFooter = ViewBindings.findChildViewById(rootView, id);
      if (lytFooter == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.txv_footer;
      TextView txvFooter = ViewBindings.findChildViewById(rootView, id);
      if (txvFooter == null) {
        break missingId;
      }

      // Casts the same root again, so the stored rootView and drawer are one reference.
      return new ActivityNavigationMainBinding((DrawerLayout) rootView, binding_contentMain, drawer,
          lytFooter, navigationView, textViewVersion, txvFooter);
    }
    // getResourceName yields a name such as "es.evvoza.alliancevending:id/txv_footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
