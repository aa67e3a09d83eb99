/*
 * Collects the reset code and a new password entered twice, checks them live, and stores them in
 * the StateStorage singleton before asking the host to check the code. onViewCreated looks up the
 * views, may prefill the code saved in StateStorage, and adds watchers to the three fields. Each
 * change reruns isCheckFields, which sets the check icons, the error texts and the continue
 * button's state. A valid tap saves pass and code, shows the spinner and reports
 * "SEND_REMEMBER_CHECK_CODE". Back and cancel report "RememberPassEmailBottomSheet" instead.
 */
package es.evvoza.alliancevending;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

public class LoginRememberPassCodeEmailBottomSheetFragment extends BottomSheetDialogFragment {

    public interface OnActionListener {
        void onContinue(String lastBottomSheet, String screen);
    }

    private OnActionListener mListener;
    private Button continueButton;
    private ProgressBar progressBar;
    /**
     * Each field has its own icon: hidden while the field is empty, ic_check_ok when it passes,
     * ic_check_ko when it fails.
     */
    private ImageView checkIconPass, checkIconRepeatPass, checkIconCode;
    private TextInputEditText codeMailEdit, passEdit, repeatPassEdit;
    private TextView passErrorTextView, passRepeatErrorTextView;
    private ImageView btnBack;

    public LoginRememberPassCodeEmailBottomSheetFragment() {
    }

    /**
     * The host context must implement this class's OnActionListener, otherwise attaching throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginRememberPassCodeEmailBottomSheetFragment.OnActionListener) {
            mListener = (LoginRememberPassCodeEmailBottomSheetFragment.OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement " + LoginRememberPassCodeEmailBottomSheetFragment.OnActionListener.class.getSimpleName());
        }
    }

    /**
     * Cancelling works like the back arrow: the sheet dismisses itself and returns the host to the
     * email sheet, not to login.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (mListener != null) {
            this.dismiss();
            mListener.onContinue(this.getTag(), "RememberPassEmailBottomSheet");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_login_remember_pass_password_bottom_sheet,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnBack = view.findViewById(R.id.btn_back);
        checkIconCode = view.findViewById(R.id.check_icon_code);
        checkIconPass = view.findViewById(R.id.check_icon_pass);
        checkIconRepeatPass = view.findViewById(R.id.check_icon_repeat_pass);
        codeMailEdit = view.findViewById(R.id.id_edit_remember_pass_code_mail);
        passEdit = view.findViewById(R.id.id_edit_remember_pass_password);
        repeatPassEdit = view.findViewById(R.id.id_edit_remember_pass_repeat_password);
        passErrorTextView = view.findViewById(R.id.id_text_view_invalid_pass);
        passRepeatErrorTextView = view.findViewById(R.id.id_text_view_same_pass);
        continueButton = view.findViewById(R.id.id_button_remember_pass_continue);
        progressBar = view.findViewById(R.id.id_progress_bar_continue);

        // The spinner stays hidden until a valid continue tap.
        progressBar.setVisibility(View.GONE);

        // The button starts disabled and is enabled only when every field passes; with empty
        // fields isCheckFields keeps it off.
        continueButton.setEnabled(false);
        if (isCheckFields()) {
            continueButton.setEnabled(true);
        }

        StateStorage state = StateStorage.getInstance(getContext());
        // The code is prefilled before the watchers are added, so setText fires no watcher and the
        // check is run by hand right after.
        if (state.getLoginCode() != null) {
            codeMailEdit.setText(state.getLoginCode());

            if (isCheckFields()) {
                continueButton.setEnabled(true);
            }
        }

        // The three watchers below work the same way. Each edit reruns the full check of all
        // fields, because the repeat-password result depends on both password fields.
        // isCheckFields disables the button itself on any failure, and the watcher only switches
        // it back on.
        codeMailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (isCheckFields()) {
                    continueButton.setEnabled(true);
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
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        repeatPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (isCheckFields()) {
                    continueButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Back dismisses the sheet and sends the host to the email sheet, as cancel does.
        btnBack.setOnClickListener(v -> {

            if (mListener != null) {
                dismiss();
                mListener.onContinue(this.getTag(), "RememberPassEmailBottomSheet");
            }
        });

        // Reads the trimmed values again, so surrounding spaces never count and are never saved.
        continueButton.setOnClickListener(v -> {
            String code = codeMailEdit.getText().toString().trim();
            String pass = passEdit.getText().toString().trim();
            String passRepeat = repeatPassEdit.getText().toString().trim();

            // The fields are checked again on tap so a toast can name the first failing one.
            if (code.isEmpty()) {
                ((LoginActivity) getActivity()).showToast(R.string.remember_pass_need_code);

            } else if (pass.isEmpty()) {
                ((LoginActivity) getActivity()).showToast(R.string.new_account_need_pass);

            } else if (passRepeat.isEmpty()) {
                ((LoginActivity) getActivity()).showToast(R.string.new_account_need_pass_repeat);

            } else if (!isPassValid(pass)) {
                ((LoginActivity) getActivity()).showToast(R.string.new_account_need_pass_no_valid);

            } else if (!pass.equals(passRepeat)) {
                ((LoginActivity) getActivity()).showToast(R.string.new_account_same_pass);

            } else {
                // The values are written and saved before the host is called, so the code check
                // the host starts can read them from StateStorage.
                state.setLoginPass(pass);
                state.setLoginCode(code);
                state.saveState(getContext());
                // The sheet is not dismissed here. It stays open with the spinner shown and the
                // button disabled, which blocks a second tap while the host works.
                progressBar.setVisibility(View.VISIBLE);
                continueButton.setEnabled(false);
                closeSoftKeyBoard();

                if (mListener != null) {
                    mListener.onContinue(this.getTag(), "SEND_REMEMBER_CHECK_CODE");
                }
            }
        });
    }

    /**
     * Returns true only when the code is non-empty, the password is valid, and the repeat is
     * non-empty and equal to it. Along the way it updates every icon and error text.
     */
    private boolean isCheckFields() {
        String code = codeMailEdit.getText().toString().trim();
        String pass = passEdit.getText().toString().trim();
        String passRepeat = repeatPassEdit.getText().toString().trim();

        boolean valid = true;

        if (code.isEmpty()) {
            checkIconCode.setVisibility(View.INVISIBLE);
            continueButton.setEnabled(false);
            valid = false;

        } else {
            // The code icon shows ok for 6 to 10 characters after trimming: "12345" shows ko and
            // "123456" shows ok.
            if (code.length() >= 6 && code.length() <= 10) {
                checkIconCode.setVisibility(View.VISIBLE);
                checkIconCode.setImageResource(R.drawable.ic_check_ok);

            } else {
                checkIconCode.setVisibility(View.VISIBLE);
                checkIconCode.setImageResource(R.drawable.ic_check_ko);
            }
        }

        // An empty password also hides the repeat icon, since there is nothing to compare against
        // yet.
        if (pass.isEmpty()) {
            checkIconPass.setVisibility(View.INVISIBLE);
            checkIconRepeatPass.setVisibility(View.INVISIBLE);
            continueButton.setEnabled(false);
            valid = false;

        } else {

            if (isPassValid(pass)) {
                checkIconPass.setVisibility(View.VISIBLE);
                checkIconPass.setImageResource(R.drawable.ic_check_ok);
                passErrorTextView.setVisibility(View.GONE);
            } else {
                checkIconPass.setVisibility(View.VISIBLE);
                checkIconPass.setImageResource(R.drawable.ic_check_ko);

                // An invalid password hides the repeat icon and shows the password error text. The
                // repeat check below can then set that icon again.
                checkIconRepeatPass.setVisibility(View.INVISIBLE);
                continueButton.setEnabled(false);
                valid = false;
                passErrorTextView.setVisibility(View.VISIBLE);
            }
        }

        if (passRepeat.isEmpty()) {
            checkIconRepeatPass.setVisibility(View.INVISIBLE);
            continueButton.setEnabled(false);
            valid = false;

        } else {
            // The comparison is exact and case-sensitive: "abc123" and "ABC123" count as
            // different.
            if (!pass.equals(passRepeat)) {
                checkIconRepeatPass.setImageResource(R.drawable.ic_check_ko);
                checkIconRepeatPass.setVisibility(View.VISIBLE);
                continueButton.setEnabled(false);
                passRepeatErrorTextView.setVisibility(View.VISIBLE);
                valid = false;

            } else {
                checkIconRepeatPass.setImageResource(R.drawable.ic_check_ok);
                checkIconRepeatPass.setVisibility(View.VISIBLE);
                passRepeatErrorTextView.setVisibility(View.GONE);
            }
        }

        return valid;
    }

    /**
     * A password is valid when it has at least six characters after trimming: "abc12" fails and
     * "abc123" passes.
     */
    private boolean isPassValid(String pass) {
        boolean resultPass = true;

        if (pass.isEmpty() || pass.length() < 6) {
            resultPass = false;
        }

        return resultPass;
    }

    private void goToLink() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_confidentiality_agreement)));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.error_no_browser, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the keyboard using the code field's window token and clears focus from all three
     * fields. It does nothing once the fragment has no activity or view.
     */
    protected void closeSoftKeyBoard() {
        if (getActivity() != null && getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(codeMailEdit.getWindowToken(), 0);
            codeMailEdit.clearFocus();
            passEdit.clearFocus();
            repeatPassEdit.clearFocus();
        }
    }
}
