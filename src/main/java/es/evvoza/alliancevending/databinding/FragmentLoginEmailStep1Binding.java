/*
 * Wraps the first email login step layout, rooted in a LinearLayout, with typed fields for a
 * continue button, an email edit text and its TextInputLayout. Both inflate overloads end in bind,
 * which returns a binding only after finding all three views.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentLoginEmailStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueToPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout tfEmailContainer;

  private FragmentLoginEmailStep1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueToPassword, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout tfEmailContainer) {
    this.rootView = rootView;
    this.btnContinueToPassword = btnContinueToPassword;
    this.etEmail = etEmail;
    this.tfEmailContainer = tfEmailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater. If a parent is given, it only shapes
    // the root's layout parameters, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_login_email_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null the break leaves id
    // naming that view. The views are checked in the order btn_continue_to_password, et_email,
    // tf_email_container.
    missingId: {
      id = R.id.btn_continue_to_password;
      Button btnContinueToPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tf_email_container;
      TextInputLayout tfEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfEmailContainer == null) {
        break missingId;
      }

      return new FragmentLoginEmailStep1Binding((LinearLayout) rootView, btnContinueToPassword,
          etEmail, tfEmailContainer);
    }
    // The message uses the resource name rather than the int id so that the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
