/*
 * Drives the add-a-physical-card flow end to end against the in-process replacement server, with
 * the shared test state changed directly. setUp resets the server, takes its state, clears the
 * owner of card 1 so the user starts with no cards, then logs in. physicalCardSheet walks from the
 * recharge button through the card prompt and the card-type sheet to the physical card sheet.
 * assign then types a number and confirms it. Each test builds its own activity after setUp, so
 * the server edits it makes in its body are in place before the first screen loads.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.freshState;
import static es.evvoza.alliancevending.TestSupport.loggedIn;
import static es.evvoza.alliancevending.TestSupport.shown;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_physical_alliancepay.NewPhysicalAlliancePayDoneFragment;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_physical_alliancepay.NewPhysicalAlliancePayFragment;
import replacement.ReplacementServer;
import replacement.State;

/** M4: adding a physical card from the card prompt, on the way to a recharge. */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest {

    private State state;

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start().reset();
        // The state is read after the reset, so the test's edits land on the data the reset
        // leaves.
        state = ReplacementServer.start().state();
        // With card 1 unowned, the recharge button opens the card prompt instead of the recharge
        // sheets, which physicalCardSheet relies on.
        state.card(1).owner = null;
        // Local state is cleared before loggedIn writes the session, so nothing from an earlier
        // test survives.
        freshState();
        loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
    }

    /** From the FAB with no cards: the card prompt, the card type (physical), the physical card sheet. */
    private static View physicalCardSheet(NavigationMainActivity activity) {
        click(activity.findViewById(R.id.fab_recharge));
        click(shown(activity, "RechargeDialogFragmentHasCard").getView().findViewById(R.id.ll_go_to_recharge));
        View type = shown(activity, CardTypeSelectionFragment.class).getView();
        // Continue stays disabled until a card type is picked, and this is checked before the
        // physical option is clicked.
        assertFalse(type.findViewById(R.id.btn_card_type_continue).isEnabled());
        click(type.findViewById(R.id.rb_physical));
        click(type.findViewById(R.id.btn_card_type_continue));
        return shown(activity, NewPhysicalAlliancePayFragment.class).getView();
    }

    private static void assign(View physical, String card) {
        ((EditText) physical.findViewById(R.id.et_physical_alliance_pay_code)).setText(card);
        click(physical.findViewById(R.id.btn_physical_alliance_pay));
        // Assigning goes through a confirmation dialog, and only its positive button sends the
        // number to the server.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aCardOfAnotherUserIsRefusedWithTheServerText() {
        // Card 3 is given owner 2 so the assignment is refused. The later assert checks that the
        // refusal left that owner in place.
        state.card(3).owner = 2;
        NavigationMainActivity activity = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
        assign(physicalCardSheet(activity), "1000003");
        // The app's error string wraps the server's own text, so the expected message is built
        // from the same resource with that text as its argument.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .equals(activity.getString(R.string.assign_card_dialog_error_message, "La tarjeta ya está asignada a otro usuario")));
        assertEquals(Integer.valueOf(2), state.card(3).owner);
    }

    @Test
    public void rechargeWithoutCardsAddsAPhysicalCardThenRecharges() {
        NavigationMainActivity activity = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
        View physical = physicalCardSheet(activity);
        EditText code = physical.findViewById(R.id.et_physical_alliance_pay_code);
        // The field goes from six characters to five to show that shortening the code disables the
        // assign button again.
        code.setText("100002");
        code.setText("10000");
        assertFalse(physical.findViewById(R.id.btn_physical_alliance_pay).isEnabled());
        assign(physical, "1000002");
        click(shown(activity, NewPhysicalAlliancePayDoneFragment.class).getView().findViewById(R.id.btn_alliance_pay_added_done));
        // The card now has owner 1 on the server, which shows the assignment was stored and not
        // only shown.
        assertEquals(Integer.valueOf(1), state.card(2).owner);
        View step1 = shown(activity, "RechargeDialogFragment1").getView();
        // Step 1 loads the cards asynchronously, and its button is enabled only once they are in.
        waitUntil(() -> step1.findViewById(R.id.rechargeSelectCardButton).isEnabled());
        // The newly added card is the one preselected in step 1's spinner.
        assertEquals("1000002", ((Spinner) step1.findViewById(R.id.rechargeSelectCardSpinner)).getSelectedItem());
    }
}
