/*
 * Binds the fragment_create_account_user_data layout: first-name and last-name inputs, each with a
 * text-input container and a check image, plus a continue button, under a LinearLayout root.
 * inflate builds the view tree from the resource and passes it to bind. bind resolves the seven
 * ids in order, stopping with a NullPointerException at the first one missing, and otherwise
 * builds the instance through the private constructor.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentCreateAccountUserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueToPassword;

  /**
   * Each name has its own input, container and check image, matched by separate ids (e.g.
   * etLastName by et_last_name), so the two sets are distinct views.
   */
  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final ImageView ivCheckFirstName;

  @NonNull
  public final ImageView ivCheckLastName;

  @NonNull
  public final TextInputLayout tfFirstNameContainer;

  @NonNull
  public final TextInputLayout tfLastNameContainer;

  /**
   * Private, so instances come only from bind once every view is known to be non-null.
   */
  private FragmentCreateAccountUserDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueToPassword, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull ImageView ivCheckFirstName,
      @NonNull ImageView ivCheckLastName, @NonNull TextInputLayout tfFirstNameContainer,
      @NonNull TextInputLayout tfLastNameContainer) {
    this.rootView = rootView;
    this.btnContinueToPassword = btnContinueToPassword;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivCheckFirstName = ivCheckFirstName;
    this.ivCheckLastName = ivCheckLastName;
    this.tfFirstNameContainer = tfFirstNameContainer;
    this.tfLastNameContainer = tfLastNameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent with false gives the root the parent's layout params without attaching it.
    // The addView that follows attaches on request and returns the inflated root instead of the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_create_account_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountUserDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first failure: if et_first_name and tf_last_name_container are both
    // absent, id is left as et_first_name and only that name appears in the message.
    missingId: {
      id = R.id.btn_continue_to_password;
      Button btnContinueToPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToPassword == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.iv_check_first_name;
      ImageView ivCheckFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFirstName == null) {
        break missingId;
      }

      id = R.id.iv_check_last_name;
      ImageView ivCheckLastName = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLastName == null) {
        break missingId;
      }

      id = R.id.tf_first_name_container;
      TextInputLayout tfFirstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfFirstNameContainer == null) {
        break missingId;
      }

      id = R.id.tf_last_name_container;
      TextInputLayout tfLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfLastNameContainer == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a root that is not a LinearLayout throws a
      // ClassCastException instead of the missing-view message.
      return new FragmentCreateAccountUserDataBinding((LinearLayout) rootView,
          btnContinueToPassword, etFirstName, etLastName, ivCheckFirstName, ivCheckLastName,
          tfFirstNameContainer, tfLastNameContainer);
    }
    // Only reached by a break; the id assigned just before it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
