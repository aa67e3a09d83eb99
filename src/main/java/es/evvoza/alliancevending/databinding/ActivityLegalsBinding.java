/*
 * Gives typed access to the legal text screen built from the activity_legals layout: a back
 * button, a title, a Toolbar, two shadow views and a WebView. inflate creates the tree from the
 * layout and passes its root to bind. bind resolves each view by ID in declaration order and stops
 * at the first absent one with a NullPointerException naming it. Found views are stored once in
 * final fields next to the RelativeLayout root.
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

public final class ActivityLegalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton idImageButtonBackLegals;

  @NonNull
  public final TextView idTextViewMainTitleLegals;

  /**
   * Held as the Toolbar widget itself, found directly by ID, not through a nested binding.
   */
  @NonNull
  public final Toolbar idToolbarLegals;

  @NonNull
  public final View idToolbarShadowLegals;

  @NonNull
  public final View idToolbarShadowLegals1;

  /**
   * Stored as a reference only; nothing here loads content into the WebView.
   */
  @NonNull
  public final WebView idWebViewLegals;

  private ActivityLegalsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton idImageButtonBackLegals,
      @NonNull TextView idTextViewMainTitleLegals, @NonNull Toolbar idToolbarLegals,
      @NonNull View idToolbarShadowLegals, @NonNull View idToolbarShadowLegals1,
      @NonNull WebView idWebViewLegals) {
    this.rootView = rootView;
    this.idImageButtonBackLegals = idImageButtonBackLegals;
    this.idTextViewMainTitleLegals = idTextViewMainTitleLegals;
    this.idToolbarLegals = idToolbarLegals;
    this.idToolbarShadowLegals = idToolbarShadowLegals;
    this.idToolbarShadowLegals1 = idToolbarShadowLegals1;
    this.idWebViewLegals = idWebViewLegals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is neither
    // attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which is what bind expects; attachment
    // is a separate step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_legals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.id_image_button_back_legals;
      ImageButton idImageButtonBackLegals = ViewBindings.findChildViewById(rootView, id);
      if (idImageButtonBackLegals == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_title_legals;
      TextView idTextViewMainTitleLegals = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainTitleLegals == null) {
        break missingId;
      }

      id = R.id.id_toolbar_legals;
      // findChildViewById is generic, so its result is assigned to Toolbar without a written cast.
      // A view with this ID but of another type fails with ClassCastException at this assignment,
      // not with the missing-view error.
      Toolbar idToolbarLegals = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarLegals == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_legals;
      View idToolbarShadowLegals = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowLegals == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_legals_1;
      View idToolbarShadowLegals1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowLegals1 == null) {
        break missingId;
      }

      id = R.id.id_web_view_legals;
      WebView idWebViewLegals = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewLegals == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // six children were found.
      return new ActivityLegalsBinding((RelativeLayout) rootView, idImageButtonBackLegals,
          idTextViewMainTitleLegals, idToolbarLegals, idToolbarShadowLegals, idToolbarShadowLegals1,
          idWebViewLegals);
    }
    // id still holds the ID that was not found, for example
    // "es.evvoza.alliancevending:id/id_web_view_legals" when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
