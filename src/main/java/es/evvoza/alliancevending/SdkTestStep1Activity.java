/*
 * Collects a phone number, fetches the device's Firebase messaging token, and asks the backend for
 * the virtual tag status of that number. Only when the status is "not exists" does it start SDK
 * backend registration, with SMS confirmation and FCM push. The activity serves as the SDK's
 * BackendEventListener, and a successful backendRegistrationInitializedEvent stores the phone in
 * StateStorage and opens step 2. If fetching the token fails, registration starts without a token
 * and the tag-status check is skipped.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.legic.mobile.sdk.api.listener.BackendEventListener;
import com.legic.mobile.sdk.api.types.LcConfirmationMethod;
import com.legic.mobile.sdk.api.types.PushType;
import com.legic.mobile.sdk.api.types.SdkStatus;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WSTagStatusVo;
import es.evvoza.alliancevending.comm_models.WSVTagStatusRequestVo;
import es.evvoza.alliancevending.comm_models.WSVirtualTagScanQrVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;

import retrofit2.Call;
import retrofit2.Response;

/**
 * First step of the registration process: the user enters a phone number, its virtual
 * tag status is checked and, if none exists yet, registration with the backend via SMS
 * is started.
 */
public class SdkTestStep1Activity extends SDKBaseActivity implements BackendEventListener
{
    private static final int REQUEST_WRITE = 789;
    private EditText numberBox;
    private StateStorage stateStorage;
    /**
     * Holds the phone captured by register, which navigateNext prefers over the current box
     * content.
     */
    private String registeredPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run first: the base onCreate sets mSdkQuickstartApp, which is used below, and
        // registers the permission launchers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk_test);
        stateStorage = StateStorage.getInstance(this.getApplicationContext());

        // Views are assigned here so the base onResume can route the log to logText and
        // updateInterfaceStatus can fill the labels.
        bleStatus = findViewById(R.id.ble_status_str);
        hceStatus = findViewById(R.id.hce_status_str);
        numberBox = findViewById(R.id.numberBox);
        logScrollView = findViewById(R.id.log_scroll_view);
        logText = findViewById(R.id.log_text);
        logText.setMovementMethod(new ScrollingMovementMethod());
        mSdkQuickstartApp.setBackendEventListener(this);
    }

    public void register(View button)
    {
        hideKeyboard();

        // Surrounding whitespace is dropped; an empty number is not rejected here.
        final String phone = numberBox.getEditableText().toString().trim();
        registeredPhone = phone;
        // Backend registration events are delivered to this activity again after returning from step 2.
        mSdkQuickstartApp.setBackendEventListener(this);

        // The token arrives asynchronously, and the rest of the flow continues in this listener.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            log("Fetching FCM registration token failed" + task.getException());
                            // Without a token, the SMS registration overload is used directly, and
                            // the virtual tag check is not done.
                            mManager.initiateRegistrationWithBackend(phone, LcConfirmationMethod.SMS);
                            return;
                        }

                        // Get new FCM registration token
                        final String token = task.getResult();
                        requestVtagStatus(phone, token);
                    }
                });
    }

    private void requestVtagStatus(String phone, final String token) {
        // The stored client JWT is sent with the status request.
        String jwt = stateStorage.getClientJWT();
        WSVTagStatusRequestVo requestVo = new WSVTagStatusRequestVo(phone);
        Call<WSTagStatusVo> call = ApiAllianceAdapter.getApiService().getVTagStatus("CODE100", jwt, requestVo);
        call.enqueue(new ApiAllianceCallback<WSTagStatusVo>(call.request(), "registerVTagStatus", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WSTagStatusVo> call, Response<WSTagStatusVo> response) {
                // A response without a body produces no log line, no registration and no
                // navigation.
                if (response.body() != null) {
                    final String msg = "STATUS VTAG --- " + response.body().getStatus() + " " + response.body().getResponse();
                    // The status must match this exact string. Any other value shows a
                    // non-cancelable error dialog instead of registering.
                    if (response.body().getStatus().equals("not exists")) {
                        initLogicRegistration(phone,token);
                    } else {
                        String message = "Este teléfono no puede ser registrado.";
                        showResponseError(message);
                    }
                    log(msg);
                }
            }

            @Override
            public void onError(String msg) {
                try {
                    log(msg);
                } catch (Exception e) {
                    logException("", e);
                }
            }

            @Override
            public void onExpiredSession(String msg) {}
        });
    }

    private void navigateNext() {
        // Uses the phone captured when registration started, or the box after a recreation. The
        // stored phone is what step 2 gets.
        final String phone = registeredPhone != null ? registeredPhone : numberBox.getEditableText().toString().trim();
        Intent pageSwitch = new Intent(this.getApplicationContext(), SdkTestStep2Activity.class);
        // Step 2 reads the phone from StateStorage, so it is stored before that activity starts.
        stateStorage.setClientPhone(phone);
        startActivity(pageSwitch);
    }

    private void doScanQrCall(WSVirtualTagScanQrVo requestVo) {
        String jwt = StateStorage.getInstance(getApplicationContext()).getClientJWT();
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().virtualTagScanQr("CODE100", jwt, requestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "SCANN_QR", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                navigateNext();
            }

            @Override
            public void onError(String msg) {
                navigateNext();
            }

            @Override
            public void onExpiredSession(String msg) {}
        });
    }

    private void initLogicRegistration(String phone, String token) {
        // Passes the FCM token and push type so the backend can reach this device by push.
        mManager.initiateRegistrationWithBackend(phone, LcConfirmationMethod.SMS, token, PushType.FCM);
    }

    private void showResponseError(String message) {
        // Opens an alert activity whose title, message, button and non-cancelable flag travel as
        // intent extras.
        Intent showAlert = new Intent(getApplicationContext(), AlertDialogActivity.class);
        showAlert.putExtra("ExtraNameAlertDialogTitle", getString(R.string.assign_card_dialog_error_title));
        showAlert.putExtra("ExtraNameAlertDialogMessage", message);
        showAlert.putExtra("ExtraNameAlertDialogButtonPos", this.getString(R.string.login_dialog_error_button));
        showAlert.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(showAlert, 11);
    }

    @Override
    public void backendRegistrationInitializedEvent(SdkStatus sdkStatus)
    {

        // On success step 2 opens, where the code received by SMS completes the registration. A
        // failed status produces no output here.
        if (sdkStatus.isSuccess())
        {
            log("Switch to activity RegistrationStep2");
            navigateNext();
        }

    }

    /**
     * The remaining backend events are received but ignored on this screen.
     */
    @Override
    public void backendRegistrationFinishedEvent(SdkStatus sdkStatus){}

    @Override
    public void backendUnregisteredEvent(SdkStatus sdkStatus){}

    @Override
    public void backendSynchronizeStartEvent(){}

    @Override
    public void backendSynchronizeDoneEvent(SdkStatus sdkStatus){}
}
