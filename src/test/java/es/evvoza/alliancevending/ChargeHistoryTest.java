/*
 * Adds ten charges to card 1, logs in and opens ChargeHistoryActivity with the first card, built
 * the same way the detail screen builds it. The first page shows ten rows and a "more" button.
 * Clicking the button brings the list to twelve rows and hides the button. The test then checks
 * the text of a pending row and an applied row, and checks that a row's help button opens
 * MoreInfoWebViewActivity.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import es.evvoza.alliancevending.model.AlliancePayItem;
import replacement.ReplacementServer;
import replacement.State;

/** M8: a card's charge history (sent with the API key "YOUR_API_KEY"), pending and applied, in pages. */
@RunWith(RobolectricTestRunner.class)
public class ChargeHistoryTest {

    /**
     * RecyclerView binds holders only for positions on screen, so it scrolls first and then waits
     * until the position is bound.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chargesPendingAndAppliedPageWithMore() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        server.reset();
        // Holds the server object's lock while its charge list changes, so code that locks the
        // same object cannot read the list half filled.
        synchronized (server) {
            for (int i = 0; i < 10; i++) {
                State.Charge charge = new State.Charge();
                charge.card = 1;
                charge.amount = "20";
                // i % 9 + 1 gives days 1 to 9 and keeps the day to one digit after the "0"; i = 9
                // wraps back to day 1, so two charges share a paid date.
                charge.paid = "2026-12-0" + (i % 9 + 1) + " 10:00:00.00";
                charge.applied = "2026-12-10 10:00:00.00";
                server.state().charges.add(charge);
            }
        }
        StateStorage stateStorage = TestSupport.logIn(RuntimeEnvironment.getApplication());
        // what the card detail screen hands on
        AlliancePayItem card = AlliancePayItem.Factory.transform(stateStorage.getClientCardList()).get(0);
        ChargeHistoryActivity activity = Robolectric.buildActivity(ChargeHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeHistoryActivity.class).putExtra("extra_alliance_pay", card)).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_charge);
        View more = activity.findViewById(R.id.id_button_more_charges);
        // Ten rows with the button visible means a first page with more still to fetch.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && more.getVisibility() == View.VISIBLE));

        more.performClick();
        // After the click the count reaches twelve, so the second page adds two rows, and the
        // button hides when nothing more remains.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12));
        assertEquals(View.GONE, more.getVisibility());
        View pending = row(list, 10);
        // Row 10 is pending and shows only its recharge amount, while row 11 is applied and shows
        // its application date in day-month-year, 12-hour form.
        assertEquals("   |   Recarga: 5€", ((TextView) pending.findViewById(R.id.txv_recharge)).getText().toString());
        View applied = row(list, 11);
        assertEquals("03-11-2026 08:01:44 AM", ((TextView) applied.findViewById(R.id.txv_application_date)).getText().toString());

        row(list, 10).findViewById(R.id.btn_help).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreInfoWebViewActivity.class.getName(), help.getComponent().getClassName());
    }
}
