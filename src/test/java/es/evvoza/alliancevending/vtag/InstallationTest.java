/*
 * Covers installing the tag on the phone, the tutorial that follows and removing the tag, all
 * against the replacement server and the LEGIC SDK it serves. registeredTag builds the state the
 * company-code step leaves. It calls the two main-API endpoints synchronously, then starts the
 * SDK, registers the phone by SMS and waits for the backend to confirm. setUp runs it before each
 * test, and HomeTagTest reuses it together with PHONE. The tests advance the main looper to let
 * the screens' timed polling run, and count the SDK's files through files.
 */
package es.evvoza.alliancevending.vtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.types.LcConfirmationMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import es.evvoza.alliancevending.MyAlliancePayDetailActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.TestSupport;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm_models.WSRegisterVTagStatusVo;
import es.evvoza.alliancevending.comm_models.WSVirtualTagScanQrVo;
import es.evvoza.alliancevending.model.AlliancePayItem;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation.InstallationCarouselActivity;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation.VTagInstallationActivity;
import replacement.ReplacementServer;
import replacement.State;

/** V4, V5 and V7: the installation of the registered tag on this phone, the tutorial, and its removal. */
@RunWith(RobolectricTestRunner.class)
public class InstallationTest {

    /**
     * Package-private so HomeTagTest checks the same phone registeredTag uses.
     */
    static final String PHONE = "+34600111222";
    private ReplacementServer server;
    private Application application;

    /** The state V3 leaves: the request registered on the main API and the phone registered with LEGIC. */
    static StateStorage registeredTag(ReplacementServer server, Application application) throws Exception {
        TestSupport.freshState();
        StateStorage storage = TestSupport.loggedIn(application, "demo@correo.example");
        storage.setClientPhone(PHONE);
        // The JWT stored by loggedIn authorises both direct API calls.
        String jwt = storage.getClientJWT();
        // execute() runs each call synchronously, so the request exists on the server before the
        // LEGIC steps start.
        ApiAllianceAdapter.getApiService().virtualTagScanQr("CODE100", jwt, new WSVirtualTagScanQrVo("EMPRESA1", PHONE)).execute();
        ApiAllianceAdapter.getApiService().registerVTagStatus("CODE100", jwt, new WSRegisterVTagStatusVo(PHONE)).execute();
        LegicMobileSdkManager manager = LegicMobileSdkManagerFactory.getInstance(application);
        manager.start(0L, "TECH_USER_PLACEHOLDER", "SECURE_KEY_PLACEHOLDER", "https://api.legicconnect.com/public");
        // Registering by SMS makes the server record a "legic-sms" message for the phone, which
        // the next line waits for.
        manager.initiateRegistrationWithBackend(PHONE, LcConfirmationMethod.SMS);
        TestSupport.waitUntil(() -> server.lastMessage(PHONE, "legic-sms") != null);
        manager.registerWithBackendRegistrationCode(server.lastMessage(PHONE, "legic-sms").code);
        TestSupport.waitUntil(() -> {
            try {
                return manager.isRegisteredToBackend();
            } catch (SdkException e) {
                // An SDK failure becomes an AssertionError and fails the test, because the lambda
                // cannot throw checked exceptions.
                throw new AssertionError(e);
            }
        });
        return storage;
    }

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        server.reset();
        application = RuntimeEnvironment.getApplication();
        registeredTag(server, application);
    }

    @Test
    public void deployedFileIsActivatedAndTheTutorialFollows() {
        VTagInstallationActivity activity = Robolectric.buildActivity(VTagInstallationActivity.class).setup().get();
        TextView percentage = activity.findViewById(R.id.tv_percentage_status);
        // The screen polls every 6 s: let that time pass while the backend answers.
        TestSupport.waitUntil(() -> {
            // Each round moves the looper 6 s forward, one poll of the installation screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // Text of "100%" marks the file as deployed.
            return percentage.getText().toString().equals("100%");
        });
        assertEquals("active", server.state().vtag(PHONE).status);
        // The installation screen records itself as the last main-activity fragment.
        assertEquals("tag_installation_activity", StateStorage.getInstance(application).getLastFragmentMainActivity());

        activity.findViewById(R.id.btn_go_to_installation_tutorial).performClick();
        assertTrue(activity.isFinishing());
        // The tutorial button ends the screen with the "installation done" result code.
        assertEquals(activity.getResources().getInteger(R.integer.result_code_virtual_tag_installation_done), shadowOf(activity).getResultCode());

        InstallationCarouselActivity tutorial = Robolectric.buildActivity(InstallationCarouselActivity.class).setup().get();
        // Seven taps on next, each followed by a second of looper time, page through the carousel
        // until it finishes.
        for (int page = 0; page < 7; page++) {
            tutorial.findViewById(R.id.btn_vtag_tutorial_next).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void removedTagLeavesThePhoneAtTheNextSynchronisation() throws Exception {
        LegicMobileSdkManager manager = LegicMobileSdkManagerFactory.getInstance(application);
        // Synchronising first puts the tag's file on the phone, so the test can see it removed
        // later.
        manager.synchronizeWithBackend();
        TestSupport.waitUntil(() -> files(manager) == 1);
        // The card is looked up through the card the server links to the phone's tag.
        State.Card card = server.state().card(server.state().vtag(PHONE).card);
        Intent intent = new Intent(application, MyAlliancePayDetailActivity.class)
                .putExtra(MyAlliancePayDetailActivity.EXTRA_ITEM, new AlliancePayItem("Virtual", card.id, 0.0, null, card.number, "Virtual Tag"));
        MyAlliancePayDetailActivity activity = Robolectric.buildActivity(MyAlliancePayDetailActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server clears the card's owner when the tag is removed.
        TestSupport.waitUntil(() -> card.owner == null);
        // 1.5 s after the removal the screen synchronises: the file leaves the phone.
        TestSupport.waitUntil(() -> {
            // The looper moves in 500 ms steps, so the synchronisation scheduled after removal
            // runs within about three rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return files(manager) == 0;
        });
    }

    private static int files(LegicMobileSdkManager manager) {
        try {
            // SDK errors become AssertionError so callers can use this in waitUntil lambdas.
            return manager.getAllNeonFiles().size();
        } catch (SdkException e) {
            throw new AssertionError(e);
        }
    }
}
