/*
 * Runs the older one-screen recharge for an amount of 10 passed in the intent, paying by credit
 * card through the TPVV library's test switch. One test makes three clicks. The first is refused
 * until both legal boxes are checked, the second fails because payment is not approved, and the
 * third succeeds. The server's pending amount for account 1 goes from 5 to 15 after the paid
 * recharge of 10.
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
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.redsys.tpvvinapplibrary.TPVV;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;
import replacement.State;

/** M11: the older one-screen recharge, started with its amount. */
@RunWith(RobolectricTestRunner.class)
public class RechargeConfirmationActivityTest {

    /** The spinner tells its selection after layout, as on a device (Robolectric's default tells it at once, before its view exists). */
    @BeforeClass
    public static void realSpinner() {
        // Set before any activity in this class is built; the spinner must not report its
        // selection before its view exists.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void defaultSpinner() {
        // Cleared, so the other test classes keep Robolectric's default.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @After
    public void payNoMore() {
        // The approval switch is static, so it is reset after each test to stop it leaking into
        // later tests.
        TPVV.setTestPaymentApproved(false);
    }

    @Test
    public void needsTheConditionsThenIsNotPaidThenPaid() throws Exception {
        // The server is reset before state() is taken; the state is read after the payments to see
        // their effect.
        ReplacementServer.start().reset();
        State state = ReplacementServer.start().state();
        freshState();
        loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeConfirmationActivity.class)
                .putExtra("extra_name_value_recharge", "10");
        RechargeConfirmationActivity activity = Robolectric.buildActivity(RechargeConfirmationActivity.class, intent).setup().get();
        ((RadioButton) activity.findViewById(R.id.rbt_select_pay_type_credit_card)).setChecked(true);
        click(activity.findViewById(R.id.btn_recharge));
        // With no legal box checked, the click only shows this toast and sends nothing.
        assertEquals(activity.getString(R.string.recharge_confirmation_need_check_legal), ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.chb_legal)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.chb_sales_policy)).setChecked(true);
        click(activity.findViewById(R.id.btn_recharge));
        assertEquals(activity.getString(R.string.recharge_dialog_error_title), nextStarted(activity).getStringExtra("ExtraNameAlertDialogTitle"));
        // The refused payment leaves the pending amount unchanged at 5.
        assertEquals(5, state.pending(1));

        TPVV.setTestPaymentApproved(true);
        // The button stays disabled while the failed payment is handled; the retry waits until it
        // is enabled again.
        waitUntil(() -> activity.findViewById(R.id.btn_recharge).isEnabled());
        click(activity.findViewById(R.id.btn_recharge));
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(state.drafts.get(1).paid);
        // 5 pending plus the paid 10 gives 15.
        assertEquals(15, state.pending(1));
    }
}
