/*
 * Runs the whole five-sheet recharge twice against the replacement server, with the Redsys test
 * switch deciding whether the payment is approved. rechargeTenEuros drives the sheets. A null
 * alias takes the first-time path through card selection and the 10 € button. A non-null alias
 * starts at the amount sheet, uses + then -, saves the card under that alias and accepts the extra
 * dialog this brings. The test first leaves payment unapproved and checks an unpaid draft, then
 * approves it and checks the paid draft, the balance and the stored card reference.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.freshState;
import static es.evvoza.alliancevending.TestSupport.loggedIn;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static es.evvoza.alliancevending.TestSupport.shown;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;


import com.redsys.tpvvinapplibrary.TPVV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import replacement.ReplacementServer;
import replacement.State;

/** M3: the recharge from the main screen's button through the five sheets, the draft and the Redsys payment. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private StateStorage stateStorage;

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start().reset();
        freshState();
        // The StateStorage returned by loggedIn is kept so the test can later read the card
        // reference saved after payment.
        stateStorage = loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
    }

    @After
    public void payNoMore() {
        // Payment approval is turned off again after each test, so a test that does not set it
        // starts unapproved.
        TPVV.setTestPaymentApproved(false);
    }

    /** From the FAB to the fifth sheet: 10 € by card (the second time from the amount shown, with + and -), saving the card under the alias when one is given. */
    private void rechargeTenEuros(NavigationMainActivity activity, String alias) {
        click(activity.findViewById(R.id.fab_recharge));
        // With no alias the flow starts at card selection. With an alias it opens directly on the
        // amount sheet, which shown then waits for.
        if (alias == null) {
            View step1 = shown(activity, "RechargeDialogFragment1").getView();
            waitUntil(() -> step1.findViewById(R.id.rechargeSelectCardButton).isEnabled());
            click(step1.findViewById(R.id.rechargeSelectCardButton));
        }
        View step2 = shown(activity, "RechargeDialogFragment2").getView();
        if (alias == null) {
            click(step2.findViewById(R.id.rechargeSelectAmount10));
        } else {
            click(step2.findViewById(R.id.rechargeSelectAmountIncrease));
            // + followed by - returns to the amount already shown, so the second recharge is again
            // 10 €.
            click(step2.findViewById(R.id.rechargeSelectAmountDecrease));
        }
        click(step2.findViewById(R.id.rechargeSelectAmountButton));
        View step3 = shown(activity, "RechargeDialogFragment3").getView();
        click(step3.findViewById(R.id.rechargeSelectMethodCardRadioButton));
        if (alias != null) {
            click(step3.findViewById(R.id.rechargeSelectMethodCardMemorizedSwitch));
            ((EditText) step3.findViewById(R.id.rechargeSelectMethodCardMemoryAliasEditText)).setText(alias);
        }
        click(step3.findViewById(R.id.rechargeSelectMethodButton));
        View step4 = shown(activity, "RechargeDialogFragment4").getView();
        // Confirm stays disabled until the conditions box is ticked.
        assertFalse(step4.findViewById(R.id.rechargeConfirmationButton).isEnabled());
        click(step4.findViewById(R.id.rechargeConfirmationConditionsCheckBox));
        click(step4.findViewById(R.id.rechargeConfirmationButton));
        if (alias != null) {
            // Saving the card under an alias raises a dialog that must be accepted before the
            // payment goes ahead.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    @Test
    public void notPaidByDefaultThenPaidRaisesThePendingBalance() {
        NavigationMainActivity activity = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
        State state = ReplacementServer.start().state();
        rechargeTenEuros(activity, null);
        // With payment unapproved, the next activity started is the recharge error alert.
        Intent error = nextStarted(activity);
        assertEquals(activity.getString(R.string.recharge_dialog_error_title), error.getStringExtra("ExtraNameAlertDialogTitle"));
        // The draft is stored before payment: one draft of 10.0, unpaid.
        assertEquals(1, state.drafts.size());
        assertEquals(10.0, state.drafts.get(0).amount, 0);
        assertFalse(state.drafts.get(0).paid);
        // The pending amount for account 1 stays at 5, its starting value, because the unpaid
        // draft adds nothing.
        assertEquals(5, state.pending(1));

        TPVV.setTestPaymentApproved(true);
        rechargeTenEuros(activity, "Mía");
        View step5 = shown(activity, "RechargeDialogFragment5").getView();
        waitUntil(() -> step5.findViewById(R.id.rechargeDoneRechargeDialogOk).getVisibility() == View.VISIBLE);
        assertTrue(state.drafts.get(1).paid);
        // A paid 10 € draft moves pending from 5 to 15.
        assertEquals(15, state.pending(1));
        // The saved card reference is "CARD-" followed by the order of the paid draft.
        assertEquals("CARD-" + state.drafts.get(1).order, stateStorage.getCardReference());
    }
}
