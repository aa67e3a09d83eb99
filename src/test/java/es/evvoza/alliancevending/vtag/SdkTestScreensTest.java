/*
 * Drives the SDK test screens through a full registration and a simulated reader session under
 * Robolectric, against a ReplacementServer that is reset before each test. setUp logs a user in
 * and sends the company code request, so the server knows PHONE before any screen runs. The test
 * types the phone number, feeds back the SMS code that the server recorded, and follows each
 * started activity with next(). On the main screen it syncs until the server marks the tag active,
 * turns on BLE central, plays two readers and one LC message through the SDK manager, and checks
 * the log and the reply sent to the reader.
 */
package es.evvoza.alliancevending.vtag;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory;
import com.legic.mobile.sdk.api.types.LcMessageMode;
import com.legic.mobile.sdk.api.types.ReaderFoundReport;
import com.legic.mobile.sdk.api.types.RfInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import es.evvoza.alliancevending.MainSdkActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.SdkTestStep1Activity;
import es.evvoza.alliancevending.SdkTestStep2Activity;
import es.evvoza.alliancevending.TestSupport;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm_models.WSVirtualTagScanQrVo;
import replacement.ReplacementServer;

/** V8: the SDK test screens, register, complete, and the main test screen playing a reader (V6's reader side). */
@RunWith(RobolectricTestRunner.class)
public class SdkTestScreensTest {

    /**
     * The same number is sent in setUp's company code request, typed on step 1, and used to look
     * up the server's SMS record and vtag state, so all of these must agree.
     */
    private static final String PHONE = "+34600111222";
    private ReplacementServer server;
    private Application application;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        server.reset();
        application = RuntimeEnvironment.getApplication();
        TestSupport.freshState();
        String jwt = TestSupport.loggedIn(application, "demo@correo.example").getClientJWT();
        // The company code request that the product flow makes before the LEGIC registration.
        ApiAllianceAdapter.getApiService().virtualTagScanQr("CODE100", jwt, new WSVirtualTagScanQrVo("EMPRESA1", PHONE)).execute();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "es.evvoza.alliancevending.firebaseinitprovider");
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_SCAN);
    }

    /**
     * Polls until `from` has started an activity, checks that it is `type`, and builds that
     * activity from the same intent so any extras it carries reach the new screen. The one-slot
     * array holds the intent because the lambda can only capture effectively final locals.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        TestSupport.waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    @Test
    public void registerCompleteThenPlayAReader() throws Exception {
        SdkTestStep1Activity step1 = Robolectric.buildActivity(SdkTestStep1Activity.class).setup().get();
        ((EditText) step1.findViewById(R.id.numberBox)).setText(PHONE);
        step1.findViewById(R.id.register_button).performClick();

        SdkTestStep2Activity step2 = next(step1, SdkTestStep2Activity.class);
        ((EditText) step2.findViewById(R.id.tokenBox)).setText(server.lastMessage(PHONE, "legic-sms").code);
        // The token typed above is the code that the server last sent to PHONE on its legic-sms
        // channel.
        step2.findViewById(R.id.complete_button).performClick();

        MainSdkActivity main = next(step2, MainSdkActivity.class);
        // After completing, the server's vtag is still pending, and the main screen is expected to
        // have already activated NFC HCE.
        assertEquals("pending", server.state().vtag(PHONE).status);
        LegicMobileSdkManager manager = LegicMobileSdkManagerFactory.getInstance(application);
        assertTrue(manager.isRfInterfaceActive(RfInterface.NFC_HCE));
        // Sync runs on the SDK manager's backend worker thread and reports back later, so the test
        // polls until the server shows the tag as active.
        main.findViewById(R.id.sync_button).performClick();
        TestSupport.waitUntil(() -> "active".equals(server.state().vtag(PHONE).status));

        // BLE central must be active, otherwise playReaderFound returns false and both asserts
        // below fail.
        main.findViewById(R.id.activate_deactivate_ble_central_button).performClick();
        // Only a reader near enough (RSSI above -41) gets connected.
        assertTrue(manager.playReaderFound(new ReaderFoundReport(new byte[0], -60, UUID.randomUUID())));
        assertTrue(manager.playReaderFound(new ReaderFoundReport(new byte[0], -30, UUID.randomUUID())));
        TextView log = main.findViewById(R.id.log_text);
        TestSupport.waitUntil(() -> log.getText().toString().contains("Reader connect event"));
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts every occurrence. Exactly one means that only one of the two readers, the -30
        // one, was connected.
        assertEquals(1, log.getText().toString().split("Reader connect event", -1).length - 1);

        // This goes over NFC HCE, which was asserted active above, so the play call is delivered.
        assertTrue(manager.playReaderLcMessage(new byte[]{1, 2}, LcMessageMode.values()[0], RfInterface.NFC_HCE));
        TestSupport.waitUntil(() -> manager.getMessagesSentToReader().size() == 1);
        // The app is expected to answer with exactly this nine-byte message.
        assertArrayEquals(new byte[]{(byte) 0xFA, 0x19, 0x06, 0, 0, 0, 0, 0, 0}, manager.getMessagesSentToReader().get(0));
    }
}
