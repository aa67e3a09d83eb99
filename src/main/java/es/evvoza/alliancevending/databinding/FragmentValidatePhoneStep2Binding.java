/*
 * Binds the second phone-validation step layout, whose ConstraintLayout root holds a back image, a
 * title text and an included block that is wrapped by FragmentCreateAccountPhoneBinding. bind
 * finds each child by id in order, turning the included view into its own nested binding before
 * moving on. It throws a NullPointerException naming the first id it could not find. The inflate
 * overloads only inflate the layout and pass the result to bind.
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

public final class FragmentValidatePhoneStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view, so the views inside the included block are reached
   * through its fields.
   */
  @NonNull
  public final FragmentCreateAccountPhoneBinding componentPhoneValidation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleCreateAccount;

  private FragmentValidatePhoneStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentCreateAccountPhoneBinding componentPhoneValidation,
      @NonNull ImageView ivBack, @NonNull TextView tvTitleCreateAccount) {
    this.rootView = rootView;
    this.componentPhoneValidation = componentPhoneValidation;
    this.ivBack = ivBack;
    this.tvTitleCreateAccount = tvTitleCreateAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidatePhoneStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidatePhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_validate_phone_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidatePhoneStep2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.component_phone_validation;
      // Looked up as a plain View because its contents are bound separately on the next line.
      View componentPhoneValidation = ViewBindings.findChildViewById(rootView, id);
      if (componentPhoneValidation == null) {
        break missingId;
      }
      // The nested bind runs before iv_back and tv_title_create_account are searched; its result,
      // not the raw view, is what the constructor receives.
      FragmentCreateAccountPhoneBinding binding_componentPhoneValidation = FragmentCreateAccountPhoneBinding.bind(componentPhoneValidation);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title_create_account;
      TextView tvTitleCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreateAccount == null) {
        break missingId;
      }

      // Stores the nested binding built above; the root cast here throws ClassCastException for
      // any root that is not a ConstraintLayout.
      return new FragmentValidatePhoneStep2Binding((ConstraintLayout) rootView,
          binding_componentPhoneValidation, ivBack, tvTitleCreateAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
