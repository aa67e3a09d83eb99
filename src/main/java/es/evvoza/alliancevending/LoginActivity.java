/*
 * Runs the login screen. It plays a looping background video, then shows one of several bottom
 * sheets, and moves between them through goToNextFragment, which branches on an origin tag and a
 * destination tag that the sheets pass back through onContinue. Login sends the email and a
 * Jasypt-encrypted password through Retrofit. On success the response is copied into the
 * StateStorage singleton, biometric unlock may be offered, the card list is fetched and
 * NavigationMainActivity is started. Password recovery chains three calls (send code, check code,
 * set new password); failures open AlertDialogActivity, whose result returns through
 * onActivityResult with a request code that picks the sheet to reopen. The pending login fields in
 * StateStorage are seeded by the dispatcher and set back to null once login completes.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsCheckCodeRequestVo;
import es.evvoza.alliancevending.comm_models.WsEnableNotificationsRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.comm_models.WsLoginRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginResponseVo;
import es.evvoza.alliancevending.comm_models.WsNewPassRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendCodeRequestVo;
import es.evvoza.alliancevending.databinding.ActivityLoginBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jasypt.util.text.BasicTextEncryptor;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the OnActionListener of each of the seven login and recovery bottom sheets, so any
 * sheet can report its own tag as the origin and the step it wants next as the destination.
 */
public class LoginActivity extends BaseActivity implements LoginBottomSheetFragment.OnActionListener, LoginRememberUserBottomSheetFragment.OnActionListener, LoginChangeUserBottomSheetFragment.OnActionListener,
LoginRememberPassEmailBottomSheetFragment.OnActionListener, LoginRememberPassSelectBottomSheetFragment.OnActionListener, LoginRememberPassCodeEmailBottomSheetFragment.OnActionListener, LoginRememberPassChangedBottomSheetFragment.OnActionListener {

    /**
     * The tag strings play two roles: those naming a bottom sheet are also the FragmentManager
     * tags under which the sheet is shown and later found for dismissal, while the rest name
     * actions such as a network call. goToNextFragment compares all of them with equalsIgnoreCase.
     */
    static final String NAVIGATION_NONE = "NONE";
    /**
     * Used as a destination to open the biometric prompt, and as an origin when that prompt fails,
     * so the dispatcher can dismiss the open login sheets and reshow the right one.
     */
    static final String NAVIGATION_START_BIOMETRIC = "START_BIOMETRIC";
    static final String NAVIGATION_LOGIN = "LOGIN";
    /**
     * Used as a destination to send the login request, and as an origin after the login error
     * dialog closes, where it makes the dispatcher dismiss both login sheets before showing one
     * again.
     */
    static final String NAVIGATION_DO_LOGIN = "DO_LOGIN";
    /**
     * Because this value is also the fragment tag, the DO_LOGIN and START_BIOMETRIC branches can
     * look the sheet up with findFragmentByTag and dismiss it.
     */
    static final String NAVIGATION_LOGIN_BOTTOM_SHEET = "LoginBottomSheet";
    static final String NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET = "LoginRememberUserEmailBottomSheet";
    static final String NAVIGATION_LOGIN_CHANGE_USER_BOTTOM_SHEET = "LoginChangeUserBottomSheetFragment";
    /**
     * As a destination from either login sheet, this ends the activity through the overridden
     * finish().
     */
    static final String NAVIGATION_FINISH = "FINISH";
    static final String NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET = "RememberPassEmailBottomSheet";
    static final String NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET = "RememberPassSelectBottomSheet";
    /**
     * As a destination from the email sheet, this starts the send-code request. As an origin, it
     * marks a return from that request, and the email sheet is dismissed before the next sheet
     * opens.
     */
    static final String NAVIGATION_SEND_REMEMBER_PASS_EMAIL ="SEND_REMEMBER_PASS_EMAIL";
    static final String NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET = "RememberPassCodeEmailBottomSheet";
    static final String NAVIGATION_REMEMBER_PASS_CHANGED_BOTTOM_SHEET = "RememberPassChangedBottomSheet";
    /**
     * As a destination from the code sheet, this runs checkCodeWs. As an origin, used after a
     * failed check or a successful change, it dismisses the code sheet before the next one is
     * shown.
     */
    static final String NAVIGATION_REMEMBER_PASS_CHECK_CODE = "SEND_REMEMBER_CHECK_CODE";

    //nombre del extra para iniciar la activity
    public static final String EXTRA_NAME_EMAIL = "extra_name_email";
    //nombre del extra para iniciar la activity
    public static final String EXTRA_NAME_PASS = "extra_name_pass";
    //nombre del extra para iniciar Biometric activity
    public static final String EXTRA_STAR_BIOMETRIC = "extra_start_biometric";

    /**
     * Request codes passed to startActivityForResult when opening AlertDialogActivity;
     * onActivityResult maps each one to the sheet the user returns to once the dialog closes.
     */
    private static final int REQUEST_CODE_DIALOG_ERROR = 115;
    private static final int REQUEST_CODE_DIALOG_EMAIL_OK = 117;
    private static final int REQUEST_CODE_DIALOG_EMAIL_ERROR = 118;
    private static final int REQUEST_CODE_DIALOG_CODE_EMAIL_ERROR = 119;
    private static final int REQUEST_CODE_DIALOG_PASS_OK = 120;



    // Binding object instance with access to the views in the layout
    private ActivityLoginBinding binding;



    /**
     * Cleared when the biometric prompt reports an error during automatic login.
     */
    private boolean showBiometric = true;

    @Override
    public void finish() {
        // super.finish() runs first; passing 0 and 0 afterwards removes the exit transition for
        // every finish of this screen, including the FINISH tag and the hand-off to the main
        // screen.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding inflates the layout, and its root becomes the content view, so the views
        // below can be found after this call.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Esta parte inicia la animacion de fondo (video de la marca)
        VideoView videoViewLogin = findViewById(R.id.id_video_view_login);
        // An android.resource URI built from the package name and the raw resource id lets
        // VideoView play the video bundled in the app.
        Uri videoUri = Uri.parse("android.resource://"+getPackageName()+"/"+ R.raw.bg_letras);
        videoViewLogin.setVideoURI(videoUri);
        // Looping is set on the MediaPlayer handed to the prepared listener, and playback starts
        // only once the media is prepared.
        videoViewLogin.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            videoViewLogin.start();
        });
        videoViewLogin.setVisibility(View.VISIBLE);
        //--------------------------------------------------------------------------------------

        //Aqui se decide a donde ir dependiendo de los extras
        if (getIntent().hasExtra(EXTRA_STAR_BIOMETRIC)){
            // Only the presence of the extra is checked, not its value. With it, NONE to
            // START_BIOMETRIC shows the remember-user sheet and opens the prompt if an account is
            // stored; without it, the login or remember-user sheet appears with no prompt.
            goToNextFragment(NAVIGATION_NONE, NAVIGATION_START_BIOMETRIC);
        }
        else {
            goToNextFragment(NAVIGATION_NONE, NAVIGATION_LOGIN);
        }
    }

    @Override
    public void onContinue(String origin, String destination) {
        // Single entry point for every sheet; it forwards the pair unchanged, so all navigation
        // rules live in goToNextFragment.
        goToNextFragment(origin, destination);
    }

    /**
     * Automatic login by fingerprint or face. It needs biometrics on the device and a stored
     * client email and password. If the prompt succeeds, it logs in with those stored values; if
     * the prompt reports an error, it falls back to the login sheets.
     */
    private void startBiometric(){
        if (isBiometricAvailable(this)){
            // Both values must be non-null; when either is missing, a toast explains that no
            // account is stored and no prompt is shown.
            if (StateStorage.getInstance(this).getClientEmail() != null && StateStorage.getInstance(this).getClientPass() != null){
                String email = StateStorage.getInstance(this).getClientEmail();
                String pass = StateStorage.getInstance(this).getClientPass();
                // Uses the startBiometric overload that takes an AuthenticationCallback, which
                // this class does not declare; the callback decides what happens after the prompt.
                startBiometric(new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        // Sends the stored plain password untrimmed; sendLoginWs encrypts it
                        // before the request.
                        sendLoginWs(email, pass);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // An error (for example the user cancels) routes START_BIOMETRIC to LOGIN.
                        // That dismisses any open login sheet and reopens the remember-user sheet,
                        // because a client email is known on this path.
                        showBiometric = false;
                        goToNextFragment(NAVIGATION_START_BIOMETRIC, NAVIGATION_LOGIN);
                    }
                });
            }
            else {
                Toast.makeText(this, R.string.enable_biometric_no_account, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, R.string.enable_biometric_no_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the recovery-method sheet directly under its tag, without going through the
     * dispatcher.
     */
    public void goToRememberPass() {
        LoginRememberPassSelectBottomSheetFragment mLoginRememberPassSelectBottomSheetFragment = new LoginRememberPassSelectBottomSheetFragment();
        mLoginRememberPassSelectBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET);
    }

    /**
     * Picks the next screen from the origin first and then the destination; any pair not listed
     * does nothing. Each sheet is created as a new instance and shown under its navigation tag, so
     * later steps can find it by that tag.
     */
    private void goToNextFragment(String origin, String destination) {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

        // Startup path from onCreate; only LOGIN and START_BIOMETRIC are handled here.
        if (origin.equalsIgnoreCase(NAVIGATION_NONE)) {
            if (destination.equalsIgnoreCase(NAVIGATION_LOGIN) ||
                    destination.equalsIgnoreCase(NAVIGATION_START_BIOMETRIC)) {

                // When no login is pending, the saved client email, password and name are copied
                // into the login fields and persisted, so the sheet starts from the last account.
                // A loginEmail that already has a value is left as it is.
                if (stateStorage.getLoginEmail() == null) {
                    stateStorage.setLoginEmail(stateStorage.getClientEmail());
                    stateStorage.setLoginPass(stateStorage.getClientPass());
                    stateStorage.setLoginName(stateStorage.getClientName());
                    stateStorage.saveState(getApplicationContext());
                }

                // With no saved client email the full login sheet opens; otherwise the shorter
                // remember-user sheet for the known account is shown.
                if (stateStorage.getClientEmail() == null) {
                    LoginBottomSheetFragment mLoginBottomSheetFragment = new LoginBottomSheetFragment();
                    mLoginBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_BOTTOM_SHEET);
                } else {
                    LoginRememberUserBottomSheetFragment mLoginRememberUserBottomSheetFragment = new LoginRememberUserBottomSheetFragment();
                    mLoginRememberUserBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET);

                    // The prompt is only started on the branch with a saved account, after the
                    // remember-user sheet is shown, so that sheet remains if the prompt fails.
                    if (destination.equalsIgnoreCase(NAVIGATION_START_BIOMETRIC)) {
                        startBiometric();
                    }
                }
            }
        } else {
            // Both origins come from a failed attempt: DO_LOGIN after the login error dialog,
            // START_BIOMETRIC after a biometric error. Any login sheet still showing is dismissed
            // first, so only one is on screen afterwards.
            if (origin.equalsIgnoreCase(NAVIGATION_DO_LOGIN) || origin.equalsIgnoreCase(NAVIGATION_START_BIOMETRIC)) {
                FragmentManager fragmentManager = getSupportFragmentManager();

                Fragment fragment = fragmentManager.findFragmentByTag(NAVIGATION_LOGIN_BOTTOM_SHEET);
                // findFragmentByTag returns null when no sheet with that tag is attached, so the
                // instanceof checks also guard against a missing sheet.
                if (fragment != null && fragment instanceof LoginBottomSheetFragment) {
                    ((LoginBottomSheetFragment) fragment).dismiss();
                }
                Fragment fragment2 = fragmentManager.findFragmentByTag(NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET);
                if (fragment2 != null && fragment2 instanceof LoginRememberUserBottomSheetFragment) {
                    ((LoginRememberUserBottomSheetFragment) fragment2).dismiss();
                }

                // Only LOGIN reshows a sheet here; it uses the same seeding and choice as at
                // startup.
                if (destination.equalsIgnoreCase(NAVIGATION_LOGIN)) {
                    if (stateStorage.getLoginEmail() == null) {
                        stateStorage.setLoginEmail(stateStorage.getClientEmail());
                        stateStorage.setLoginPass(stateStorage.getClientPass());
                        stateStorage.setLoginName(stateStorage.getClientName());
                        stateStorage.saveState(getApplicationContext());
                    }

                    if (stateStorage.getClientEmail() == null) {
                        LoginBottomSheetFragment mLoginBottomSheetFragment = new LoginBottomSheetFragment();
                        mLoginBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_BOTTOM_SHEET);
                    } else {
                        LoginRememberUserBottomSheetFragment mLoginRememberUserBottomSheetFragment = new LoginRememberUserBottomSheetFragment();
                        mLoginRememberUserBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET);
                    }
                }
            } else if (origin.equalsIgnoreCase(NAVIGATION_LOGIN_BOTTOM_SHEET)) {
                // Requires loginEmail and loginPass to be set by the sheet; both are trimmed
                // before the request, so spaces around the typed values are not sent.
                if (destination.equalsIgnoreCase(NAVIGATION_DO_LOGIN)) {
                    sendLoginWs(stateStorage.getLoginEmail().trim(), stateStorage.getLoginPass().trim());
                } else if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET)) {
                    // The login sheet is dismissed before the recovery sheet opens, so the two do
                    // not stack.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(NAVIGATION_LOGIN_BOTTOM_SHEET);
                    if (fragment instanceof LoginBottomSheetFragment) {
                        ((LoginBottomSheetFragment) fragment).dismiss();
                    }
                    LoginRememberPassSelectBottomSheetFragment mLoginRememberPassSelectBottomSheetFragment = new LoginRememberPassSelectBottomSheetFragment();
                    mLoginRememberPassSelectBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_FINISH)) {
                    finish();
                }

            } else if (origin.equalsIgnoreCase(NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET)) {
                // Actions offered by the remember-user sheet: switch account, biometric login,
                // password recovery, plain login or close.
                if (destination.equalsIgnoreCase(NAVIGATION_LOGIN_CHANGE_USER_BOTTOM_SHEET)) {
                    LoginChangeUserBottomSheetFragment mLoginChangeUserBottomSheetFragment = new LoginChangeUserBottomSheetFragment();
                    mLoginChangeUserBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_CHANGE_USER_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_START_BIOMETRIC)) {
                    // Calls startBiometric directly, so the same availability and
                    // stored-credential checks and fallbacks apply as at startup.
                    startBiometric();
                } else if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET)) {
                    LoginRememberPassSelectBottomSheetFragment mLoginRememberPassSelectBottomSheetFragment = new LoginRememberPassSelectBottomSheetFragment();
                    mLoginRememberPassSelectBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_DO_LOGIN)) {
                    // Same trimmed login as from the full login sheet, using the fields the
                    // remember-user sheet left in StateStorage.
                    sendLoginWs(stateStorage.getLoginEmail().trim(), stateStorage.getLoginPass().trim());
                } else if (destination.equalsIgnoreCase(NAVIGATION_FINISH)) {
                    finish();
                }

            } else if (origin.equalsIgnoreCase(NAVIGATION_LOGIN_CHANGE_USER_BOTTOM_SHEET)) {
                // From the change-user sheet the user either returns to the remember-user sheet or
                // gets the login sheets, chosen by whether a client email is still stored.
                if (destination.equalsIgnoreCase(NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET)) {
                    LoginRememberUserBottomSheetFragment mLoginRememberUserBottomSheetFragment = new LoginRememberUserBottomSheetFragment();
                    mLoginRememberUserBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_LOGIN)) {
                    if (stateStorage.getLoginEmail() == null) {
                        stateStorage.setLoginEmail(stateStorage.getClientEmail());
                        stateStorage.setLoginPass(stateStorage.getClientPass());
                        stateStorage.setLoginName(stateStorage.getClientName());
                        stateStorage.saveState(getApplicationContext());
                    }

                    if (stateStorage.getClientEmail() == null) {
                        LoginBottomSheetFragment mLoginBottomSheetFragment = new LoginBottomSheetFragment();
                        mLoginBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_BOTTOM_SHEET);
                    } else {
                        LoginRememberUserBottomSheetFragment mLoginRememberUserBottomSheetFragment = new LoginRememberUserBottomSheetFragment();
                        mLoginRememberUserBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET);
                    }
                }
            } else if (origin.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET)) {
                // The recovery-method sheet can go back to login, or on to the email or card entry
                // sheet.
                if (destination.equalsIgnoreCase(NAVIGATION_LOGIN)) {
                    if (stateStorage.getLoginEmail() == null) {
                        stateStorage.setLoginEmail(stateStorage.getClientEmail());
                        stateStorage.setLoginPass(stateStorage.getClientPass());
                        stateStorage.setLoginName(stateStorage.getClientName());
                        stateStorage.saveState(getApplicationContext());
                    }

                    if (stateStorage.getClientEmail() == null) {
                        LoginBottomSheetFragment mLoginBottomSheetFragment = new LoginBottomSheetFragment();
                        mLoginBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_BOTTOM_SHEET);
                    } else {
                        LoginRememberUserBottomSheetFragment mLoginRememberUserBottomSheetFragment = new LoginRememberUserBottomSheetFragment();
                        mLoginRememberUserBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET);
                    }
                } else if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET)) {
                    LoginRememberPassEmailBottomSheetFragment mLoginRememberPassEmailBottomSheetFragment = new LoginRememberPassEmailBottomSheetFragment();
                    mLoginRememberPassEmailBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET);
                }
            } else if (origin.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET)) {
                if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET)) {
                    LoginRememberPassSelectBottomSheetFragment mLoginRememberPassSelectBottomSheetFragment = new LoginRememberPassSelectBottomSheetFragment();
                    mLoginRememberPassSelectBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_SELECT_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET)) {
                    LoginRememberPassCodeEmailBottomSheetFragment mLoginRememberPassCodeEmailBottomSheetFragment = new LoginRememberPassCodeEmailBottomSheetFragment();
                    mLoginRememberPassCodeEmailBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_SEND_REMEMBER_PASS_EMAIL)) {
                    // Requires a non-null recovery type. The value "email", in any case, sends the
                    // trimmed login email; any other value sends the trimmed card number instead,
                    // so the request carries exactly one of the two.
                    if (StateStorage.getInstance(this).getLoginRememberPassType().equalsIgnoreCase("email")) {
                        sendRememberPassEmailWs(stateStorage.getLoginEmail().trim(),null);
                    }
                    else {
                        sendRememberPassEmailWs(null,stateStorage.getCardLoginRememberPass().trim());
                    }

                }
            } else if (origin.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET)) {
                if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET)) {
                    LoginRememberPassEmailBottomSheetFragment mLoginRememberPassEmailBottomSheetFragment = new LoginRememberPassEmailBottomSheetFragment();
                    mLoginRememberPassEmailBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_CHECK_CODE)) {
                    // Sends the trimmed code the user typed, which checkCodeWs verifies before the
                    // password is changed.
                    checkCodeWs(stateStorage.getLoginCode().trim());
                }
            } else if (origin.equalsIgnoreCase(NAVIGATION_SEND_REMEMBER_PASS_EMAIL)) {
                // Reached from the send-code dialogs and the send-code error dialog; the email
                // sheet is dismissed, then reopened fresh or replaced by the code sheet.
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag(NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET);
                if (fragment != null && fragment instanceof LoginRememberPassEmailBottomSheetFragment) {
                    ((LoginRememberPassEmailBottomSheetFragment) fragment).dismiss();
                }
                if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET)) {
                    LoginRememberPassEmailBottomSheetFragment mLoginRememberPassEmailBottomSheetFragment = new LoginRememberPassEmailBottomSheetFragment();
                    mLoginRememberPassEmailBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET)) {
                    LoginRememberPassCodeEmailBottomSheetFragment mLoginRememberPassCodeEmailBottomSheetFragment = new LoginRememberPassCodeEmailBottomSheetFragment();
                    mLoginRememberPassCodeEmailBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
                }
            } else if (origin.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_CHECK_CODE)) {
                // Reached after a failed check or change and after a successful change; the code
                // sheet is dismissed, then the changed sheet or a fresh code sheet is shown.
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag(NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
                if (fragment != null && fragment instanceof LoginRememberPassCodeEmailBottomSheetFragment) {
                    ((LoginRememberPassCodeEmailBottomSheetFragment) fragment).dismiss();
                }
                if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_CHANGED_BOTTOM_SHEET)) {
                    LoginRememberPassChangedBottomSheetFragment mLoginRememberPassChangedBottomSheetFragment = new LoginRememberPassChangedBottomSheetFragment();
                    mLoginRememberPassChangedBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_CHANGED_BOTTOM_SHEET);
                } else if (destination.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET)) {
                    LoginRememberPassCodeEmailBottomSheetFragment mLoginRememberPassCodeEmailBottomSheetFragment = new LoginRememberPassCodeEmailBottomSheetFragment();
                    mLoginRememberPassCodeEmailBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
                }

            } else if (origin.equalsIgnoreCase(NAVIGATION_REMEMBER_PASS_CHANGED_BOTTOM_SHEET)) {
                // After the password has been changed, LOGIN seeds the login fields if empty and
                // shows the sheet that matches the stored client.
                if (destination.equalsIgnoreCase(NAVIGATION_LOGIN)) {
                    if (stateStorage.getLoginEmail() == null) {
                        stateStorage.setLoginEmail(stateStorage.getClientEmail());
                        stateStorage.setLoginPass(stateStorage.getClientPass());
                        stateStorage.setLoginName(stateStorage.getClientName());
                        stateStorage.saveState(getApplicationContext());
                    }

                    if (stateStorage.getClientEmail() == null) {
                        LoginBottomSheetFragment mLoginBottomSheetFragment = new LoginBottomSheetFragment();
                        mLoginBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_BOTTOM_SHEET);
                    } else {
                        LoginRememberUserBottomSheetFragment mLoginRememberUserBottomSheetFragment = new LoginRememberUserBottomSheetFragment();
                        mLoginRememberUserBottomSheetFragment.show(getSupportFragmentManager(), NAVIGATION_LOGIN_REMEMBER_USER_BOTTOM_SHEET);
                    }
                }
            }
        }
    }

    //region action for the activities or dialogs from this activity

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AlertDialogActivity's result is routed by request code. For every code but PASS_OK,
        // RESULT_OK and RESULT_CANCELED lead to the same step, and any other result code is
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DIALOG_ERROR) {
            if (resultCode == RESULT_OK) {
                // Closing the login error dialog goes DO_LOGIN to LOGIN, which dismisses the old
                // sheet and shows the login or remember-user sheet again.
                goToNextFragment(NAVIGATION_DO_LOGIN, NAVIGATION_LOGIN);
            }
            else if (resultCode == RESULT_CANCELED) {
                goToNextFragment(NAVIGATION_DO_LOGIN, NAVIGATION_LOGIN);
            }
        }
        else if (requestCode == REQUEST_CODE_DIALOG_EMAIL_ERROR) {
            if (resultCode == RESULT_OK) {
                // A failed send-code request returns the user to a fresh email sheet to retry.
                goToNextFragment(NAVIGATION_SEND_REMEMBER_PASS_EMAIL, NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET);
            }
            else if (resultCode == RESULT_CANCELED) {
                goToNextFragment(NAVIGATION_SEND_REMEMBER_PASS_EMAIL, NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET);
            }
        } else if (requestCode == REQUEST_CODE_DIALOG_CODE_EMAIL_ERROR) {
            if (resultCode == RESULT_OK) {
                // A failed code check or password change returns the user to a fresh code sheet.
                goToNextFragment(NAVIGATION_REMEMBER_PASS_CHECK_CODE, NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
            }
            else if (resultCode == RESULT_CANCELED) {
                goToNextFragment(NAVIGATION_REMEMBER_PASS_CHECK_CODE, NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
            }
        } else if (requestCode == REQUEST_CODE_DIALOG_PASS_OK) {
            if (resultCode == RESULT_OK) {
                goToNextFragment(NAVIGATION_REMEMBER_PASS_CHECK_CODE, NAVIGATION_LOGIN);
            }
            else if (resultCode == RESULT_CANCELED) {
                goToNextFragment(NAVIGATION_REMEMBER_PASS_CHECK_CODE, NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
            }
        }
    }

    //endregion
    //region login
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AlertDialogActivity, so the event can be
        // recorded more than once per visit.
        recordEvent("Login");
    }

    /**
     * Patterns.EMAIL_ADDRESS with matches() requires the whole string to be an address; the email
     * must be non-null.
     */
    boolean isEmailValid(String email) {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Matcher matcher = emailPattern.matcher(email);
        return matcher.matches();
    }

    boolean isEmailEndingValid(String email) {
        String lower = email.toLowerCase();
        if (lower.endsWith(".con")) {
            return false;
        } else {
            return true;
        }
    }

    private void goToMainActivity() {
        // Sets RESULT_OK for whatever started this activity for a result, before the activity
        // finishes below.
        setResult(RESULT_OK);
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        // Clearing the pending login fields means the next start seeds them again from the saved
        // client credentials.
        stateStorage.setLoginEmail(null);
        stateStorage.setLoginPass(null);
        stateStorage.saveState(getApplicationContext());

        // Enqueued before finish and not awaited; its callbacks do nothing, so a failure does not
        // stop the switch to the main screen.
        activateNotificationWs();
        startActivity(new Intent(this, NavigationMainActivity.class));
        finish();
    }

    private void activateNotificationWs() {
        // Authenticates with the JWT stored during login and sends the ENABLED field value from
        // the request class.
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().enableNotifications("CODE100", StateStorage.getInstance(this).getClientJWT(),
                new WsEnableNotificationsRequestVo(WsEnableNotificationsRequestVo.JSON_FIELD_ENABLED));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "ACTIVATE NOTIFCATIONS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
            }

            @Override
            public void onError(String callMessage) {
            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }

    /**
     * Login request. Its success handler resets the previous session, stores the new account and
     * passes on to the biometric offer; a failure opens the login error dialog.
     */
    private void sendLoginWs(String email, String pass) {

        // The Firebase token saved in StateStorage is sent with the login request.
        String registrationToken = StateStorage.getInstance(getApplicationContext()).getTokenFirebase();

        // Jasypt's BasicTextEncryptor is password-based and adds a random salt, so the same
        // password gives a different ciphertext on each call.
        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        //set a password for encryption
        textEncryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        // Only the encrypted text goes into the request; the plain password is kept for
        // setClientPass in the success handler.
        String encryptedPassword = textEncryptor.encrypt(pass);

        Call<WsLoginResponseVo> call = ApiAllianceAdapter.getApiService().loginWS("CODE100",
                new WsLoginRequestVo(email,
                encryptedPassword, registrationToken));

        // ApiAllianceCallback receives the request and a label, and splits the outcome into
        // onSuccess, onError and onExpiredSession.
        call.enqueue(new ApiAllianceCallback<WsLoginResponseVo>(call.request(), "LOGIN", getApplicationContext()) {


            @Override
            public void onSuccess(Call<WsLoginResponseVo> call, Response<WsLoginResponseVo> response) {

                // Read before logout() so the previous account email is available for the
                // account-switch checks below.
                String prevEmail = StateStorage.getInstance(LoginActivity.this).getClientEmail();
                WsLoginResponseVo wsLoginResponseVo = response.body();
                // A missing body or a missing userId counts as a failure; onError(null) shows the
                // login error with an empty detail.
                if (wsLoginResponseVo == null || wsLoginResponseVo.getUserId() == null) {
                    onError(null);
                    return;
                }
                if (wsLoginResponseVo != null) {
                    StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

                    // logout() wipes the previous session before the new values are written, and
                    // the state is saved straight away.
                    stateStorage.logout();

                    stateStorage.saveState(getApplicationContext());

                    Log.e("Emails---","---------------"+ wsLoginResponseVo.getUserId() + " " + stateStorage.getClientEmail());

                    //si el email del login es diferente al guardado, hay que borrar todas las tarjetas.
                    if (stateStorage.getClientEmail() != null && !stateStorage.getClientEmail().equals(wsLoginResponseVo.getUserId())) {
                        // When the stored email differs from the returned userId, the old
                        // account's saved cards are deleted and the state is saved.
                        stateStorage.deleteSavedCards();
                        stateStorage.saveState(getApplicationContext());
                    }

                    stateStorage.setClientJWT(wsLoginResponseVo.getJwt());
                    stateStorage.setClientName(wsLoginResponseVo.getName());
                    stateStorage.setClientLastName(wsLoginResponseVo.getLastName());
                    stateStorage.setClientIdArea(wsLoginResponseVo.getIdArea());
                    // Only the value 1 enables notifications; any other value stores false.
                    stateStorage.setNotificationEnabled(wsLoginResponseVo.getEnabledNotifications() == 1);
                    stateStorage.setClientPhone(wsLoginResponseVo.getPhone());

                    //para que vuelva a salir el tutorial de tarjetas si cambian cuenta
                    stateStorage.setCardTutorialShown(false);
                    stateStorage.setWasDeployErrorShown(false);

                    //y siempre actualizamos los valores del estado de los tickets.
                    //En caso de ser nulo o vacio se guarda null
                    if (wsLoginResponseVo.getMonthlyTicketStatus() == null || wsLoginResponseVo.getMonthlyTicketStatus().equalsIgnoreCase("")) {
                        // Null or an empty status stores null; otherwise the text must be a
                        // number, for example "2" stores 2.
                        stateStorage.setTicketsMode(null);
                    }
                    else {
                        stateStorage.setTicketsMode( Integer.valueOf(wsLoginResponseVo.getMonthlyTicketStatus()));
                    }


                    //si han cambiado de user aqui lo inicializamos todo a valores default
                    if (prevEmail != null && !prevEmail.equals(wsLoginResponseVo.getUserId())) {
                        // The reset only happens when a previous email existed and differs, so a
                        // first login (prevEmail null) keeps the current biometric and dialog
                        // flags.
                        stateStorage.setBiometricStatus(StateStorage.BIOMETRIC_INACTIVE);
                        stateStorage.setIsWaitingForVtag(false);
                        stateStorage.setCardDialogShown(false);
                    }

                    //el user Id es el email
                    stateStorage.setClientEmail(wsLoginResponseVo.getUserId());
                    // The plain password is stored so startBiometric can later resend it through
                    // sendLoginWs, which encrypts it again.
                    stateStorage.setClientPass(pass);
                    stateStorage.saveState(getApplicationContext());
                }
                // Here changedUser is true when the returned userId differs from prevEmail,
                // including a first login where prevEmail is null.
                runOnUiThread(() -> {
                    showEnableBiometricDialog(wsLoginResponseVo == null || !wsLoginResponseVo.getUserId().equals(prevEmail));
                });


            }

            @Override
            public void onError(String callMessage) {
                // The server message is placed into the login error text, with "" when it is null;
                // any exception while opening the dialog is only printed.
                try {
                    showResponseError(getString(R.string.login_error_login, callMessage != null ? callMessage : ""));
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }
    //endregion
    //region Dialogs del login-------------------

    private void activateBiometric() {
        // An error from the prompt goes on to the card list without enabling biometrics; a success
        // stores BIOMETRIC_ACTIVE, saves it and shows a confirmation before continuing.
        startBiometric(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                getCardWs();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                StateStorage.getInstance(LoginActivity.this).setBiometricStatus(StateStorage.BIOMETRIC_ACTIVE);
                StateStorage.getInstance(LoginActivity.this).saveState(LoginActivity.this);
                showBiometricActivatedDialog();
            }
        });
    }

    private void showBiometricActivatedDialog() {
        // The dialog cannot be cancelled, so its single button is the only way on to getCardWs.
        new MaterialAlertDialogBuilder(this)
                .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                .setTitle(R.string.biometric_activated_title)
                .setMessage(R.string.biometric_activated_message)
                .setNegativeButton(R.string.biometric_activated_button, (dialogInterface, i) -> {
                    getCardWs();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The offer appears when biometrics are available and the status is BIOMETRIC_INACTIVE, or
     * when the account changed. Otherwise the flow goes straight to getCardWs. Example: same user
     * with status DENIED skips the dialog; a new user with status DENIED sees it.
     */
    private void showEnableBiometricDialog(boolean changedUser) {
        if (isBiometricAvailable(this)) {
            if (StateStorage.getInstance(this).getBiometricStatus() == StateStorage.BIOMETRIC_INACTIVE || changedUser) {
                new MaterialAlertDialogBuilder(this)
                        .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                        .setTitle(R.string.enable_biometric_title)
                        .setMessage(R.string.enable_biometric_message)
                        .setPositiveButton(R.string.enable_biometric_button_positive, (dialogInterface, i) -> {
                            // Accepting starts the enrolment prompt; the result callbacks in
                            // activateBiometric continue the flow.
                            activateBiometric();
                        })
                        .setNegativeButton(R.string.enable_biometric_button_negative, (dialogInterface, i) -> {
                            // Declining records BIOMETRIC_DENIED, so the same user is not asked
                            // again unless the account changes.
                            StateStorage.getInstance(this).setBiometricStatus(StateStorage.BIOMETRIC_DENIED);
                            // Aqui haremos la siguiente llamada
                            getCardWs();
                        })
                        .setCancelable(false)
                        .show();
            } else if (changedUser) {
                getCardWs();
            } else {
                getCardWs();

            }
        } else if (changedUser) {
            getCardWs();
        } else {
            getCardWs();
        }
    }
    //endregion
    //region llamada al get cards para ir al main

    private void getCardWs() {

        // Loads the card list with the new JWT and then opens the main screen, whether the call
        // succeeds or fails; only an expired session shows an error dialog instead.
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String clientJWT = stateStorage.getClientJWT();
        Call<WsGetCardsResponseVo> call = ApiAllianceAdapter.getApiService().getCardsWS("CODE100", clientJWT);
        call.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(call.request(), "GET CARDS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {
                WsGetCardsResponseVo wsGetCardsResponseVo = response.body();
                if (wsGetCardsResponseVo != null) {
                    List<WsCardVo> wsCardVoList = wsGetCardsResponseVo.getListCards();
                    // Requires getListCards to return a list; a non-empty list is stored, while an
                    // empty one is stored as null.
                    if (!wsCardVoList.isEmpty()) {
                        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                        stateStorage.setClientCardList(wsCardVoList);
                        stateStorage.saveState(getApplicationContext());
                    } else {
                        stateStorage.setClientCardList(null);
                        stateStorage.saveState(getApplicationContext());
                    }
                } else {
                    // Se guarda implicitamente que el usuario NO TIENE TARJETAS
                    stateStorage.setClientCardList(null);
                    // A null body is treated as having no cards and is stored as null, just like
                    // an empty list.
                    stateStorage.saveState(getApplicationContext());
                }
                goToMainActivity();
            }

            @Override
            public void onError(String callMessage) {
                // Se guarda implicitamente que el usuario NO TIENE TARJETAS
                stateStorage.setClientCardList(new ArrayList<>());
                // A failed call stores an empty list, not null, and the user still reaches the
                // main screen.
                stateStorage.saveState(getApplicationContext());
                goToMainActivity();
            }

            @Override
            public void onExpiredSession(String message) {
                try {
                    // The dialog uses REQUEST_CODE_DIALOG_ERROR, so closing it takes the DO_LOGIN
                    // to LOGIN path back to the login sheets instead of the main screen.
                    showResponseError(getString(R.string.select_card_dialog_error_message, message != null ? message : ""));
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens AlertDialogActivity with title, message and button text as string extras, not
     * cancelable; its result returns under REQUEST_CODE_DIALOG_ERROR.
     */
    private void showResponseError(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.login_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.login_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }
    //endregion
    //region ---RECORDAR CONTRASENA

    //paso 1, se usa para recordar la contraseña.
    private void sendRememberPassEmailWs(String email, String cardLoginRememberPass) {

        // The request carries either the email or the card number, as chosen in the dispatcher,
        // with the other value null.
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().sendCodeWS("CODE100",
                new WsSendCodeRequestVo(email, cardLoginRememberPass));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "RECORDAR PASS (SEND CODE)", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

                // The event is recorded only when the code request succeeds.
                recordEvent("ChangePassword");

                showResponseRememberPassSendEmailOK();
            }

            @Override
            public void onError(String callMessage) {
                showResponseRememberPassError(callMessage);
            }

            @Override
            public void onExpiredSession(String callMessage) {

            }
        });
    }

    /**
     * The two branches differ only in the message. Both buttons use SEND_REMEMBER_PASS_EMAIL as
     * origin, so the email sheet is dismissed first: the positive button opens the code sheet, the
     * negative button reopens the email sheet.
     */
    private void showResponseRememberPassSendEmailOK() {
        //aqui ya se puede cambiar un dialog " se ha enviado el email"
        //-------------------------------------------------------------
        if (StateStorage.getInstance(this).getLoginRememberPassType().equalsIgnoreCase("email")) {

            new MaterialAlertDialogBuilder(this)
                    .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                    .setTitle(R.string.remember_pass_whit_email_dialog_title)
                    .setMessage(R.string.remember_pass_whit_email_dialog_message)
                    .setPositiveButton(R.string.remember_pass_whit_email_dialog_button, (dialog, which) -> {
                        goToNextFragment(NAVIGATION_SEND_REMEMBER_PASS_EMAIL, NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
                    })
                    .setNegativeButton(R.string.remember_pass_whit_email_dialog_button_cancel, (dialog, which) -> {
                        goToNextFragment(NAVIGATION_SEND_REMEMBER_PASS_EMAIL, NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET);
                    })
                    .setCancelable(false)
                    .show();

        } else {

            new MaterialAlertDialogBuilder(this)
                    .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                    .setTitle(R.string.remember_pass_whit_email_dialog_title)
                    .setMessage(R.string.remember_pass_whit_arbitradepay_dialog_message)
                    .setPositiveButton(R.string.remember_pass_whit_email_dialog_button, (dialog, which) -> {
                        goToNextFragment(NAVIGATION_SEND_REMEMBER_PASS_EMAIL, NAVIGATION_REMEMBER_PASS_CODE_EMAIL_BOTTOM_SHEET);
                    })
                    .setNegativeButton(R.string.remember_pass_whit_email_dialog_button_cancel, (dialog, which) -> {
                        goToNextFragment(NAVIGATION_SEND_REMEMBER_PASS_EMAIL, NAVIGATION_REMEMBER_PASS_EMAIL_BOTTOM_SHEET);
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The error result returns under REQUEST_CODE_DIALOG_EMAIL_ERROR, so closing the dialog
     * reopens the email sheet.
     */
    private void showResponseRememberPassError(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getResources().getString(R.string.remember_pass_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getResources().getString(R.string.remember_pass_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_EMAIL_ERROR);
        Log.e(this.getClass().getSimpleName(), "showResponseError: " + message);
    }

    //paso 2, se usa para recordar la contraseña, solo usando el codigo, si ponen mal el codigo, habra que ir atras y ponerlo otra vez.
    private void checkCodeWs(String loginCode) {
        // Verifies the code first. Only if the check succeeds does changePassWs run, so a wrong
        // code never reaches the password change.
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().checkCodeWS("CODE100",
                new WsCheckCodeRequestVo(loginCode));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "RECORDAR PASS (CHECK CODE)", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

                //aqui se pone el codigo correcto y llamamos al changePassword ws
                StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                // Sends the stored loginCode untrimmed here and loginPass, which this flow uses as
                // the new password.
                changePassWs(stateStorage.getLoginCode(), stateStorage.getLoginPass());

            }

            @Override
            public void onError(String callMessage) {
                // A rejected code opens the code error dialog, and closing it returns to a fresh
                // code sheet.
                showResponseErrorCode(callMessage);
            }

            @Override
            public void onExpiredSession(String callMessage) {

            }
        });
    }

    /**
     * Same dialog extras as the login error, but with REQUEST_CODE_DIALOG_CODE_EMAIL_ERROR, so the
     * user is sent back to the code sheet.
     */
    private void showResponseErrorCode(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.login_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.login_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_CODE_EMAIL_ERROR);
    }

    //paso 3, se usa cuando el usuario ha recibido el codigo y ha verificado el codigo correcto, para actualizar su contraseña
    private void changePassWs(String loginCode, String pass) {


        // The new password is encrypted the same way as in sendLoginWs before it is sent.
        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        //set a password for encryption
        textEncryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        String encryptedPassword = textEncryptor.encrypt(pass);

        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().newPassWS("CODE100",
                new WsNewPassRequestVo(loginCode, encryptedPassword));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "RECORDAR PASS (NEW PASS)", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

                StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

                // Storing the plain new password keeps later biometric logins, which resend
                // getClientPass, in step with the change.
                stateStorage.setClientPass(pass);
                stateStorage.saveState(getApplicationContext());

                showResponseChangePassOK();
            }

            @Override
            public void onError(String callMessage) {
                // A failed change reuses the code error dialog, so the user returns to the code
                // sheet to try again.
                showResponseErrorCode(callMessage);
            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }

    private void showResponseChangePassOK() {
        // Dismisses the code sheet and shows the confirmation sheet, whose LOGIN action brings the
        // user back to the login sheets.
        goToNextFragment(NAVIGATION_REMEMBER_PASS_CHECK_CODE, NAVIGATION_REMEMBER_PASS_CHANGED_BOTTOM_SHEET);
    }

    //endregion

}
