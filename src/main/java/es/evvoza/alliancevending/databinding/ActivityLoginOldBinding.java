/*
 * Gives typed access to the activity_login_old layout. Its LinearLayout root holds an included app
 * bar, user and password fields, a login button, a progress bar, three TextViews and two shadow
 * views. inflate builds the tree and passes its root to bind. bind looks up each view by ID in a
 * fixed order and wraps the included app bar in its own binding. It then either stores everything
 * in final fields through the private constructor or throws a NullPointerException naming the
 * first absent ID.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityLoginOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: bind passes the found app bar view to AppbarBinding.bind and
   * stores the result here.
   */
  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final Button idButtonLogin;

  @NonNull
  public final EditText idEditTextUserLogin;

  /**
   * The password field and its TextInputLayout, textinputLoginPassword, are found by separate ID
   * lookups and kept as two independent references, while the user field is a plain EditText.
   */
  @NonNull
  public final TextInputEditText idEditTextUserPass;

  @NonNull
  public final ProgressBar idProgressBarLogin;

  @NonNull
  public final TextView idTextViewActiveAccount;

  @NonNull
  public final TextView idTextViewCreateAccount;

  @NonNull
  public final TextView idTextViewRememberPass;

  @NonNull
  public final View idToolbarShadowLogin;

  @NonNull
  public final View idToolbarShadowLogin1;

  @NonNull
  public final TextInputLayout textinputLoginPassword;

  /**
   * Argument order must match the call in bind. Several parameters share a type, such as the three
   * TextViews and the two plain Views, so swapping two of them would still compile but bind the
   * wrong views.
   */
  private ActivityLoginOldBinding(@NonNull LinearLayout rootView, @NonNull AppbarBinding appBar,
      @NonNull Button idButtonLogin, @NonNull EditText idEditTextUserLogin,
      @NonNull TextInputEditText idEditTextUserPass, @NonNull ProgressBar idProgressBarLogin,
      @NonNull TextView idTextViewActiveAccount, @NonNull TextView idTextViewCreateAccount,
      @NonNull TextView idTextViewRememberPass, @NonNull View idToolbarShadowLogin,
      @NonNull View idToolbarShadowLogin1, @NonNull TextInputLayout textinputLoginPassword) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.idButtonLogin = idButtonLogin;
    this.idEditTextUserLogin = idEditTextUserLogin;
    this.idEditTextUserPass = idEditTextUserPass;
    this.idProgressBarLogin = idProgressBarLogin;
    this.idTextViewActiveAccount = idTextViewActiveAccount;
    this.idTextViewCreateAccount = idTextViewCreateAccount;
    this.idTextViewRememberPass = idTextViewRememberPass;
    this.idToolbarShadowLogin = idToolbarShadowLogin;
    this.idToolbarShadowLogin1 = idToolbarShadowLogin1;
    this.textinputLoginPassword = textinputLoginPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root for bind; when attachToParent is true,
    // addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOldBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // The app bar is looked up first, so a layout without it fails before any other view is
      // checked.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapping happens immediately after the lookup, before the remaining ten lookups run.
      AppbarBinding binding_appBar = AppbarBinding.bind(appBar);

      id = R.id.id_button_login;
      Button idButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (idButtonLogin == null) {
        break missingId;
      }

      id = R.id.id_edit_text_user_login;
      EditText idEditTextUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextUserLogin == null) {
        break missingId;
      }

      id = R.id.id_edit_text_user_pass;
      TextInputEditText idEditTextUserPass = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextUserPass == null) {
        break missingId;
      }

      id = R.id.id_progressBar_login;
      ProgressBar idProgressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarLogin == null) {
        break missingId;
      }

      id = R.id.id_text_view_active_account;
      TextView idTextViewActiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewActiveAccount == null) {
        break missingId;
      }

      id = R.id.id_text_view_create_account;
      TextView idTextViewCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewCreateAccount == null) {
        break missingId;
      }

      id = R.id.id_text_view_remember_pass;
      TextView idTextViewRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRememberPass == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_login;
      View idToolbarShadowLogin = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowLogin == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_login_1;
      View idToolbarShadowLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowLogin1 == null) {
        break missingId;
      }

      id = R.id.textinput_login_password;
      // This is the last lookup; reaching the return below means all eleven children were found.
      TextInputLayout textinputLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (textinputLoginPassword == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ActivityLoginOldBinding((LinearLayout) rootView, binding_appBar, idButtonLogin,
          idEditTextUserLogin, idEditTextUserPass, idProgressBarLogin, idTextViewActiveAccount,
          idTextViewCreateAccount, idTextViewRememberPass, idToolbarShadowLogin,
          idToolbarShadowLogin1, textinputLoginPassword);
    }
    // id holds the ID that was not found, for example "es.evvoza.alliancevending:id/app_bar"
    // when the included app bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
