/*
 * Handles sign-in by email and password. The credentials can be typed in, passed by intent extras,
 * returned by the account activation screen, or replayed from stored values after a biometric
 * check. A login request carries the password encrypted with a text encryptor. On success the
 * callback rewrites the session held in StateStorage, and it clears saved cards and biometric
 * settings when a different user signs in. It then may offer to enable biometric login, may fetch
 * the user's cards, and finally turns on notifications and opens the main screen. The
 * create-account, activate-account and password reminder screens are chained through request codes
 * that onActivityResult dispatches on.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsEnableNotificationsRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.comm_models.WsLoginRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginResponseVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityLoginOldBinding;

import java.util.ArrayList;
import java.util.List;

import org.jasypt.util.text.BasicTextEncryptor;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivityOld extends BaseActivity
{
    /** Request code to go to the activity to create a new account. */
    private static final int REQUEST_CODE_NEW_ACCOUNT = 113;

    /** Request code to go to the activity to active account. */
    private static final int REQUEST_CODE_ACTIVE_ACCOUNT = 114;

    /** Request code to dialog error. */
    private static final int REQUEST_CODE_DIALOG_ERROR = 115;

    /** Request code to remember pass. */
    private static final int REQUEST_CODE_REMEMBER_PASS = 116;

    /** Extra name for sending email. */
    public static final String EXTRA_NAME_EMAIL = "extra_name_email";

    /** Extra name for sending pass. */
    public static final String EXTRA_NAME_PASS = "extra_name_pass";


    /** Binding. */
    private ActivityLoginOldBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginOldBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.login_title);
        // The request is sent only after checkFieldsLogin passes, and the keyboard is closed first
        // so it does not cover the progress bar.
        binding.idButtonLogin.setOnClickListener((v) -> {
            if (checkFieldsLogin()) {
                closeSoftKeyBoard();
                sendLoginWs(
                    binding.idEditTextUserLogin.getText().toString(), 
                    binding.idEditTextUserPass.getText().toString()
                );
            }
        });


        // Listeners
        binding.idTextViewCreateAccount.setOnClickListener((v) -> goToCreateAccount());
        binding.idTextViewActiveAccount.setOnClickListener((v) -> goToActiveAccount(null, null));
        binding.idTextViewRememberPass.setOnClickListener((v) -> goToRememberPass());

        Intent intent = this.getIntent();
        if (intent.hasExtra(EXTRA_NAME_EMAIL)) {

            binding.idEditTextUserLogin.setText(intent.getStringExtra(EXTRA_NAME_EMAIL));
            // With both email and pass supplied, login starts straight from onCreate without the
            // user pressing the button and without field validation.
            if (intent.hasExtra(EXTRA_NAME_PASS)) {
                binding.idEditTextUserPass.setText(intent.getStringExtra(EXTRA_NAME_PASS));
                sendLoginWs(
                    binding.idEditTextUserLogin.getText().toString(), 
                    binding.idEditTextUserPass.getText().toString()
                );
            }
        }

        setFont();
        // A stored active biometric status makes the biometric prompt appear on open. It replays
        // the saved credentials once authentication succeeds.
        if (StateStorage.getInstance(this).isBiometricActive()) {
            loginBiometric();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A finished account creation leads straight on to activation. Either value may be null
        // when the extra is absent, and the activation screen is then opened with that null.
        if (requestCode == REQUEST_CODE_NEW_ACCOUNT) {        

            if (resultCode == RESULT_OK) {
                String cardAlliance = null;
                String email = null;
                if (data != null) {
                    if (data.hasExtra("key_extra_card_alliance")) {
                        cardAlliance = data.getStringExtra("key_extra_card_alliance");
                    }
                    if (data.hasExtra("key_extra_email")) {
                        email = data.getStringExtra("key_extra_email");
                    }
                }

                goToActiveAccount(cardAlliance, email);
            }  

        } else if (requestCode == REQUEST_CODE_ACTIVE_ACCOUNT) {

            // Activation that returns both email and pass logs the user in directly. A result
            // missing either extra leaves the form untouched.
            if (resultCode == RESULT_OK && data != null) {
                if (data.hasExtra("key_extra_email")) {
                    String email = data.getStringExtra("key_extra_email");
                    if (data.hasExtra("key_extra_pass")) {
                        String pass = data.getStringExtra("key_extra_pass");
                        binding.idEditTextUserLogin.setText(email);
                        binding.idEditTextUserPass.setText(pass);
                        closeSoftKeyBoard();
                        sendLoginWs(email, pass);
                    }
                }
            }

        } else if (requestCode == REQUEST_CODE_REMEMBER_PASS) {

            // The result code is not checked here, so any returned email fills the user field,
            // even from a cancelled reminder screen.
            if (data != null) {
                if (data.hasExtra("key_extra_email")) {
                    String email = data.getStringExtra("key_extra_email");
                    binding.idEditTextUserLogin.setText(email);
                }
            }
        }
    }

    /**
     * In onResume you should record the screen view of the user.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // Records a "Login" screen view each time the screen comes to the front.
        recordEvent("Login");
    }

    /**
     * Check that the values entered by the user for login are correct.
     *
     * @return True if all fields are valid. False otherwise.
     */
    private boolean checkFieldsLogin ()
    {
        String email = binding.idEditTextUserLogin.getText().toString();
        boolean result = false;
        if (!binding.idEditTextUserLogin.getText().toString().isEmpty()) {
            if (isEmailEndingValid(email)) {
                if (isEmailValid(email)) {
                    // Check pass.
                    if (!binding.idEditTextUserPass.getText().toString().isEmpty()) {
                        result = true;
                    } else {
                        showToast(R.string.login_need_pass);
                    }
                } else {
                    showToast(R.string.login_need_email_error);
                }
            } else {
                showToast(R.string.login_need_email_con);
            }
        } else {
            showToast(R.string.login_need_user);
        }

        return result;
    }

    /**
     * Check if an email is valid.
     *
     * @param email Email to check.
     * @return True if the mail is valid. False otherwise.
     */
    boolean isEmailValid (String email)
    {
        // Uses the Android EMAIL_ADDRESS pattern, which must match the whole string.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Check if the email ends with .con.
     *
     * @param email Email to check.
     * @return True if the email is ok. False otherwise.
     */
    boolean isEmailEndingValid (String email)
    {
        return !email.toLowerCase().endsWith(".con");
    }

    /**
     * Go to main activity.
     */
    private void goToMainActivity ()
    {
        // Marks the result OK for any caller waiting on this screen. It then fires the
        // notification request, which reads the JWT saved by the login callback. Finishing removes
        // the login screen from the back stack.
        setResult(RESULT_OK);
        activateNotificationWs();
        Intent intent = new Intent(this, NavigationMainActivity.class);
        this.startActivity(intent);
        finish();
    }

    /**
     * Go to create account.
     */
    private void goToCreateAccount ()
    {
        Intent intent = new Intent(this, NewAccountActivityOld.class);
        startActivityForResult(intent, REQUEST_CODE_NEW_ACCOUNT);
    }

    /**
     * Go to active account.
     */
    private void goToActiveAccount (String allianceCard, String email)
    {
        // Both arguments may be null when started from the "active account" link.
        Intent intent = ActiveAccountActivity.goTo(this, allianceCard, email);
        startActivityForResult(intent, REQUEST_CODE_ACTIVE_ACCOUNT);
    }

    /**
     * Go to remember pass.
     */
    private void goToRememberPass ()
    {
        Intent intent = new Intent(this, RememberPassActivity.class);
        startActivityForResult(intent, REQUEST_CODE_REMEMBER_PASS);
    }

    /**
     * Activate the notification of the account.
     *
     */
    private void activateNotificationWs ()
    {
        WsEnableNotificationsRequestVo wsEnableNotificationsRequestVo
            = new WsEnableNotificationsRequestVo(WsEnableNotificationsRequestVo.JSON_FIELD_ENABLED);

        // Authorised with the stored client JWT, so it must run after the login callback has saved
        // a new one.
        Call<WsResponseVo> call = 
            ApiAllianceAdapter
                .getApiService()
                .enableNotifications(
                    "CODE100",
                    StateStorage.getInstance(this).getClientJWT(),
                    wsEnableNotificationsRequestVo
                );

        // Every callback is empty, so the outcome of this request never affects navigation or
        // stored state.
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "ACTIVATE NOTIFCATIONS", this.getApplicationContext())
        {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response)
            {}

            @Override
            public void onError(String message)
            {}

            @Override
            public void onExpiredSession(String message)
            {}
        });
    }

    @Override
    protected void closeSoftKeyBoard() {
        // Besides hiding the keyboard, this drops focus from both fields so neither keeps the
        // cursor.
        super.closeSoftKeyBoard();
        binding.idEditTextUserLogin.clearFocus();
        binding.idEditTextUserPass.clearFocus();
    }

    /**
     * Send Login WS to communicate with the server to get access to the app.
     *
     */
    private void sendLoginWs (String email, String pass)
    {
        // The button is hidden while the request runs so it cannot be pressed again. It comes back
        // in onError, in the card fetch, or on an expired session during that fetch.
        binding.idProgressBarLogin.setVisibility(View.VISIBLE);
        binding.idButtonLogin.setVisibility(View.GONE);

        String tokenFirebase = StateStorage.getInstance(this.getApplicationContext()).getTokenFirebase();

        // The password is encrypted with a password-keyed BasicTextEncryptor before sending. The
        // plain value stays in the closure so it can be stored after a successful login.
        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        //set the encryption key via a password string key
        textEncryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        //perform encryption and retrieve the ciphertext
        String encryptedPass = textEncryptor.encrypt(pass);

        WsLoginRequestVo wsLoginRequestVo;
        wsLoginRequestVo = new WsLoginRequestVo(email, encryptedPass, tokenFirebase);
        Call<WsLoginResponseVo> call =
            ApiAllianceAdapter
                .getApiService()
                .loginWS("CODE100", wsLoginRequestVo);

        call.enqueue(new ApiAllianceCallback<WsLoginResponseVo> (call.request(), "LOGIN", this.getApplicationContext())
        {
            @Override
            public void onSuccess(Call<WsLoginResponseVo> call, Response<WsLoginResponseVo> response)
            {
                // The previously stored email is read before the session is reset and overwritten
                // below. This keeps it available for the new-user checks.
                Context context = LoginActivityOld.this;
                String savedEmail = StateStorage.getInstance(context).getClientEmail();
                WsLoginResponseVo wsLoginResponseVo = response.body();
                // A missing body or user id counts as a failure. onError(null) shows the login
                // error with an empty message.
                if (wsLoginResponseVo == null || wsLoginResponseVo.getUserId() == null) {
                    onError(null);
                    return;
                }
                if (wsLoginResponseVo != null) {

                    StateStorage stateStorage = StateStorage.getInstance(LoginActivityOld.this.getApplicationContext());

                    // The stored session is logged out and saved before any of the new values are
                    // written.
                    stateStorage.logout();

                    stateStorage.saveState(LoginActivityOld.this.getApplicationContext());

                    Log.e("Emails---", "---------------" + wsLoginResponseVo.getUserId() + " " +stateStorage.getClientEmail() );

                    if (stateStorage.getClientEmail() != null) {

                        // If an email is still stored after logout and it belongs to another user,
                        // that user's saved cards are removed.
                        if (!stateStorage.getClientEmail().equals(wsLoginResponseVo.getUserId()) ) {
                            stateStorage.deleteSavedCards();
                            stateStorage.saveState(LoginActivityOld.this.getApplicationContext());
                        }
                    }

                    stateStorage.setClientJWT(wsLoginResponseVo.getJwt());
                    stateStorage.setClientName(wsLoginResponseVo.getName());
                    stateStorage.setClientLastName(wsLoginResponseVo.getLastName());
                    stateStorage.setClientIdArea(wsLoginResponseVo.getIdArea());
                    // Notifications count as enabled only when the server sends exactly 1.
                    stateStorage.setNotificationEnabled(wsLoginResponseVo.getEnabledNotifications() == 1);
                    stateStorage.setClientPhone(wsLoginResponseVo.getPhone());
                    stateStorage.setCardTutorialShown(false);
                    stateStorage.setWasDeployErrorShown(false);

                    // The status string is parsed as a decimal integer. For example, "2" stores 2,
                    // and a null or empty status stores null.
                    if (wsLoginResponseVo.getMonthlyTicketStatus() != null &&
                            !wsLoginResponseVo.getMonthlyTicketStatus().equalsIgnoreCase("")) {
                        stateStorage.setTicketsMode(Integer.valueOf(wsLoginResponseVo.getMonthlyTicketStatus()));
                    } else {
                        stateStorage.setTicketsMode(null);
                    }

                    // Only a switch between two known users resets biometric, vtag and card dialog
                    // flags. On a first login savedEmail is null, so those flags are kept.
                    if (savedEmail != null && !savedEmail.equals(wsLoginResponseVo.getUserId())) {
                        stateStorage.setBiometricStatus(StateStorage.BIOMETRIC_INACTIVE);
                        stateStorage.setIsWaitingForVtag(false);
                        stateStorage.setCardDialogShown(false);
                    }
                    stateStorage.setClientEmail(wsLoginResponseVo.getUserId());
                    // The plain password is kept so loginBiometric can later replay it through
                    // sendLoginWs.
                    stateStorage.setClientPass(pass);

                    stateStorage.saveState(LoginActivityOld.this.getApplicationContext());
                }

                // The response is non-null at this point, so the flag is true whenever the user
                // differs from the stored email. That includes a first login with nothing stored.
                boolean showDialog = wsLoginResponseVo == null || !wsLoginResponseVo.getUserId().equals(savedEmail);
                // The dialog decision runs on the UI thread because it may build and show a
                // dialog.
                runOnUiThread(() -> {
                    showEnableBiometricDialog(showDialog);
                });

            }

            @Override
            public void onError(String message)
            {
                // Any exception while showing the error or restoring the views is printed rather
                // than passed on.
                try {
                    showResponseError(getString(R.string.login_error_login, (message != null)  ? message : ""));
                    binding.idButtonLogin.setVisibility(View.VISIBLE);
                    binding.idProgressBarLogin.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExpiredSession(String message)
            {}
        });
    }

    private void activateBiometric() {
        // A biometric error still continues to the card fetch, so login completes without
        // biometrics. Success marks biometric active, saves it, and shows a confirmation whose
        // button fetches the cards.
        startBiometric(new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                getCardWs();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {

                StateStorage.getInstance(LoginActivityOld.this).setBiometricStatus(StateStorage.BIOMETRIC_ACTIVE);
                StateStorage.getInstance(LoginActivityOld.this).saveState(LoginActivityOld.this);
                showBiometricActivatedDialog();
            }
        });
    }

    private void loginBiometric() {

        String email = StateStorage.getInstance(this).getClientEmail();
        String pass = StateStorage.getInstance(this).getClientPass();
        // Runs only when the device supports biometrics and both credentials are stored. Only
        // success is handled, so any other outcome leaves the form for a manual login.
        if (isBiometricAvailable(this) && email != null && pass != null) {
            startBiometric(new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    sendLoginWs(email, pass);
                }
            });
        }
    }

    private void showBiometricActivatedDialog(){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this)
                .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                .setTitle(R.string.biometric_activated_title)
                .setMessage(R.string.biometric_activated_message)
                .setNegativeButton(R.string.biometric_activated_button, (dialog, which) -> getCardWs())
                .setCancelable(false);

        builder.show();
    }

    private void showEnableBiometricDialog(boolean newEmail){

        // The dialog appears when biometrics are available and either the status is inactive or
        // the user is new. Otherwise a new user goes to the card fetch, and a known user goes
        // straight to the main screen. For example, the same user with an active status skips the
        // card fetch entirely.
        if (isBiometricAvailable(this) && (StateStorage.getInstance(this).getBiometricStatus() == StateStorage.BIOMETRIC_INACTIVE || newEmail)) {

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this)
                    .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                    .setTitle(R.string.enable_biometric_title)
                    .setMessage(R.string.enable_biometric_message)
                    .setPositiveButton(R.string.enable_biometric_button_positive, (dialog, which) -> activateBiometric())
                    .setNegativeButton(R.string.enable_biometric_button_negative, (dialog, which) -> {
                        // Declining records a denied status and then continues to the card fetch,
                        // as accepting eventually does.
                        StateStorage.getInstance(this).setBiometricStatus(StateStorage.BIOMETRIC_DENIED);
                        getCardWs();
                    })
                    .setCancelable(false);

            builder.show();
        } else if (newEmail){
            getCardWs();
        } else {
            goToMainActivity();
        }
    }

    /**
     * Get Cards WS to communicate with the server to get the credit deployed.
     *
     */
    private void getCardWs ()
    {
        StateStorage stateStorage = StateStorage.getInstance(this.getApplicationContext());
        // Uses the JWT that the login callback has just stored.
        String clientJWT = stateStorage.getClientJWT();
        Call<WsGetCardsResponseVo> call =
                ApiAllianceAdapter.getApiService().getCardsWS("CODE100", clientJWT);
        call.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(call.request(), "GET CARDS", this.getApplicationContext())
        {
            @Override
            public void onSuccess(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response)
            {
                // The form is restored before leaving, so it is usable if the user comes back to
                // this screen.
                binding.idProgressBarLogin.setVisibility(View.GONE);
                binding.idButtonLogin.setVisibility(View.VISIBLE);

                WsGetCardsResponseVo wsGetCardsResponseVo = response.body();
                if (wsGetCardsResponseVo != null) {
                    List<WsCardVo> listCards = wsGetCardsResponseVo.getListCards();
                    // A non-empty list is stored as is. An empty list or a missing body stores
                    // null instead.
                    if (!listCards.isEmpty()) {
                        StateStorage stateStorage = StateStorage.getInstance(LoginActivityOld.this.getApplicationContext());
                        stateStorage.setClientCardList(listCards);

                        stateStorage.saveState(LoginActivityOld.this.getApplicationContext());
                    } else {
                        stateStorage.setClientCardList(null);
                        stateStorage.saveState(LoginActivityOld.this.getApplicationContext());
                    }
                } else {
                    stateStorage.setClientCardList(null);
                    stateStorage.saveState(LoginActivityOld.this.getApplicationContext());
                }

                goToMainActivity();

            }

            @Override
            public void onError(String message)
            {
                // On error an empty list is stored rather than null, and navigation to the main
                // screen still goes ahead.
                stateStorage.setClientCardList(new ArrayList<>());
                stateStorage.saveState(LoginActivityOld.this.getApplicationContext());
                goToMainActivity();
            }

            @Override
            public void onExpiredSession(String message)
            {
                // An expired session is the only card-fetch outcome that stays on this screen. It
                // shows the error and restores the form so the user can log in again.
                try {
                    showResponseError(getString(R.string.select_card_dialog_error_message, (message != null)  ? message : ""));
                    binding.idButtonLogin.setVisibility(View.VISIBLE);
                    binding.idProgressBarLogin.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Show response error of the WS.
     *
     * @param errorMessage Error message to show.
     */
    private void showResponseError (String errorMessage)
    {
        // Opens the app's alert dialog screen as a non-cancellable dialog with one positive
        // button. It uses the login error title and button text around the given message.
        Intent intent = new Intent(this.getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", 
            getString(R.string.login_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", 
            errorMessage);
        intent.putExtra("ExtraNameAlertDialogButtonPos", 
            getString(R.string.login_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable",
            false);
        this.startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }

    /**
     * Put specifics fonts in all text views.
     */
    private void setFont ()
    {
        // Regular weight goes on the input fields and semi-bold on the button and the three links.
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface fontSemiBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
        binding.idEditTextUserLogin.setTypeface(fontRegular);
        binding.idEditTextUserPass.setTypeface(fontRegular);
        binding.idButtonLogin.setTypeface(fontSemiBold);
        binding.idTextViewCreateAccount.setTypeface(fontSemiBold);
        binding.idTextViewActiveAccount.setTypeface(fontSemiBold);
        binding.idTextViewRememberPass.setTypeface(fontSemiBold);
    }

}
