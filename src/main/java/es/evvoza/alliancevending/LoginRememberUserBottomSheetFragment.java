/*
 * Shows a bottom sheet that asks a returning user for their password, checks it as they type, and
 * reports each choice to the host through OnActionListener.onContinue. Each call passes the
 * sheet's own tag and a target string: "FINISH", "DO_LOGIN", "START_BIOMETRIC", or the name of
 * another sheet to open. onAttach requires the host context to implement the listener. Continue
 * first stores and saves the trimmed password in StateStorage and only then sends "DO_LOGIN", so
 * the host can read the password from there. A password is valid when it has at least six
 * characters after trimming.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

public class LoginRememberUserBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Kept as a field because closeSoftKeyBoard needs its window token outside onViewCreated.
     */
    private TextInputEditText passEdit;
    /**
     * Stays null until onAttach runs, so every click handler checks it before it dismisses or
     * notifies.
     */
    private OnActionListener listener = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching throws at once rather
        // than failing later on the first click.
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnActionListener");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Swiping the sheet away or tapping outside it has the same effect as the back button: the
        // host receives "FINISH".
        if (listener != null) {
            dismiss();
            listener.onContinue(getTag(), "FINISH");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_remember_user_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ImageView backButton = view.findViewById(R.id.btn_back);
        final ImageView checkIconPass = view.findViewById(R.id.check_icon_pass_remember_user);
        final TextView passErrorTextView = view.findViewById(R.id.id_text_view_invalid_pass_remember_user);
        final TextView forgotPassTextView = view.findViewById(R.id.text_forgot_password_remember_user);
        final Button continueButton = view.findViewById(R.id.id_button_login_remember_user_continue);
        final ProgressBar progressBar = view.findViewById(R.id.id_progress_bar_continue);

        final TextView titleTextView = view.findViewById(R.id.loginRememberUserTitle);

        final LinearLayout changeUserLayout = view.findViewById(R.id.ll_button_change_user);

        final LinearLayout biometricLL = view.findViewById(R.id.ll_button_biometric);


        passEdit = view.findViewById(R.id.id_edit_login_remember_user);

        forgotPassTextView.setText(Html.fromHtml(getString(R.string.login_bottom_sheet_remember_pass),Html.FROM_HTML_MODE_LEGACY));
        progressBar.setVisibility(View.GONE);
        // Continue starts disabled, and only the password checks below can enable it.
        continueButton.setEnabled(false);

        backButton.setOnClickListener(v -> {
                    if (listener != null) {
                        dismiss();
                        listener.onContinue(getTag(), "FINISH");
                    }
                }
        );

        continueButton.setOnClickListener(v -> {

            // The password is trimmed, so "  abc123  " is stored as "abc123" and counts as six
            // characters.
            String pass = passEdit.getText().toString().trim();

            // This repeats the watcher's checks and shows a toast for an empty or too-short
            // password; the cast means the host must be a LoginActivity.
            if (pass.isEmpty()) {
                ((LoginActivity)getActivity()).showToast(R.string.login_need_pass);
            } else if (!isPassValid(pass)) {
                ((LoginActivity)getActivity()).showToast(R.string.login_bottom_sheet_need_pass_no_valid);
            } else {

                // The password is saved to storage before the host is told to log in, because the
                // listener call carries no password.
                StateStorage stateStorage = StateStorage.getInstance(getContext());
                stateStorage.setLoginPass(pass);
                stateStorage.saveState(getContext());

                closeSoftKeyBoard();

                // Unlike the navigation actions, the sheet stays open: the progress bar is shown
                // and Continue is disabled, so a second tap cannot start another login while this
                // one runs.
                progressBar.setVisibility(View.VISIBLE);
                continueButton.setEnabled(false);

                if (listener != null) {
                    listener.onContinue(getTag(), "DO_LOGIN");
                }
            }
        });

        forgotPassTextView.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onContinue(getTag(), "RememberPassSelectBottomSheet");
            }
        });

        changeUserLayout.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onContinue(getTag(), "LoginChangeUserBottomSheetFragment");
            }
        });

        // The biometric option also leaves the sheet open; it hides the keyboard and blocks
        // Continue while the host runs its biometric flow.
        biometricLL.setOnClickListener(v -> {
            if (listener != null) {
                progressBar.setVisibility(View.VISIBLE);
                continueButton.setEnabled(false);
                closeSoftKeyBoard();
                listener.onContinue(getTag(), "START_BIOMETRIC");
            }
        });

        StateStorage stateStorage = StateStorage.getInstance(getContext());

        // Runs the same three-way check once at creation, but only when a client password is
        // stored, so any text already in the field sets the icon, the error label and the button.
        if ( stateStorage.getClientPass() != null) {
            String pass = passEdit.getText().toString().trim();

            if (pass.isEmpty()) {
                checkIconPass.setVisibility(View.INVISIBLE);
                continueButton.setEnabled(false);
                passErrorTextView.setVisibility(View.INVISIBLE);
            } else if (!isPassValid(pass)) {
                checkIconPass.setVisibility(View.VISIBLE);
                checkIconPass.setImageResource(R.drawable.ic_check_ko);
                continueButton.setEnabled(false);
                passErrorTextView.setVisibility(View.VISIBLE);
            } else {
                checkIconPass.setVisibility(View.VISIBLE);
                checkIconPass.setImageResource(R.drawable.ic_check_ok);
                continueButton.setEnabled(true);
                passErrorTextView.setVisibility(View.INVISIBLE);
            }
        }

        // The title is personalised only when a non-empty login name is stored; otherwise the
        // layout's default title stays.
        if (stateStorage.getLoginName() != null && !stateStorage.getLoginName().isEmpty()) {
            titleTextView.setText(getString(R.string.login_bottom_sheet_title_name, stateStorage.getLoginName()));
        }


        passEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke picks one of three states: empty hides the icon and error; "abc"
                // (under six characters) shows the KO icon and error; "abc123" shows the OK icon
                // and enables Continue.
                String pass = s.toString().trim();

                if (pass.isEmpty()) {
                    checkIconPass.setVisibility(View.INVISIBLE);
                    continueButton.setEnabled(false);
                    passErrorTextView.setVisibility(View.INVISIBLE);
                } else if (!isPassValid(pass)) {
                    checkIconPass.setVisibility(View.VISIBLE);
                    checkIconPass.setImageResource(R.drawable.ic_check_ko);
                    continueButton.setEnabled(false);
                    passErrorTextView.setVisibility(View.VISIBLE);
                } else {
                    checkIconPass.setVisibility(View.VISIBLE);
                    checkIconPass.setImageResource(R.drawable.ic_check_ok);
                    passErrorTextView.setVisibility(View.INVISIBLE);
                    continueButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Expects an already trimmed string; "secret" passes with six characters and "pass" fails with
     * four.
     */
    private boolean isPassValid(String pass) {
        return !pass.isEmpty() && pass.length() >= 6;
    }

    /**
     * Does nothing once the activity or the view is gone, for example after the sheet is
     * dismissed.
     */
    protected void closeSoftKeyBoard() {
        if (getActivity() != null && getView() != null) {
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passEdit.getWindowToken(), 0);
            passEdit.clearFocus();
        }
    }

    /**
     * The first argument is the sender's tag; the second is either an action keyword or the name
     * of the sheet to show next.
     */
    public interface OnActionListener {
        void onContinue(String currentFragmentTag, String fragmentTagToNavigate);
    }
}
