/*
 * Holds direct references to the seven required child views of a bottom-sheet layout whose root is
 * a LinearLayout, so callers do not have to look them up repeatedly. Either inflate overload
 * builds the view tree and passes it to bind, or a caller can pass an existing tree straight to
 * bind. bind looks up each ID in a fixed order and calls the private constructor only after every
 * view is found. Besides these final references the object keeps no state, and getRoot returns the
 * same root that bind received.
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

public final class FragmentNewAccountPhoneCodeBottomSheetBinding implements ViewBinding {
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
  public final TextView textForgotPassword;

  @NonNull
  public final TextView title;

  private FragmentNewAccountPhoneCodeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView checkIcon,
      @NonNull Button idButtonLoginContinue, @NonNull TextInputEditText idEditLoginEmail,
      @NonNull TextInputLayout idTextinputLoginEmail, @NonNull TextView textForgotPassword,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkIcon = checkIcon;
    this.idButtonLoginContinue = idButtonLoginContinue;
    this.idEditLoginEmail = idEditLoginEmail;
    this.idTextinputLoginEmail = idTextinputLoginEmail;
    this.textForgotPassword = textForgotPassword;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAccountPhoneCodeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root are not resolved against any container,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAccountPhoneCodeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. When a parent is given, it still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_account_phone_code_bottom_sheet, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true. The view is added after
      // inflation and before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAccountPhoneCodeBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Worked case: if btn_back is found but check_icon is not, id still holds R.id.check_icon at
    // the break. The exception then names check_icon, and the btnBack already found is discarded.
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

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null, which is what lets every
      // public field be marked NonNull.
      return new FragmentNewAccountPhoneCodeBottomSheetBinding((LinearLayout) rootView, btnBack,
          checkIcon, idButtonLoginContinue, idEditLoginEmail, idTextinputLoginEmail,
          textForgotPassword, title);
    }
    // id holds the first ID whose lookup failed. getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
