/*
 * Binds the fragment_navigation_main_pause_nice layout, rooted at a RelativeLayout, to a
 * RecyclerView, a LinearLayout and a WebView. Both inflate methods load the layout without letting
 * the inflater attach it, optionally add it to a parent, and hand the root to bind. bind resolves
 * the three children in field order and returns a binding only when each one is found, so a caller
 * never receives a partial binding. A missing child raises a NullPointerException carrying its
 * resource name.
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

public final class FragmentNavigationMainPauseNiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerViewPauseNice;

  /**
   * The view found under this id in bind must be a LinearLayout, or the assignment there fails
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout idViewPauseNiceProgressBar;

  @NonNull
  public final WebView idWebViewPauseNiceProgressBar;

  private FragmentNavigationMainPauseNiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView idRecyclerViewPauseNice,
      @NonNull LinearLayout idViewPauseNiceProgressBar,
      @NonNull WebView idWebViewPauseNiceProgressBar) {
    this.rootView = rootView;
    this.idRecyclerViewPauseNice = idRecyclerViewPauseNice;
    this.idViewPauseNiceProgressBar = idViewPauseNiceProgressBar;
    this.idWebViewPauseNiceProgressBar = idWebViewPauseNiceProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMainPauseNiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMainPauseNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_main_pause_nice, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws, so a caller that wants
      // attaching must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMainPauseNiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one aborts the binding.
    int id;
    missingId: {
      id = R.id.id_recycler_view_pause_nice;
      RecyclerView idRecyclerViewPauseNice = ViewBindings.findChildViewById(rootView, R.id.id_recycler_view_pause_nice);
      if (idRecyclerViewPauseNice == null) {
        break missingId;
      }

      id = R.id.id_view_pause_nice_progress_bar;
      LinearLayout idViewPauseNiceProgressBar = ViewBindings.findChildViewById(rootView, R.id.id_view_pause_nice_progress_bar);
      if (idViewPauseNiceProgressBar == null) {
        break missingId;
      }

      // Last lookup. If it fails, id names the WebView entry even though the first two views were
      // found.
      id = R.id.id_web_view_pause_nice_progress_bar;
      WebView idWebViewPauseNiceProgressBar = ViewBindings.findChildViewById(rootView, R.id.id_web_view_pause_nice_progress_bar);
      if (idWebViewPauseNiceProgressBar == null) {
        break missingId;
      }

      return new FragmentNavigationMainPauseNiceBinding((RelativeLayout) rootView,
          idRecyclerViewPauseNice, idViewPauseNiceProgressBar, idWebViewPauseNiceProgressBar);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
