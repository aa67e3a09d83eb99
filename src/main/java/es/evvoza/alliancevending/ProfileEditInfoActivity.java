/*
 * Validates the profile form and sends the email, phone and name to the update-user web service,
 * signed with the client JWT held in StateStorage. A button click runs checkFieldsProfile, and
 * sendEditProfileWs runs only when it returns true. On success the callback saves the new values
 * to StateStorage and opens a success dialog in AlertDialogActivity. onActivityResult turns the
 * dialog results into this activity's own result: an expired session finishes with
 * RESULT_FIRST_USER, and a confirmed success dialog finishes with RESULT_OK.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsUpdateUserRequestVo;
import es.evvoza.alliancevending.databinding.ActivityEditInfoBinding;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileEditInfoActivity extends BaseActivity {

    /**
     * Request codes that tag each dialog started for a result. onActivityResult acts only on the
     * session-expired and success codes, so after the error dialog closes the form stays open for
     * another try.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = 1110;
    private static final int REQUEST_CODE_DIALOG_OK = 1111;
    private static final int REQUEST_CODE_DIALOG_ERROR = 1112;

    private ActivityEditInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEditInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.profile_edit_title);

        binding.idButtonProfileEdit.setOnClickListener(v -> {
            if (checkFieldsProfile()) {
                sendEditProfileWs();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The session-expired case finishes whatever resultCode the dialog returned.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        } else if (requestCode == REQUEST_CODE_DIALOG_OK) {
            // Only RESULT_OK from the success dialog closes the screen; any other result leaves
            // the edited form on screen.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Comprueba que todos los campos sean correctos
     *
     * @return false si aun queda algun campo por validar, true si todo correcto
     */
    private boolean checkFieldsProfile() {
        // The checks run in a fixed order (ID, name, email, phone), and the first failure picks
        // the message, so only one toast appears. Every false branch sets msg, so the 0 default
        // never reaches showToast. Example: an ID of "12345" has length 5 and yields
        // profile_edit_need_id_size before the name is looked at.
        boolean isOk = false;
        int msg = 0;
        if (!binding.idEditTextIdProfileEdit.getText().toString().isEmpty()) {
            // The ID length range is inclusive, 6 to 8 characters. The ID is only validated here;
            // sendEditProfileWs does not send it.
            if (binding.idEditTextIdProfileEdit.getText().length() >= 6 && binding.idEditTextIdProfileEdit.getText().length() <= 8) {
                if (!binding.idEditTextNameProfileEdit.getText().toString().isEmpty()) {
                    if (!binding.idEditTextEmailProfileEdit.getText().toString().isEmpty()) {
                        if (isEmailValid(binding.idEditTextEmailProfileEdit.getText().toString())) {
                            if (!binding.idEditTextPhoneProfileEdit.getText().toString().isEmpty()) {
                                if (isPhoneValid(binding.idEditTextPhoneProfileEdit.getText().toString())) {
                                    isOk = true;
                                } else {
                                    msg = R.string.profile_edit_valid_phone;
                                }
                            } else {
                                msg = R.string.profile_edit_need_phone;
                            }
                        } else {
                            msg = R.string.profile_edit_valid_email;
                        }
                    } else {
                        msg = R.string.profile_edit_need_email;
                    }
                } else {
                    msg = R.string.profile_edit_need_name;
                }
            } else {
                msg = R.string.profile_edit_need_id_size;
            }
        } else {
            msg = R.string.profile_edit_need_id;
        }
        if (!isOk) {
            showToast(msg);
        }
        return isOk;
    }

    /**
     * Comprueba estructura del email
     */
    boolean isEmailValid(CharSequence target) {
        // matches() must cover the whole input, so text with a leading or trailing space fails.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    boolean isPhoneValid(CharSequence target) {
        // The flag changes the length rule: exactly 9 characters in one case, at least 9 in the
        // other, with the Android phone pattern required in both. Example: "612345678" passes both
        // branches, but "+34612345678" (12 characters) can pass only the else branch.
        if (BuildConfig.isAlliance) {
            return target.length() == 9 && Patterns.PHONE.matcher(target).matches();
        } else {
            return (target != null && target.length() >= 9) && Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * Vuelve atrás
     */
    private void goToLogin() {
        finish();
    }

    /**
     * Pantalla notificando acción satisfactoria
     */
    private void showResponseOK() {
        // Opened for a result with REQUEST_CODE_DIALOG_OK and made non-cancelable, so the user's
        // confirmation returns through onActivityResult and finishes this screen.
        Intent myIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        myIntent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.profile_edit_dialog_profile_edit_title));
        myIntent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.profile_edit_dialog_profile_edit_message));
        myIntent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.profile_edit_dialog_profile_edit_button));
        myIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(myIntent, REQUEST_CODE_DIALOG_OK);
    }

    /**
     * Pantalla notificando del error
     */
    private void showResponseError(String message) {
        // The server's error text is shown as the message. The dialog is non-cancelable and uses
        // the error request code.
        Intent myIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        myIntent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.profile_edit_dialog_error_profile_edit_title));
        myIntent.putExtra("ExtraNameAlertDialogMessage", message);
        myIntent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.profile_edit_dialog_error_profile_edit_button));
        myIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(myIntent, REQUEST_CODE_DIALOG_ERROR);
    }

    /**
     * Establece la fuente a los campos
     */
    private void setFont() {
        // Regular weight for the text fields and semi-bold for the button.
        Typeface tfLight = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface tfBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
        binding.idEditTextIdProfileEdit.setTypeface(tfLight);
        binding.idEditTextNameProfileEdit.setTypeface(tfLight);
        binding.idEditTextSurnameProfileEdit.setTypeface(tfLight);
        binding.idEditTextEmailProfileEdit.setTypeface(tfLight);
        binding.idEditTextPassProfileEdit.setTypeface(tfLight);
        binding.idEditTextPhoneProfileEdit.setTypeface(tfLight);
        binding.idEditTextAreaProfileEdit.setTypeface(tfLight);
        binding.idButtonProfileEdit.setTypeface(tfBold);
    }

    private void goToActiveProfile() {
    }

    private void sendEditProfileWs() {
        // The field values are read once into finals before the request. The callback then stores
        // exactly what was sent, even if the user edits the fields while the call is pending.
        final String email = binding.idEditTextEmailProfileEdit.getText().toString();
        final String phone = binding.idEditTextPhoneProfileEdit.getText().toString();
        final String name = binding.idEditTextNameProfileEdit.getText().toString();
        final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        // The loading indicator is shown before the call is queued, and each callback branch hides
        // it first.
        showLoading();
        final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().updateUserWS("CODE100",
                stateStorage.getClientJWT(), new WsUpdateUserRequestVo(email, phone, name));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "UPDATE USER", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                hideLoading();
                // Local state changes only after the server accepts the update, and saveState
                // persists all three values together.
                stateStorage.setClientEmail(email);
                stateStorage.setClientName(name);
                stateStorage.setClientPhone(phone);
                stateStorage.saveState(getApplicationContext());
                showResponseOK();
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                hideLoading();
                // The session dialog's result comes back through onActivityResult, which finishes
                // with RESULT_FIRST_USER.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                showResponseError(errorMessage);
            }
        });
    }
}
