/*
 * Runs password recovery in two steps on one screen. In the first view the user enters an email,
 * which is sent to sendCodeWS; on success that view is hidden, the code view is shown and an info
 * dialog opens. In the second view the user enters the code and the new password twice.
 * checkCodeWS verifies the code, and on success changePassWs sends the code with the
 * jasypt-encrypted password to newPassWS. When the user confirms the final dialog, the activity
 * finishes with RESULT_OK and returns the typed email under KEY_EXTRA_EMAIL.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCheckCodeRequestVo;
import es.evvoza.alliancevending.comm_models.WsNewPassRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendCodeRequestVo;
import es.evvoza.alliancevending.databinding.ActivityRememberPassBinding;

import org.jasypt.util.text.BasicTextEncryptor;

import retrofit2.Call;
import retrofit2.Response;

public class RememberPassActivity extends BaseActivity {

    /**
     * The only dialog started for a result is the final password-changed one.
     */
    private static final int REQUEST_CODE_DIALOG_PASS_OK = 1113;

    /**
     * Key of the result extra that carries the email back to the caller.
     */
    public static final String KEY_EXTRA_EMAIL = "key_extra_email";

    private ActivityRememberPassBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRememberPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.remember_pass_title);

        // Each step's button runs its own field check before any request is sent.
        binding.idButtonUserRememberPass.setOnClickListener(v -> {
            if (checkFieldsEmail())
                sendEmailWs();
        });

        binding.idButtonCodeRememberPass.setOnClickListener(v -> {
            if (checkFieldsCodeAndPass())
                checkCodeWs();
        });

        // Fonts are applied after setContentView, because they go onto the inflated binding views.
        setFont();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DIALOG_PASS_OK) {
            if (resultCode == RESULT_OK) {
                // Actualizo al login
                Intent intent = new Intent();
                // The email field still holds the step-one value, because its view was only set to
                // GONE and never cleared.
                intent.putExtra(KEY_EXTRA_EMAIL, binding.idEditTextUserRememberPass.getText().toString());
                setResult(RESULT_OK, intent);
                goToLogin();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on return from each AlertDialogActivity. The event name depends on
        // which step's view is visible: "ChangePassword" while the email view shows,
        // "RememberPassword" once it is hidden.
        if (binding.idViewRememberPassUser.getVisibility() == View.VISIBLE) {
            recordEvent("ChangePassword");
        } else {
            recordEvent("RememberPassword");
        }
    }

    /**
     * Comprueba que todos los campos sean correctos
     *
     * @return false si aun queda algun campo por validar, true si todo correcto
     */
    private boolean checkFieldsEmail() {
        // An empty field gives remember_pass_need_user; non-empty text that fails the email
        // pattern gives remember_pass_need_email_error.
        boolean isOk = false;
        int msg = 0;
        if (!binding.idEditTextUserRememberPass.getText().toString().isEmpty()) {
            if (isEmailValid(binding.idEditTextUserRememberPass.getText().toString())) {
                isOk = true;
            } else {
                msg = R.string.remember_pass_need_email_error;
            }
        } else {
            msg = R.string.remember_pass_need_user;
        }

        if (!isOk) {
            showToast(msg);
            return false;
        }
        return true;
    }

    /**
     * Comprueba email escrito
     */
    boolean isEmailValid(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Envia el ws al servidor para que envie el código al correo
     */
    private void sendEmailWs() {

        // The button is hidden while the progress bar shows, so a second tap cannot queue another
        // request. Both the success and error callbacks restore them.
        binding.idProgressBarRememberPass.setVisibility(View.VISIBLE);
        binding.idButtonUserRememberPass.setVisibility(View.GONE);

        String emailUser = binding.idEditTextUserRememberPass.getText().toString();
        // Only the email identifies the user; the phone is always sent as null.
        String phone = null;

        WsSendCodeRequestVo userVo = new WsSendCodeRequestVo(emailUser, phone);

        Call call = ApiAllianceAdapter.getApiService().sendCodeWS("CODE100", userVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "RECORDAR PASS (SEND CODE)", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                binding.idProgressBarRememberPass.setVisibility(View.GONE);
                binding.idButtonUserRememberPass.setVisibility(View.VISIBLE);
                // The view switches to the code step before the event is recorded and the dialog
                // opens, so the code fields are ready when the dialog closes.
                showFieldCodeAndPass();
                recordEvent("ChangePassword");
                showResponseSendEmailOK();
            }

            @Override
            public void onError(String message) {
                binding.idProgressBarRememberPass.setVisibility(View.GONE);
                binding.idButtonUserRememberPass.setVisibility(View.VISIBLE);
                showResponseError(message);
            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }

    /**
     * Pantalla notificando acción satisfactoria
     */
    private void showResponseSendEmailOK() {
        // Started with startActivity rather than for a result, so closing it returns nothing to
        // onActivityResult and the user stays on the code view.
        Intent myIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        myIntent.putExtra("ExtraNameAlertDialogTitle", getResources().getString(R.string.remember_pass_dialog_title));
        myIntent.putExtra("ExtraNameAlertDialogMessage", getResources().getString(R.string.remember_pass_dialog_message));
        myIntent.putExtra("ExtraNameAlertDialogButtonPos", getResources().getString(R.string.remember_pass_dialog_button));
        myIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(myIntent);
    }

    /**
     * Pantalla notificando del error
     */
    private void showResponseError(String msg) {
        Intent myIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        myIntent.putExtra("ExtraNameAlertDialogTitle", getResources().getString(R.string.remember_pass_dialog_error_title));
        myIntent.putExtra("ExtraNameAlertDialogMessage", msg);
        myIntent.putExtra("ExtraNameAlertDialogButtonPos", getResources().getString(R.string.remember_pass_dialog_error_button));
        myIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        // Also started without a result, so this screen stays in its current step after an error.
        // The message is logged under the class's simple name.
        startActivity(myIntent);
        Log.e(this.getClass().getSimpleName(), "showResponseError: " + msg);
    }

    /**
     * Muestra los campos para introducir el código
     */
    private void showFieldCodeAndPass() {
        binding.idViewRememberPassUser.setVisibility(View.GONE);
        binding.idViewRememberPassCode.setVisibility(View.VISIBLE);
    }

    /**
     * Comprueba que todos los campos sean correctos
     *
     * @return false si aun queda algun campo por validar, true si todo correcto
     */
    private boolean checkFieldsCodeAndPass() {
        // The order is: code present, password present, password at least 6 characters, repeat
        // present, then both passwords equal. Example: "abc12" twice fails on length; "abc123"
        // against "abc124" gives remember_pass_need_pass_no_check.
        boolean isOk = false;
        int msg = 0;
        if (!binding.idEditTextCodeRememberPass.getText().toString().isEmpty()) {
            if (!binding.idEditTextPassRememberPass.getText().toString().isEmpty()) {
                if (binding.idEditTextPassRememberPass.getText().length() >= 6) {
                    if (!binding.idEditTextPassRepeatRememberPass.getText().toString().isEmpty()) {
                        if (binding.idEditTextPassRememberPass.getText().toString().equals(binding.idEditTextPassRepeatRememberPass.getText().toString())) {
                            isOk = true;
                        } else {
                            msg = R.string.remember_pass_need_pass_no_check;
                        }
                    } else {
                        msg = R.string.remember_pass_need_pass_repeat;
                    }
                } else {
                    msg = R.string.remember_pass_need_pass_conditions_length;
                }
            } else {
                msg = R.string.remember_pass_need_pass;
            }
        } else {
            msg = R.string.remember_pass_need_code;
        }

        if (!isOk) {
            showToast(msg);
            return false;
        }
        return true;
    }

    /**
     * Comprueba el código en el servidor
     */
    private void checkCodeWs() {

        // The code button is hidden for the whole two-call chain. On success the next call keeps
        // it hidden; only an error restores it.
        binding.idProgressBarRememberPass.setVisibility(View.VISIBLE);
        binding.idButtonCodeRememberPass.setVisibility(View.GONE);

        String code = binding.idEditTextCodeRememberPass.getText().toString();

        // Only the code is verified here. The new password goes out in the second request.
        WsCheckCodeRequestVo userVo = new WsCheckCodeRequestVo(code);

        Call call = ApiAllianceAdapter.getApiService().checkCodeWS("CODE100", userVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "RECORDAR PASS (CHECK CODE)", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // Se manda directamente el nuevo password
                changePassWs();
            }

            @Override
            public void onError(String message) {
                binding.idProgressBarRememberPass.setVisibility(View.GONE);
                binding.idButtonCodeRememberPass.setVisibility(View.VISIBLE);
                showResponseError(message);
            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }

    /**
     * Envia la nueva contraseña al servidor y lo actualiza
     */
    private void changePassWs() {

        binding.idProgressBarRememberPass.setVisibility(View.VISIBLE);
        binding.idButtonCodeRememberPass.setVisibility(View.GONE);

        // The same code is read again and sent alongside the new password.
        String code = binding.idEditTextCodeRememberPass.getText().toString();

        String password = binding.idEditTextPassRememberPass.getText().toString();
        // The password is encrypted with jasypt's BasicTextEncryptor before it leaves the device.
        // Because the salt is random, the same password gives a different ciphertext on each call.
        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        textEncryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        String encryptedPass = textEncryptor.encrypt(password);

        WsNewPassRequestVo userVo = new WsNewPassRequestVo(code, encryptedPass);

        Call call = ApiAllianceAdapter.getApiService().newPassWS("CODE100", userVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "RECORDAR PASS (NEW PASS)", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // Success restores the button and opens the final dialog, whose confirmation
                // returns the email to the caller.
                binding.idProgressBarRememberPass.setVisibility(View.GONE);
                binding.idButtonCodeRememberPass.setVisibility(View.VISIBLE);
                showResponseChangePassOK();
            }

            @Override
            public void onError(String message) {
                binding.idProgressBarRememberPass.setVisibility(View.GONE);
                binding.idButtonCodeRememberPass.setVisibility(View.VISIBLE);
                showResponseError(message);
            }

            @Override
            public void onExpiredSession(String message) {

            }
        });
    }

    /**
     * Pantalla notificando acción satisfactoria
     */
    private void showResponseChangePassOK() {
        // Opened for a result, so only a RESULT_OK from this dialog finishes the screen. It is
        // non-cancelable, so the user must use its button.
        Intent myIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        myIntent.putExtra("ExtraNameAlertDialogTitle", getResources().getString(R.string.remember_pass_change_pass_dialog_title));
        myIntent.putExtra("ExtraNameAlertDialogMessage", getResources().getString(R.string.remember_pass_change_pass_dialog_message));
        myIntent.putExtra("ExtraNameAlertDialogButtonPos", getResources().getString(R.string.remember_pass_change_pass_dialog_button));
        myIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(myIntent, REQUEST_CODE_DIALOG_PASS_OK);
    }

    /**
     * Vuelve atrás
     */
    private void goToLogin() {
        // Ending the activity returns whatever result was set before it; onActivityResult calls
        // setResult before this.
        finish();
    }

    /**
     * Establece la fuente a los campos
     */
    private void setFont() {
        // Regular weight for the inputs and semi-bold for the two step buttons.
        Typeface tfLight = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface tfBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
        binding.idEditTextUserRememberPass.setTypeface(tfLight);
        binding.idButtonUserRememberPass.setTypeface(tfBold);
        binding.idEditTextCodeRememberPass.setTypeface(tfLight);
        binding.idEditTextPassRememberPass.setTypeface(tfLight);
        binding.idEditTextPassRepeatRememberPass.setTypeface(tfLight);
        binding.idButtonCodeRememberPass.setTypeface(tfBold);
    }
}
