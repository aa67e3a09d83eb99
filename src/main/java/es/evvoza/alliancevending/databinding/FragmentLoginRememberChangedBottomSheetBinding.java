/*
 * Binds the three required children of the fragment_login_remember_changed_bottom_sheet layout,
 * two TextViews and a Button, to final fields. It follows the same inflate-then-bind path: inflate
 * builds the tree, and bind finds each child by id below the LinearLayout root and fails fast with
 * a NullPointerException naming the first id it cannot find.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentLoginRememberChangedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description1;

  @NonNull
  public final Button idButtonRememberPassChangedContinue;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, which guarantees every argument is non-null.
   */
  private FragmentLoginRememberChangedBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description1, @NonNull Button idButtonRememberPassChangedContinue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description1 = description1;
    this.idButtonRememberPassChangedContinue = idButtonRememberPassChangedContinue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRememberChangedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRememberChangedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. When attachToParent is true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_login_remember_changed_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRememberChangedBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order description1, the button, then title. Breaking out leaves id at the
    // failing lookup, so if only title is missing the message ends in id/title.
    missingId: {
      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.id_button_remember_pass_changed_continue;
      Button idButtonRememberPassChangedContinue = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRememberPassChangedContinue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new FragmentLoginRememberChangedBottomSheetBinding((LinearLayout) rootView,
          description1, idButtonRememberPassChangedContinue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
