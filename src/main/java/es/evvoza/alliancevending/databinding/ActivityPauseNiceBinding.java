/*
 * Gives typed access to the activity_pause_nice layout. The views are a RecyclerView, an included
 * toolbar wrapped as AppbarBinding, two plain shadow Views, and a LinearLayout and a WebView for
 * progress. inflate creates the layout with attachToRoot false and passes the root to bind. bind
 * checks each required ID in order and stops at the first missing one with a NullPointerException
 * naming it. Instances come only from bind, so every field is non-null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityPauseNiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerViewPauseNice;

  @NonNull
  public final AppbarBinding idToolbarPauseNice;

  /**
   * Typed only as View, so only View methods such as visibility are available here without a cast.
   */
  @NonNull
  public final View idToolbarShadowPauseNice;

  /**
   * A separate view with its own ID; bind checks it right after idToolbarShadowPauseNice.
   */
  @NonNull
  public final View idToolbarShadowPauseNice1;

  @NonNull
  public final LinearLayout idViewPauseNiceProgressBar;

  @NonNull
  public final WebView idWebViewPauseNiceProgressBar;

  private ActivityPauseNiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView idRecyclerViewPauseNice, @NonNull AppbarBinding idToolbarPauseNice,
      @NonNull View idToolbarShadowPauseNice, @NonNull View idToolbarShadowPauseNice1,
      @NonNull LinearLayout idViewPauseNiceProgressBar,
      @NonNull WebView idWebViewPauseNiceProgressBar) {
    this.rootView = rootView;
    this.idRecyclerViewPauseNice = idRecyclerViewPauseNice;
    this.idToolbarPauseNice = idToolbarPauseNice;
    this.idToolbarShadowPauseNice = idToolbarShadowPauseNice;
    this.idToolbarShadowPauseNice1 = idToolbarShadowPauseNice1;
    this.idViewPauseNiceProgressBar = idViewPauseNiceProgressBar;
    this.idWebViewPauseNiceProgressBar = idWebViewPauseNiceProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPauseNiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPauseNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_pause_nice, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPauseNiceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so it names the failing view once control leaves the block.
    int id;
    // A null lookup breaks out before the constructor is reached. Example: if
    // id_toolbar_shadow_pause_nice_1 is absent, id holds R.id.id_toolbar_shadow_pause_nice_1 at
    // the break, and neither progress view is checked.
    missingId: {
      id = R.id.id_recycler_view_pause_nice;
      RecyclerView idRecyclerViewPauseNice = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewPauseNice == null) {
        break missingId;
      }

      id = R.id.id_toolbar_pause_nice;
      View idToolbarPauseNice = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarPauseNice == null) {
        break missingId;
      }
      // The toolbar is located as a plain View and then wrapped, because the field keeps its
      // nested binding.
      AppbarBinding binding_idToolbarPauseNice = AppbarBinding.bind(idToolbarPauseNice);

      id = R.id.id_toolbar_shadow_pause_nice;
      View idToolbarShadowPauseNice = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowPauseNice == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_pause_nice_1;
      View idToolbarShadowPauseNice1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowPauseNice1 == null) {
        break missingId;
      }

      id = R.id.id_view_pause_nice_progress_bar;
      LinearLayout idViewPauseNiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idViewPauseNiceProgressBar == null) {
        break missingId;
      }

      id = R.id.id_web_view_pause_nice_progress_bar;
      WebView idWebViewPauseNiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewPauseNiceProgressBar == null) {
        break missingId;
      }

      // Expects a RelativeLayout root; any other root class throws ClassCastException.
      return new ActivityPauseNiceBinding((RelativeLayout) rootView, idRecyclerViewPauseNice,
          binding_idToolbarPauseNice, idToolbarShadowPauseNice, idToolbarShadowPauseNice1,
          idViewPauseNiceProgressBar, idWebViewPauseNiceProgressBar);
    }
    // Reached only via a break, so id is the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
