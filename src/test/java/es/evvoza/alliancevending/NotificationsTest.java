/*
 * Drives the notifications list, one notification's detail screen and the push service under
 * Robolectric, against a replacement server that is started once for the class and reset before
 * each test. Each test begins with no stored state and a logged-in session for the seeded e-mail.
 * The list and detail screens then load over the app's own client, and the test reads the server's
 * state back to check what changed. Answers come on network threads and are posted to the main
 * thread, so each check waits through TestSupport.waitFor, which idles the main looper between
 * tries.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory;
import com.legic.mobile.sdk.api.types.LcConfirmationMethod;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import replacement.ReplacementServer;

/** N1–N2: the notifications list and one notification read; the push service's token and messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private static ReplacementServer server;
    /**
     * Session store from loggedIn; the tests read it back for the unread count and the push token.
     */
    private StateStorage stateStorage;

    @BeforeClass
    public static void startServer() {
        server = ReplacementServer.start();
    }

    @Before
    public void setUp() throws IOException {
        // Reset comes before loggedIn, so the session that loggedIn writes into the server's state
        // belongs to this test.
        server.reset();
        // Lets calls left from earlier tests finish and drops the process-wide StateStorage
        // instance, so loggedIn gets a new one.
        TestSupport.freshState();
        stateStorage = TestSupport.loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
    }

    /**
     * Returns the raw data string the detail screen passed to loadDataWithBaseURL, so the
     * assertions compare HTML text, not a rendered page.
     */
    private static String shownHtml(NotificationActivity activity) {
        WebView webView = activity.findViewById(R.id.id_web_view_notification);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readingANotificationMarksItReadAndLowersTheBadge() {
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.id_recycler_view_notifications);
        // Two or more rows with exactly one unread, so opening the first row can be seen to lower
        // the count from 1 to 0.
        assertTrue(TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() >= 2 && stateStorage.getNotificationsNoRead() == 1));

        // findViewHolderForAdapterPosition gives null until the row is laid out, hence the scroll
        // and the wait.
        recycler.scrollToPosition(0);
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Under Robolectric the click only records the intent, so the detail screen is built from
        // it by hand.
        Intent open = shadowOf(list).getNextStartedActivity();
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        assertTrue(TestSupport.waitFor(() -> stateStorage.getNotificationsNoRead() == 0));
        // The test expects the read mark on the server entry at index 1, the one shown in the
        // first row.
        assertNotNull(server.state().notifications.get(1).read);
        assertEquals("<p>Hay una nueva máquina de bebidas en recepción.</p>", shownHtml(notification));
    }

    @Test
    public void anExpiredSessionClosesTheListForTheLogout() {
        // A token the server holds no session for, so the list's request is refused as an expired
        // session.
        stateStorage.setClientJWT("caducado");
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        // Answers with OK the screen that the list opened for a result; the list then finishes
        // with RESULT_FIRST_USER.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    @Test
    public void pushServiceSendsTheTokenAndOpensTheMessage() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest has to route the messaging intent to this service, or pushes would never
        // reach it.
        assertEquals(MyFirebaseMessagingService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage message = new RemoteMessage.Builder("123@fcm.googleapis.com")
                .addData("HTML", "<p>Oferta de hoy</p>").addData("ID_Notification", "2").build();
        service.onMessageReceived(message);
        assertTrue(LegicMobileSdkManagerFactory.getInstance(RuntimeEnvironment.getApplication()).isStarted());
        // The service starts the detail from its own context, so the intent is recorded on the
        // application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        assertEquals("<p>Oferta de hoy</p>", shownHtml(notification));
        assertTrue(TestSupport.waitFor(() -> server.state().notifications.get(1).read != null));

        // registered to the LEGIC backend, a new token goes to the SDK as well
        LegicMobileSdkManagerFactory.getInstance(RuntimeEnvironment.getApplication()).initiateRegistrationWithBackend("600111222", LcConfirmationMethod.SMS);
        // The registration code is read from the SMS that the server logged for this number.
        assertTrue(TestSupport.waitFor(() -> server.lastMessage("600111222", "legic-sms") != null));
        LegicMobileSdkManagerFactory.getInstance(RuntimeEnvironment.getApplication()).registerWithBackendRegistrationCode(server.lastMessage("600111222", "legic-sms").code);
        assertTrue(TestSupport.waitFor(() -> isRegistered()));

        // A new token is stored locally and, with the account registered, also sent to the server
        // and to the LEGIC SDK.
        service.onNewToken("token-nuevo");
        assertEquals("token-nuevo", stateStorage.getTokenFirebase());
        assertTrue(TestSupport.waitFor(() -> "token-nuevo".equals(server.state().accountByEmail("demo@correo.example").firebaseToken)));
        assertTrue(TestSupport.waitFor(() -> server.state().logs.stream().anyMatch(log -> log.contains("Successfully updated push token: token-nuevo"))));
        // Logged earlier, during onMessageReceived.
        assertTrue(server.state().logs.stream().anyMatch(log -> log.contains("Push received")));
    }

    /**
     * isRegisteredToBackend throws a checked exception; wrapping it in AssertionError lets the
     * call run inside waitFor's lambda and still fail the test.
     */
    private static boolean isRegistered() {
        try {
            return LegicMobileSdkManagerFactory.getInstance(RuntimeEnvironment.getApplication()).isRegisteredToBackend();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
