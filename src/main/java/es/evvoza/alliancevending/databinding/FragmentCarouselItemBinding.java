/*
 * Binds the views of the fragment_carousel_item layout to typed fields. Both inflate overloads go
 * through bind, which looks up four child views in order and throws at the first missing one with
 * its resource name. clyCarousel is not looked up, so the binding holds the same object in both
 * rootView and clyCarousel.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyCarousel;

  @NonNull
  public final ImageView imvBackground;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final TextView txvSubtitle;

  @NonNull
  public final TextView txvTitle;

  private FragmentCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyCarousel, @NonNull ImageView imvBackground,
      @NonNull ImageView imvLogo, @NonNull TextView txvSubtitle, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.clyCarousel = clyCarousel;
    this.imvBackground = imvBackground;
    this.imvLogo = imvLogo;
    this.txvSubtitle = txvSubtitle;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot in its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done below so bind receives
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarouselItemBinding bind(@NonNull View rootView) {
    // id is only assigned for the four child lookups; after a break it holds the one that failed.
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException at once, before id is set and before any missing-view check.
    missingId: {
      // The root layout is itself the carousel container
      ConstraintLayout clyCarousel = (ConstraintLayout) rootView;

      id = R.id.imv_background;
      ImageView imvBackground = ViewBindings.findChildViewById(rootView, id);
      if (imvBackground == null) {
        break missingId;
      }

      id = R.id.imv_logo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.txv_subtitle;
      TextView txvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSubtitle == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new FragmentCarouselItemBinding((ConstraintLayout) rootView, clyCarousel, imvBackground,
          imvLogo, txvSubtitle, txvTitle);
    }
    // Reached only through a break, once id names a missing child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
