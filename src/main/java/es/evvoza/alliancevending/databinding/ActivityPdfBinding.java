/*
 * Gives typed access to the activity_pdf layout, whose LinearLayoutCompat root holds one required
 * ImageView, page. inflate builds the layout with attachToRoot false and passes its root to bind.
 * bind throws a NullPointerException naming the ID if page is absent.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only bound child; other children of the root, if any, are reachable only through getRoot.
   */
  @NonNull
  public final ImageView page;

  private ActivityPdfBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's root, not the parent, is returned for
    // binding.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; null throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // A single required view, so one direct null check is enough instead of a labeled block.
    ImageView page = ViewBindings.findChildViewById(rootView, R.id.page);
    if (page == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.page)
      ));
    }

    // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
    return new ActivityPdfBinding((LinearLayoutCompat) rootView, page);
  }
}
