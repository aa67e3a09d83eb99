/*
 * Checks the rule and error paths of the recharge flow by changing the replacement server's state
 * between one confirmation and the next. rechargeThreeEuros brings the flow to the confirmation
 * sheet for a 3 € card payment and checks that Bizum is hidden for that amount. confirm accepts
 * the conditions and sends. The single test first makes the card belong to another owner, then
 * restores it and drops every session, and after each refusal it checks that no draft was stored.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.freshState;
import static es.evvoza.alliancevending.TestSupport.loggedIn;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static es.evvoza.alliancevending.TestSupport.shown;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import replacement.ReplacementServer;
import replacement.State;

/** M3's rules and error paths: Bizum only from 5 €, the payments server's error text, an expired session. */
@RunWith(RobolectricTestRunner.class)
public class RechargeErrorsTest {

    /** From the FAB to the fourth sheet: 3 € by card. */
    private static View rechargeThreeEuros(NavigationMainActivity activity) {
        click(activity.findViewById(R.id.fab_recharge));
        View step1 = shown(activity, "RechargeDialogFragment1").getView();
        // Card selection is enabled only after step 1 has loaded the user's cards.
        waitUntil(() -> step1.findViewById(R.id.rechargeSelectCardButton).isEnabled());
        click(step1.findViewById(R.id.rechargeSelectCardButton));
        View step2 = shown(activity, "RechargeDialogFragment2").getView();
        click(step2.findViewById(R.id.rechargeSelectAmount3));
        click(step2.findViewById(R.id.rechargeSelectAmountButton));
        View step3 = shown(activity, "RechargeDialogFragment3").getView();
        // At 3 € the Bizum option is GONE, which is below the 5 € threshold named in the class
        // comment.
        assertEquals(View.GONE, step3.findViewById(R.id.rechargeSelectMethodBizumCardView).getVisibility());
        click(step3.findViewById(R.id.rechargeSelectMethodCardRadioButton));
        click(step3.findViewById(R.id.rechargeSelectMethodButton));
        return shown(activity, "RechargeDialogFragment4").getView();
    }

    private static void confirm(View step4) {
        click(step4.findViewById(R.id.rechargeConfirmationConditionsCheckBox));
        click(step4.findViewById(R.id.rechargeConfirmationButton));
    }

    @Test
    public void draftRefusedShowsTheServerTextAndAnExpiredSessionIsTold() throws Exception {
        ReplacementServer.start().reset();
        State state = ReplacementServer.start().state();
        freshState();
        loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        NavigationMainActivity activity = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();

        View step4 = rechargeThreeEuros(activity);
        // The owner is changed after step 4 is open, so the app fetched the card normally and only
        // the draft request meets the changed ownership.
        state.card(1).owner = 2;
        confirm(step4);
        // The server's text "La tarjeta no existe" reaches the alert activity unchanged, as its
        // message extra.
        assertEquals("La tarjeta no existe", nextStarted(activity).getStringExtra("ExtraNameAlertDialogMessage"));
        assertTrue(state.drafts.isEmpty());

        // Card 1 gets owner 1 back so that the next refusal can come only from the missing
        // session.
        state.card(1).owner = 1;
        // Clearing the sessions makes the stored login token invalid without logging the app out.
        state.sessions.clear();
        // After the error the fourth sheet is still shown, so it is fetched again and confirmed a
        // second time.
        confirm(shown(activity, "RechargeDialogFragment4").getView());
        assertEquals(activity.getString(R.string.expire_session_dialog_error_title), nextStarted(activity).getStringExtra("ExtraNameAlertDialogTitle"));
        // Neither refusal creates a draft.
        assertTrue(state.drafts.isEmpty());
    }
}
