/*
 * Shows the state of the mobile SDK's radio interfaces and a log, and offers buttons that call the
 * SDK manager inherited from SDKBaseActivity, plus one backend request for virtual tag status. On
 * each resume it registers itself as the SDK and backend event listener and starts the manager if
 * needed. It then redirects to registration step 1 when the device is not registered with the
 * backend, and activates the interfaces otherwise. Radio interface events refresh the status
 * display, and a successful unregistration sends the user back to step 1. All results and SDK
 * exceptions are written to the on-screen log.
 */
package es.evvoza.alliancevending;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.listener.BackendEventListener;
import com.legic.mobile.sdk.api.listener.SdkEventListener;
import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.NeonFileState;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.RfInterfaceState;
import com.legic.mobile.sdk.api.types.SdkStatus;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WSTagStatusVo;
import es.evvoza.alliancevending.comm_models.WSVTagStatusRequestVo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainSdkActivity extends SDKBaseActivity implements SdkEventListener, BackendEventListener
{

    private static final String EXTRA_PUSH = "PushReceived";

    private StateStorage stateStorage;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sdk);

        // Uses the application context so the shared storage instance does not hold on to this
        // activity.
        stateStorage = StateStorage.getInstance(this.getApplicationContext());

        // These fields are declared in SDKBaseActivity and are bound to this layout's views here.
        bleStatus = findViewById(R.id.ble_status_str);
        bleCentralStatus = findViewById(R.id.ble_central_status_str);
        hceStatus = findViewById(R.id.hce_status_str);
        logScrollView = findViewById(R.id.log_scroll_view);
        logText = findViewById(R.id.log_text);
        // Lets the log text view scroll its own content as lines are added.
        logText.setMovementMethod(new ScrollingMovementMethod());

        final Button getStatusButton = findViewById(R.id.send_check_vtag_status);

        getStatusButton.setOnClickListener(v -> requestVtagStatus());

        requestBlePermissions(this);
    }

    private void requestVtagStatus() {

        // The request is built from the JWT and phone number held in storage; the reply is only
        // logged, never stored.
        final String clientJWT = stateStorage.getClientJWT();
        final WSVTagStatusRequestVo request = new WSVTagStatusRequestVo(stateStorage.getClientPhone());
        final Call<WSTagStatusVo> call = ApiAllianceAdapter.getApiService().getVTagStatus("CODE100", clientJWT, request);

        // On success the body's status and response are logged; an error message is logged too,
        // and an expired session is ignored.
        call.enqueue(new ApiAllianceCallback<WSTagStatusVo>(call.request(), "registerVTagStatus", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WSTagStatusVo> call, Response<WSTagStatusVo> response) {
                final String message = "STATUS VTAG --- " + response.body().getStatus() + " " + response.body().getResponse();
                MainSdkActivity.this.log(message);
            }
            @Override
            public void onError(String errorMessage) {
                try{
                    MainSdkActivity.this.log(errorMessage);
                } catch (Exception e) {
                    MainSdkActivity.this.logException("",e);
                }
            }
            @Override
            public void onExpiredSession(String messageText) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are registered again on every resume so that SDK and backend events reach this
        // instance.
        mSdkQuickstartApp.registerListeners();

        mSdkQuickstartApp.setSdkEventListener(this);
        mSdkQuickstartApp.setBackendEventListener(this);

        try {
            if (!mManager.isStarted()) {
                handleStartOfMobileSdkManager();
            }

            // isStarted is checked again rather than assumed, so if starting did not succeed,
            // neither the redirect nor the activation happens.
            if (mManager.isStarted()) {
                if (!mManager.isRegisteredToBackend()) {
                    redirectToStep1();
                } else {
                    activateInterfaces();
                }
            }

        } catch (SdkException e) {
            // A failure in any step is only logged; the screen stays as it is.
            logException("Exception", e);
        }
    }

    public void checkVTagStatus(View view) {
        requestVtagStatus();
    }

    public void unregister(View view) {
        mManager.unregisterWithBackend();
    }

    public void synchronise(View view) {
        mManager.synchronizeWithBackend();
    }

    public void getAllFiles(View view) {
        log("Get all files from SDK");
        try {
            List<NeonFile> n = mManager.getAllNeonFiles();
            for (NeonFile neonFile : n) {
                String logMessage = neonFile.toString();
                // The file id is appended only when it is non-empty, formatted as text by
                // Utils.dataToByteString.
                if (neonFile.getFileId().length > 0) {
                    byte[] fileId = neonFile.getFileId();
                    String logFileId = Utils.dataToByteString(fileId);
                    logMessage += " and File Id: " + logFileId;
                }
                log(logMessage);
            }
        } catch (SdkException e) {
            logException("Exception", e);
        }
    }

    public void activateAllFiles(View view) {
        log("Activate all files");
        try {
            // Only DEPLOYED files are activated, each in its own try, so one failure does not stop
            // the rest; with three files and one failure the log reads "2 files activated".
            List<NeonFile> n = mManager.getAllNeonFilesWithState(NeonFileState.DEPLOYED);
            int activateCounter = 0;
            for (NeonFile neonFile : n) {
                try {
                    mManager.setNeonFileActive(neonFile, true);
                    activateCounter++;
                } catch (SdkException e) {
                    logException("Exception", e);
                }
            }
            log(activateCounter + " files activated");
        } catch (SdkException e) {
            logException("Exception", e);
        }
    }

    public void activateDeactivateBleCentral(View view) {
        try {
            // Works as a toggle: an active BLE central is turned off directly, and an inactive one
            // goes through the permission-checking activation.
            if (mManager.isRfInterfaceActive(RfInterface.BLE_CENTRAL)) {
                log("Deactivate BLE Central");
                mManager.setRfInterfaceActive(RfInterface.BLE_CENTRAL, false);
            } else {
                log("Activate BLE Central");
                activateBleCentralWithPermissionCheck();
            }
        } catch (SdkException e) {
            logException("Exception", e);
        }
    }

    public void sendMessageToBackend(View view) {
        log("Send Message to backend (Destination Mobile App)");
        try {
            // The fixed text is encoded with the platform default charset; after queuing it, the
            // number of messages waiting for the backend is logged.
            byte[] message = "LC Message from LEGIC Mobile SDK Quickstart App!".getBytes();
            mManager.sendLcMessageToBackendMobileApp(message);
            int numberOfLcMessages = mManager.getNumberOfLcMessagesToBackend();
            log("Number of LC Messages for backend: " + numberOfLcMessages);
        } catch (SdkException e) {
            logException("Exception", e);
        }
    }

    @Override
    public void backendRegistrationInitializedEvent(SdkStatus status) {

    }

    @Override
    public void backendRegistrationFinishedEvent(SdkStatus status) {

    }

    @Override
    public void backendUnregisteredEvent(SdkStatus status) {
        // Only a successful unregistration leads back to step 1; a failed one leaves the user
        // here.
        if (status.isSuccess()) {
            redirectToStep1();
        }
    }

    @Override
    public void backendSynchronizeStartEvent() {

    }

    @Override
    public void backendSynchronizeDoneEvent(SdkStatus status) {

    }

    /**
     * All three radio interface events only refresh the displayed interface status.
     */
    @Override
    public void rfInterfaceActivatedEvent(long l, AddressingMode addressingMode, RfInterface rfInterface) {
        updateInterfaceStatus();
    }

    @Override
    public void rfInterfaceDeactivatedEvent(long l, AddressingMode addressingMode, RfInterface rfInterface) {
        updateInterfaceStatus();
    }

    @Override
    public void rfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState rfInterfaceState) {
        updateInterfaceStatus();
    }
}
