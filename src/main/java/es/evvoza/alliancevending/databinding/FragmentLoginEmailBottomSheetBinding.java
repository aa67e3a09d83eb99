/*
 * Wraps the email bottom sheet layout, rooted in a LinearLayout, with typed fields. They cover a
 * back image, a check image, a continue button, an email edit text with its TextInputLayout, and a
 * title. The inflate overloads build the tree and hand it to bind, which resolves all six children
 * or throws, so no public field of a returned binding is null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentLoginEmailBottomSheetBinding implements ViewBinding {
  /**
   * Reached through getRoot. The LinearLayout cast in bind fails if the layout's root has another
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final Button idButtonLoginContinue;

  @NonNull
  public final TextInputEditText idEditLoginEmail;

  @NonNull
  public final TextInputLayout idTextinputLoginEmail;

  @NonNull
  public final TextView loginEmailTitle;

  private FragmentLoginEmailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView checkIcon,
      @NonNull Button idButtonLoginContinue, @NonNull TextInputEditText idEditLoginEmail,
      @NonNull TextInputLayout idTextinputLoginEmail, @NonNull TextView loginEmailTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkIcon = checkIcon;
    this.idButtonLoginContinue = idButtonLoginContinue;
    this.idEditLoginEmail = idEditLoginEmail;
    this.idTextinputLoginEmail = idTextinputLoginEmail;
    this.loginEmailTitle = loginEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The addView below attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_email_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the message names the first missing
    // view. The order is btn_back, check_icon, id_button_login_continue, id_edit_login_email,
    // id_textinput_login_email, loginEmailTitle.
    missingId: {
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

      id = R.id.id_textinput_login_email;
      TextInputLayout idTextinputLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (idTextinputLoginEmail == null) {
        break missingId;
      }

      id = R.id.loginEmailTitle;
      TextView loginEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point.
      return new FragmentLoginEmailBottomSheetBinding((LinearLayout) rootView, btnBack, checkIcon,
          idButtonLoginContinue, idEditLoginEmail, idTextinputLoginEmail, loginEmailTitle);
    }
    // Converts the numeric id to its resource name for the message. An id unknown to these
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
