/*
 * Binds the phone-validation parent layout, whose single looked-up child is a
 * FragmentContainerView, to a typed field so a hosting fragment can reach that container without
 * an id lookup. Both inflate overloads end in bind, which either returns a binding holding the
 * NestedScrollView root and the container or throws a NullPointerException naming the missing id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentValidatePhoneParentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fcvPhoneValidation;

  private FragmentValidatePhoneParentBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fcvPhoneValidation) {
    this.rootView = rootView;
    this.fcvPhoneValidation = fcvPhoneValidation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidatePhoneParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidatePhoneParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root take the parent's layout params while attaching
    // stays under the attachToParent check.
    View root = inflater.inflate(R.layout.fragment_validate_phone_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidatePhoneParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fcv_phone_validation;
      FragmentContainerView fcvPhoneValidation = ViewBindings.findChildViewById(rootView, id);
      if (fcvPhoneValidation == null) {
        break missingId;
      }

      // The root cast comes after the container lookup, so a wrong root type shows up as
      // ClassCastException only once the container was found.
      return new FragmentValidatePhoneParentBinding((NestedScrollView) rootView,
          fcvPhoneValidation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
