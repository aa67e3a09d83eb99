/*
 * Gives typed access to the views of the fragment_new_account_name_bottom_sheet layout, which
 * holds two name inputs, a back control, a continue button and a title. The first and last name
 * each have their own TextInputLayout, TextInputEditText and check icon. Both inflate methods
 * create the view tree and delegate to bind. bind resolves all nine children by id before the
 * private constructor stores them, so a binding never holds a null view. Callers then reach the
 * root through getRoot and the children through the public final fields.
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

public final class FragmentNewAccountNameBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView checkIconFirstName;

    @NonNull
    public final ImageView checkIconLastName;

    @NonNull
    public final Button idButtonNewAccountNameContinue;

    @NonNull
    public final TextInputEditText idEditNewAccountFirstName;

    @NonNull
    public final TextInputEditText idEditNewAccountLastName;

    @NonNull
    public final TextInputLayout idTextinputNewAccountFirstName;

    @NonNull
    public final TextInputLayout idTextinputNewAccountLastName;

    @NonNull
    public final TextView title;

    private FragmentNewAccountNameBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnBack, @NonNull ImageView checkIconFirstName,
            @NonNull ImageView checkIconLastName,
            @NonNull Button idButtonNewAccountNameContinue,
            @NonNull TextInputEditText idEditNewAccountFirstName,
            @NonNull TextInputEditText idEditNewAccountLastName,
            @NonNull TextInputLayout idTextinputNewAccountFirstName,
            @NonNull TextInputLayout idTextinputNewAccountLastName, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.checkIconFirstName = checkIconFirstName;
        this.checkIconLastName = checkIconLastName;
        this.idButtonNewAccountNameContinue = idButtonNewAccountNameContinue;
        this.idEditNewAccountFirstName = idEditNewAccountFirstName;
        this.idEditNewAccountLastName = idEditNewAccountLastName;
        this.idTextinputNewAccountFirstName = idTextinputNewAccountFirstName;
        this.idTextinputNewAccountLastName = idTextinputNewAccountLastName;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewAccountNameBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated view gets no layout parameters from one and stays
        // unattached; the caller must place it in its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewAccountNameBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is deliberately passed as false here; root only lends its layout
        // parameters, and attaching happens in the next step.
        View view = inflater.inflate(R.layout.fragment_new_account_name_bottom_sheet, root, false);
        if (attachToRoot) {
            // attachToRoot set to true with a null root fails at this call, so that combination
            // needs a parent.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNewAccountNameBottomSheetBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup alive outside the block, for use in the error
        // message.
        int id;
        // The first null lookup breaks out of this block and skips every later check. The error
        // then reports only that first missing view, not all of them.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.check_icon_first_name;
            ImageView checkIconFirstName = ViewBindings.findChildViewById(rootView, id);
            if (checkIconFirstName == null) {
                break missingId;
            }

            id = R.id.check_icon_last_name;
            ImageView checkIconLastName = ViewBindings.findChildViewById(rootView, id);
            if (checkIconLastName == null) {
                break missingId;
            }

            id = R.id.id_button_new_account_name_continue;
            Button idButtonNewAccountNameContinue = ViewBindings.findChildViewById(rootView, id);
            if (idButtonNewAccountNameContinue == null) {
                break missingId;
            }

            id = R.id.id_edit_new_account_first_name;
            TextInputEditText idEditNewAccountFirstName = ViewBindings.findChildViewById(rootView, id);
            if (idEditNewAccountFirstName == null) {
                break missingId;
            }

            id = R.id.id_edit_new_account_last_name;
            TextInputEditText idEditNewAccountLastName = ViewBindings.findChildViewById(rootView, id);
            if (idEditNewAccountLastName == null) {
                break missingId;
            }

            // Every lookup starts from rootView, so the order of these checks only decides which
            // missing id is reported first.
            id = R.id.id_textinput_new_account_first_name;
            TextInputLayout idTextinputNewAccountFirstName = ViewBindings.findChildViewById(rootView, id);
            if (idTextinputNewAccountFirstName == null) {
                break missingId;
            }

            id = R.id.id_textinput_new_account_last_name;
            TextInputLayout idTextinputNewAccountLastName = ViewBindings.findChildViewById(rootView, id);
            if (idTextinputNewAccountLastName == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast requires the layout's root
            // element to be a LinearLayout.
            return new FragmentNewAccountNameBottomSheetBinding((LinearLayout) rootView, btnBack,
                    checkIconFirstName, checkIconLastName, idButtonNewAccountNameContinue,
                    idEditNewAccountFirstName, idEditNewAccountLastName,
                    idTextinputNewAccountFirstName, idTextinputNewAccountLastName, title);
        }
        // Example: if btn_back is found but check_icon_first_name is not, id still holds that
        // icon's id, and the message names its resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
