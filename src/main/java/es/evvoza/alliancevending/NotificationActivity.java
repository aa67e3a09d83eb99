/*
 * Shows a notification's HTML in a WebView from intent extras and finishes if there is no HTML.
 * Unless the notification is marked read, it reports it as read to the server. The extras are only
 * read when the HTML key is present. updateBadge is set when the ID_NOTIFICATION extra is present,
 * and then a successful server call lowers the unread count kept in StateStorage.
 */
package es.evvoza.alliancevending;

import android.os.Bundle;
import android.util.Log;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsReadNotificationRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityNotificationBinding;

import java.util.Iterator;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {

    // region Public Fields

    public static final String ID_NOTIFICATION = "idNotification";
    public static final String TITLE_NOTIFICATION = "title";
    public static final String TEXT_NOTIFICATION = "body";
    public static final String IMAGE_NOTIFICATION = "image_url";
    public static final String HTML_NOTIFICATION = "HTML";
    public static final String URL_NOTIFICATION = "URL";
    public static final String EXPIRATION_DATE_NOTIFICATION = "expiration_date";
    public static final String EXECUTION_DATE_NOTIFICATION = "execution_date";
    public static final String ID_NOTIFICATION_FIREBASE = "ID_Notification";
    public static final String IS_READ = "is_read";
    // endregion

    // region Private Fields
    private ActivityNotificationBinding binding;
    /**
     * Set in onCreate and read later in the asynchronous onSuccess callback.
     */
    private Boolean updateBadge = false;
    private String url, html;
    // endregion

    // region LifeCycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.notification_title);

        // Set Notification WebView

        String html = null, url = null, sExpirationDate = null, sExecutionDate = null, sIdNotification = null;
        boolean isRead = false;
        if (getIntent().hasExtra(HTML_NOTIFICATION)) {
            html = getIntent().getStringExtra(HTML_NOTIFICATION);
            url = getIntent().getStringExtra(URL_NOTIFICATION);
            sExpirationDate = getIntent().getStringExtra(EXPIRATION_DATE_NOTIFICATION);
            sExecutionDate = getIntent().getStringExtra(EXECUTION_DATE_NOTIFICATION);
            // This value is replaced below when ID_NOTIFICATION is present. With both extras set,
            // the ID_NOTIFICATION value is the one sent to the server.
            sIdNotification = getIntent().getStringExtra(ID_NOTIFICATION_FIREBASE);
            if (getIntent().hasExtra(ID_NOTIFICATION)) {
                sIdNotification = getIntent().getStringExtra(ID_NOTIFICATION);
                updateBadge = true;
            }
            // Defaults to false, so an intent without IS_READ triggers the server call whenever
            // there is an ID.
            isRead = getIntent().getBooleanExtra(IS_READ, false);
        }

        // Debug builds log every extra as key : value, printing "NULL" for null values.
        if (BuildConfig.isDebug) {
            Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                Set<String> keys = intentExtras.keySet();
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    Log.e("NotificationActivity", key + " : " + (intentExtras.get(key) != null ? intentExtras.get(key) : "NULL"));
                }
            }
        }

        // Runs before the HTML check, so the server call is still made when finish() is reached
        // below.
        if (!isRead && sIdNotification != null) {
            notificationReadWs(sIdNotification);
        }


        if (html != null) {
            binding.idWebViewNotification.getSettings().setJavaScriptEnabled(true);
            binding.idWebViewNotification.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Loaded with a null base URL, so relative links inside the HTML have nothing to
            // resolve against.
            binding.idWebViewNotification.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "about:blank");
        } else {
            finish();
        }

    }


    /**
     * Marca la notificación como leída en el servidor y, si procede, descuenta una del contador
     * de notificaciones no leídas.
     */
    private void notificationReadWs(String notificationId) {
        // The client JWT from StateStorage is sent with the request as a call argument.
        final String jwt = StateStorage.getInstance(getApplicationContext()).getClientJWT();
        WsReadNotificationRequestVo requestVo = new WsReadNotificationRequestVo();

        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().notificationReadWS("CODE100", jwt, notificationId, requestVo);

        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "Read Notification", getApplicationContext()) {

            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

                if (updateBadge) {
                    StateStorage sstorage = StateStorage.getInstance(getApplicationContext());
                    // No lower bound is applied: an unread count of 3 becomes 2, and 0 becomes -1.
                    int newNumberOfNotifications = sstorage.getNotificationsNoRead() - 1;
                    sstorage.setNotificationsNoRead(newNumberOfNotifications);
                    // Saves the new count, so it is kept beyond this object in memory.
                    sstorage.saveState(getApplicationContext());
                }
            }

            @Override
            public void onError(String messageError) {

            }

            @Override
            public void onExpiredSession(String messageError) {

            }
        });
    }

    // endregion
}
