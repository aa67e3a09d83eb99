/*
 * Gives typed, final access to the nine required child views of the
 * fragment_login_pass_bottom_sheet layout, so callers look each one up only once. Either inflate
 * overload builds the view tree and passes it to bind; bind can also be called on a tree that was
 * inflated elsewhere. bind finds each child by id and stops at the first one that is missing, so
 * an instance exists only when all nine were found under a LinearLayout root. No field changes
 * after construction.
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

public final class FragmentLoginPassBottomSheetBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView checkIconPass;

  @NonNull
  public final Button idButtonLoginPassContinue;

  @NonNull
  public final TextInputEditText idEditLoginPass;

  @NonNull
  public final ProgressBar idProgressBarContinue;

  @NonNull
  public final TextView idTextViewInvalidPass;

  @NonNull
  public final TextInputLayout idTextinputLoginPass;

  @NonNull
  public final TextView loginPassTitle;

  @NonNull
  public final TextView textForgotPassword;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments as given and
   * checks nothing itself, because bind has already rejected any null lookup.
   */
  private FragmentLoginPassBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView checkIconPass,
      @NonNull Button idButtonLoginPassContinue, @NonNull TextInputEditText idEditLoginPass,
      @NonNull ProgressBar idProgressBarContinue, @NonNull TextView idTextViewInvalidPass,
      @NonNull TextInputLayout idTextinputLoginPass, @NonNull TextView loginPassTitle,
      @NonNull TextView textForgotPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkIconPass = checkIconPass;
    this.idButtonLoginPassContinue = idButtonLoginPassContinue;
    this.idEditLoginPass = idEditLoginPass;
    this.idProgressBarContinue = idProgressBarContinue;
    this.idTextViewInvalidPass = idTextViewInvalidPass;
    this.idTextinputLoginPass = idTextinputLoginPass;
    this.loginPassTitle = loginPassTitle;
    this.textForgotPassword = textForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that need a parent are not applied,
   * and the view comes back detached for the caller to place.
   */
  @NonNull
  public static FragmentLoginPassBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPassBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always a false attach flag, so the parent only supplies layout params.
    // Attaching is done separately below so that bind receives the inflated layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_pass_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPassBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks out while id still holds the id that
    // failed, so the code after the block runs only on failure. Lookups follow field order, so if
    // several views are missing, the first one in this order is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_icon_pass;
      ImageView checkIconPass = ViewBindings.findChildViewById(rootView, id);
      if (checkIconPass == null) {
        break missingId;
      }

      id = R.id.id_button_login_pass_continue;
      Button idButtonLoginPassContinue = ViewBindings.findChildViewById(rootView, id);
      if (idButtonLoginPassContinue == null) {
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

      id = R.id.id_text_view_invalid_pass;
      TextView idTextViewInvalidPass = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewInvalidPass == null) {
        break missingId;
      }

      id = R.id.id_textinput_login_pass;
      TextInputLayout idTextinputLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputLoginPass == null) {
        break missingId;
      }

      id = R.id.loginPassTitle;
      TextView loginPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPassTitle == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here even when
      // every child was found.
      return new FragmentLoginPassBottomSheetBinding((LinearLayout) rootView, btnBack,
          checkIconPass, idButtonLoginPassContinue, idEditLoginPass, idProgressBarContinue,
          idTextViewInvalidPass, idTextinputLoginPass, loginPassTitle, textForgotPassword);
    }
    // Turns the failing id into its resource name, so a missing btn_back gives a message ending in
    // id/btn_back, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
