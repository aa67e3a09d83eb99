/*
 * Builds an object holding typed references to eleven views under a LinearLayout root: an edit
 * text and its input layout, a button, a progress bar, two LinearLayouts, and several image and
 * text views. inflate creates the view tree and passes it to bind. bind searches the tree for each
 * ID in turn and returns a new instance only when all eleven are present; otherwise it throws
 * NullPointerException naming the first absent ID. The references are final, so one binding stays
 * tied to one tree, and inflating again yields a new tree and a new binding.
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

public final class FragmentLoginRememberUserBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView checkIconPassRememberUser;

  @NonNull
  public final Button idButtonLoginRememberUserContinue;

  /**
   * The edit text and idTextinputLoginRememberUser are found by separate IDs, each searched from
   * rootView, so neither lookup relies on how the two are nested in the layout.
   */
  @NonNull
  public final TextInputEditText idEditLoginRememberUser;

  @NonNull
  public final ProgressBar idProgressBarContinue;

  @NonNull
  public final TextView idTextViewInvalidPassRememberUser;

  @NonNull
  public final TextInputLayout idTextinputLoginRememberUser;

  @NonNull
  public final LinearLayout llButtonBiometric;

  @NonNull
  public final LinearLayout llButtonChangeUser;

  @NonNull
  public final TextView loginRememberUserTitle;

  @NonNull
  public final TextView textForgotPasswordRememberUser;

  private FragmentLoginRememberUserBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView checkIconPassRememberUser,
      @NonNull Button idButtonLoginRememberUserContinue,
      @NonNull TextInputEditText idEditLoginRememberUser,
      @NonNull ProgressBar idProgressBarContinue,
      @NonNull TextView idTextViewInvalidPassRememberUser,
      @NonNull TextInputLayout idTextinputLoginRememberUser,
      @NonNull LinearLayout llButtonBiometric, @NonNull LinearLayout llButtonChangeUser,
      @NonNull TextView loginRememberUserTitle,
      @NonNull TextView textForgotPasswordRememberUser) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkIconPassRememberUser = checkIconPassRememberUser;
    this.idButtonLoginRememberUserContinue = idButtonLoginRememberUserContinue;
    this.idEditLoginRememberUser = idEditLoginRememberUser;
    this.idProgressBarContinue = idProgressBarContinue;
    this.idTextViewInvalidPassRememberUser = idTextViewInvalidPassRememberUser;
    this.idTextinputLoginRememberUser = idTextinputLoginRememberUser;
    this.llButtonBiometric = llButtonBiometric;
    this.llButtonChangeUser = llButtonChangeUser;
    this.loginRememberUserTitle = loginRememberUserTitle;
    this.textForgotPasswordRememberUser = textForgotPasswordRememberUser;
  }

  /**
   * Typed as LinearLayout rather than View, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRememberUserBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; LayoutInflater then ignores the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRememberUserBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The returned view is therefore the layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_login_remember_user_bottom_sheet, parent, false);
    // attachToParent set to true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the optional attach; attaching does not change which descendants bind
    // can find.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all eleven IDs and whose own type is LinearLayout, including
   * a view inflated by other means.
   */
  @NonNull
  public static FragmentLoginRememberUserBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_icon_pass_remember_user;
      ImageView checkIconPassRememberUser = ViewBindings.findChildViewById(rootView, id);
      if (checkIconPassRememberUser == null) {
        break missingId;
      }

      id = R.id.id_button_login_remember_user_continue;
      Button idButtonLoginRememberUserContinue = ViewBindings.findChildViewById(rootView, id);
      if (idButtonLoginRememberUserContinue == null) {
        break missingId;
      }

      id = R.id.id_edit_login_remember_user;
      TextInputEditText idEditLoginRememberUser = ViewBindings.findChildViewById(rootView, id);
      if (idEditLoginRememberUser == null) {
        break missingId;
      }

      id = R.id.id_progress_bar_continue;
      ProgressBar idProgressBarContinue = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarContinue == null) {
        break missingId;
      }

      id = R.id.id_text_view_invalid_pass_remember_user;
      TextView idTextViewInvalidPassRememberUser = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewInvalidPassRememberUser == null) {
        break missingId;
      }

      // If only this input layout is missing, the six lookups above succeed, id is left as
      // R.id.id_textinput_login_remember_user, and the four lookups below never run.
      id = R.id.id_textinput_login_remember_user;
      TextInputLayout idTextinputLoginRememberUser = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputLoginRememberUser == null) {
        break missingId;
      }

      id = R.id.ll_button_biometric;
      LinearLayout llButtonBiometric = ViewBindings.findChildViewById(rootView, id);
      if (llButtonBiometric == null) {
        break missingId;
      }

      id = R.id.ll_button_change_user;
      LinearLayout llButtonChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (llButtonChangeUser == null) {
        break missingId;
      }

      id = R.id.loginRememberUserTitle;
      TextView loginRememberUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginRememberUserTitle == null) {
        break missingId;
      }

      id = R.id.text_forgot_password_remember_user;
      TextView textForgotPasswordRememberUser = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPasswordRememberUser == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast assumes the root itself is
      // a LinearLayout.
      return new FragmentLoginRememberUserBottomSheetBinding((LinearLayout) rootView, btnBack,
          checkIconPassRememberUser, idButtonLoginRememberUserContinue, idEditLoginRememberUser,
          idProgressBarContinue, idTextViewInvalidPassRememberUser, idTextinputLoginRememberUser,
          llButtonBiometric, llButtonChangeUser, loginRememberUserTitle,
          textForgotPasswordRememberUser);
    }
    // id holds the value from the last step attempted, which after a break is the ID whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
