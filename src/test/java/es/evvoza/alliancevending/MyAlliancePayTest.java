/*
 * Robolectric tests for the saved-cards screens: the list reached from the drawer, and a card's
 * detail with its pending balance, rename and delete, plus an expired session. setUp resets the
 * replacement backend, gives account 1 a second card on the server, clears local state and logs
 * in. Each step acts on the server's shared State object and on the captured intents, so the order
 * within a test matters. A change made on the server, such as an added charge, is visible to
 * whatever the activities fetch next.
 */
package es.evvoza.alliancevending;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.freshState;
import static es.evvoza.alliancevending.TestSupport.loggedIn;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import es.evvoza.alliancevending.model.AlliancePayItem;
import replacement.ReplacementServer;
import replacement.State;

/** M5 and M6: my cards from the drawer, and a card's detail: pending balance, rename, delete; an expired session there. */
@RunWith(RobolectricTestRunner.class)
public class MyAlliancePayTest {

    /**
     * The server's live state, kept so that tests can add charges and read back aliases and owners
     * that the app changed.
     */
    private State state;

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start().reset();
        // The state is read after reset so that it refers to the fresh data and not to the
        // previous test's data.
        state = ReplacementServer.start().state();
        // Making account 1 the owner of card 2 as well is why the list later holds two rows.
        state.card(2).owner = 1;
        freshState();
        loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
    }

    /**
     * Returns the newest dialog Robolectric has seen, cast to the AppCompat AlertDialog so that
     * its buttons and inner views can be reached.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listThenDetailShowsBalanceRenamesAndDeletes() {
        NavigationMainActivity main = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.action_my_alliance_pay, 0);
        // The drawer action only starts an intent, so the list activity is built by hand from the
        // intent that main started.
        MyAlliancePayListActivity list = Robolectric.buildActivity(MyAlliancePayListActivity.class, nextStarted(main)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_alliance_pay);
        // findViewByPosition(0) works here because setup() has already run a layout pass on the
        // list.
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Oficina", ((TextView) first.findViewById(R.id.txv_alias_value)).getText().toString());
        assertEquals("5€", ((TextView) first.findViewById(R.id.txv_pending_balance_value)).getText().toString());
        assertEquals("Saldo pendiente:", ((TextView) first.findViewById(R.id.txv_pending_balance)).getText().toString());

        // Adding a charge of 3 to card 1 after the list has shown 5€ tests that the detail fetches
        // the balance again: 5 + 3 gives the 8 awaited below.
        State.Charge recharge = new State.Charge();
        recharge.card = 1;
        recharge.amount = "3";
        state.charges.add(recharge);
        click(first.findViewById(R.id.btn_see_alliance_pay));
        Intent toDetail = nextStarted(list);
        MyAlliancePayDetailActivity detail = Robolectric.buildActivity(MyAlliancePayDetailActivity.class, toDetail).setup().get();
        TextView balance = detail.findViewById(R.id.txv_pending_balance);
        // The expected text is built from the same format string with 8f, so the check does not
        // depend on how the number is formatted.
        waitUntil(() -> balance.getText().toString().equals(detail.getString(R.string.alliance_pay_pending_balance, 8f)));

        click(detail.findViewById(R.id.txv_alias));
        ((EditText) latestDialog().findViewById(R.id.edt_alias)).setText("Casa");
        // After the alias is confirmed, the detail reports success by starting an alert activity;
        // the test reads its message extra and checks that the server's card now has the new
        // alias.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent renamed = nextStarted(detail);
        assertEquals("Casa", state.card(1).alias);
        assertEquals(detail.getString(R.string.change_alias_dialog_success_message), renamed.getStringExtra("ExtraNameAlertDialogMessage"));

        click(detail.findViewById(R.id.btn_delete));
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent deleted = nextStarted(detail);
        // Deleting clears the card's owner on the server rather than removing the card, and the
        // local card list drops from two entries to one.
        assertEquals(null, state.card(1).owner);
        assertEquals(detail.getString(R.string.delete_card_dialog_deleted_card_message), deleted.getStringExtra("ExtraNameAlertDialogMessage"));
        assertEquals(1, StateStorage.getInstance(detail).getClientCardList().size());
    }

    @Test
    public void expiredSessionInTheDetailIsPassedUpForLogOut() {
        StateStorage stateStorage = StateStorage.getInstance(RuntimeEnvironment.getApplication());
        // A token the server does not know makes the detail's first request fail as an expired
        // session.
        stateStorage.setClientJWT("caducado");
        // The detail is opened directly with the first stored card, converted by
        // AlliancePayItem.Factory, because the list is not needed to reach this error.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAlliancePayDetailActivity.class)
                .putExtra(MyAlliancePayDetailActivity.EXTRA_ITEM, AlliancePayItem.Factory.transform(stateStorage.getClientCardList()).get(0));
        MyAlliancePayDetailActivity detail = Robolectric.buildActivity(MyAlliancePayDetailActivity.class, intent).setup().get();
        Intent expired = nextStarted(detail);
        assertEquals(detail.getString(R.string.expire_session_dialog_error_title), expired.getStringExtra("ExtraNameAlertDialogTitle"));
        // Accepting the alert makes the detail finish with RESULT_FIRST_USER, which leaves the log
        // out to the activity that opened it.
        Shadows.shadowOf(detail).receiveResult(expired, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_FIRST_USER, Shadows.shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }
}
