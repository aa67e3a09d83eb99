/*
 * Checks the two ways the main screen logs out: from the drawer footer and on an expired session.
 * Both end in a confirmation dialog activity and a return to Splash. setUp clears stored state and
 * resets the server. Each test stores a logged-in user, changes server state while holding the
 * server's monitor, launches the main screen and waits for the dialog intent with the expected
 * message. confirmAndCheckLoggedOut then answers it with OK and checks the token is cleared while
 * the email is kept.
 */
package es.evvoza.alliancevending;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.launch;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import replacement.ReplacementServer;

/** L8: log out from the main screen's drawer footer, or on an expired session, back to Splash. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    private static final String EMAIL = "demo@correo.example";

    private final Context app = RuntimeEnvironment.getApplication();
    private ReplacementServer server;

    @Before
    public void setUp() {
        TestSupport.freshState();
        server = ReplacementServer.start();
        server.reset();
    }

    /** Waits until the screen starts this activity (others it starts meanwhile are skipped). */
    private static Intent started(Activity from, Class<?> screen, String message) {
        // A one-slot array gives the lambda somewhere to write, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Each poll removes one started intent. Intents that don't match are dropped and lost
            // to later calls. A null message matches any dialog.
            Intent next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())
                    && (message == null || message.equals(next.getStringExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE)))) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Confirms the dialog and checks the session is gone and the remembered user kept. */
    private void confirmAndCheckLoggedOut(NavigationMainActivity main, Intent dialog, StateStorage state) {
        Shadows.shadowOf(main).receiveResult(dialog, Activity.RESULT_OK, null);
        started(main, SplashActivity.class, null);
        assertNull(state.getClientJWT());
        // Logging out removes the session but keeps the remembered email.
        assertEquals(EMAIL, state.getClientEmail());
    }

    @Test
    public void logOutFromTheDrawerFooter() throws Exception {
        StateStorage state = TestSupport.loggedIn(app, EMAIL);
        // Every read and write of server state in these tests holds the server's monitor.
        synchronized (server) {
            // A device token is set so the test can later see that logging out cleared it on the
            // server.
            server.state().accountByEmail(EMAIL).firebaseToken = "token-del-movil";
        }
        NavigationMainActivity main = launch(new Intent(app, NavigationMainActivity.class));
        click(main.findViewById(R.id.txv_footer));
        Intent confirm = started(main, AlertDialogActivity.class, main.getString(R.string.profile_dialog_error_message));

        confirmAndCheckLoggedOut(main, confirm, state);
        // The token is cleared on the server after the screen has moved on, so the test waits for
        // it rather than asserting once.
        waitUntil(() -> {
            synchronized (server) {
                return server.state().accountByEmail(EMAIL).firebaseToken == null;
            }
        });
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        StateStorage state = TestSupport.loggedIn(app, EMAIL);
        synchronized (server) {
            // With no sessions on the server, the stored JWT is unknown, and the main screen's
            // first request reports an expired session.
            server.state().sessions.clear();
        }
        NavigationMainActivity main = launch(new Intent(app, NavigationMainActivity.class));
        Intent expired = started(main, AlertDialogActivity.class, main.getString(R.string.expire_session_dialog_error_message));

        confirmAndCheckLoggedOut(main, expired, state);
    }
}
