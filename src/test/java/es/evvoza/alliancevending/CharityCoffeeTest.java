package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import replacement.ReplacementServer;

/** M9: the charity coffee tab opens the messaging app with the charity's number and text and logs it. */
@RunWith(RobolectricTestRunner.class)
public class CharityCoffeeTest {

    @Before
    public void setUp() {
        ReplacementServer.start();
    }

    @Test
    public void sendSmsOpensTheMessagingAppPrefilledAndLogsTheEvent() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NavigationMainCharityCoffeeFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.rcv_coffee);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(4, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_send_sms).getVisibility() == android.view.View.VISIBLE);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_send_sms).performClick();
        Intent sms = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:", sms.getDataString());
        assertEquals("28000", sms.getStringExtra("address"));
        assertEquals("CAFE", sms.getStringExtra("sms_body"));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(host);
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
