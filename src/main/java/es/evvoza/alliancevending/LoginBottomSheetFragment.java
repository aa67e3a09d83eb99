/*
 * Collects an email and password in a bottom-sheet dialog and hands control back to the host
 * activity through OnActionListener.onContinue with an action string: "DO_LOGIN" after a valid
 * submit, "FINISH" on back or cancel, and "RememberPassSelectBottomSheet" for the forgot-password
 * link. onAttach requires the host to implement the listener. onViewCreated binds the views,
 * pre-fills both fields from the StateStorage singleton, and adds text watchers that rerun
 * isCheckFields on every edit to drive the check icons, the error texts and the continue button. A
 * valid submit writes the credentials to StateStorage before notifying the listener, so the host
 * reads them from there rather than from this fragment.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

public class LoginBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set in onAttach from the host context; each callback checks it for null before calling it.
     */
    private OnActionListener listener = null;

    TextView titleTextView;
    /**
     * View references assigned in onViewCreated and shared with isCheckFields, the click handlers
     * and closeSoftKeyBoard, so they are only usable once the view has been created.
     */
    ImageView btnBack;
    ImageView checkIconEmail;
    TextInputEditText  emailEdit;
    TextView emailErrorTextView;
    ImageView checkIconPass;
    TextInputEditText  passEdit;
    TextView passErrorTextView;
    Button continueButton;
    ProgressBar progressBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws a RuntimeException when the host does not implement OnActionListener, so a wrong
        // host fails on attach rather than on the first click.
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

        // Cancelling the dialog by back press or outside touch reports "FINISH", the same action
        // the back arrow sends.
        if (listener != null) {
            dismiss();
            listener.onContinue(getTag(), "FINISH");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.fragment_login_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnBack = view.findViewById(R.id.btn_back);
        checkIconEmail = view.findViewById(R.id.check_icon_email);
        emailEdit = view.findViewById(R.id.id_edit_login_email);
        emailErrorTextView = view.findViewById(R.id.id_text_view_invalid_email);
        checkIconPass = view.findViewById(R.id.check_icon_pass);
        passEdit = view.findViewById(R.id.id_edit_login_pass);
        passErrorTextView = view.findViewById(R.id.id_text_view_invalid_pass);
        continueButton = view.findViewById(R.id.id_button_login_continue);
        progressBar = view.findViewById(R.id.id_progress_bar_continue);
        TextView forgotPassTextView = view.findViewById(R.id.text_forgot_password);

        String htmlString = getString(R.string.login_bottom_sheet_remember_pass);
        // The string resource holds markup; the two-argument Html.fromHtml overload with flags 0
        // renders it in legacy mode and needs API level 24.
        forgotPassTextView.setText(Html.fromHtml(htmlString, 0));

        // The sheet opens with no spinner and the button disabled; only isCheckFields returning
        // true enables it.
        progressBar.setVisibility(View.GONE);
        continueButton.setEnabled(false);

        // The watchers are added after this block, so setText here does not trigger them and
        // isCheckFields is called explicitly. The password is restored only when an email is also
        // stored, and validation runs only when both are present; otherwise the button stays
        // disabled.
        StateStorage stateStorage = StateStorage.getInstance(getContext());
        if (stateStorage.getLoginEmail() != null && !stateStorage.getLoginEmail().isEmpty()) {
            emailEdit.setText(stateStorage.getLoginEmail());
            if (stateStorage.getLoginPass() != null && !stateStorage.getLoginPass().isEmpty()) {
                passEdit.setText(stateStorage.getLoginPass());
                if (isCheckFields()) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }
        }

        // Either field changing revalidates both, because isCheckFields always evaluates email and
        // password together.
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCheckFields()) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCheckFields()) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        forgotPassTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs before the callback, so this sheet is already closing when the
                // host reacts to "RememberPassSelectBottomSheet".
                if (listener != null) {
                    dismiss();
                    listener.onContinue(getTag(), "RememberPassSelectBottomSheet");
                }
            }
        });

        btnBack.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onContinue(getTag(), "FINISH");
            }
        });

        continueButton.setOnClickListener(v -> {
            String email = emailEdit.getText().toString().trim();
            String pass = passEdit.getText().toString().trim();

            if (email.isEmpty()) {
                ((LoginActivity) getActivity()).showToast(R.string.login_need_user);
            } else if (!isEmailEndingValid(email)) {
                ((LoginActivity) getActivity()).showToast(R.string.login_need_email_con);
            } else if (!isEmailValid(email)) {
                ((LoginActivity) getActivity()).showToast(R.string.login_need_email_error);
            } else if (pass.isEmpty()) {
                ((LoginActivity) getActivity()).showToast(R.string.login_need_pass);
            } else if (!isPassValid(pass)) {
                ((LoginActivity) getActivity()).showToast(R.string.login_bottom_sheet_need_pass_no_valid);
            } else {
                // The entered email and password replace the stored ones and the stored login name
                // is cleared; saveState persists them before "DO_LOGIN" is sent, so the host can
                // read them from StateStorage.
                StateStorage stateStorage1 = StateStorage.getInstance(getContext());
                stateStorage1.setLoginEmail(email);
                stateStorage1.setLoginName(null);
                stateStorage1.setLoginPass(pass);
                stateStorage1.saveState(getContext());

                // The sheet stays open with a spinner and a disabled button while the host logs
                // in; this class never hides the spinner again.
                closeSoftKeyBoard();
                progressBar.setVisibility(View.VISIBLE);
                continueButton.setEnabled(false);

                if (listener != null) {
                    listener.onContinue(getTag(), "DO_LOGIN");
                }
            }
        });
    }

    private boolean isCheckFields() {
        String email = emailEdit.getText().toString().trim();
        String pass = passEdit.getText().toString().trim();

        boolean result = true;
        if (email.isEmpty()) {
            checkIconEmail.setVisibility(View.INVISIBLE);
            emailErrorTextView.setVisibility(View.INVISIBLE);
            continueButton.setEnabled(false);
            result = false;
        } else if (!isEmailEndingValid(email)) {
            checkIconEmail.setVisibility(View.VISIBLE);
            checkIconEmail.setImageResource(R.drawable.ic_check_ko);
            emailErrorTextView.setVisibility(View.VISIBLE);
            // The ".con" case gets its own message, distinct from the general invalid-address
            // message set below.
            emailErrorTextView.setText(R.string.login_bottom_sheet_need_email_no_valid_end_con);
            continueButton.setEnabled(false);
            result = false;
        } else if (!isEmailValid(email)) {
            checkIconEmail.setVisibility(View.VISIBLE);
            checkIconEmail.setImageResource(R.drawable.ic_check_ko);
            emailErrorTextView.setVisibility(View.VISIBLE);
            emailErrorTextView.setText(R.string.login_bottom_sheet_need_email_no_valid);
            continueButton.setEnabled(false);
            result = false;
        } else {
            checkIconEmail.setVisibility(View.VISIBLE);
            checkIconEmail.setImageResource(R.drawable.ic_check_ok);
            emailErrorTextView.setVisibility(View.INVISIBLE);
        }

        // Password error text comes from the layout; only its visibility changes here.
        if (pass.isEmpty()) {
            checkIconPass.setVisibility(View.INVISIBLE);
            passErrorTextView.setVisibility(View.INVISIBLE);
            continueButton.setEnabled(false);
            result = false;
        } else if (isPassValid(pass)) {
            checkIconPass.setVisibility(View.VISIBLE);
            checkIconPass.setImageResource(R.drawable.ic_check_ok);
            passErrorTextView.setVisibility(View.INVISIBLE);
        } else {
            checkIconPass.setVisibility(View.VISIBLE);
            checkIconPass.setImageResource(R.drawable.ic_check_ko);
            continueButton.setEnabled(false);
            passErrorTextView.setVisibility(View.VISIBLE);
            result = false;
        }

        return result;
    }

    /**
     * Rejects addresses ending in ".con" so the user gets a dedicated message; the generic pattern
     * alone would accept such an address. The match is case-sensitive, so ".CON" passes this
     * check.
     */
    private boolean isEmailEndingValid(String email) {
        return !email.endsWith(".con");
    }

    private boolean isEmailValid(String email) {
        // Android's built-in address pattern; the text is already trimmed by every caller.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isPassValid(String password) {
        // Requires at least 6 characters; callers pass trimmed text, so "  abc12 " counts as 5 and
        // fails.
        return !password.isEmpty() && password.length() >= 6;
    }

    /**
     * Hides the keyboard using the password field's window token and drops its focus; skipped when
     * the fragment has no activity or no view, where those calls would have nothing to act on.
     */
    protected void closeSoftKeyBoard() {
        if (getActivity() != null) {
            if (getView() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passEdit.getWindowToken(), 0);
                passEdit.clearFocus();
            }
        }
    }

    /**
     * One callback for every outcome; the action string tells the host which step to show next.
     */
    public interface OnActionListener {
        void onContinue(String tag, String action);
    }
}
