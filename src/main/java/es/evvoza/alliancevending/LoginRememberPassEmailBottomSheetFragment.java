/*
 * Asks for either an email or a card number to start a password reset, depending on the type the
 * select sheet stored in StateStorage. onViewCreated reads that type into isEmail and sets the
 * title and hint from it. It then wires back, the link to the code sheet, and continue, and
 * prefills a stored email in email mode. Every edit reruns checkField, which picks email or card
 * rules and sets the icon, error text and button. A valid continue saves the value and reports
 * "SEND_REMEMBER_PASS_EMAIL" to the host.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginRememberPassEmailBottomSheetFragment extends BottomSheetDialogFragment {

    public interface OnActionListener {
        void onContinue(String lastBottomSheet, String screen);
    }

    private OnActionListener mListener;
    private Button continueButton;
    private ProgressBar progressBar;
    private ImageView checkIcon;
    private TextInputEditText emailEdit;
    private TextInputLayout emailEditLayout;
    private TextView invalidAlliancePayTextView;

    /**
     * The email held in StateStorage when the sheet opened. It is used to tell whether the user
     * typed a different one.
     */
    private String originEmail;
    /**
     * True only when the stored reset type equals "email" (any letter case). Every other value,
     * including null, gives card mode.
     */
    private Boolean isEmail = false;

    public LoginRememberPassEmailBottomSheetFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnActionListener) {
            mListener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement " + OnActionListener.class.getSimpleName());
        }
    }

    /**
     * Cancelling returns the host to the select sheet, the same target as the back arrow.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (mListener != null) {
            this.dismiss();
            mListener.onContinue(this.getTag(), "RememberPassSelectBottomSheet");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_login_remember_pass_email_bottom_sheet,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView btnBack = view.findViewById(R.id.btn_back);
        checkIcon = view.findViewById(R.id.check_icon);
        emailEdit = view.findViewById(R.id.id_edit_remember_pass_email);
        emailEditLayout = view.findViewById(R.id.id_textinput_remember_pass_email);
        continueButton = view.findViewById(R.id.id_button_remember_pass_continue);
        TextView rememberPassTitle = view.findViewById(R.id.rememberPassEmailTitle);
        invalidAlliancePayTextView = view.findViewById(R.id.id_text_view_remember_pass_invalid_alliance_pay);
        progressBar = view.findViewById(R.id.id_progress_bar_continue);
        TextView goCodeEmailTextView = view.findViewById(R.id.text_go_code_email);

        StateStorage state = StateStorage.getInstance(getContext());
        // The type check ignores case, so "EMAIL" and "Email" also turn on email mode.
        if (state.getLoginRememberPassType() != null && state.getLoginRememberPassType().equalsIgnoreCase("email")) {
            rememberPassTitle.setText(R.string.remember_pass_title_enter_email);
            emailEditLayout.setHint(R.string.remember_pass_enter_email);
            isEmail = true;

        } else {
            rememberPassTitle.setText(R.string.remember_pass_title_enter_arbitrade);
            emailEditLayout.setHint(R.string.remember_pass_enter_arbitradepay);
        }

        // The spinner is hidden and the button disabled until checkField accepts the input.
        progressBar.setVisibility(View.GONE);
        continueButton.setEnabled(false);

        btnBack.setOnClickListener(v -> {

            if (mListener != null) {
                dismiss();
                mListener.onContinue(this.getTag(), "RememberPassSelectBottomSheet");
            }
        });

        // This link skips straight to the code-entry sheet, for a user who already has a code.
        goCodeEmailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mListener != null) {
                    dismiss();
                    mListener.onContinue(getTag(), "RememberPassCodeEmailBottomSheet");
                }
            }
        });

        continueButton.setOnClickListener(v -> {

            // The field is checked again on tap and nothing happens if it fails. checkField also
            // updates the icon and error text on the way.
            if (checkField()) {
                String email = emailEdit.getText().toString().trim();

                if (isEmail) {
                    StateStorage rememberState = StateStorage.getInstance(getContext());
                    rememberState.setLoginEmail(email);

                    // If the typed email differs from the stored one (ignoring case), the stored
                    // login name is cleared, so it is not paired with the new email.
                    if (originEmail != null && !originEmail.equalsIgnoreCase(email)) {
                        rememberState.setLoginName(null);
                    }

                    rememberState.saveState(getContext());

                } else {
                    // In card mode the trimmed text is saved as the card number and the stored
                    // email is left alone.
                    StateStorage rememberState = StateStorage.getInstance(getContext());
                    rememberState.setCardLoginRememberPass(email);
                    rememberState.saveState(getContext());
                }

                // As in the code sheet, the sheet stays open with the spinner and the button
                // disabled while the host handles the send.
                closeSoftKeyBoard();
                progressBar.setVisibility(View.VISIBLE);
                continueButton.setEnabled(false);

                if (mListener != null) {
                    mListener.onContinue(this.getTag(), "SEND_REMEMBER_PASS_EMAIL");
                }
            }
        });

        // The email is prefilled only in email mode, and before the watcher is added, so
        // checkField is called directly to set the icon and button.
        if (state.getLoginEmail() != null && isEmail) {
            originEmail = state.getLoginEmail();
            emailEdit.setText(state.getLoginEmail());
            checkField();
        }

        // Clears the reset code in StateStorage whenever this view is built, so the code sheet
        // opened later has no old code to prefill. No saveState call follows here.
        state.setLoginCode(null);

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkField();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true and enables continue only for an accepted value. An empty field hides both the
     * icon and the error text rather than showing ko.
     */
    private Boolean checkField() {
        String email = emailEdit.getText().toString().trim();

        if (email.isEmpty()) {
            checkIcon.setVisibility(View.INVISIBLE);
            invalidAlliancePayTextView.setVisibility(View.INVISIBLE);
            continueButton.setEnabled(false);
            return false;

        } else {

            if (isEmail) {
                invalidAlliancePayTextView.setVisibility(View.INVISIBLE);

                if (!isEmailEndingValid(email)) {
                    checkIcon.setVisibility(View.VISIBLE);
                    checkIcon.setImageResource(R.drawable.ic_check_ko);
                    continueButton.setEnabled(false);
                    invalidAlliancePayTextView.setVisibility(View.VISIBLE);
                    invalidAlliancePayTextView.setText(R.string.remember_pass_need_email_error_no_valid_end_con);
                    return false;
                }

                if (!isEmailValid(email)) {
                    checkIcon.setVisibility(View.VISIBLE);
                    checkIcon.setImageResource(R.drawable.ic_check_ko);
                    continueButton.setEnabled(false);
                    invalidAlliancePayTextView.setVisibility(View.VISIBLE);
                    invalidAlliancePayTextView.setText(R.string.remember_pass_need_email_error);
                    return false;
                }

                checkIcon.setVisibility(View.VISIBLE);
                checkIcon.setImageResource(R.drawable.ic_check_ok);
                continueButton.setEnabled(true);
                return true;

            } else {

                // In card mode any non-empty text is judged only by its length, through
                // checkFieldCard.
                if (checkFieldCard(email)) {
                    checkIcon.setVisibility(View.VISIBLE);
                    checkIcon.setImageResource(R.drawable.ic_check_ok);
                    continueButton.setEnabled(true);
                    invalidAlliancePayTextView.setVisibility(View.INVISIBLE);
                    return true;

                } else {
                    checkIcon.setVisibility(View.VISIBLE);
                    checkIcon.setImageResource(R.drawable.ic_check_ko);
                    continueButton.setEnabled(false);
                    invalidAlliancePayTextView.setText(R.string.remember_pass_need_arbitrade_error_no_valid);
                    invalidAlliancePayTextView.setVisibility(View.VISIBLE);
                    return false;
                }
            }
        }
    }

    private boolean isNumber(String email) {
        return email.matches("[0-9]+");
    }

    private boolean isEmailEndingValid(String email) {
        return !email.endsWith(".con");
    }

    private boolean isEmailValid(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The text must have at least 6 characters. The maximum is 8, 9 when BuildConfig.isIzaga is
     * set, and 10 when BuildConfig.isDebug is set, since the debug check overrides the other. For
     * example, a 9-character entry passes only with one of those flags, and a 5-character entry
     * never passes.
     */
    private boolean checkFieldCard(String text) {
        // Allowed card number length depends on the build flags
        Integer minLength = 6;
        Integer maxLength = BuildConfig.isIzaga ? 9 : 8;

        if (BuildConfig.isDebug) {
            maxLength = 10;
        }

        Integer textLength = text.length();

        return !text.isEmpty() && textLength >= minLength && textLength <= maxLength;
    }

    /**
     * Hides the keyboard for the email field and clears its focus. It is skipped once the fragment
     * has lost its activity or view.
     */
    protected void closeSoftKeyBoard() {
        if (getActivity() != null && getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
            emailEdit.clearFocus();
        }
    }
}
