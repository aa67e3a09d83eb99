/*
 * Gives typed access to the views of the fragment_new_account_phone_bottom_sheet layout. Its
 * fields go by the ids found in that layout, which use login email and forgot password names. Both
 * inflate methods inflate the layout and pass the result to bind. bind checks all seven required
 * children by id and only then calls the private constructor. Once built, the binding returns the
 * root LinearLayout from getRoot and exposes each child as a public final field.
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

public final class FragmentNewAccountPhoneBottomSheetBinding implements ViewBinding {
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

    private FragmentNewAccountPhoneBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnBack, @NonNull ImageView checkIcon,
            @NonNull Button idButtonLoginContinue, @NonNull TextInputEditText idEditLoginEmail,
            @NonNull TextInputLayout idTextinputLoginEmail,
            @NonNull TextView textForgotPassword, @NonNull TextView title) {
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
    public static FragmentNewAccountPhoneBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back unattached and without layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewAccountPhoneBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets root supply layout parameters only; the view is
        // added by hand afterwards.
        View view = inflater.inflate(R.layout.fragment_new_account_phone_bottom_sheet, root, false);
        if (attachToRoot) {
            // Requires a non-null root whenever attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNewAccountPhoneBottomSheetBinding bind(@NonNull View rootView) {
        // Declared outside the block so the error path can still read the id that failed.
        int id;
        // The first missing view breaks out of this labelled block, skipping the later lookups and
        // reaching the exception below.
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

            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentNewAccountPhoneBottomSheetBinding((LinearLayout) rootView, btnBack,
                    checkIcon, idButtonLoginContinue, idEditLoginEmail, idTextinputLoginEmail,
                    textForgotPassword, title);
        }
        // Example: if text_forgot_password is the first lookup to return null, id holds its id,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
