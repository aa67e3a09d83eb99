/*
 * Completes the second SDK setup step: the user's token goes to the SDK manager's backend
 * registration, and this activity, set as the backend event listener, waits for the result. After
 * a successful registration it posts the stored client phone to the registerVTagStatus web
 * service, authorised by the stored client JWT. A successful web response opens MainSdkActivity in
 * a fresh task. An error response is logged and shown in an alert dialog. All other backend events
 * are received but ignored.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.legic.mobile.sdk.api.listener.BackendEventListener;
import com.legic.mobile.sdk.api.types.SdkStatus;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WSRegisterVTagStatusVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;

import retrofit2.Call;
import retrofit2.Response;

public class SdkTestStep2Activity extends SDKBaseActivity implements BackendEventListener {
    private EditText tokenBox;
    private StateStorage stateStorage;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step2);

        stateStorage = StateStorage.getInstance(this);

        this.bleStatus = this.findViewById(R.id.ble_status_str);
        this.hceStatus = this.findViewById(R.id.hce_status_str);
        this.tokenBox = this.findViewById(R.id.tokenBox);
        this.logScrollView = this.findViewById(R.id.log_scroll_view);
        this.logText = this.findViewById(R.id.log_text);
        this.logText.setMovementMethod(new ScrollingMovementMethod());

        // Setting this activity as the listener is what lets backendRegistrationFinishedEvent
        // reach it; without it, the web call and navigation never run.
        this.mSdkQuickstartApp.setBackendEventListener(this);
    }

    /**
     * Passes the token text exactly as typed to the SDK manager and returns at once; the outcome
     * arrives later through backendRegistrationFinishedEvent.
     */
    public void completeRegister(View view) {
        hideKeyboard();
        String token = tokenBox.getEditableText().toString();
        mManager.registerWithBackend(token);
    }

    public void backendRegistrationInitializedEvent(SdkStatus sdkStatus) {
    }

    @Override
    public void backendSynchronizeStartEvent() {
    }

    public void backendRegistrationFinishedEvent(SdkStatus sdkStatus) {
        // A failed status does nothing here, so the user stays on this screen. The log line below
        // runs right after the web call is queued, before any response comes back.
        if (sdkStatus.isSuccess()) {
            doRegisterPhoneCall(new WSRegisterVTagStatusVo(stateStorage.getClientPhone()));
            this.log("Switch to activity MainActivity");
        }
    }

    /**
     * Queues an asynchronous call that sends the request object, the stored JWT and the fixed code
     * "CODE100"; the callback methods below run once the response or error arrives.
     */
    private void doRegisterPhoneCall(WSRegisterVTagStatusVo requestVo) {
        String clientJWT = stateStorage.getClientJWT();
        Call<WsResponseVo> registerCall = ApiAllianceAdapter.getApiService().registerVTagStatus("CODE100", clientJWT, requestVo);
        registerCall.enqueue(new ApiAllianceCallback<WsResponseVo>(registerCall.request(), "registerVTagStatus", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // navigateNext finishes this activity, but the log call after it still runs within
                // this callback.
                navigateNext();
                log("Vtag registrada");
            }

            @Override
            public void onError(String errorMessage) {
                // Any exception from logging or from opening the dialog is caught and printed, so
                // it does not escape the callback.
                try {
                    log(errorMessage);
                    showResponseError(errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An expired session gets no handling, so the user stays on this screen.
            @Override
            public void onExpiredSession(final String reason) {

            }
        });
    }

    private void navigateNext(){
        Intent i = new Intent(getApplicationContext(), MainSdkActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so Back from the main screen
        // cannot return to this registration step.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        startActivity(i);
        finish();
    }

    @Override
    public void backendSynchronizeDoneEvent(SdkStatus sdkStatus) {
    }

    @Override
    public void backendUnregisteredEvent(SdkStatus sdkStatus) {
    }


    private void showResponseError(final String errorMessage) {
        // Opens the alert as a non-cancelable dialog activity with the error text, started with
        // request code 11.
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.assign_card_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", errorMessage);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.login_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, 11);
    }


}
