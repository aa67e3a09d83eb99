/*
 * Starts the app through the splash screen with a registered tag marked as awaited, then checks
 * that the main screen starts the LEGIC SDK with NFC HCE, keeps synchronising until the server
 * shows the tag active and the waiting flag is cleared, and that the SDK sends one reply after a
 * reader message.
 */
package es.evvoza.alliancevending.vtag;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory;
import com.legic.mobile.sdk.api.types.LcMessageMode;
import com.legic.mobile.sdk.api.types.RfInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.SplashActivity;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.TestSupport;
import replacement.ReplacementServer;

/** V6: from the app's start the awaited tag becomes active on the main screen, the phone works as a credential and answers a reader. */
@RunWith(RobolectricTestRunner.class)
public class HomeTagTest {

    @Test
    public void waitingTagIsActivatedAndTheReaderGetsTheReply() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        server.reset();
        Application application = RuntimeEnvironment.getApplication();
        // registeredTag from InstallationTest leaves the phone registered with LEGIC and the tag
        // request stored on the server.
        StateStorage storage = InstallationTest.registeredTag(server, application);
        storage.setIsWaitingForVtag(true);
        // The waiting flag is saved so the splash screen and main screen read it at start.
        storage.saveState(application);
        // Both Bluetooth permissions are granted before start, so the main screen can start the
        // SDK without prompting.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Robolectric.buildActivity(NavigationMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        LegicMobileSdkManager manager = LegicMobileSdkManagerFactory.getInstance(application);
        assertTrue(manager.isStarted());
        assertTrue(manager.isRfInterfaceActive(RfInterface.NFC_HCE));
        // The screen synchronises (at start, then every 10 s while the status is "pending") until the file is there and active.
        TestSupport.waitUntil(() -> {
            // Each round moves the main looper 10 s forward, one synchronisation interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Both checks are needed: the server must show the tag active, and the screen must
            // have cleared its local waiting flag.
            return "active".equals(server.state().vtag(InstallationTest.PHONE).status) && !storage.getIsWaitingForVtag();
        });

        // LcMessageMode.values()[0] is the first declared mode.
        assertTrue(manager.playReaderLcMessage(new byte[]{1, 2}, LcMessageMode.values()[0], RfInterface.NFC_HCE));
        TestSupport.waitUntil(() -> manager.getMessagesSentToReader().size() == 1);
        // Exactly one reply is sent to the reader, and it must match these bytes exactly.
        assertArrayEquals(new byte[]{(byte) 0xFA, 0x19, 0x06, 0, 0, 0, 0, 0, 0}, manager.getMessagesSentToReader().get(0));
    }
}
