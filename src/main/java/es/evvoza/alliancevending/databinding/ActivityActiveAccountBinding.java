/*
 * Builds a typed holder for the views of the activity_active_account layout. inflate turns the
 * layout resource into a view tree. bind then looks up each required child by resource id, and the
 * private constructor stores the results in public final fields. The lookups run in a fixed order
 * and stop at the first absent view, which is reported by resource name in a NullPointerException,
 * so a bind that returns has filled every field with a non-null reference. The toolbar child is
 * wrapped in an AppbarBinding instead of being kept as a bare view, and getRoot hands back the
 * RelativeLayout that holds the whole tree.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

/**
 * <p>Inflates and binds the layout file {@code activity_active_account.xml}.</p>
 */
public final class ActivityActiveAccountBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It holds the same object that bind cast to
     * RelativeLayout, so its type is checked before the constructor runs.
     */
    private final RelativeLayout rootView;

    /**
     * Generated from {@code id_button_activeAccount}.
     */
    public final Button idButtonActiveAccount;

    /**
     * Generated from {@code id_button_active_account_send_code}.
     */
    public final Button idButtonActiveAccountSendCode;

    /**
     * Generated from {@code id_edit_text_code_active_account}.
     */
    public final EditText idEditTextCodeActiveAccount;

    /**
     * Generated from {@code id_edit_text_code_active_send_code_email}.
     */
    public final EditText idEditTextCodeActiveSendCodeEmail;

    /**
     * Generated from {@code id_edit_text_id_card_active_account}.
     */
    public final EditText idEditTextIdCardActiveAccount;

    /**
     * Generated from {@code id_edit_text_pass_active_account}.
     */
    public final TextInputEditText idEditTextPassActiveAccount;

    /**
     * Generated from {@code id_edit_text_pass_repeat_active_account}.
     */
    public final TextInputEditText idEditTextPassRepeatActiveAccount;

    /**
     * Generated from {@code id_progressBar_activeAccount}.
     */
    public final ProgressBar idProgressBarActiveAccount;

    /**
     * Generated from {@code id_progressBar_active_account_send_code}.
     */
    public final ProgressBar idProgressBarActiveAccountSendCode;

    /**
     * Generated from {@code id_text_view_active_account_send_code}.
     */
    public final TextView idTextViewActiveAccountSendCode;

    /**
     * Generated from {@code id_text_view_active_account_send_code_description}.
     */
    public final TextView idTextViewActiveAccountSendCodeDescription;

    /**
     * Generated from {@code id_text_view_code_active_send_code_label}.
     */
    public final TextView idTextViewCodeActiveSendCodeLabel;

    /**
     * Generated from {@code id_toolbar_active_account}.
     */
    public final AppbarBinding idToolbarActiveAccount;

    /**
     * Generated from {@code id_toolbar_shadow_active_account}.
     */
    public final View idToolbarShadowActiveAccount;

    /**
     * Generated from {@code id_toolbar_shadow_active_account_1}.
     */
    public final View idToolbarShadowActiveAccount1;

    /**
     * Generated from {@code id_view_code_active_send_code_label}.
     */
    public final LinearLayout idViewCodeActiveSendCodeLabel;

    /**
     * Generated from {@code textinput_active_account_pass}.
     */
    public final TextInputLayout textinputActiveAccountPass;

    /**
     * Generated from {@code textinput_active_account_pass_repeat}.
     */
    public final TextInputLayout textinputActiveAccountPassRepeat;

    /**
     * Only bind calls this, and only after every lookup has returned a view. The constructor
     * stores references without checking them, so the non-null guarantee on the public fields
     * rests entirely on bind.
     */
    private ActivityActiveAccountBinding(RelativeLayout rootView, Button idButtonActiveAccount,
        Button idButtonActiveAccountSendCode, EditText idEditTextCodeActiveAccount,
        EditText idEditTextCodeActiveSendCodeEmail, EditText idEditTextIdCardActiveAccount,
        TextInputEditText idEditTextPassActiveAccount,
        TextInputEditText idEditTextPassRepeatActiveAccount, ProgressBar idProgressBarActiveAccount,
        ProgressBar idProgressBarActiveAccountSendCode, TextView idTextViewActiveAccountSendCode,
        TextView idTextViewActiveAccountSendCodeDescription,
        TextView idTextViewCodeActiveSendCodeLabel, AppbarBinding idToolbarActiveAccount,
        View idToolbarShadowActiveAccount, View idToolbarShadowActiveAccount1,
        LinearLayout idViewCodeActiveSendCodeLabel, TextInputLayout textinputActiveAccountPass,
        TextInputLayout textinputActiveAccountPassRepeat) {
        this.rootView = rootView;
        this.idButtonActiveAccount = idButtonActiveAccount;
        this.idButtonActiveAccountSendCode = idButtonActiveAccountSendCode;
        this.idEditTextCodeActiveAccount = idEditTextCodeActiveAccount;
        this.idEditTextCodeActiveSendCodeEmail = idEditTextCodeActiveSendCodeEmail;
        this.idEditTextIdCardActiveAccount = idEditTextIdCardActiveAccount;
        this.idEditTextPassActiveAccount = idEditTextPassActiveAccount;
        this.idEditTextPassRepeatActiveAccount = idEditTextPassRepeatActiveAccount;
        this.idProgressBarActiveAccount = idProgressBarActiveAccount;
        this.idProgressBarActiveAccountSendCode = idProgressBarActiveAccountSendCode;
        this.idTextViewActiveAccountSendCode = idTextViewActiveAccountSendCode;
        this.idTextViewActiveAccountSendCodeDescription = idTextViewActiveAccountSendCodeDescription;
        this.idTextViewCodeActiveSendCodeLabel = idTextViewCodeActiveSendCodeLabel;
        this.idToolbarActiveAccount = idToolbarActiveAccount;
        this.idToolbarShadowActiveAccount = idToolbarShadowActiveAccount;
        this.idToolbarShadowActiveAccount1 = idToolbarShadowActiveAccount1;
        this.idViewCodeActiveSendCodeLabel = idViewCodeActiveSendCodeLabel;
        this.textinputActiveAccountPass = textinputActiveAccountPass;
        this.textinputActiveAccountPassRepeat = textinputActiveAccountPassRepeat;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout through a covariant
     * override, so callers get the layout type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The tree is built detached, and the root's layout parameters
     * cannot be resolved against any parent.
     */
    @NonNull
    public static ActivityActiveAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActiveAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so LayoutInflater returns the layout's own root and not the parent.
        // The parent is used only to build layout parameters for that root. If true were passed,
        // the parent would come back and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_active_account, parent, false);
        // The parent must be non-null whenever attachToParent is true, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a missing-view exception thrown here leaves the new
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Works on any existing tree, not only on one built by inflate. rootView must itself be a
     * RelativeLayout and must contain every id listed below.
     */
    @NonNull
    public static ActivityActiveAccountBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its value survives a break and still names
        // the lookup that failed.
        int id;
        // The labeled block gives every failed lookup a single exit. Each break skips the return
        // and lands on the throw after the block.
        missingId: {
            // Each step assigns id before its lookup. For example, if only
            // id_button_active_account_send_code is absent, the first lookup succeeds, id is
            // reassigned, the second lookup returns null, and the break leaves id holding the
            // send-code id for the error message.
            id = R.id.id_button_activeAccount;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // result type is taken from the variable, so a view that has the right id but the
            // wrong class fails with a ClassCastException and not with the missing-view error.
            Button idButtonActiveAccount = ViewBindings.findChildViewById(rootView, id);
            if (idButtonActiveAccount == null) {
                break missingId;
            }

            id = R.id.id_button_active_account_send_code;
            Button idButtonActiveAccountSendCode = ViewBindings.findChildViewById(rootView, id);
            if (idButtonActiveAccountSendCode == null) {
                break missingId;
            }

            id = R.id.id_edit_text_code_active_account;
            EditText idEditTextCodeActiveAccount = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextCodeActiveAccount == null) {
                break missingId;
            }

            id = R.id.id_edit_text_code_active_send_code_email;
            EditText idEditTextCodeActiveSendCodeEmail = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextCodeActiveSendCodeEmail == null) {
                break missingId;
            }

            id = R.id.id_edit_text_id_card_active_account;
            EditText idEditTextIdCardActiveAccount = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIdCardActiveAccount == null) {
                break missingId;
            }

            id = R.id.id_edit_text_pass_active_account;
            TextInputEditText idEditTextPassActiveAccount = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextPassActiveAccount == null) {
                break missingId;
            }

            id = R.id.id_edit_text_pass_repeat_active_account;
            TextInputEditText idEditTextPassRepeatActiveAccount = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextPassRepeatActiveAccount == null) {
                break missingId;
            }

            id = R.id.id_progressBar_activeAccount;
            ProgressBar idProgressBarActiveAccount = ViewBindings.findChildViewById(rootView, id);
            if (idProgressBarActiveAccount == null) {
                break missingId;
            }

            id = R.id.id_progressBar_active_account_send_code;
            ProgressBar idProgressBarActiveAccountSendCode = ViewBindings.findChildViewById(rootView, id);
            if (idProgressBarActiveAccountSendCode == null) {
                break missingId;
            }

            id = R.id.id_text_view_active_account_send_code;
            TextView idTextViewActiveAccountSendCode = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewActiveAccountSendCode == null) {
                break missingId;
            }

            id = R.id.id_text_view_active_account_send_code_description;
            TextView idTextViewActiveAccountSendCodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewActiveAccountSendCodeDescription == null) {
                break missingId;
            }

            id = R.id.id_text_view_code_active_send_code_label;
            TextView idTextViewCodeActiveSendCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewCodeActiveSendCodeLabel == null) {
                break missingId;
            }

            // Looked up as a plain View because it is only passed on to AppbarBinding.bind. It is
            // not stored directly.
            id = R.id.id_toolbar_active_account;
            View idToolbarActiveAccount = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarActiveAccount == null) {
                break missingId;
            }
            // Called before the remaining lookups, so anything AppbarBinding.bind throws surfaces
            // before a missing view later in this list is detected.
            AppbarBinding binding_idToolbarActiveAccount = AppbarBinding.bind(idToolbarActiveAccount);

            id = R.id.id_toolbar_shadow_active_account;
            View idToolbarShadowActiveAccount = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarShadowActiveAccount == null) {
                break missingId;
            }

            id = R.id.id_toolbar_shadow_active_account_1;
            View idToolbarShadowActiveAccount1 = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarShadowActiveAccount1 == null) {
                break missingId;
            }

            id = R.id.id_view_code_active_send_code_label;
            LinearLayout idViewCodeActiveSendCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (idViewCodeActiveSendCodeLabel == null) {
                break missingId;
            }

            id = R.id.textinput_active_account_pass;
            TextInputLayout textinputActiveAccountPass = ViewBindings.findChildViewById(rootView, id);
            if (textinputActiveAccountPass == null) {
                break missingId;
            }

            id = R.id.textinput_active_account_pass_repeat;
            TextInputLayout textinputActiveAccountPassRepeat = ViewBindings.findChildViewById(rootView, id);
            if (textinputActiveAccountPassRepeat == null) {
                break missingId;
            }

            // Reached only when all eighteen children were found. The cast to RelativeLayout is
            // checked here, so a root of another type fails with a ClassCastException at the end
            // and never at the start.
            return new ActivityActiveAccountBinding((RelativeLayout) rootView, idButtonActiveAccount,
                idButtonActiveAccountSendCode, idEditTextCodeActiveAccount,
                idEditTextCodeActiveSendCodeEmail, idEditTextIdCardActiveAccount,
                idEditTextPassActiveAccount, idEditTextPassRepeatActiveAccount,
                idProgressBarActiveAccount, idProgressBarActiveAccountSendCode,
                idTextViewActiveAccountSendCode, idTextViewActiveAccountSendCodeDescription,
                idTextViewCodeActiveSendCodeLabel, binding_idToolbarActiveAccount,
                idToolbarShadowActiveAccount, idToolbarShadowActiveAccount1,
                idViewCodeActiveSendCodeLabel, textinputActiveAccountPass,
                textinputActiveAccountPassRepeat);
        }
        // getResourceName gives the full package:type/entry form, for example
        // es.evvoza.alliancevending:id/id_button_activeAccount, which makes the failing view
        // identifiable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced. It signals that
        // the layout lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
