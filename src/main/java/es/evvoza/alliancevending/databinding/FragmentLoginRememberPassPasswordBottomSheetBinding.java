/*
 * Binds the sixteen required children of the fragment_login_remember_pass_password_bottom_sheet
 * layout to final fields: four ImageViews, a Button, three TextInputEditTexts, three
 * TextInputLayouts, a ProgressBar and four TextViews. Either inflate overload creates the view
 * tree and hands it to bind, which can also be used on a tree inflated elsewhere. bind looks up
 * the children one at a time in field order under a LinearLayout root and throws at the first
 * missing one. A returned instance therefore has all sixteen fields set, and they never change
 * afterwards.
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

public final class FragmentLoginRememberPassPasswordBottomSheetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView checkIconCode;

  @NonNull
  public final ImageView checkIconPass;

  @NonNull
  public final ImageView checkIconRepeatPass;

  @NonNull
  public final Button idButtonRememberPassContinue;

  /**
   * The three TextInputEditText fields share one type, so nothing but their position in the
   * constructor keeps them apart.
   */
  @NonNull
  public final TextInputEditText idEditRememberPassCodeMail;

  @NonNull
  public final TextInputEditText idEditRememberPassPassword;

  @NonNull
  public final TextInputEditText idEditRememberPassRepeatPassword;

  @NonNull
  public final ProgressBar idProgressBarContinue;

  @NonNull
  public final TextView idTextViewInvalidCodeEmail;

  @NonNull
  public final TextView idTextViewInvalidPass;

  @NonNull
  public final TextView idTextViewSamePass;

  /**
   * Like the edit fields, these three TextInputLayout fields share one type and are told apart
   * only by the ids bind uses to look them up.
   */
  @NonNull
  public final TextInputLayout idTextinputRememberPassCodeMail;

  @NonNull
  public final TextInputLayout idTextinputRememberPassPassword;

  @NonNull
  public final TextInputLayout idTextinputRememberPassRepeatPassword;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind, which has already checked every argument for null. Several
   * parameters share a type, three TextInputEditTexts, three TextInputLayouts and four TextViews,
   * so swapping two of them would still compile but would bind the wrong view to a field.
   */
  private FragmentLoginRememberPassPasswordBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView checkIconCode,
      @NonNull ImageView checkIconPass, @NonNull ImageView checkIconRepeatPass,
      @NonNull Button idButtonRememberPassContinue,
      @NonNull TextInputEditText idEditRememberPassCodeMail,
      @NonNull TextInputEditText idEditRememberPassPassword,
      @NonNull TextInputEditText idEditRememberPassRepeatPassword,
      @NonNull ProgressBar idProgressBarContinue, @NonNull TextView idTextViewInvalidCodeEmail,
      @NonNull TextView idTextViewInvalidPass, @NonNull TextView idTextViewSamePass,
      @NonNull TextInputLayout idTextinputRememberPassCodeMail,
      @NonNull TextInputLayout idTextinputRememberPassPassword,
      @NonNull TextInputLayout idTextinputRememberPassRepeatPassword, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkIconCode = checkIconCode;
    this.checkIconPass = checkIconPass;
    this.checkIconRepeatPass = checkIconRepeatPass;
    this.idButtonRememberPassContinue = idButtonRememberPassContinue;
    this.idEditRememberPassCodeMail = idEditRememberPassCodeMail;
    this.idEditRememberPassPassword = idEditRememberPassPassword;
    this.idEditRememberPassRepeatPassword = idEditRememberPassRepeatPassword;
    this.idProgressBarContinue = idProgressBarContinue;
    this.idTextViewInvalidCodeEmail = idTextViewInvalidCodeEmail;
    this.idTextViewInvalidPass = idTextViewInvalidPass;
    this.idTextViewSamePass = idTextViewSamePass;
    this.idTextinputRememberPassCodeMail = idTextinputRememberPassCodeMail;
    this.idTextinputRememberPassPassword = idTextinputRememberPassPassword;
    this.idTextinputRememberPassRepeatPassword = idTextinputRememberPassRepeatPassword;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's layout attributes that
   * depend on a parent are ignored.
   */
  @NonNull
  public static FragmentLoginRememberPassPasswordBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRememberPassPasswordBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that bind receives the layout root rather than the
    // parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_remember_pass_password_bottom_sheet, parent, false);
    // With attachToParent set to true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRememberPassPasswordBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first null lookup breaks out with id still holding the id that failed, so
    // only that view is named. For example, if both check_icon_code and title are missing, the
    // message names check_icon_code, because it is checked earlier.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_icon_code;
      ImageView checkIconCode = ViewBindings.findChildViewById(rootView, id);
      if (checkIconCode == null) {
        break missingId;
      }

      id = R.id.check_icon_pass;
      ImageView checkIconPass = ViewBindings.findChildViewById(rootView, id);
      if (checkIconPass == null) {
        break missingId;
      }

      // The three check icons are all ImageViews, so a mix-up between their ids would not surface
      // as an error.
      id = R.id.check_icon_repeat_pass;
      ImageView checkIconRepeatPass = ViewBindings.findChildViewById(rootView, id);
      if (checkIconRepeatPass == null) {
        break missingId;
      }

      id = R.id.id_button_remember_pass_continue;
      Button idButtonRememberPassContinue = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRememberPassContinue == null) {
        break missingId;
      }

      id = R.id.id_edit_remember_pass_code_mail;
      TextInputEditText idEditRememberPassCodeMail = ViewBindings.findChildViewById(rootView, id);
      if (idEditRememberPassCodeMail == null) {
        break missingId;
      }

      // Lookup by id is limited to views under rootView, so ids that other layouts also use, such
      // as btn_back, id_progress_bar_continue, id_text_view_invalid_pass and title, resolve only
      // within this layout.
      id = R.id.id_edit_remember_pass_password;
      TextInputEditText idEditRememberPassPassword = ViewBindings.findChildViewById(rootView, id);
      if (idEditRememberPassPassword == null) {
        break missingId;
      }

      id = R.id.id_edit_remember_pass_repeat_password;
      TextInputEditText idEditRememberPassRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (idEditRememberPassRepeatPassword == null) {
        break missingId;
      }

      id = R.id.id_progress_bar_continue;
      ProgressBar idProgressBarContinue = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarContinue == null) {
        break missingId;
      }

      id = R.id.id_text_view_invalid_code_email;
      TextView idTextViewInvalidCodeEmail = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewInvalidCodeEmail == null) {
        break missingId;
      }

      id = R.id.id_text_view_invalid_pass;
      TextView idTextViewInvalidPass = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewInvalidPass == null) {
        break missingId;
      }

      id = R.id.id_text_view_same_pass;
      TextView idTextViewSamePass = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSamePass == null) {
        break missingId;
      }

      id = R.id.id_textinput_remember_pass_code_mail;
      TextInputLayout idTextinputRememberPassCodeMail = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputRememberPassCodeMail == null) {
        break missingId;
      }

      id = R.id.id_textinput_remember_pass_password;
      TextInputLayout idTextinputRememberPassPassword = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputRememberPassPassword == null) {
        break missingId;
      }

      id = R.id.id_textinput_remember_pass_repeat_password;
      TextInputLayout idTextinputRememberPassRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputRememberPassRepeatPassword == null) {
        break missingId;
      }

      // title is the last check, so reaching the return means all sixteen lookups succeeded.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several arguments
      // share a type and a swap would not be caught when compiling. The cast also requires a
      // LinearLayout root and throws ClassCastException otherwise.
      return new FragmentLoginRememberPassPasswordBottomSheetBinding((LinearLayout) rootView,
          btnBack, checkIconCode, checkIconPass, checkIconRepeatPass,
          idButtonRememberPassContinue, idEditRememberPassCodeMail, idEditRememberPassPassword,
          idEditRememberPassRepeatPassword, idProgressBarContinue, idTextViewInvalidCodeEmail,
          idTextViewInvalidPass, idTextViewSamePass, idTextinputRememberPassCodeMail,
          idTextinputRememberPassPassword, idTextinputRememberPassRepeatPassword, title);
    }
    // Resolves the failing id to its resource name, so a missing id_text_view_same_pass gives a
    // message ending in id/id_text_view_same_pass, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
