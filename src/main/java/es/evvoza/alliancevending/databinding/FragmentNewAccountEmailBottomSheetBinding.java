/*
 * Gives typed access to the views of the fragment_new_account_email_bottom_sheet layout. Both
 * inflate methods build the view tree and then hand it to bind. bind looks up each required child
 * by id and only calls the private constructor once every one of them is found. The finished
 * binding exposes the root LinearLayout through getRoot and each child as a public final field, so
 * the references stay fixed after construction.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentNewAccountEmailBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final Button idButtonNewAccountContinue;

    @NonNull
    public final MaterialAutoCompleteTextView idEditNewAccountEmail;

    @NonNull
    public final TextView idTextViewInvalidEmail;

    @NonNull
    public final TextInputLayout idTextinputNewAccountEmail;

    @NonNull
    public final TextView title;

    private FragmentNewAccountEmailBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull ImageView checkIcon,
            @NonNull Button idButtonNewAccountContinue,
            @NonNull MaterialAutoCompleteTextView idEditNewAccountEmail,
            @NonNull TextView idTextViewInvalidEmail,
            @NonNull TextInputLayout idTextinputNewAccountEmail, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.checkIcon = checkIcon;
        this.idButtonNewAccountContinue = idButtonNewAccountContinue;
        this.idEditNewAccountEmail = idEditNewAccountEmail;
        this.idTextViewInvalidEmail = idTextViewInvalidEmail;
        this.idTextinputNewAccountEmail = idTextinputNewAccountEmail;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewAccountEmailBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewAccountEmailBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed to the inflater with attachToRoot always false, so root only supplies
        // layout parameters for the new view, and attaching is done by hand below.
        View view = inflater.inflate(R.layout.fragment_new_account_email_bottom_sheet, root, false);
        if (attachToRoot) {
            // When attachToRoot is true, root must not be null, because addView is called on it
            // directly.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNewAccountEmailBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Each lookup leaves this labelled block at the first missing view, skipping the rest and
        // falling through to the exception below. Reaching the return means all seven views were
        // found.
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.check_icon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.id_button_new_account_continue;
            Button idButtonNewAccountContinue = ViewBindings.findChildViewById(rootView, id);
            if (idButtonNewAccountContinue == null) {
                break missingId;
            }

            id = R.id.id_edit_new_account_email;
            MaterialAutoCompleteTextView idEditNewAccountEmail = ViewBindings.findChildViewById(rootView, id);
            if (idEditNewAccountEmail == null) {
                break missingId;
            }

            id = R.id.id_text_view_invalid_email;
            TextView idTextViewInvalidEmail = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewInvalidEmail == null) {
                break missingId;
            }

            id = R.id.id_textinput_new_account_email;
            TextInputLayout idTextinputNewAccountEmail = ViewBindings.findChildViewById(rootView, id);
            if (idTextinputNewAccountEmail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other type
            // fails here with a ClassCastException.
            return new FragmentNewAccountEmailBottomSheetBinding((LinearLayout) rootView, btnBack,
                    checkIcon, idButtonNewAccountContinue, idEditNewAccountEmail,
                    idTextViewInvalidEmail, idTextinputNewAccountEmail, title);
        }
        // Example: if btn_back and check_icon are found but id_button_new_account_continue is not,
        // id still holds the button's id, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
