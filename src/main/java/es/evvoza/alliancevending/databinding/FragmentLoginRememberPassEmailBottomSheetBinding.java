/*
 * Binds the nine required child views of the fragment_login_remember_pass_email_bottom_sheet
 * layout to final fields: two ImageViews, a Button, a TextInputEditText, a TextInputLayout, a
 * ProgressBar and three TextViews. The inflate overloads create the tree, and bind resolves every
 * child by id beneath a LinearLayout root. bind either returns a fully populated instance or
 * throws, so callers never see a partly bound object.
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

public final class FragmentLoginRememberPassEmailBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final Button idButtonRememberPassContinue;

  @NonNull
  public final TextInputEditText idEditRememberPassEmail;

  @NonNull
  public final ProgressBar idProgressBarContinue;

  @NonNull
  public final TextView idTextViewRememberPassInvalidAlliancePay;

  @NonNull
  public final TextInputLayout idTextinputRememberPassEmail;

  @NonNull
  public final TextView rememberPassEmailTitle;

  @NonNull
  public final TextView textGoCodeEmail;

  /**
   * Private, so bind is the only caller. Parameters of the same type, such as the four TextViews,
   * are assigned by position, so their order must match the order of the arguments in bind.
   */
  private FragmentLoginRememberPassEmailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView checkIcon,
      @NonNull Button idButtonRememberPassContinue,
      @NonNull TextInputEditText idEditRememberPassEmail,
      @NonNull ProgressBar idProgressBarContinue,
      @NonNull TextView idTextViewRememberPassInvalidAlliancePay,
      @NonNull TextInputLayout idTextinputRememberPassEmail,
      @NonNull TextView rememberPassEmailTitle, @NonNull TextView textGoCodeEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkIcon = checkIcon;
    this.idButtonRememberPassContinue = idButtonRememberPassContinue;
    this.idEditRememberPassEmail = idEditRememberPassEmail;
    this.idProgressBarContinue = idProgressBarContinue;
    this.idTextViewRememberPassInvalidAlliancePay = idTextViewRememberPassInvalidAlliancePay;
    this.idTextinputRememberPassEmail = idTextinputRememberPassEmail;
    this.rememberPassEmailTitle = rememberPassEmailTitle;
    this.textGoCodeEmail = textGoCodeEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the returned root is detached.
   */
  @NonNull
  public static FragmentLoginRememberPassEmailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRememberPassEmailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the layout root, not the parent, is passed to bind. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_remember_pass_email_bottom_sheet, parent, false);
    // addView needs a non-null parent, so a null parent with attachToParent set to true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRememberPassEmailBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits this block with id naming the failing view. Only the code after the
    // block handles failure, and the first missing view in check order is the one reported.
    missingId: {
      // The search is limited to views below rootView, so ids such as btn_back and
      // id_progress_bar_continue resolve only within this layout even where other layouts use the
      // same ids.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.id_button_remember_pass_continue;
      Button idButtonRememberPassContinue = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRememberPassContinue == null) {
        break missingId;
      }

      id = R.id.id_edit_remember_pass_email;
      TextInputEditText idEditRememberPassEmail = ViewBindings.findChildViewById(rootView, id);
      if (idEditRememberPassEmail == null) {
        break missingId;
      }

      id = R.id.id_progress_bar_continue;
      ProgressBar idProgressBarContinue = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarContinue == null) {
        break missingId;
      }

      id = R.id.id_text_view_remember_pass_invalid_alliance_pay;
      TextView idTextViewRememberPassInvalidAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRememberPassInvalidAlliancePay == null) {
        break missingId;
      }

      id = R.id.id_textinput_remember_pass_email;
      TextInputLayout idTextinputRememberPassEmail = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputRememberPassEmail == null) {
        break missingId;
      }

      id = R.id.rememberPassEmailTitle;
      TextView rememberPassEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rememberPassEmailTitle == null) {
        break missingId;
      }

      id = R.id.text_go_code_email;
      TextView textGoCodeEmail = ViewBindings.findChildViewById(rootView, id);
      if (textGoCodeEmail == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException even when
      // every child exists.
      return new FragmentLoginRememberPassEmailBottomSheetBinding((LinearLayout) rootView, btnBack,
          checkIcon, idButtonRememberPassContinue, idEditRememberPassEmail, idProgressBarContinue,
          idTextViewRememberPassInvalidAlliancePay, idTextinputRememberPassEmail,
          rememberPassEmailTitle, textGoCodeEmail);
    }
    // Converts the failing id to its resource name, so a missing check_icon gives a message ending
    // in id/check_icon, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
