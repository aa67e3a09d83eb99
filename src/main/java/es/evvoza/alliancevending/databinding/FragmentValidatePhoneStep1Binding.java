/*
 * Holds typed references to the six child views of the first phone-validation step layout, two
 * buttons, a back image and three text views, under a ConstraintLayout root. Callers create it
 * through inflate, which inflates the layout and delegates to bind, or call bind on a view they
 * already have. bind looks up the ids one after another and builds the binding only when all six
 * are present. The first missing one ends the search and is reported by resource name.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentValidatePhoneStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPhoneValidationNegative;

  @NonNull
  public final Button btnPhoneValidationPositive;

  @NonNull
  public final ImageView ivBackValidatePhoneStep1;

  @NonNull
  public final TextView tvDescriptionValidatePhoneStep1;

  @NonNull
  public final TextView tvPhoneValidationValue;

  @NonNull
  public final TextView tvTitleValidatePhoneStep1;

  /**
   * Private, so each instance comes out of bind with every reference already checked for null.
   */
  private FragmentValidatePhoneStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPhoneValidationNegative, @NonNull Button btnPhoneValidationPositive,
      @NonNull ImageView ivBackValidatePhoneStep1,
      @NonNull TextView tvDescriptionValidatePhoneStep1, @NonNull TextView tvPhoneValidationValue,
      @NonNull TextView tvTitleValidatePhoneStep1) {
    this.rootView = rootView;
    this.btnPhoneValidationNegative = btnPhoneValidationNegative;
    this.btnPhoneValidationPositive = btnPhoneValidationPositive;
    this.ivBackValidatePhoneStep1 = ivBackValidatePhoneStep1;
    this.tvDescriptionValidatePhoneStep1 = tvDescriptionValidatePhoneStep1;
    this.tvPhoneValidationValue = tvPhoneValidationValue;
    this.tvTitleValidatePhoneStep1 = tvTitleValidatePhoneStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the view a fragment hands back as its content; every field points at
    // one of its descendants.
    return rootView;
  }

  @NonNull
  public static FragmentValidatePhoneStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidatePhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below so bind is reached the same way
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_validate_phone_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidatePhoneStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both buttons resolve but iv_back_validate_phone_step_1 does not, the block exits with id
    // still holding that image's id and the three text views are never searched.
    missingId: {
      id = R.id.btn_phone_validation_negative;
      // findChildViewById returns null when no descendant of rootView has the id, which is the
      // case each check below tests.
      Button btnPhoneValidationNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneValidationNegative == null) {
        break missingId;
      }

      id = R.id.btn_phone_validation_positive;
      Button btnPhoneValidationPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneValidationPositive == null) {
        break missingId;
      }

      id = R.id.iv_back_validate_phone_step_1;
      ImageView ivBackValidatePhoneStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackValidatePhoneStep1 == null) {
        break missingId;
      }

      id = R.id.tv_description_validate_phone_step_1;
      TextView tvDescriptionValidatePhoneStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValidatePhoneStep1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_validation_value;
      TextView tvPhoneValidationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValidationValue == null) {
        break missingId;
      }

      id = R.id.tv_title_validate_phone_step_1;
      TextView tvTitleValidatePhoneStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValidatePhoneStep1 == null) {
        break missingId;
      }

      // rootView is cast only here, after all six lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentValidatePhoneStep1Binding((ConstraintLayout) rootView,
          btnPhoneValidationNegative, btnPhoneValidationPositive, ivBackValidatePhoneStep1,
          tvDescriptionValidatePhoneStep1, tvPhoneValidationValue, tvTitleValidatePhoneStep1);
    }
    // Resolves the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
