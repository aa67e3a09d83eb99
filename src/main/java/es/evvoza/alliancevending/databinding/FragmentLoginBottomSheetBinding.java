/*
 * Wraps the login bottom sheet layout, rooted in a LinearLayout, with typed fields. These cover a
 * back image, the email and password inputs with their check images and the TextViews named for
 * invalid email and password. They also cover the continue button with its progress bar, the title
 * and the forgot-password text. Both inflate overloads build the tree and pass it to bind. bind
 * resolves all thirteen children or throws, so every public field of a returned binding is
 * non-null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class FragmentLoginBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the given view to LinearLayout, so a
   * layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView checkIconEmail;

  @NonNull
  public final ImageView checkIconPass;

  @NonNull
  public final Button idButtonLoginContinue;

  @NonNull
  public final TextInputEditText idEditLoginEmail;

  @NonNull
  public final TextInputEditText idEditLoginPass;

  @NonNull
  public final ProgressBar idProgressBarContinue;

  @NonNull
  public final TextView idTextViewInvalidEmail;

  @NonNull
  public final TextView idTextViewInvalidPass;

  @NonNull
  public final TextInputLayout idTextinputLoginEmail;

  @NonNull
  public final TextInputLayout idTextinputLoginPass;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView textForgotPassword;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentLoginBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView checkIconEmail,
      @NonNull ImageView checkIconPass, @NonNull Button idButtonLoginContinue,
      @NonNull TextInputEditText idEditLoginEmail, @NonNull TextInputEditText idEditLoginPass,
      @NonNull ProgressBar idProgressBarContinue, @NonNull TextView idTextViewInvalidEmail,
      @NonNull TextView idTextViewInvalidPass, @NonNull TextInputLayout idTextinputLoginEmail,
      @NonNull TextInputLayout idTextinputLoginPass, @NonNull TextView loginTitle,
      @NonNull TextView textForgotPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkIconEmail = checkIconEmail;
    this.checkIconPass = checkIconPass;
    this.idButtonLoginContinue = idButtonLoginContinue;
    this.idEditLoginEmail = idEditLoginEmail;
    this.idEditLoginPass = idEditLoginPass;
    this.idProgressBarContinue = idProgressBarContinue;
    this.idTextViewInvalidEmail = idTextViewInvalidEmail;
    this.idTextViewInvalidPass = idTextViewInvalidPass;
    this.idTextinputLoginEmail = idTextinputLoginEmail;
    this.idTextinputLoginPass = idTextinputLoginPass;
    this.loginTitle = loginTitle;
    this.textForgotPassword = textForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against. The root
    // keeps no layout parameters from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it instead. The parent is still passed
    // so the root gets layout parameters from it, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_login_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on any break the id still holds the first view that was
    // not found. Lookups run in field order from btn_back to text_forgot_password, and a layout
    // missing several views reports only the earliest.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_icon_email;
      ImageView checkIconEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkIconEmail == null) {
        break missingId;
      }

      id = R.id.check_icon_pass;
      ImageView checkIconPass = ViewBindings.findChildViewById(rootView, id);
      if (checkIconPass == null) {
        break missingId;
      }

      id = R.id.id_button_login_continue;
      Button idButtonLoginContinue = ViewBindings.findChildViewById(rootView, id);
      if (idButtonLoginContinue == null) {
        break missingId;
      }

      id = R.id.id_edit_login_email;
      TextInputEditText idEditLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (idEditLoginEmail == null) {
        break missingId;
      }

      id = R.id.id_edit_login_pass;
      TextInputEditText idEditLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (idEditLoginPass == null) {
        break missingId;
      }

      id = R.id.id_progress_bar_continue;
      ProgressBar idProgressBarContinue = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarContinue == null) {
        break missingId;
      }

      id = R.id.id_text_view_invalid_email;
      TextView idTextViewInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewInvalidEmail == null) {
        break missingId;
      }

      id = R.id.id_text_view_invalid_pass;
      TextView idTextViewInvalidPass = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewInvalidPass == null) {
        break missingId;
      }

      id = R.id.id_textinput_login_email;
      TextInputLayout idTextinputLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputLoginEmail == null) {
        break missingId;
      }

      id = R.id.id_textinput_login_pass;
      TextInputLayout idTextinputLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputLoginPass == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // constructor's parameter list, because several neighbours share a type and a swap would
      // still compile.
      return new FragmentLoginBottomSheetBinding((LinearLayout) rootView, btnBack, checkIconEmail,
          checkIconPass, idButtonLoginContinue, idEditLoginEmail, idEditLoginPass,
          idProgressBarContinue, idTextViewInvalidEmail, idTextViewInvalidPass,
          idTextinputLoginEmail, idTextinputLoginPass, loginTitle, textForgotPassword);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
