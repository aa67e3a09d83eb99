/*
 * Asks for the login email in a bottom sheet and reports to the host through OnActionListener:
 * onBack on the back arrow or on cancel, onContinue after a valid email. The field is pre-filled
 * from StateStorage, and that stored value is kept as emailOriginal so that submitting the same
 * address leaves storage untouched, while a different address replaces the stored email and clears
 * the stored login name. A text watcher reruns the same three checks as the submit handler (empty,
 * ".con" ending, Patterns.EMAIL_ADDRESS) to set the check icon and enable the continue button.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

public class LoginEmailBottomSheetFragment extends BottomSheetDialogFragment {

    private OnActionListener listener = null;
    /**
     * Email read from StateStorage when the view was built; null when none was stored, in which
     * case any valid submitted email is saved.
     */
    private String emailOriginal = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement OnActionListener fails here with a RuntimeException.
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement OnActionListener");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        // Unlike the back arrow, cancel does not call dismiss() itself, since the dialog is
        // already being cancelled.
        if (listener != null) {
            listener.onBack(getTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_email_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView btnBack = view.findViewById(R.id.btn_back);
        ImageView checkIcon = view.findViewById(R.id.check_icon);
        TextInputEditText emailEdit = view.findViewById(R.id.id_edit_login_email);
        Button continueButton = view.findViewById(R.id.id_button_login_continue);
        TextView loginEmailTitle = view.findViewById(R.id.loginEmailTitle);

        btnBack.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onBack(getTag());
            }
        });

        continueButton.setOnClickListener(v -> {
            // Failure toasts cast the host to LoginActivity, so this sheet needs that activity as
            // its host. Checks run in the order empty, ".con" ending, then the address pattern,
            // and only the first failure is shown.
            String email = emailEdit.getText().toString().trim();

            if (email.isEmpty()) {
                ((LoginActivity) getActivity()).showToast(R.string.login_need_user);
            } else if (!isEmailEndingValid(email)) {
                ((LoginActivity) getActivity()).showToast(R.string.login_need_email_con);
            } else if (!isEmailValid(email)) {
                ((LoginActivity) getActivity()).showToast(R.string.login_need_email_error);
            } else {
                // si se cambia el correo se refrescan los datasay para que no quede rastro
                if (emailOriginal == null || emailOriginal != null && !emailOriginal.equals(email)) {
                    StateStorage stateStorage1 = StateStorage.getInstance(getContext());
                    stateStorage1.setLoginEmail(email);
                    stateStorage1.setLoginName(null);
                    stateStorage1.saveState(getContext());
                }

                // dismiss() runs before onContinue, so this sheet is closing when the host shows
                // the next step.
                if (listener != null) {
                    dismiss();
                    listener.onContinue();
                }
            }
        });

        StateStorage stateStorage = StateStorage.getInstance(getContext());

        // This pre-fill runs before the watcher is added, so setText does not trigger it and the
        // checks are repeated inline; with no stored email the button keeps its layout state until
        // the first edit.
        if (stateStorage.getLoginEmail() != null) {
            emailOriginal = stateStorage.getLoginEmail();
            emailEdit.setText(stateStorage.getLoginEmail());

            // Reads the text back trimmed so the same checks apply as on submit.
            String email = emailEdit.getText().toString().trim();

            if (email.isEmpty()) {
                checkIcon.setVisibility(View.INVISIBLE);
                continueButton.setEnabled(false);
            } else if (!isEmailEndingValid(email)) {
                checkIcon.setVisibility(View.VISIBLE);
                checkIcon.setImageResource(R.drawable.ic_check_ko);
                continueButton.setEnabled(false);
            } else if (!isEmailValid(email)) {
                checkIcon.setVisibility(View.VISIBLE);
                checkIcon.setImageResource(R.drawable.ic_check_ko);
                continueButton.setEnabled(false);
            } else {
                checkIcon.setVisibility(View.VISIBLE);
                checkIcon.setImageResource(R.drawable.ic_check_ok);
                continueButton.setEnabled(true);
            }
        }

        // A stored non-empty name personalises the title; the watcher restores the generic title
        // only when the field is emptied.
        if (stateStorage.getLoginName() != null && !stateStorage.getLoginName().isEmpty()) {
            loginEmailTitle.setText(getString(R.string.login_bottom_sheet_title_name, stateStorage.getLoginName()));
        }

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing to empty resets the title, while editing to another non-empty address
                // keeps the personalised title.
                String email = s.toString().trim();

                if (email.isEmpty()) {
                    checkIcon.setVisibility(View.INVISIBLE);
                    continueButton.setEnabled(false);
                    loginEmailTitle.setText(R.string.login_bottom_sheet_title);
                } else if (!isEmailEndingValid(email)) {
                    checkIcon.setVisibility(View.VISIBLE);
                    checkIcon.setImageResource(R.drawable.ic_check_ko);
                    continueButton.setEnabled(false);
                } else if (!isEmailValid(email)) {
                    checkIcon.setVisibility(View.VISIBLE);
                    checkIcon.setImageResource(R.drawable.ic_check_ko);
                    continueButton.setEnabled(false);
                } else {
                    checkIcon.setVisibility(View.VISIBLE);
                    checkIcon.setImageResource(R.drawable.ic_check_ok);
                    continueButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private boolean isEmailEndingValid(String email) {
        // Rejects addresses ending in ".con" for a dedicated message; the generic pattern alone
        // would accept them. The comparison is case-sensitive.
        return !email.endsWith(".con");
    }

    private boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * onBack carries the tag so the host knows which sheet was left; onContinue needs no data
     * because the email is already in StateStorage.
     */
    public interface OnActionListener {
        void onBack(String tag);
        void onContinue();
    }
}
