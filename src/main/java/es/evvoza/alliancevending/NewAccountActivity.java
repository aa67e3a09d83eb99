/*
 * Runs a step-by-step sign-up flow as a chain of bottom-sheet dialogs over a looping background
 * video, then creates the account, logs in, offers biometric unlock, loads the user's cards and
 * opens the main navigation screen. The string field currentTagFragment drives it as a state
 * machine: goToNextFragment advances it on each sheet's onContinue, goToBackFragment rewinds it on
 * onBack, and the request codes of alert-dialog activities re-enter it through onActivityResult.
 * Form values are read from NewAccountStateStorage and session results are written to
 * StateStorage. Network steps are asynchronous Retrofit calls chained through their callbacks:
 * sign-up, then login, verification email, biometric prompt, card fetch and finally
 * goToMainActivity.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsCheckCodeRequestVo;
import es.evvoza.alliancevending.comm_models.WsEnableNotificationsRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetAreasResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.comm_models.WsLoginRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginResponseVo;
import es.evvoza.alliancevending.comm_models.WsNewAccountDirectRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityNewAccountBinding;
import es.evvoza.alliancevending.model.PhoneCountryCode;

import java.util.ArrayList;
import java.util.List;

import org.jasypt.util.text.BasicTextEncryptor;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the action listener of all five sign-up sheets, so each sheet reports continue and
 * back to this activity, which alone decides which sheet comes next.
 */
public class NewAccountActivity extends BaseActivity implements NewAccountEmailBottomSheetFragment.OnActionListener,
        NewAccountCommunityBottomSheetFragment.OnActionListener, NewAccountNameBottomSheetFragment.OnActionListener,
        NewAccountPassBottomSheetFragment.OnActionListener, NewAccountCreatedBottomSheetFragment.OnActionListener {
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which alert
     * dialog closed; the result code itself is never inspected.
     */
    private static final int REQUEST_CODE_DIALOG_OK = 1111;
    private static final int REQUEST_CODE_DIALOG_ERROR = 1112;
    private static final int REQUEST_CODE_DIALOG_ERROR_LOGIN = 1113;

    public static final String KEY_EXTRA_EMAIL = "key_extra_email";
    public static final String KEY_EXTRA_CARD_ALLIANCE = "key_extra_card_alliance";

    private ActivityNewAccountBinding binding;

    private List<PhoneCountryCode> countryList;
    private PhoneCodeSpinnerAdapter adapter;
    private Integer idAreaSelected;
    private PhoneCountryCode phoneCodeCountrySelected;
    private boolean apChecked;
    private WsGetAreasResponseVo wsGetAreasResponseVo;
    /**
     * Current step of the flow, compared case-insensitively; null means no sheet shown yet, and
     * the values ending in 2 are in-between states that match no fragment tag and exist only to
     * pick the next branch.
     */
    private String currentTagFragment = null;

    /**
     * Passing 0 and 0 to overridePendingTransition turns off the exit animation, so every finish
     * here, including the one in goToMainActivity, closes without a transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewAccountBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        VideoView videoView = findViewById(R.id.id_video_view_new_account);

        // An android.resource URI of the form package/number loads the packaged resource with that
        // numeric id, so this number must match the resource id in the built package.
        String path = "android.resource://" + getPackageName() + "/2131951616";
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);

        // Looping is set once the player is prepared, and playback starts only then, so the
        // background keeps repeating for as long as the screen is open.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            videoView.start();
        });

        videoView.setVisibility(View.VISIBLE);

        // With currentTagFragment still null this first call shows the email sheet.
        goToNextFragment();

        setFont();
    }

    @Override
    public void onContinue() {
        goToNextFragment();
    }

    @Override
    public void onBack(String currentTagFragmentBack) {
        goToBackFragment(currentTagFragmentBack);
    }


    /**
     * Moves one step forward: null to email, email to name, name to password, password to the
     * server call, Pass2 to the created sheet, and created to login. Each sheet is shown with the
     * same tag that is stored, so findFragmentByTag can later locate and dismiss it.
     */
    private void goToNextFragment(){
        if (currentTagFragment == null){
            currentTagFragment = "NewAccountEmailBottomSheet";
            NewAccountEmailBottomSheetFragment dialogNewAccountEmail = new NewAccountEmailBottomSheetFragment();
            dialogNewAccountEmail.show(getSupportFragmentManager(), "NewAccountEmailBottomSheet");
        }
        else if (currentTagFragment.equalsIgnoreCase("NewAccountEmailBottomSheet")){
            currentTagFragment = "NewAccountNameBottomSheet";
            NewAccountNameBottomSheetFragment dialogNewAccountName = new NewAccountNameBottomSheetFragment();
            dialogNewAccountName.show(getSupportFragmentManager(), "NewAccountNameBottomSheet");
        }
        else if (currentTagFragment.equalsIgnoreCase("NewAccountNameBottomSheet")){
            currentTagFragment = "NewAccountPassBottomSheet";
            NewAccountPassBottomSheetFragment dialogPass = new NewAccountPassBottomSheetFragment();
            dialogPass.show(getSupportFragmentManager(), "NewAccountPassBottomSheet");
        }
        else if (currentTagFragment.equalsIgnoreCase("NewAccountPassBottomSheet")){
            // The step stays at the password value here; only the success callback of
            // sendNewAccountWs moves it to Pass2 and calls back into this method.
            sendNewAccountWs();
        }
        else if (currentTagFragment.equalsIgnoreCase("NewAccountPassBottomSheet2")){
            // The password sheet is dismissed before the confirmation sheet is shown so the two
            // are not stacked; the instanceof test also fails on null, so a missing sheet is
            // simply skipped.
            Fragment passFragment = getSupportFragmentManager().findFragmentByTag("NewAccountPassBottomSheet");
            if (passFragment != null && passFragment instanceof NewAccountPassBottomSheetFragment)
                ((NewAccountPassBottomSheetFragment)passFragment).dismiss();
            currentTagFragment = "NewAccountCreatedBottomSheet";
            NewAccountCreatedBottomSheetFragment dialogNewAccountCreated= new NewAccountCreatedBottomSheetFragment();
            dialogNewAccountCreated.show(getSupportFragmentManager(), "NewAccountCreatedBottomSheet");
        }
        else if (currentTagFragment.equalsIgnoreCase("NewAccountCreatedBottomSheet")) {
            // Created2 matches none of the branches above, so further continue calls do nothing
            // until onActivityResult resets the step after a login error.
            currentTagFragment = "NewAccountCreatedBottomSheet2";
            sendLoginWs();
        }
    }

    /**
     * Email and created sheets end the activity on back; name goes back to email and password goes
     * back to name, each by showing a new sheet instance; any other tag is ignored.
     */
    private void goToBackFragment(String currentTagFragmentBack){
        if (currentTagFragmentBack.equalsIgnoreCase("NewAccountEmailBottomSheet")){
            finish();
        }
        else if (currentTagFragmentBack.equalsIgnoreCase("NewAccountNameBottomSheet")){
            currentTagFragment = "NewAccountEmailBottomSheet";
            NewAccountEmailBottomSheetFragment dialogNewAccountEmail = new NewAccountEmailBottomSheetFragment();
            dialogNewAccountEmail.show(getSupportFragmentManager(), "NewAccountEmailBottomSheet");
        }
        else if (currentTagFragmentBack.equalsIgnoreCase("NewAccountPassBottomSheet")){
            currentTagFragment = "NewAccountNameBottomSheet";
            NewAccountNameBottomSheetFragment dialogNewAccountName = new NewAccountNameBottomSheetFragment();
            dialogNewAccountName.show(getSupportFragmentManager(), "NewAccountNameBottomSheet");
        }
        else if (currentTagFragmentBack.equalsIgnoreCase("NewAccountCreatedBottomSheet")){
            finish();
        }
    }


    /**
     * Each branch dismisses whatever sheet is still open, sets the step to the state just before
     * the sheet it wants, and calls goToNextFragment so that sheet is rebuilt fresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DIALOG_OK) {
            Fragment passFragment = getSupportFragmentManager().findFragmentByTag("NewAccountPassBottomSheet");
            if (passFragment != null && passFragment instanceof NewAccountPassBottomSheetFragment) {
                ((NewAccountPassBottomSheetFragment) passFragment).dismiss();
            }
            currentTagFragment = "NewAccountPassBottomSheet2";
            goToNextFragment();
        }
        else if (requestCode == REQUEST_CODE_DIALOG_ERROR) {
            Fragment passFragment = getSupportFragmentManager().findFragmentByTag("NewAccountPassBottomSheet");
            if (passFragment != null && passFragment instanceof NewAccountPassBottomSheetFragment)
                ((NewAccountPassBottomSheetFragment) passFragment).dismiss();
            currentTagFragment = "NewAccountNameBottomSheet";
            goToNextFragment();
        }
        else if (requestCode == REQUEST_CODE_DIALOG_ERROR_LOGIN) {
            Fragment passFragment = getSupportFragmentManager().findFragmentByTag("NewAccountCreatedBottomSheet");
            if (passFragment != null && passFragment instanceof NewAccountCreatedBottomSheetFragment)
                ((NewAccountCreatedBottomSheetFragment) passFragment).dismiss();

            currentTagFragment = "NewAccountPassBottomSheet2";
            goToNextFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including each return from the alert-dialog activities launched
        // below.
        recordEvent("Register");
    }

    private boolean isEmailEndingValid(String email) {
        return !email.endsWith(".con");
    }

    /**
     * Uses the platform EMAIL_ADDRESS pattern and requires the whole string to match, not just a
     * part of it.
     */
    private boolean isEmailValid(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * When BuildConfig.isAlliance is set, dial code +34 needs exactly 9 characters plus a match on
     * the platform PHONE pattern, and other dial codes need only the pattern; this branch needs
     * phoneCodeCountrySelected and text to be non-null. Otherwise the minimum length is 6 when
     * BuildConfig.isAndorra is set and 9 if not, so 612345 passes the length check in the first
     * case and fails in the second.
     */
    private boolean isPhoneValid(CharSequence text) {
        if (BuildConfig.isAlliance){
            if (phoneCodeCountrySelected.getDialCode().equals("+34")){
                return text.length() == 9 && android.util.Patterns.PHONE.matcher(text).matches();
            }
            else
                return android.util.Patterns.PHONE.matcher(text).matches();
        }
        else {
            int minLength = BuildConfig.isAndorra ? 6 : 9;
            return text != null && text.length() >= minLength && android.util.Patterns.PHONE.matcher(text).matches();
        }
    }

    private void goToPrivacyPolicy() {
        Intent intent = new Intent(NewAccountActivity.this, NewAccountPrivacyPolicyActivity.class);
        intent.putExtra("extra_name_url", getString(R.string.app_legal_notice));
        startActivity(intent);
    }

    private void showTextNeedCheck() {
        showToast(R.string.new_account_need_check);
    }

    /**
     * Started with plain startActivity, so closing this dialog sends nothing to onActivityResult
     * and leaves the step unchanged.
     */
    private void showResponseAssignedArea(String nameAssignedArea) {
        Intent iAlertDialog = new Intent(getApplicationContext(),
                AlertDialogActivity.class);
        iAlertDialog.putExtra("ExtraNameAlertDialogTitle",
                getString(R.string.new_account_dialog_assigned_area_title));
        iAlertDialog.putExtra("ExtraNameAlertDialogMessage",
                getString(R.string.new_account_dialog_assigned_area_message, nameAssignedArea));
        iAlertDialog.putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.new_account_dialog_assigned_area_button));
        iAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(iAlertDialog);
    }

    private void showResponseActivationPending() {
        Intent iAlertDialog = new Intent(getApplicationContext(),
                AlertDialogActivity.class);
        iAlertDialog.putExtra("ExtraNameAlertDialogTitle",
                getString(R.string.new_account_dialog_activation_pending_title));
        iAlertDialog.putExtra("ExtraNameAlertDialogMessage",
                getString(R.string.new_account_dialog_activation_pending_message));
        iAlertDialog.putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.new_account_dialog_activation_pending_button));
        iAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(iAlertDialog);
    }



    /**
     * Sends the sign-up request with "CODE100", the same first argument every request in this
     * class uses. On success it records the email in StateStorage, clears the register card id,
     * resets the biometric status and the vtag wait flag, saves once, and advances the flow to the
     * created sheet.
     */
    private void sendNewAccountWs() {
        final WsNewAccountDirectRequestVo wsNewAccountRequestVo = getWsNewAccountRequestVo();

        final Call<WsResponseVo> request = ApiAllianceAdapter.getApiService().newAccountDirectWS("CODE100", wsNewAccountRequestVo);
        request.enqueue(new ApiAllianceCallback<WsResponseVo>(request.request(), "NEW ACCOUNT", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                StateStorage.getInstance(NewAccountActivity.this).setClientEmail(wsNewAccountRequestVo.getEmail());
                StateStorage.getInstance(NewAccountActivity.this).setClientPass(wsNewAccountRequestVo.getPass());
                StateStorage.getInstance(NewAccountActivity.this).setIdCardRegister(null);
                StateStorage.getInstance(NewAccountActivity.this).setClientPass(null);

                StateStorage.getInstance(NewAccountActivity.this).setBiometricStatus(StateStorage.BIOMETRIC_INACTIVE);
                StateStorage.getInstance(NewAccountActivity.this).setIsWaitingForVtag(false);

                StateStorage.getInstance(NewAccountActivity.this).saveState(getApplicationContext());

                // Pass2 makes the next goToNextFragment dismiss the password sheet and show the
                // created sheet.
                currentTagFragment = "NewAccountPassBottomSheet2";
                goToNextFragment();
            }

            @Override
            public void onError(String message) {
                // A null message becomes an empty string in the formatted text; the dialog's
                // REQUEST_CODE_DIALOG_ERROR result sends the user back to a fresh password sheet.
                showResponseError(getString(R.string.new_account_dialog_error_new_account_title),
                        getString(R.string.new_account_error_new_acount, message == null ? "" : message));
            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }

    /**
     * Trims all four stored values, so a null from any getter makes trim throw. The password is
     * encrypted with Jasypt's BasicTextEncryptor, which adds a random salt, so the same password
     * gives a different string each time. sendLoginWs encrypts with the same key string.
     */
    private WsNewAccountDirectRequestVo getWsNewAccountRequestVo() {
        NewAccountStateStorage newAccountStateStorage = NewAccountStateStorage.getInstance(NewAccountActivity.this);
        String name = newAccountStateStorage.getNewAccountName().trim();
        String lastName = newAccountStateStorage.getNewAccountSurname().trim();
        String email = newAccountStateStorage.getNewAccountEmail().trim();
        String pass = newAccountStateStorage.getNewAccountPass().trim();

        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        textEncryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        String encryptedPass = textEncryptor.encrypt(pass);

        return new WsNewAccountDirectRequestVo(name, lastName, email, encryptedPass, null, null);
    }

    /**
     * Uses REQUEST_CODE_DIALOG_OK, so when this dialog closes, onActivityResult dismisses the
     * password sheet and shows the created sheet.
     */
    private void showResponseOK() {
        Intent iAlertDialog = new Intent(getApplicationContext(),
                AlertDialogActivity.class);
        iAlertDialog.putExtra("ExtraNameAlertDialogTitle",
                getString(R.string.new_account_dialog_new_account_title));
        iAlertDialog.putExtra("ExtraNameAlertDialogMessage",
                getString(R.string.new_account_dialog_new_account_message));
        iAlertDialog.putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.new_account_dialog_new_account_button));
        iAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(iAlertDialog, REQUEST_CODE_DIALOG_OK);
    }

    /**
     * Title and message are supplied by the caller, but the request code is always
     * REQUEST_CODE_DIALOG_ERROR, so closing this dialog always returns the user to the password
     * step.
     */
    private void showResponseError(String title, String message) {
        Intent iAlertDialog = new Intent(getApplicationContext(),
                AlertDialogActivity.class);
        iAlertDialog.putExtra("ExtraNameAlertDialogTitle",
                title);
        iAlertDialog.putExtra("ExtraNameAlertDialogMessage",
                message);
        iAlertDialog.putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.new_account_dialog_error_new_account_button));
        iAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(iAlertDialog, REQUEST_CODE_DIALOG_ERROR);
    }

    /**
     * Renders the country dial-code list with one custom layout for both the closed spinner and
     * its drop-down. The resource id passed to super is 0 because initView inflates its own
     * layout. As an inner class it uses the activity's getResources and getPackageName.
     */
    private class PhoneCodeSpinnerAdapter extends ArrayAdapter<PhoneCountryCode> {

        public PhoneCodeSpinnerAdapter(List<PhoneCountryCode> countries, Context context) {
            super(context, 0, countries);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return initView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return initView(position, convertView, parent);
        }

        /**
         * Reuses convertView when the list recycles a row and inflates only when there is none to
         * reuse.
         */
        private View initView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_new_account_phone_code_item, parent, false);

            ImageView posImageView = convertView.findViewById(R.id.id_image_view_pos_phone_code_item);
            TextView phoneCode = convertView.findViewById(R.id.id_text_view_pos_phone_code_item);

            PhoneCountryCode country = getItem(position);

            if (country != null) {
                // The flag drawable is found by the lowercased country code, so code ES looks up
                // the drawable named es. An empty or null code hides both views with INVISIBLE,
                // which keeps the row's height; the text is still set below.
                if (country.getCode() != null && !country.getCode().isEmpty()) {
                    String drawableName = country.getCode().toLowerCase();
                    int resID = getResources().getIdentifier(drawableName, "drawable", getPackageName());

                    Glide.with(getContext()).asBitmap().load(resID).into(posImageView);

                    posImageView.setVisibility(View.VISIBLE);
                    phoneCode.setVisibility(View.VISIBLE);
                } else {
                    posImageView.setVisibility(View.INVISIBLE);
                    phoneCode.setVisibility(View.INVISIBLE);
                }

                // Shows the dial code, a dash and the getNameES value; a country with dial code
                // +34 reads "+34 - " followed by that name.
                phoneCode.setText(String.format("%s - %s", country.getDialCode(), country.getNameES()));
            }


            return convertView;
        }
    }

    private void setFont() {
        Typeface typefaceRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface typefaceBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
    }


    /**
     * Logs in with the stored email, the Jasypt-encrypted password and the Firebase token. A null
     * body or null userId is routed to onError. Otherwise it ends the old session, copies the
     * profile into StateStorage, and chains to the verification email and then the biometric step.
     */
    private void sendLoginWs() {
        final NewAccountStateStorage newAccountStateStorage = NewAccountStateStorage.getInstance(getApplicationContext());
        final String email = newAccountStateStorage.getNewAccountEmail();
        String pass = newAccountStateStorage.getNewAccountPass();
        String tokenFirebase = StateStorage.getInstance(getApplicationContext()).getTokenFirebase();


        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        textEncryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        String encryptedPass = textEncryptor.encrypt(pass);


        final WsLoginRequestVo wsLoginRequestVo = new WsLoginRequestVo(email, encryptedPass, tokenFirebase);

        final Call<WsLoginResponseVo> request = ApiAllianceAdapter.getApiService().loginWS("CODE100", wsLoginRequestVo);
        request.enqueue(new ApiAllianceCallback<WsLoginResponseVo>(request.request(), "LOGIN", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsLoginResponseVo> call, Response<WsLoginResponseVo> response) {
                // Captured before logout so the later checks can still compare the previous
                // account's email with the new userId.
                final String oldEmail = StateStorage.getInstance(NewAccountActivity.this).getClientEmail();
                final WsLoginResponseVo wsLoginResponseVo = response.body();
                if (wsLoginResponseVo == null || wsLoginResponseVo.getUserId() == null) {
                    onError(null);
                    return;
                }

                if (wsLoginResponseVo != null) {

                    final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                    // Ends the previous session first, so values from the old account are cleared
                    // before the new account's data is written.
                    stateStorage.logout();

                    stateStorage.saveState(getApplicationContext());

                    Log.e("Emails---", "---------------" + wsLoginResponseVo.getUserId() + " " + stateStorage.getClientEmail());
                    // If StateStorage still holds an email that differs from the new userId, the
                    // saved cards belong to another account and are deleted.
                    if (stateStorage.getClientEmail() != null && !stateStorage.getClientEmail().equals(wsLoginResponseVo.getUserId())) {
                        stateStorage.deleteSavedCards();
                        stateStorage.saveState(getApplicationContext());
                    }

                    stateStorage.setClientJWT(wsLoginResponseVo.getJwt());
                    stateStorage.setClientName(wsLoginResponseVo.getName());
                    stateStorage.setClientLastName(wsLoginResponseVo.getLastName());
                    stateStorage.setClientIdArea(wsLoginResponseVo.getIdArea());
                    // The integer flag is mapped to a boolean: 1 enables notifications, any other
                    // value disables them.
                    stateStorage.setNotificationEnabled(wsLoginResponseVo.getEnabledNotifications() == 1);
                    stateStorage.setClientPhone(wsLoginResponseVo.getPhone());
                    stateStorage.setCardTutorialShown(false);
                    stateStorage.setWasDeployErrorShown(false);

                    // The ticket status arrives as text: "3" is stored as 3, while null or an
                    // empty string is stored as null; non-numeric text makes Integer.valueOf throw
                    // NumberFormatException.
                    if (wsLoginResponseVo.getMonthlyTicketStatus() != null && !wsLoginResponseVo.getMonthlyTicketStatus().equalsIgnoreCase(""))
                        stateStorage.setTicketsMode(Integer.valueOf(wsLoginResponseVo.getMonthlyTicketStatus()));
                    else
                        stateStorage.setTicketsMode(null);

                    // Switching to a different account resets that user's biometric, vtag and
                    // card-dialog flags; a null oldEmail skips this block.
                    if (oldEmail != null && !oldEmail.equals(wsLoginResponseVo.getUserId())) {
                        stateStorage.setBiometricStatus(StateStorage.BIOMETRIC_INACTIVE);
                        stateStorage.setIsWaitingForVtag(false);
                        stateStorage.setCardDialogShown(false);
                    }
                    stateStorage.setClientEmail(wsLoginResponseVo.getUserId());
                    // Stores pass, the plain value read before encryption, not the encrypted
                    // string sent to the server.
                    stateStorage.setClientPass(pass);
                    // The offer choices made during sign-up are filed under the email set on the
                    // previous line.
                    stateStorage.setCheckAccountOfferStatusList(stateStorage.getClientEmail(), newAccountStateStorage.getNewAccountCheckAccountOffers());

                    stateStorage.saveState(getApplicationContext());
                }

                // Must run after setClientJWT above, because the request reads its token from
                // StateStorage.
                sendVerificationEmailWs();

                // Clearing the sign-up data here does not affect the login already made, because
                // email and pass were read into locals before the request.
                NewAccountStateStorage.getInstance(getApplicationContext()).clearNewAccountData();
                NewAccountStateStorage.getInstance(getApplicationContext()).saveState(getApplicationContext());

                // The flag is true whenever userId differs from oldEmail, including when oldEmail
                // is null, so a first login on the device always takes the card-fetch path.
                runOnUiThread(() -> showEnableBiometricDialog(wsLoginResponseVo == null || !wsLoginResponseVo.getUserId().equals(oldEmail)));
            }

            @Override
            public void onError(String message) {
                // Any exception while building or starting the error dialog is printed rather than
                // thrown out of the callback.
                try {
                    showResponseErrorLogin(getString(R.string.login_error_login, message == null ? "" : message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }

    /**
     * Started without waiting for a result: all three callbacks are empty, so its outcome never
     * changes the flow.
     */
    private void sendVerificationEmailWs() {
        final Call<WsResponseVo> request = ApiAllianceAdapter.getApiService().sendVerifyEmailWS("CODE100", StateStorage.getInstance(this).getClientJWT(), new WsCheckCodeRequestVo(null));
        request.enqueue(new ApiAllianceCallback<WsResponseVo>(request.request(), "SOLICITAR VERIFICACION EMAIL)", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }

    /**
     * Uses REQUEST_CODE_DIALOG_ERROR_LOGIN, so closing this dialog brings back the created sheet,
     * from which login can be retried.
     */
    private void showResponseErrorLogin(String message) {
        Intent iAlertDialog = new Intent(getApplicationContext(),
                AlertDialogActivity.class);
        iAlertDialog.putExtra("ExtraNameAlertDialogTitle",
                getString(R.string.login_dialog_error_title));
        iAlertDialog.putExtra("ExtraNameAlertDialogMessage",
                message);
        iAlertDialog.putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.login_dialog_error_button));
        iAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(iAlertDialog, REQUEST_CODE_DIALOG_ERROR_LOGIN);
    }

    /**
     * Offers biometric unlock when the device supports it and either the status is inactive or the
     * account is new or has changed. Declining stores DENIED and goes on to fetch cards. With no
     * dialog, a new or changed account still fetches cards. Otherwise the app goes straight to the
     * main screen: for example, a device with biometrics, status DENIED and the same email skips
     * both the dialog and the card fetch.
     */
    private void showEnableBiometricDialog(boolean emailChangedOrFirstLogin) {
        if (isBiometricAvailable(this) && (StateStorage.getInstance(this).getBiometricStatus() == StateStorage.BIOMETRIC_INACTIVE || emailChangedOrFirstLogin))
            new MaterialAlertDialogBuilder(this)
                    .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                    .setTitle(R.string.enable_biometric_title)
                    .setMessage(R.string.enable_biometric_message)
                    .setPositiveButton(R.string.enable_biometric_button_positive, ((dialog, which) -> {
                        activateBiometric();
                    }))
                    .setNegativeButton(R.string.enable_biometric_button_negative, ((dialog, which) -> {
                        StateStorage.getInstance(this).setBiometricStatus(StateStorage.BIOMETRIC_DENIED);
                        getCardWs();
                    }))
                    .setCancelable(false)
                    .show();
        else if (emailChangedOrFirstLogin) {
            getCardWs();
        } else
            goToMainActivity();
    }

    /**
     * Any authentication error, including the user cancelling, leaves the status as it was and
     * continues to the card fetch; success marks the status active, saves it, and confirms with a
     * dialog whose button fetches the cards.
     */
    private void activateBiometric() {
        startBiometric(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                getCardWs();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                StateStorage.getInstance(NewAccountActivity.this).setBiometricStatus(StateStorage.BIOMETRIC_ACTIVE);
                StateStorage.getInstance(NewAccountActivity.this).saveState(NewAccountActivity.this);
                showBiometricActivatedDialog();
            }
        });
    }

    private void showBiometricActivatedDialog() {
        new MaterialAlertDialogBuilder(this)
                .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                .setTitle(R.string.biometric_activated_title)
                .setMessage(R.string.biometric_activated_message)
                .setNegativeButton(R.string.biometric_activated_button, ((dialog, which) -> {
                    getCardWs();
                }))
                .setCancelable(false)
                .show();
    }

    /**
     * Loads the account's cards using the JWT from login. A non-empty list is stored as is; an
     * empty list or a null body stores null; a request error stores an empty list instead. Each of
     * these three paths then opens the main screen, while an expired session shows the login error
     * dialog.
     */
    private void getCardWs() {
        final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String token = stateStorage.getClientJWT();

        final Call<WsGetCardsResponseVo> request = ApiAllianceAdapter.getApiService().getCardsWS("CODE100", token);
        request.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(request.request(), "GET CARDS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {
                final WsGetCardsResponseVo wsGetCardsResponseVo = response.body();

                if (wsGetCardsResponseVo != null) {
                    List<WsCardVo> listCards = wsGetCardsResponseVo.getListCards();

                    if (!listCards.isEmpty()) {
                        final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                        stateStorage.setClientCardList(listCards);
                        stateStorage.saveState(getApplicationContext());
                    } else {
                        final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                        stateStorage.setClientCardList(null);
                        stateStorage.saveState(getApplicationContext());
                    }
                } else {
                    final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                    stateStorage.setClientCardList(null);
                    stateStorage.saveState(getApplicationContext());
                }

                goToMainActivity();
            }

            @Override
            public void onError(String message) {
                final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                stateStorage.setClientCardList(new ArrayList<>());
                stateStorage.saveState(getApplicationContext());

                goToMainActivity();
            }

            @Override
            public void onExpiredSession(String message) {
                try {
                    // The REQUEST_CODE_DIALOG_ERROR_LOGIN result brings back the created sheet, so
                    // the user can log in again before cards are fetched.
                    showResponseErrorLogin(getString(R.string.select_card_dialog_error_message, message == null ? "" : message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sets RESULT_OK for whichever activity started this one, clears the stored login form fields,
     * fires the notification request, then opens the main navigation screen and finishes this
     * activity without animation.
     */
    private void goToMainActivity() {
        setResult(RESULT_OK);

        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        stateStorage.setLoginEmail(null);
        stateStorage.setLoginPass(null);
        stateStorage.saveState(getApplicationContext());

        // Asynchronous and started before finish; its callbacks are empty and do not touch this
        // activity, so closing it does not affect the request.
        activateNotificationWs();

        // ir a menú alliance
        Intent iMenu = new Intent(this, NavigationMainActivity.class);
        startActivity(iMenu);
        finish();
    }

    private void activateNotificationWs() {
        // Builds the request from the JSON_FIELD_ENABLED constant; the call's outcome is ignored,
        // like the verification email.
        WsEnableNotificationsRequestVo wsEnableNotificationsRequestVo = new WsEnableNotificationsRequestVo(WsEnableNotificationsRequestVo.JSON_FIELD_ENABLED);

        final Call<WsResponseVo> request = ApiAllianceAdapter.getApiService().enableNotifications("CODE100", StateStorage.getInstance(this).getClientJWT(), wsEnableNotificationsRequestVo);
        request.enqueue(new ApiAllianceCallback<WsResponseVo>(request.request(), "ACTIVATE NOTIFCATIONS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }
}
