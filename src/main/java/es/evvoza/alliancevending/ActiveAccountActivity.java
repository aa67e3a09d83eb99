/*
 * Lets the user activate an account by entering an identifier, an activation code and a password
 * typed twice, and lets them ask for a new code by email. On start, getIntentExtras loads the
 * stored card id and client email from StateStorage. The activate button validates the fields,
 * builds a request carrying the encrypted password and posts it. A success clears the stored card
 * id and opens a non-cancelable dialog whose OK result closes this screen, returning the password
 * and email to the caller when an email is known. The resend path validates an email, posts it,
 * saves it as the client email and re-runs getIntentExtras so the form picks it up.
 * BuildConfig.isAlliance turns the identifier field into an email field and changes which values
 * go into the request.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsActivateAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsResendCodeActivateAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityActiveAccountBinding;

import org.jasypt.util.text.BasicTextEncryptor;

import retrofit2.Call;
import retrofit2.Response;

public class ActiveAccountActivity extends BaseActivity {

    /**
     * Constants
     */
    public static final String KEY_EXTRA_PASS = "key_extra_pass";
    /**
     * Result extras set in onActivityResult after a confirmed activation: KEY_EXTRA_PASS holds the
     * trimmed password and this key the email.
     */
    public static final String KEY_EXTRA_EMAIL = "key_extra_email";

    /**
     * Extra keys written by goTo.
     */
    private static final String EXTRA_NAME_ID_ALLIANCE = "extra_name_id_alliance";
    private static final String EXTRA_NAME_EMAIL = "extra_name_email";
    /**
     * Request codes for the result dialogs. Only REQUEST_CODE_DIALOG_OK is acted on in
     * onActivityResult, so closing an error dialog leaves the user on this screen.
     */
    private static final int REQUEST_CODE_DIALOG_OK = 1111;
    private static final int REQUEST_CODE_DIALOG_ERROR = 1112;

    private ActivityActiveAccountBinding binding;
    /**
     * Client email taken from StateStorage, or null when none is stored. It decides whether the
     * result carries credentials and whether the resend-code panel opens on start.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActiveAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBar(R.string.active_account_title);
        // Must run before setActivationWithOutCard, which copies email into the identifier field
        // in isAlliance builds.
        getIntentExtras();
        setClicks();
        setActivationWithOutCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        recordEvent("Activate");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the success dialog's positive button yields RESULT_OK here. Backing out of that
        // non-cancelable dialog gives RESULT_CANCELED and keeps this screen open.
        if (requestCode == REQUEST_CODE_DIALOG_OK) {
            if (resultCode == RESULT_OK) {
                if (email != null) {
                    // The password is trimmed exactly as in the request, so the caller receives
                    // the same text that was encrypted and sent.
                    setResult(RESULT_OK,
                            new Intent()
                                    .putExtra(KEY_EXTRA_PASS, binding.idEditTextPassActiveAccount.getText().toString().trim())
                                    .putExtra(KEY_EXTRA_EMAIL, email)
                    );
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }
        }
    }

    private void setClicks() {
        // Validation runs first; the request is only built and posted when every field check
        // passes.
        binding.idButtonActiveAccount.setOnClickListener(v -> {
            if (checkFieldsAccount()) {
                sendActiveAccountWs();
            }
        });
        binding.idTextViewActiveAccountSendCode.setOnClickListener(v -> {
            showViewSendCode();
        });
        binding.idTextViewActiveAccountSendCode.setOnClickListener(v -> {
            showViewSendCode();
        });
        // Tapping the resend-code panel's label hides the panel again.
        binding.idViewCodeActiveSendCodeLabel.setOnClickListener(v -> {
            hideViewSendCode();
        });
        // The email is read untrimmed, so surrounding spaces make the full-match pattern check
        // fail.
        binding.idButtonActiveAccountSendCode.setOnClickListener(v -> {
            String cEmail = binding.idEditTextCodeActiveSendCodeEmail.getText().toString();
            if (checkFieldsResendCode(cEmail)) {
                resendCodeWs(cEmail);
            }
        });
    }

    private void setActivationWithOutCard() {
        // In isAlliance builds the account is activated by email instead of card id. The
        // identifier field gets an email hint and keyboard and is prefilled with the stored email;
        // a null email leaves it empty.
        if (BuildConfig.isAlliance) {
            binding.idEditTextIdCardActiveAccount.setHint(R.string.new_account_email);
            binding.idEditTextIdCardActiveAccount.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            binding.idEditTextIdCardActiveAccount.setText(email);
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // Prefills from StateStorage rather than from the launching Intent: the stored card id if
        // any, then the client email.
        if (StateStorage.getInstance(this).getIdCardRegister() != null) {
            binding.idEditTextIdCardActiveAccount.setText(StateStorage.getInstance(this).getIdCardRegister());
        }
        if (StateStorage.getInstance(this).getClientEmail() != null) {
            email = StateStorage.getInstance(this).getClientEmail();
        }
        // With no email on record the resend-code panel opens at once so the user can request a
        // code. Because this method re-runs after a successful resend, the new email then reaches
        // both this field and the email field.
        if (email == null || email.equalsIgnoreCase("")) {
            showViewSendCode();
        }
        binding.idEditTextCodeActiveSendCodeEmail.setText(email);
    }
    private boolean checkFieldsAccount() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // identifier (non-Alliance builds only, non-empty and at least 6 characters), code,
        // password present, password at least 6 characters, repeat present, repeat equal. Lengths
        // are measured on untrimmed text, so "abcde " passes the 6-character check.
        Integer minLength = 6;
        Integer accountExtensionLength = binding.idEditTextIdCardActiveAccount.getText().toString().length();
        String extension = binding.idEditTextIdCardActiveAccount.getText().toString();
        String extensionKey = binding.idEditTextCodeActiveAccount.getText().toString();
        String pass = binding.idEditTextPassActiveAccount.getText().toString();
        String passCheck = binding.idEditTextPassRepeatActiveAccount.getText().toString();
        // In isAlliance builds the identifier field holds an email and is not checked here.
        if (!BuildConfig.isAlliance) {
            if (extension.isEmpty()) {
                showToast(R.string.active_account_need_id);
                return false;
            } else if (accountExtensionLength < minLength) {
                showToast(R.string.active_account_need_id_size);
                return false;
            }
        }
        if (extensionKey.isEmpty()) {
            showToast(R.string.active_account_need_code);
            return false;
        }

        if (pass.isEmpty()) {
            showToast(R.string.active_account_need_pass);
            return false;
        }
        if (pass.length() < 6) {
            showToast(R.string.active_account_pass_format);
            return false;
        }
        if (passCheck.isEmpty()) {
            showToast(R.string.active_account_need_pass_repeat);
            return false;
        }
        // Exact, case-sensitive comparison of the untrimmed values.
        if (!pass.equals(passCheck)) {
            showToast(R.string.active_account_need_pass_no_check);
            return false;
        }
        return true;
    }

    private boolean checkFieldsResendCode(String cEmail) {

        // An empty value and a malformed value are reported separately, so each gets its own
        // message.
        if (cEmail.isEmpty()) {
            showToast(R.string.active_account_need_email_no_empty);
            return false;

        } else if (!isEmailValid(cEmail)) {
            showToast(R.string.active_account_need_email_valid);
            return false;
        }
        return true;
    }

    /**
     * Method that call the webservice
     */
    private void sendActiveAccountWs() {
        // Swaps the button for a progress bar, which blocks repeated taps until a callback
        // restores the button.
        showActivateAccountLoadingLayout(true);
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().activateAccountWS("CODE100", getWsActivateAccountRequestVo());
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "ACTIVATE ACCOUNT", getApplicationContext()) {

            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // The stored card id is cleared and persisted so a later visit does not prefill
                // it; the stored email is kept.
                StateStorage.getInstance(getApplicationContext()).setIdCardRegister("");
                StateStorage.getInstance(getApplicationContext()).saveState(getApplicationContext());
                showResponseOK();
                showActivateAccountLoadingLayout(false);
            }

            @Override
            public void onError(String errorMessage) {
                showActivateAccountLoadingLayout(false);
                // A null server message becomes an empty string, so the formatted text can still
                // be built.
                showResponseError(getString(R.string.active_account_dialog_error_activated_account_message, errorMessage != null ? errorMessage : ""));
            }

            @Override
            public void onExpiredSession(String errorDescription) {
                // Do nothing here... we don't need a valid session in this case
            }
        });
    }

    /**
     * Fill the request data to activate the account
     */
    private WsActivateAccountRequestVo getWsActivateAccountRequestVo() {
        // extension and idCardToClient read the same field; the build flag decides which of them
        // goes into the request.
        String extension = binding.idEditTextIdCardActiveAccount.getText().toString().trim();
        String extensionKey = binding.idEditTextCodeActiveAccount.getText().toString().trim();
        String pass = binding.idEditTextPassActiveAccount.getText().toString().trim();
        String idCardToClient = binding.idEditTextIdCardActiveAccount.getText().toString().trim();
        String encryptionPassword = "ENCRYPTION_PASSWORD_PLACEHOLDER";

        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        // Password-based encryption from jasypt: only the encrypted password is put in the
        // request.
        textEncryptor.setPassword(encryptionPassword);
        String encryptedText = textEncryptor.encrypt(pass);

        // Alliance builds send no card id and put the identifier field's text (an email) in the
        // last slot. Other builds send the card id and the stored email, which may be null.
        if (BuildConfig.isAlliance) {
            return new WsActivateAccountRequestVo(null, extensionKey, encryptedText, idCardToClient);
        } else {
            return new WsActivateAccountRequestVo(extension, extensionKey, encryptedText, email);
        }
    }

    private void showResponseOK() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_TITLE, getString(R.string.active_account_dialog_activated_account_title));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE, getString(R.string.active_account_dialog_activated_account_message));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_BUTTON_POS, getString(R.string.active_account_dialog_activated_account_button));
        // Non-cancelable, so the user must press the button; that returns RESULT_OK, and
        // onActivityResult then ends this screen.
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_IS_CANCELABLE, false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_OK);
    }

    private void showResponseError(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_TITLE, getString(R.string.active_account_dialog_error_activated_account_title));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE, message);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_BUTTON_POS, getString(R.string.active_account_dialog_error_activated_account_button));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_IS_CANCELABLE, false);
        // This result is not handled, so the user stays on the form and can retry.
        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }

    private void showViewSendCode() {
        binding.idViewCodeActiveSendCodeLabel.setVisibility(View.VISIBLE);
    }

    private void hideViewSendCode() {
        binding.idViewCodeActiveSendCodeLabel.setVisibility(View.GONE);
    }

    /**
     * Matches the whole input against Android's built-in email address pattern.
     */
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * @param start   Context used to build the intent
     * @param id      Optional alliance id
     * @param email   Optional email
     * @return Starting Intent
     */
    static Intent goTo(Context start, String id, String email) {
        // Builds the launch Intent and adds each extra only when its value is non-null, so an
        // absent value leaves no key.
        Intent myIntent = new Intent(start, ActiveAccountActivity.class);
        if (id != null) {
            myIntent.putExtra(EXTRA_NAME_ID_ALLIANCE, id);
        }
        if (email != null) {
            myIntent.putExtra(EXTRA_NAME_EMAIL, email);
        }
        return myIntent;
    }

    /**
     * Resend code webservice
     */
    private void resendCodeWs(final String email) {
        // Hides the resend button behind a progress bar until one of the callbacks runs.
        showResendCodeLoadingLayout(true);
        WsResendCodeActivateAccountRequestVo requestVo = new WsResendCodeActivateAccountRequestVo(email);
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().resendCodeActivateAccountWS("CODE100", requestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "RESEND CODE ACTIVATE ACCOUNT", getApplicationContext()) {

            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // The email becomes the stored client email and is saved before the form is
                // refreshed.
                StateStorage.getInstance(getApplicationContext()).setClientEmail(email);
                StateStorage.getInstance(getApplicationContext()).saveState(getApplicationContext());
                showResponseSendCodeOK();
                hideViewSendCode();
                showResendCodeLoadingLayout(false);
                // Runs last so it reads the email saved above. Because email is now non-empty, it
                // does not reopen the panel hidden just above.
                getIntentExtras();
            }

            @Override
            public void onError(String errorMessage) {
                // The panel also closes on error, so to retry the user must open it again.
                hideViewSendCode();
                showResendCodeLoadingLayout(false);
                showResponseSendCodeError(getString(R.string.active_account_send_code_dialog_error_activated_account_message, errorMessage != null ? errorMessage : ""));
            }

            @Override
            public void onExpiredSession(String errorDescription) {
                // Do nothing here... we don't need a valid session in this case
            }
        });
    }

    /**
     * Shows the button and the progress bar in opposite states. Each request calls this with true
     * first and with false in both its success and error callbacks.
     */
    private void showActivateAccountLoadingLayout(boolean enable) {
        if (enable) {
            binding.idButtonActiveAccount.setVisibility(View.GONE);
            binding.idProgressBarActiveAccount.setVisibility(View.VISIBLE);
        } else {
            binding.idButtonActiveAccount.setVisibility(View.VISIBLE);
            binding.idProgressBarActiveAccount.setVisibility(View.GONE);
        }
    }

    private void showResendCodeLoadingLayout(boolean enable) {
        if (enable) {
            binding.idButtonActiveAccountSendCode.setVisibility(View.GONE);
            binding.idProgressBarActiveAccountSendCode.setVisibility(View.VISIBLE);
        } else {
            binding.idButtonActiveAccountSendCode.setVisibility(View.VISIBLE);
            binding.idProgressBarActiveAccountSendCode.setVisibility(View.GONE);
        }
    }

    /**
     * Started without a request code, since nothing waits on this dialog's result.
     */
    private void showResponseSendCodeOK() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_TITLE,
                getString(R.string.active_account_send_code_dialog_activated_account_title));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE,
                getString(R.string.active_account_send_code_dialog_activated_account_message));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_BUTTON_POS,
                getString(R.string.active_account_send_code_dialog_activated_account_button));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_IS_CANCELABLE, false);
        startActivity(intent);
    }

    private void showResponseSendCodeError(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_TITLE,
                getString(R.string.active_account_send_code_dialog_error_activated_account_title));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE, message);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_BUTTON_POS,
                getString(R.string.active_account_send_code_dialog_error_activated_account_button));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_IS_CANCELABLE, false);
        // Uses the error request code, which onActivityResult ignores.
        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }
}
