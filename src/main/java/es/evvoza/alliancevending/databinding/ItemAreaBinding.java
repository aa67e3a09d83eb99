/*
 * Wraps the item_area layout, a ConstraintLayout holding a single radio button, in a typed
 * binding. Both inflate overloads end in bind. bind finds the radio button under the root and
 * throws with the resource name if it is absent, so idRadioButtonArea is always set.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton idRadioButtonArea;

  private ItemAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton idRadioButtonArea) {
    this.rootView = rootView;
    this.idRadioButtonArea = idRadioButtonArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break can only report id_radio_button_area.
    missingId: {
      id = R.id.id_radio_button_area;
      RadioButton idRadioButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (idRadioButtonArea == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAreaBinding((ConstraintLayout) rootView, idRadioButtonArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
