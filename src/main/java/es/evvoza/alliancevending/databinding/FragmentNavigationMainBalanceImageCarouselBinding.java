/*
 * Binds the fragment_navigation_main_balance_image_carousel layout, a RelativeLayout root holding
 * one ImageView, to typed references. inflate builds the view tree and calls bind, which needs
 * only a single lookup and so throws directly instead of using a labeled block.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentNavigationMainBalanceImageCarouselBinding implements ViewBinding {
  /**
   * Returned by getRoot; idImageViewImageCarouselHome holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImageViewCarrousel;

  @NonNull
  public final RelativeLayout idImageViewImageCarouselHome;

  private FragmentNavigationMainBalanceImageCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImageViewCarrousel,
      @NonNull RelativeLayout idImageViewImageCarouselHome) {
    this.rootView = rootView;
    this.idImageViewCarrousel = idImageViewCarrousel;
    this.idImageViewImageCarouselHome = idImageViewImageCarouselHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMainBalanceImageCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMainBalanceImageCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation_main_balance_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMainBalanceImageCarouselBinding bind(@NonNull View rootView) {
    // Only this one child is searched; if it is missing, NullPointerException is raised with its
    // resource name.
    int id = R.id.id_image_view_carrousel;
    ImageView idImageViewCarrousel = ViewBindings.findChildViewById(rootView, id);
    if (idImageViewCarrousel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root's own id is not found among its children, so the root itself fills this field; a
    // root that is not a RelativeLayout throws ClassCastException.
    RelativeLayout idImageViewImageCarouselHome = (RelativeLayout) rootView;

    return new FragmentNavigationMainBalanceImageCarouselBinding(
        (RelativeLayout) rootView, idImageViewCarrousel, idImageViewImageCarouselHome);
  }
}
