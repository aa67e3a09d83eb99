/*
 * Asks for the password in a bottom sheet and hands control to the host through OnActionListener:
 * onBack on the back arrow or cancel, goToRememberPass from the forgot-password link, and
 * onContinue after a valid submit. The field is pre-filled from StateStorage and checked by
 * isCheckFields, which also runs on every edit to set the check icon, the error text and the
 * continue button. On submit the trimmed password is saved to StateStorage before onContinue, and
 * the sheet stays open with a spinner while the host proceeds.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class LoginPassBottomSheetFragment extends BottomSheetDialogFragment {

    private OnActionListener listener = null;

    /**
     * View references assigned in onViewCreated and shared with isCheckFields and
     * closeSoftKeyBoard; they are only usable after view creation.
     */
    TextView titleTextView;
    ImageView btnBack;
    ImageView checkIconPass;
    TextInputEditText  passEdit;
    TextView passErrorTextView;
    Button continueButton;
    ProgressBar progressBar;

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

        if (listener != null) {
            // Cancel reports onBack without calling dismiss(), since the dialog is already being
            // cancelled.
            listener.onBack(getTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_pass_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTextView = view.findViewById(R.id.loginPassTitle);
        btnBack = view.findViewById(R.id.btn_back);
        checkIconPass = view.findViewById(R.id.check_icon_pass);
        passEdit = view.findViewById(R.id.id_edit_login_pass);
        passErrorTextView = view.findViewById(R.id.id_text_view_invalid_pass);
        continueButton = view.findViewById(R.id.id_button_login_pass_continue);
        progressBar = view.findViewById(R.id.id_progress_bar_continue);
        TextView forgotPassTextView = view.findViewById(R.id.text_forgot_password);

        // The sheet opens with no spinner and the button disabled until a valid password is
        // present.
        progressBar.setVisibility(View.GONE);
        continueButton.setEnabled(false);

        // Each edit revalidates the whole field and re-enables the button only when isCheckFields
        // returns true.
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
                if (listener != null) {
                    // dismiss() runs before goToRememberPass, so this sheet is closing when the
                    // host opens the recovery step.
                    dismiss();
                    listener.goToRememberPass();
                }
            }
        });

        StateStorage stateStorage = StateStorage.getInstance(getContext());

        // A stored non-empty login name replaces the generic title.
        if (stateStorage.getLoginName() != null && !stateStorage.getLoginName().isEmpty()) {
            titleTextView.setText(getString(R.string.login_bottom_sheet_title_name, stateStorage.getLoginName()));
        }

        // The watcher is already attached, so setText here triggers isCheckFields through it; the
        // explicit call below repeats the same check.
        if (stateStorage.getLoginPass() != null && !stateStorage.getLoginPass().isEmpty()) {
            passEdit.setText(stateStorage.getLoginPass());
            if (isCheckFields()) {
                continueButton.setEnabled(true);
            } else {
                continueButton.setEnabled(false);
            }
        }

        btnBack.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onBack(getTag());
            }
        });

        continueButton.setOnClickListener(v -> {
            Log.i("NEACCONUNT", "_____________________> PULSADO");
            // Failure toasts cast the host to NewAccountActivity, so this sheet needs that
            // activity as its host. Only the first failing check, empty then length, is shown.
            String pass = passEdit.getText().toString().trim();

            if (pass.isEmpty()) {
                ((NewAccountActivity) getActivity()).showToast(R.string.login_need_pass);
            } else if (!isPassValid(pass)) {
                ((NewAccountActivity) getActivity()).showToast(R.string.login_bottom_sheet_need_pass_no_valid);
            } else {
                // Only the password is written here; the email and name already stored are left as
                // they are, and saveState persists it before onContinue.
                StateStorage stateStorage1 = StateStorage.getInstance(getContext());
                stateStorage1.setLoginPass(pass);
                stateStorage1.saveState(getContext());

                // The sheet stays open with a spinner and a disabled button while the host
                // continues; this class never hides the spinner again.
                closeSoftKeyBoard();
                progressBar.setVisibility(View.VISIBLE);
                continueButton.setEnabled(false);

                if (listener != null) {
                    listener.onContinue();
                }
            }
        });
    }

    /**
     * Returns true only for a trimmed password of 6 or more characters, setting the icon and error
     * text as a side effect. Every branch leaves the button disabled, and the callers enable it
     * when the result is true. Example: "abc" shows the ko icon and the error text and returns
     * false; an empty field hides the icon with GONE.
     */
    private boolean isCheckFields() {
        String pass = passEdit.getText().toString().trim();

        boolean result = true;
        if (pass.isEmpty()) {
            checkIconPass.setVisibility(View.GONE);
            continueButton.setEnabled(false);
            result = false;
        } else if (isPassValid(pass)) {
            continueButton.setEnabled(false);
            checkIconPass.setVisibility(View.VISIBLE);
            checkIconPass.setImageResource(R.drawable.ic_check_ok);
            passErrorTextView.setVisibility(View.GONE);
        } else {
            checkIconPass.setVisibility(View.VISIBLE);
            checkIconPass.setImageResource(R.drawable.ic_check_ko);
            continueButton.setEnabled(false);
            passErrorTextView.setVisibility(View.VISIBLE);
            result = false;
        }

        return result;
    }

    private boolean isPassValid(String password) {
        // Callers pass trimmed text, so "  abc12 " counts as 5 characters and fails the
        // 6-character minimum.
        return !password.isEmpty() && password.length() >= 6;
    }

    /**
     * Hides the keyboard using the password field's window token and drops its focus; skipped when
     * the fragment has no activity or no view.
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
     * onContinue and goToRememberPass carry no data, so the host reads the saved password from
     * StateStorage; onBack passes the tag so the host knows which sheet was left.
     */
    public interface OnActionListener {
        void onBack(String tag);
        void onContinue();
        void goToRememberPass();
    }
}
