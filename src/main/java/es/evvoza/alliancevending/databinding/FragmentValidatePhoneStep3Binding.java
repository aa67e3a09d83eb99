/*
 * Binds the third phone-validation step layout: a ConstraintLayout root with a back image, a title
 * text and an included block wrapped by FragmentCreateAccountPhoneCodeBinding. Callers use either
 * inflate overload or call bind directly. bind resolves the included block first and converts it
 * into its nested binding, then looks up the image and the title. Any id that cannot be found
 * stops the lookups and is reported by resource name in a NullPointerException.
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

public final class FragmentValidatePhoneStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a nested binding, so callers reach the views inside the included block through its
   * fields rather than through this class.
   */
  @NonNull
  public final FragmentCreateAccountPhoneCodeBinding componentCode;

  @NonNull
  public final ImageView ivBackValidatePhoneStep3;

  @NonNull
  public final TextView tvTitleValidatePhoneStep3;

  private FragmentValidatePhoneStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentCreateAccountPhoneCodeBinding componentCode,
      @NonNull ImageView ivBackValidatePhoneStep3,
      @NonNull TextView tvTitleValidatePhoneStep3) {
    this.rootView = rootView;
    this.componentCode = componentCode;
    this.ivBackValidatePhoneStep3 = ivBackValidatePhoneStep3;
    this.tvTitleValidatePhoneStep3 = tvTitleValidatePhoneStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidatePhoneStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidatePhoneStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attaching is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.fragment_validate_phone_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidatePhoneStep3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.component_code;
      // Found as a plain View because the nested binding takes over its children on the next line.
      View componentCode = ViewBindings.findChildViewById(rootView, id);
      if (componentCode == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested binding already exists when the back
      // image or title is then found missing, and it is dropped when the exception is thrown.
      FragmentCreateAccountPhoneCodeBinding binding_componentCode = FragmentCreateAccountPhoneCodeBinding.bind(componentCode);

      id = R.id.iv_back_validate_phone_step_3;
      ImageView ivBackValidatePhoneStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackValidatePhoneStep3 == null) {
        break missingId;
      }

      id = R.id.tv_title_validate_phone_step_3;
      TextView tvTitleValidatePhoneStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValidatePhoneStep3 == null) {
        break missingId;
      }

      return new FragmentValidatePhoneStep3Binding((ConstraintLayout) rootView, binding_componentCode,
          ivBackValidatePhoneStep3, tvTitleValidatePhoneStep3);
    }
    // Names the failed id, for example one ending in id/iv_back_validate_phone_step_3, so the
    // message points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
