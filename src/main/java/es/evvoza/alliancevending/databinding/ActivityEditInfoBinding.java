/*
 * Binds the activity_edit_info layout, whose LinearLayout root holds a Button, seven EditTexts, an
 * included app bar and two plain Views. The inflate overloads create the tree and pass its root to
 * bind. bind looks up all eleven ids in a fixed order, wraps the app bar in an AppbarBinding, and
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find. Once built, the binding only hands out references and keeps no other state.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityEditInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button idButtonProfileEdit;

    @NonNull
    public final EditText idEditTextAreaProfileEdit;

    @NonNull
    public final EditText idEditTextEmailProfileEdit;

    @NonNull
    public final EditText idEditTextIdProfileEdit;

    @NonNull
    public final EditText idEditTextNameProfileEdit;

    @NonNull
    public final EditText idEditTextPassProfileEdit;

    @NonNull
    public final EditText idEditTextPhoneProfileEdit;

    @NonNull
    public final EditText idEditTextSurnameProfileEdit;

    /**
     * Nested binding for the included app bar rather than a raw View.
     */
    @NonNull
    public final AppbarBinding idToolbarProfileEdit;

    /**
     * Typed only as View, so only generic View methods are available on it and on the next field.
     */
    @NonNull
    public final View idToolbarShadowProfileEdit;

    @NonNull
    public final View idToolbarShadowProfileEdit1;

    /**
     * Takes the eleven views in the same order bind passes them; only bind calls this, after each
     * view was found.
     */
    private ActivityEditInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button idButtonProfileEdit,
            @NonNull EditText idEditTextAreaProfileEdit,
            @NonNull EditText idEditTextEmailProfileEdit,
            @NonNull EditText idEditTextIdProfileEdit,
            @NonNull EditText idEditTextNameProfileEdit,
            @NonNull EditText idEditTextPassProfileEdit,
            @NonNull EditText idEditTextPhoneProfileEdit,
            @NonNull EditText idEditTextSurnameProfileEdit,
            @NonNull AppbarBinding idToolbarProfileEdit,
            @NonNull View idToolbarShadowProfileEdit,
            @NonNull View idToolbarShadowProfileEdit1
    ) {
        this.rootView = rootView;
        this.idButtonProfileEdit = idButtonProfileEdit;
        this.idEditTextAreaProfileEdit = idEditTextAreaProfileEdit;
        this.idEditTextEmailProfileEdit = idEditTextEmailProfileEdit;
        this.idEditTextIdProfileEdit = idEditTextIdProfileEdit;
        this.idEditTextNameProfileEdit = idEditTextNameProfileEdit;
        this.idEditTextPassProfileEdit = idEditTextPassProfileEdit;
        this.idEditTextPhoneProfileEdit = idEditTextPhoneProfileEdit;
        this.idEditTextSurnameProfileEdit = idEditTextSurnameProfileEdit;
        this.idToolbarProfileEdit = idToolbarProfileEdit;
        this.idToolbarShadowProfileEdit = idToolbarShadowProfileEdit;
        this.idToolbarShadowProfileEdit1 = idToolbarShadowProfileEdit1;
    }

    /**
     * Return type narrowed to LinearLayout, so callers need no cast to use the root as one.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): no parent, no attachment, and no parent-derived
     * layout params for the root.
     */
    @NonNull
    public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater only for layout params; attaching happens separately
     * through addView, which needs parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityEditInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every step sets id before its lookup, so breaking out leaves id at the failed view and
        // later views are not searched. With all eleven found, control reaches the return and the
        // error code below is skipped.
        missingId: {
            id = R.id.id_button_profile_edit;
            Button idButtonProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idButtonProfileEdit == null) {
                break missingId;
            }

            id = R.id.id_edit_text_area_profile_edit;
            EditText idEditTextAreaProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextAreaProfileEdit == null) {
                break missingId;
            }

            id = R.id.id_edit_text_email_profile_edit;
            EditText idEditTextEmailProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextEmailProfileEdit == null) {
                break missingId;
            }

            id = R.id.id_edit_text_id_profile_edit;
            EditText idEditTextIdProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIdProfileEdit == null) {
                break missingId;
            }

            id = R.id.id_edit_text_name_profile_edit;
            EditText idEditTextNameProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextNameProfileEdit == null) {
                break missingId;
            }

            id = R.id.id_edit_text_pass_profile_edit;
            EditText idEditTextPassProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextPassProfileEdit == null) {
                break missingId;
            }

            id = R.id.id_edit_text_phone_profile_edit;
            EditText idEditTextPhoneProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextPhoneProfileEdit == null) {
                break missingId;
            }

            id = R.id.id_edit_text_surname_profile_edit;
            EditText idEditTextSurnameProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextSurnameProfileEdit == null) {
                break missingId;
            }

            // Looked up as a plain View first so a missing include takes the same break path; only
            // a found view is passed to AppbarBinding.bind.
            id = R.id.id_toolbar_profile_edit;
            View idToolbarProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarProfileEdit == null) {
                break missingId;
            }
            AppbarBinding binding_idToolbarProfileEdit = AppbarBinding.bind(idToolbarProfileEdit);

            id = R.id.id_toolbar_shadow_profile_edit;
            View idToolbarShadowProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarShadowProfileEdit == null) {
                break missingId;
            }

            // A separate id from the previous view, with its own check; both views must exist for
            // bind to succeed.
            id = R.id.id_toolbar_shadow_profile_edit_1;
            View idToolbarShadowProfileEdit1 = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarShadowProfileEdit1 == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new ActivityEditInfoBinding((LinearLayout) rootView, idButtonProfileEdit,
                    idEditTextAreaProfileEdit, idEditTextEmailProfileEdit, idEditTextIdProfileEdit,
                    idEditTextNameProfileEdit, idEditTextPassProfileEdit, idEditTextPhoneProfileEdit,
                    idEditTextSurnameProfileEdit, binding_idToolbarProfileEdit,
                    idToolbarShadowProfileEdit, idToolbarShadowProfileEdit1);
        }
        // getResourceName gives package:type/entry. For example: "Missing required view with ID:
        // es.evvoza.alliancevending:id/id_toolbar_shadow_profile_edit_1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
