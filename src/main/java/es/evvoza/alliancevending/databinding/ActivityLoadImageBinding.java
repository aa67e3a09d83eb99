/*
 * Wraps the root of the _activity_load_image layout and binds no child views, so getRoot's
 * RelativeLayout is the only reference it offers.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.evvoza.alliancevending.R;

public final class ActivityLoadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityLoadImageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; a true attachToParent calls addView and
    // so requires a non-null parent.
    View root = inflater.inflate(R.layout._activity_load_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadImageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check replaces a failing cast on null with a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLoadImageBinding((RelativeLayout) rootView);
  }
}
