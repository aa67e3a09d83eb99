/*
 * Keeps the device's Firebase push token in step with local state, the app backend and the LEGIC
 * SDK, and turns incoming push messages into SDK handling plus, when the payload carries app
 * notification keys, a NotificationActivity launch. A new token is saved through StateStorage,
 * then sent asynchronously to the backend only when a client JWT is stored, then handed to the SDK
 * only if it is started and registered. For a message, the SDK is started first when needed so
 * handlePushMessage runs on a started manager, and SDK failures are only logged so the activity
 * step still runs. Both paths log through LogManager.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.types.PushType;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsUpdateTokenFirebaseRequestVo;
import es.evvoza.alliancevending.utils.legic_sdk.LogManager;
import es.evvoza.alliancevending.utils.legic_sdk.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives FCM token changes and push messages. Tokens go to local state, the app backend and the
 * LEGIC SDK. Every message is offered to the SDK; messages carrying app notification data then
 * open NotificationActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingServ";

    /**
     * Read once when the service object is built, so MyApplication's instance and its LogManager
     * must already exist before Firebase creates this service.
     */
    private final LogManager mLogManager = MyApplication.getInstance().getLogManager();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("TOKEN FIREBASE=", "TOKEN FIREBASE=" + token);
        // A null token skips both the local save and the backend request, but still reaches the
        // SDK block below.
        if (token != null) {
            setTokenFirebase(token);
        }

        try {
            LegicMobileSdkManager sdkManager = Utils.getSdkManager(getApplicationContext());

            // If the SDK is not started or not registered to its backend, the token is not passed
            // to it and nothing is logged; the stored and backend copies are still updated.
            if (sdkManager.isStarted() && sdkManager.isRegisteredToBackend()) {
                sdkManager.setPushToken(token, PushType.FCM);
                log("SERVICIO - Successfully updated push token: " + token);
            }
        } catch (SdkException exception) {
            // Failure here is only logged; by this point the token has already been saved locally
            // and the backend request queued, so those are not rolled back.
            logException("SERVICIO - Error while updating push token", exception);
        }
    }

    /**
     * Guarda en la memoria el token obtenido y se los envié al servicio web
     *
     * @param tokenFirebase String
     */
    private void setTokenFirebase(String tokenFirebase) {
        StateStorage savedData = StateStorage.getInstance(this);
        savedData.setTokenFirebase(tokenFirebase);
        // Saving before the network call keeps the new token in local state even if the backend
        // request later fails or is never sent for lack of a JWT.
        savedData.saveState(this);
        updaterTokenFirebaseWs(tokenFirebase);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Verbose dump through LogManager, which stores it with the app's other SDK logs rather
        // than only in logcat.
        log("Push received: "
                + remoteMessage
                + " from: "
                + remoteMessage.getFrom()
                + ", \ndata: "
                + remoteMessage.getData()
                + ", \nrawData:"
                + remoteMessage.getRawData()
                + ", \ngetCollapseKey: "
                + remoteMessage.getCollapseKey()
                + ", \ngetData: "
                + remoteMessage.getData()
                + ", \ngetFrom: "
                + remoteMessage.getFrom()
                + ", \ngetMessageType: "
                + remoteMessage.getMessageType()
                + ", \ngetMessageId: "
                + remoteMessage.getMessageId());

        try {
            LegicMobileSdkManager legicMobileSdkManager = Utils.getSdkManager(getApplicationContext());
            // Starting here lets a push that arrives while the app is not running still be handled
            // by the SDK; start is called with fixed credentials and the public server URL.
            if (!legicMobileSdkManager.isStarted()) {
                long appId = 0L;
                String mobileAppTechUser = "TECH_USER_PLACEHOLDER";
                String mobileAppTechPassword = "TECH_PASSWORD_PLACEHOLDER";
                String serverUrl = "https://api.legicconnect.com/public";
                legicMobileSdkManager.start(appId, mobileAppTechUser, mobileAppTechPassword, serverUrl);
                log("Push received - Se inicializa: DATOS SDK. AppId: "
                        + appId
                        + ", mobileAppTechUser: "
                        + mobileAppTechUser
                        + ", serverUrl: "
                        + serverUrl);
            } else {
                // This branch runs when the SDK is already started; it does not restart it and
                // only logs the same fixed values.
                String mobileAppTechUser = "TECH_USER_PLACEHOLDER";
                String serverUrl = "https://api.legicconnect.com/public";
                long appId = 0L;
                log("Push received - Sdk no inicializada: DATOS SDK. AppId: "
                        + appId
                        + ", mobileAppTechUser: "
                        + mobileAppTechUser
                        + ", serverUrl: "
                        + serverUrl);
            }

            // Any SdkException from starting or handling is only logged. The method then carries
            // on, so the notification activity can still open.
            legicMobileSdkManager.handlePushMessage(remoteMessage);
        } catch (SdkException ex) {
            // Covers failures from both start and handlePushMessage; in either case control
            // continues to the logging and activity launch below.
            logException("SERVICIO - Exception while handling push message", ex);
        }

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Everything in this block goes only to logcat and only in builds where
        // BuildConfig.isDebug is true.
        if (BuildConfig.isDebug) {
            Log.d("FirebaseService", "remoteMessage: ------------------------------");
            Log.d("FirebaseService", "remoteMessage: " + remoteMessage);
            Log.d("FirebaseService", "getCollapseKey: " + remoteMessage.getCollapseKey());
            Log.d("FirebaseService", "getData: " + remoteMessage.getData());
            Log.d("FirebaseService", "getFrom: " + remoteMessage.getFrom());
            Log.d("FirebaseService", "getMessageId: " + remoteMessage.getMessageId());
            Log.d("FirebaseService", "getMessageType: " + remoteMessage.getMessageType());
            Log.d("FirebaseService", "getNotification: " + remoteMessage.getNotification());

            // Each field is printed as its value or the text null, so a notification with only a
            // title logs null for the other fields.
            if (remoteMessage.getNotification() != null) {
                Log.d("FirebaseService", "getNotification getBody: " + (remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : null));
                Log.d("FirebaseService", "getNotification getBodyLocalizationArgs: " + (remoteMessage.getNotification() != null ? String.valueOf(remoteMessage.getNotification().getBodyLocalizationArgs()) : "null"));
                Log.d("FirebaseService", "getNotification getBodyLocalizationKey: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBodyLocalizationKey() : null));
                Log.d("FirebaseService", "getNotification getClickAction: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getClickAction() : null));
                Log.d("FirebaseService", "getNotification getColor: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getColor() : null));
                Log.d("FirebaseService", "getNotification getIcon: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getIcon() : null));
                Log.d("FirebaseService", "getNotification getSound: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getSound() : null));
                Log.d("FirebaseService", "getNotification getTag: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTag() : null));
                Log.d("FirebaseService", "getNotification getTitle: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null));
                Log.d("FirebaseService", "getNotification getTitleLocalizationArgs: " + (remoteMessage.getNotification() != null ? String.valueOf(remoteMessage.getNotification().getTitleLocalizationArgs()) : null));
                Log.d("FirebaseService", "getNotification getTitleLocalizationKey: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitleLocalizationKey() : null));
            }

            Log.d("FirebaseService", "getSentTime: " + remoteMessage.getSentTime());
            Log.d("FirebaseService", "getTo: " + remoteMessage.getTo());
            Log.d("FirebaseService", "getTtl: " + remoteMessage.getTtl());

            Log.d("FirebaseService", "remoteMessage: ------------------------------");
        }

        Map<String, String> data = remoteMessage.getData();
        // Prints one line per data entry in the map's own iteration order; an empty map prints
        // nothing.
        if (BuildConfig.isDebug) {
            for (String key : data.keySet()) {
                Log.i("NOTIFICATION", key + " = " + data.get(key));
            }
        }

        //Abrimos la actividad para que muestre la info
        final Intent intent = new Intent(this, NotificationActivity.class);
        // Each of the five keys is copied under the same name as a String extra; keys missing from
        // the payload are left off the intent, so the activity finds no extra for them rather than
        // an empty one.
        if (data != null) {
            if (data.containsKey("HTML")) {
                intent.putExtra("HTML", data.get("HTML"));
            }
            if (data.containsKey("ID_Notification")) {
                intent.putExtra("ID_Notification", data.get("ID_Notification"));
            }
            if (data.containsKey("URL")) {
                intent.putExtra("URL", data.get("URL"));
            }
            if (data.containsKey("execution_date")) {
                intent.putExtra("execution_date", data.get("execution_date"));
            }
            if (data.containsKey("expiration_date")) {
                intent.putExtra("expiration_date", data.get("expiration_date"));
            }
        }

        // Required because startActivity is called from a Service context, not from an Activity;
        // without it Android refuses to start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only messages carrying app notification data open the activity.
        if (data != null && (data.containsKey("HTML") || data.containsKey("ID_Notification")
                || data.containsKey("URL") || data.containsKey("execution_date")
                || data.containsKey("expiration_date"))) {
            startActivity(intent);
        }
    }

    /**
     * Actualiza el token de firebase del cliente
     *
     * @param token String
     */
    private void updaterTokenFirebaseWs(String token) {
        StateStorage savedData = StateStorage.getInstance(getApplicationContext());
        WsUpdateTokenFirebaseRequestVo request = new WsUpdateTokenFirebaseRequestVo(token);
        // No stored client JWT means no request at all, so the backend only learns the token on a
        // later onNewToken after a JWT has been saved.
        String jwt = savedData.getClientJWT();
        if (jwt != null) {
            // The JWT and the request body wrapping the token are sent together with the fixed
            // code argument.
            Call<WsResponseVo> responseCall = ApiAllianceAdapter.getApiService().updaterTokenFirebase("CODE100", jwt, request);
            // enqueue returns at once and the call runs in the background; the request and the
            // label are handed to ApiAllianceCallback along with the application context.
            responseCall.enqueue(new ApiAllianceCallback<WsResponseVo>(responseCall.request(), "UPDATE TOKEN FIREBASE", getApplicationContext()) {
                // Each override has an empty body, so nothing in this method reacts to success, an
                // expired session or an error.
                @Override
                public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                }

                @Override
                public void onExpiredSession(String message) {
                }

                @Override
                public void onError(String erroMsg) {
                }
            });
        }
    }

    private void log(String message) {
        // Logs at verbose level, tagged with the runtime class name.
        mLogManager.log(LogManager.LogLevel.LogLevelVerbose, getClass().getName(), message, getApplicationContext());
    }

    private void logException(String message, Exception ex) {
        // Writes the message at error level first, then records the exception itself as a separate
        // entry.
        mLogManager.log(LogManager.LogLevel.LogLevelError, getClass().getName(), message, getApplicationContext());
        mLogManager.logException(ex, getApplicationContext());
    }
}
