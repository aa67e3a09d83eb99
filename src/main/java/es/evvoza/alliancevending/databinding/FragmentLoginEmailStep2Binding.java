/*
 * Wraps the second email login step layout, rooted in a LinearLayout, with typed fields. They hold
 * the login button, the password edit text, a progress bar, the password TextInputLayout and the
 * forgotten-password text. Either inflate overload builds the tree and passes it to bind. bind
 * returns a binding only when all five children are found, so every public field is non-null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentLoginEmailStep2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final TextInputLayout tfPasswordContainer;

  @NonNull
  public final TextView tvPasswordForgotten;

  private FragmentLoginEmailStep2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnDoLogin, @NonNull TextInputEditText etPassword,
      @NonNull ProgressBar pbLogin, @NonNull TextInputLayout tfPasswordContainer,
      @NonNull TextView tvPasswordForgotten) {
    this.rootView = rootView;
    this.btnDoLogin = btnDoLogin;
    this.etPassword = etPassword;
    this.pbLogin = pbLogin;
    this.tfPasswordContainer = tfPasswordContainer;
    this.tvPasswordForgotten = tvPasswordForgotten;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, addView adds the root, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_email_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailStep2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that the code after the block reports the first missing
    // view. The order is btn_do_login, et_password, pb_login, tf_password_container,
    // tv_password_forgotten.
    missingId: {
      id = R.id.btn_do_login;
      Button btnDoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnDoLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.pb_login;
      // Lookups skip rootView itself, and the result is cast to ProgressBar at assignment. An id
      // bound to another class fails here with ClassCastException.
      ProgressBar pbLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.tf_password_container;
      TextInputLayout tfPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfPasswordContainer == null) {
        break missingId;
      }

      id = R.id.tv_password_forgotten;
      TextView tvPasswordForgotten = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordForgotten == null) {
        break missingId;
      }

      return new FragmentLoginEmailStep2Binding((LinearLayout) rootView, btnDoLogin, etPassword,
          pbLogin, tfPasswordContainer, tvPasswordForgotten);
    }
    // Reached only by a break. getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
