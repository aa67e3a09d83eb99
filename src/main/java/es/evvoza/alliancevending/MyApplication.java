/*
 * Hosts the LEGIC mobile SDK for the whole app. It creates the SDK manager lazily and registers
 * itself for every SDK event group: SDK, reader, backend, LC message and backend file events. Each
 * callback logs through one LogManager, and some callbacks then forward to the listener an
 * activity has set. getInstance(BaseActivity) clears those listeners and binds the activity, which
 * triggers SDK initialization the first time. Reader events stay here: reports that pass the
 * designator filter with a strong signal lead to a connect, and every LC message gets a fixed
 * reply.
 */
package es.evvoza.alliancevending;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.listener.BackendEventListener;
import com.legic.mobile.sdk.api.listener.LcMessageEventListener;
import com.legic.mobile.sdk.api.listener.NeonFileEventListener;
import com.legic.mobile.sdk.api.listener.ReaderEventListener;
import com.legic.mobile.sdk.api.listener.SdkEventListener;
import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.LcMessageMode;
import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.NeonFileState;
import com.legic.mobile.sdk.api.types.NeonSubFile;
import com.legic.mobile.sdk.api.types.PushType;
import com.legic.mobile.sdk.api.types.ReaderFoundReport;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.RfInterfaceState;
import com.legic.mobile.sdk.api.types.SdkErrorReason;
import com.legic.mobile.sdk.api.types.SdkStatus;

import es.evvoza.alliancevending.utils.legic_sdk.LogManager;
import es.evvoza.alliancevending.utils.legic_sdk.Settings;

import java.util.Arrays;
import java.util.UUID;

/**
 * Application class that receives the SDK events and forwards them to the registered listeners.
 *
 */
public class MyApplication extends Application implements BackendEventListener, ReaderEventListener, SdkEventListener, LcMessageEventListener, NeonFileEventListener
{

    /**
     * The activity bound last. The SDK manager and the log calls use this application's context,
     * so the SDK test screens, which bind no BaseActivity, work too.
     */
    private BaseActivity activity;

    /**
     * SDK manager object
     */
    private LegicMobileSdkManager sdkManager;

    /**
     * Application instance global object
     */
    private static MyApplication self;

    /**
     * Log manager used by the sample application
     */
    private final LogManager mLogManager = new LogManager();

    /**
     * Activity component name (used for debugging and logging inside Android debugger)
     */
    private final static String mComponentName = MyApplication.class.getSimpleName();

    /**
     * Bool indicating the initialization status of the SDK
     */
    private boolean mIsInitialized;

    /**
     * Sdk event listeners (here transferred to activites etc)
     */
    private SdkEventListener mSdkEventListener;
    /**
     * Receives backend registration, unregistration and synchronize events after they are logged
     * here; while null, those events are only logged, and after registration no push token is
     * sent.
     */
    private BackendEventListener mBackendEventListener;
    /**
     * Receives the backend file events, cleared by getInstance(BaseActivity) like the two above.
     */
    private NeonFileEventListener mNeonFileEventListener;


    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the instance Android created so the static getInstance methods hand out the
        // object whose context and lifecycle are real.
        self = this;
        // Every activity in the app is locked to portrait as soon as it is created; the other
        // lifecycle callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            @Override
            public void onActivityStarted(Activity activity) {}
            @Override
            public void onActivityResumed(Activity activity) {}
            @Override
            public void onActivityPaused(Activity activity) {}
            @Override
            public void onActivityStopped(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * Returns the application instance
     */
    public static MyApplication getInstance() {
        // Returns the instance stored by onCreate; a new object is built only if onCreate has not
        // run yet.
        if (self == null) {
            self = new MyApplication();
        }
        return self;
    }

    /**
     * Clears the forwarding listeners before binding the new activity. Events that arrive before
     * that activity registers its own listeners are still logged here, but they are not forwarded.
     */
    public static MyApplication getInstance(BaseActivity activity) {
        if (self == null) {
            self = new MyApplication();
        }
        // All three forwarding listeners are cleared so events do not reach a screen that is no
        // longer in front; the new activity must set its own listeners again after this call.
        self.mSdkEventListener = null;
        self.mBackendEventListener = null;
        self.mNeonFileEventListener = null;

        // Binding also starts SDK initialization if it has not yet succeeded.
        self.setActivity(activity);

        return self;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        // mIsInitialized becomes true only after the SDK manager was created, so a failed creation
        // is retried on the next bind.
        if (!mIsInitialized) {
            // Initialize the SDK manager
            initializeSdkManager();
        }
    }

    /**
     * Lazily creates the manager on first use; callers must handle a null return when creation
     * failed.
     */
    public LegicMobileSdkManager getSdkManager() {
        // Initialize the SDK manager if it is not done yet
        if (sdkManager == null) {
            // If creation throws, null is still returned.
            initializeSdkManager();
        }
        return sdkManager;
    }

    /**
     * Order matters: the manager must exist before registerListeners, which returns at once while
     * sdkManager is null, and the flag is set last so a failure in creation leaves it false.
     */
    public void initializeSdkManager() {
        try {
            // Create the SDK object and initialize the SDK
            sdkManager = Utils.getSdkManager(getApplicationContext());

            // Register listeners
            registerListeners();

            // Set even when registration logged an error, because registerListeners catches its
            // own SdkException.
            mIsInitialized = true;

            // logging
            log("SDK initialized");

        } catch (SdkException sdkException) {
            // logging
            logException("SDK not initialized", sdkException);
        }
    }

    /**
     * Returns log manager used by the application
     */
    public LogManager getLogManager() {
        return mLogManager;
    }

    @Override
    public void onTerminate() {
        // Detaches this object from all SDK events before the application goes away.
        unregisterListeners();
        super.onTerminate();
    }

    /**
     * Sets a listener which will receive the "base" events. Necessary to move the event processing to a certain activity
     */
    public void setSdkEventListener(SdkEventListener listener) {
        mSdkEventListener = listener;
    }

    /**
     * Sets a listener which will receive the BE events. Necessary to move the event processing to a certain activity
     */
    public void setBackendEventListener(BackendEventListener listener) {
        mBackendEventListener = listener;
    }

    /**
     * Sets a listener which will receive the backend file events
     */
    public void setNeonFileEventListener(NeonFileEventListener listener) {
        mNeonFileEventListener = listener;
    }

    public void registerListeners() {
        // Guards against a failed or not yet run initialization, in which case there is nothing to
        // register with.
        if (sdkManager == null) {
            return;
        }
        // Registers this object for all five event groups; if one registration throws, the ones
        // after it are skipped and only the error is logged.
        try {
            // Set the object for event callbacks
            sdkManager.registerForSdkEvents(this);
            // Set the object for event callbacks
            sdkManager.registerForReaderEvents(this);
            // Set the object for event callbacks
            sdkManager.registerForBackendEvents(this);
            // Set the object for event callbacks
            sdkManager.registerForLcMessageEvents(this);
            // Set the object for event callbacks
            sdkManager.registerForNeonFileEvents(this);

            // logging
            log("Listeners registered ");

        } catch (SdkException e) {
            // logging
            logException("Could not register listener ", e);
        }
    }

    public void unregisterListeners() {
        if (sdkManager == null) {
            return;
        }
        // Removes this object from every event group in one call.
        sdkManager.unregisterAnyEvents(this);
        // logging
        log("Listeners unregistered ");
    }

    @Override
    public void rfInterfaceActivatedEvent(long mobileAppId, AddressingMode addressingMode, RfInterface rfInterface) {
        log("Interface activated, Identifier: " + mobileAppId + " mode: " + addressingMode + " interface:" + rfInterface);
        // Forwarded only while an activity has set a listener; events that arrive between
        // getInstance(activity) and that activity's setSdkEventListener call are logged but lost
        // for the screen.
        if (mSdkEventListener != null) {
            mSdkEventListener.rfInterfaceActivatedEvent(mobileAppId, addressingMode, rfInterface);
        }
    }

    @Override
    public void rfInterfaceDeactivatedEvent(long mobileAppId, AddressingMode addressingMode, RfInterface rfInterface) {
        log("Interface deactivated, Identifier: " + mobileAppId + " mode: " + addressingMode + " interface:" + rfInterface);
        if (mSdkEventListener != null) {
            mSdkEventListener.rfInterfaceDeactivatedEvent(mobileAppId, addressingMode, rfInterface);
        }
    }

    @Override
    public void rfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState rfInterfaceState) {
        log("State change of interface: " + rfInterface + " \nNew state: " + rfInterfaceState);
        if (mSdkEventListener != null) {
            mSdkEventListener.rfInterfaceChangeEvent(rfInterface, rfInterfaceState);
        }
    }

    @Override
    public void backendRegistrationInitializedEvent(SdkStatus status) {
        // On failure the error details are logged first, and the listener is then told in either
        // case.
        if (status.isSuccess()){
            log("Registration Step 1 done with status "+status);
        }else{
            handleSdkErrors(status);
        }
        if (mBackendEventListener != null) {
            mBackendEventListener.backendRegistrationInitializedEvent(status);
        }
    }

    @Override
    public void backendRegistrationFinishedEvent(SdkStatus status) {
        // Written straight to the Android log as well as to the LogManager.
        Log.e("MyApplication","backRegistrationFinished");
        if (status.isSuccess()){
            log("Registration Step 2 done with status "+status);
            // The listener is forwarded to and the push token is sent only when a listener is set;
            // otherwise only the Android log records the missing listener.
            if (mBackendEventListener != null) {
                mBackendEventListener.backendRegistrationFinishedEvent(status);

                try {
                    // Reads the stored FCM token and hands it to the SDK as a PushType.FCM token;
                    // an SdkException is logged and not passed on.
                    String tokenFirebase = StateStorage.getInstance(this).getTokenFirebase();
                    sdkManager.setPushToken(tokenFirebase, PushType.FCM);
                    log("Enviado token de Firebase= "+tokenFirebase);
                } catch (SdkException e) {
                    logException(" backendRegistrationFinishedEvent",e);
                }

            }else{
                Log.e("MyApplication","mBackendEventListener nulo");
            }
        }else{
            log("Registration Step 2 done with status "+status+"ERROR");
            // On failure the listener is notified before handleSdkErrors logs the details.
            if (mBackendEventListener != null) {
                mBackendEventListener.backendRegistrationFinishedEvent(status);
            }
            handleSdkErrors(status);
        }
    }

    @Override
    public void backendUnregisteredEvent(SdkStatus status) {
        // Only a successful unregistration reaches the listener, and it is logged only when a
        // listener is set; a failure is only logged.
        if(status.isSuccess()){
            if (mBackendEventListener != null) {
                mBackendEventListener.backendUnregisteredEvent(status);
                log("backendUnregisteredEvent: "+status);
            }
        }else{
            handleSdkErrors(status);
        }
    }

    @Override
    public void backendSynchronizeStartEvent() {
        // logging
        log("Synchronize started");

        if (mBackendEventListener != null) {
            mBackendEventListener.backendSynchronizeStartEvent();
        }
    }

    @Override
    public void backendSynchronizeDoneEvent(SdkStatus status) {
        // Both branches log the same status text; a failure adds the detailed error breakdown.
        if (status.isSuccess()) {
            // logging
            log("Synchronize done with status " + status);
        } else {
            log("Synchronize done with status " + status);
            handleSdkErrors(status);
        }

        if (mBackendEventListener != null) {
            mBackendEventListener.backendSynchronizeDoneEvent(status);
        }
    }

    @Override
    public void readerConnectEvent(long mobileAppId, AddressingMode addressingMode, int readerDesignator, UUID readerUUID, RfInterface rfInterface) {
        // logging
        log("Reader connect event, Mobile App id : " + mobileAppId + "/" + addressingMode + " Reader UUID: " + readerUUID.toString() + " Reader Type: " + readerDesignator + " interface:" + rfInterface);
    }

    @Override
    public void readerConnectFailedEvent(SdkStatus sdkStatus, UUID readerUUID, RfInterface rfInterface) {
        // logging
        log("Connection to reader with UUID" + readerUUID.toString() + "failed");
    }


    @Override
    public void readerDisconnectEvent(UUID readerUUID, RfInterface rfInterface) {
        // logging
        log("Reader with UUID" + readerUUID.toString() + "disconnected");
    }

    @Override
    public void readerReceivedReaderFoundReportEvent(ReaderFoundReport report) {
        // logging
        StringBuilder sb = new StringBuilder();
        // The report text is started before filtering and is discarded if the report is skipped.
        sb.append("\n----------------------------------\nReader Found Report: \n----------------------------------\n");
        sb.append("Operation mode:  ");
        byte[] designator = report.getReaderDesignator();
        byte[] filter = Settings.readerDesignator;
        // An empty Settings.readerDesignator accepts every reader. Otherwise the bytes must match
        // exactly: with filter {0x01}, a report with designator {0x01} goes on, and one with
        // {0x02} returns without logging or connecting.
        if (filter.length > 0 && !Arrays.equals(filter, designator)) {
            // Skip other designators
            return;
        }
        sb.append(report.getReaderOperationMode());
        // A report without a designator still prints the label, with no value.
        if (designator.length == 0) {
            sb.append("\nDesignator:  ");
        } else {
            sb.append("\nDesignator:  0x").append(Utils.dataToByteString(designator));
        }
        int rssi = report.getRssi();
        sb.append("\nRSSI:  ").append(rssi);
        sb.append("\nHas TX power:  ").append(report.hasTxPower() ? "YES" : "NO");
        sb.append("\nTX power:  ").append(report.getTxPower());
        sb.append("\nTimestamp:  ").append(report.getTimestamp());
        sb.append("\nUUID:  ").append(report.getReaderUuid().toString());
        sb.append("\n----------------------------------\n");
        // Connect only to readers with a strong enough signal
        if(rssi > -41){
            // The connect request is issued before the report is logged, so the log entry follows
            // the connect attempt.
            sdkManager.connectToReader(report, 2000);
        }
        log(sb.toString());
    }

    @Override
    public void readerLcMessageEvent(byte[] message, LcMessageMode lcMessageMode, RfInterface rfInterface) {
        // Each LC message is logged and answered with a 9-byte reply whose first three bytes are
        // set and whose rest stays zero, as new Java arrays are zero-filled.
        log("LC message event data: " + Utils.dataToByteString(message) + " mode: " + lcMessageMode + " on interface " + rfInterface);
        byte[] responseMessage = new byte[9];
        responseMessage[0] = (byte) 0xFA;
        responseMessage[1] = 0x19;
        responseMessage[2] = 0x06;
        try {
            // The reply goes back on the same message mode and RF interface the message came in
            // on; a send failure is only logged.
            sdkManager.sendLcMessageToReader(responseMessage, lcMessageMode, rfInterface);
        } catch (SdkException e) {
            logException("sendLcMessageToReader Error: ", e);
        }
    }

    @Override
    public void readerLcMessagePollingEvent(LcMessageMode lcMessageMode, RfInterface rfInterface) {
        // logging
        log("LC message polling event, mode: " + lcMessageMode + " on interface " + rfInterface);


    }

    @Override
    public void readerAddedLcMessageEvent(int messageCounter, RfInterface rfInterface) {
        // logging
        log("Reader added LC message event, message counter: " + messageCounter + " on interface " + rfInterface);
    }

    @Override
    public void readerPasswordRequestEvent(byte[] passwordRequestInfo, RfInterface rfInterface) {
        // logging
        log("Password request with bytes " + Utils.dataToByteString(passwordRequestInfo) + " interface:" + rfInterface);
    }

    @Override
    public void backendNeonFileChangedEvent(NeonFile neonFile) {

        // logging
        log("Neon File changed -> file " + neonFile);
        // Every changed file is forwarded whatever its state; the REMOVED check has no effect.
        NeonFileState fileState = neonFile.getFileState();
        if (fileState.equals(NeonFileState.REMOVED)) {
            // nothing is done for removed files
        }
        if (mNeonFileEventListener != null) {
            mNeonFileEventListener.backendNeonFileChangedEvent(neonFile);
        }
    }

    @Override
    public void backendRequestAddNeonFileDoneEvent(SdkStatus sdkStatus) {
        // logging
        if (sdkStatus.isSuccess()) {
            log("Backend Request add file done with status " + sdkStatus);
        } else {
            handleSdkErrors(sdkStatus);
        }
        if (mNeonFileEventListener != null) {
            mNeonFileEventListener.backendRequestAddNeonFileDoneEvent(sdkStatus);
        }
    }

    @Override
    public void backendRequestRemoveNeonFileDoneEvent(SdkStatus sdkStatus) {
        // logging
        if (sdkStatus.isSuccess()) {
            log("Backend Request remove file done with status " + sdkStatus);
        } else {
            handleSdkErrors(sdkStatus);
        }
        if (mNeonFileEventListener != null) {
            mNeonFileEventListener.backendRequestRemoveNeonFileDoneEvent(sdkStatus);
        }
    }

    @Override
    public void readerReadNeonFileEvent(NeonFile file, RfInterface rfInterface) {
        // logging
        log("Reader read Event on file  " + file + " on interface " + rfInterface);
    }

    @Override
    public void readerWriteNeonFileEvent(NeonFile file, RfInterface rfInterface) {
        // logging
        log("Reader write Event on file  " + file + " on interface " + rfInterface);
    }

    @Override
    public void readerReadNeonSubFileEvent(NeonSubFile subFile, NeonFile mainFile, RfInterface rfInterface) {
        // logging
        log("Reader read Event on subfile " + subFile + " attached to mainfile " + mainFile + " on interface " + rfInterface);
    }

    @Override
    public void readerWriteNeonSubFileEvent(NeonSubFile subFile, NeonFile mainFile, RfInterface rfInterface) {
        // logging
        log("Reader write Event on subfile " + subFile + " attached to mainfile " + mainFile + " on interface " + rfInterface);
    }

    /**
     * A helper function to print out translated error messages for an SdkStatus value and provide some explanation and guidance how to solve these problems in your installation.
     *
     * @param status The received sdk status.
     */
    private void handleSdkErrors(SdkStatus status) {
        Log.e("MyApplication","handleSdkError");
        // For a failed status, the error name is logged, then a hint and a code for the three
        // known reason types, with the raw reason for any other type, and finally the full reason
        // text.
        if (!status.isSuccess()) {
            SdkErrorReason reason = status.getReason();
            log("An action failed with the following error: " + status.getError().name());
            switch (reason.getReasonType()) {
                case SDK_ERROR:
                    log("SDK internal error:\n"
                            + "You probably tried actions that are not allowed (unsupported interfaces, activation of non-deployed files, invalid data).");
                    log("SDK error code: " + reason.getSdkErrorCode());
                    break;
                case BACKEND_ERROR:
                    log("Backend error:\nThis is usually caused by invalid configuration data (invalid mobileAppId), "
                            + "incorrect requests (wrong state, not registered) or by problems on the backend system.");
                    log("Back-end error code (LEGIC Connect): " + reason.getErrorCode());
                    break;
                case HTTP_ERROR:
                    log("HTTP error:\n"
                            + "This could be caused by connection or authentication problems, please check your configuration and/or your network settings.");
                    log("HTTP Error code: " + reason.getErrorCode());
                    break;
                default:
                    log("Unknown error reason: " + reason.toString());
            }
            log("Full error description:\n" + reason);
        } else {
            log("An action failed with the following error: " + status.getError().name());
        }
    }

    private void log(String text) {
        // Every log line goes through the shared LogManager with the application context, so
        // logging works before any activity is bound.
        mLogManager.log(LogManager.LogLevel.LogLevelVerbose, mComponentName, text, getApplicationContext());
    }

    private void logException(String title, Exception e) {
        // An exception produces two entries: the title at error level, then the exception itself.
        mLogManager.log(LogManager.LogLevel.LogLevelError, mComponentName, title, getApplicationContext());
        mLogManager.logException(e, getApplicationContext());
    }

}
