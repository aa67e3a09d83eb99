/*
 * Logs in, opens the main screen, taps the home tab's charity coffee action, expands the second
 * charity row and taps its send button. It checks that the started intent opens an sms: URI with
 * the address and body as extras, and that the last analytics event is send_sms with the charity's
 * name. A second test only checks that CharityCoffeeActivity builds and sets its action bar title.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.ReplacementServer;

/** M9: the charity coffee tab opens the messaging app with the charity's number and text and logs it. */
@RunWith(RobolectricTestRunner.class)
public class CharityCoffeeTest {

    @Before
    public void setUp() {
        // Resets the server before each test, so changes made by earlier tests do not reach these.
        ReplacementServer.start().reset();
    }

    @Test
    public void sendSmsOpensTheMessagingAppPrefilledAndLogsTheEvent() throws Exception {
        TestSupport.freshState();
        TestSupport.loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        NavigationMainActivity host = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), NavigationMainActivity.class));
        // the home tab's fourth action is the charity coffee
        RecyclerView actions = host.findViewById(R.id.rcv_options);
        // The list binds its holders only after a layout pass, so the test waits before reading
        // position 3.
        TestSupport.waitFor(() -> actions.findViewHolderForAdapterPosition(3) != null);
        TestSupport.click(actions.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cardView));
        RecyclerView list = host.findViewById(R.id.rcv_coffee);
        // Scrolls to row 1 so that its holder is bound before it is looked up.
        list.scrollToPosition(1);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(4, list.getAdapter().getItemCount());

        // The send button appears only once the row is expanded, so the row is clicked and the
        // button awaited before pressing it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_send_sms).getVisibility() == android.view.View.VISIBLE);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_send_sms).performClick();
        Intent sms = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The recipient and the text travel as extras; the URI itself stays a bare "sms:".
        assertEquals("sms:", sms.getDataString());
        assertEquals("28000", sms.getStringExtra("address"));
        assertEquals("CAFE", sms.getStringExtra("sms_body"));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(host);
        // Reads the last entry, since opening the earlier screens may have logged events too.
        int last = analytics.getLoggedEventNames().size() - 1;
        assertEquals("send_sms", analytics.getLoggedEventNames().get(last));
        assertEquals("Asociación Española Contra el Cáncer", analytics.getLoggedEventParameters().get(last).getString("name"));
    }

    @Test
    public void olderCharityCoffeeScreenShowsItsPage() {
        CharityCoffeeActivity activity = Robolectric.buildActivity(CharityCoffeeActivity.class).setup().get();
        assertEquals("Café solidario", activity.getSupportActionBar().getTitle().toString());
    }
}
