/*
 * Checks the virtual-tag branch of the card prompt on a main screen opened the way the app opens
 * it, through the splash screen's intent. setUp logs in with one phone, opens the prompt and waits
 * for the card-type sheet. view searches every fragment and child fragment for an id, and click
 * waits for that view, then taps it. validateNewPhone chooses the virtual tag, asks to change the
 * phone, enters a new number, confirms sending and types either the SMS code the server recorded
 * or a different one. The tests then check what was started and which phone is stored locally and
 * on the server.
 */
package es.evvoza.alliancevending.vtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.SplashActivity;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.TestSupport;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code.CardCompanyQrScanActivity;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation.VTagInstallationActivity;
import es.evvoza.alliancevending.viewmodels.VTagHomeActivationViewModel;
import replacement.ReplacementServer;

/** V1 and V2: from the main screen's card prompt the virtual tag is chosen, the phone validated by SMS, the company code opened, then the installation. */
@RunWith(RobolectricTestRunner.class)
public class CardTypeAndPhoneTest {

    private ReplacementServer server;
    private Application application;
    private NavigationMainActivity host;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        server.reset();
        application = RuntimeEnvironment.getApplication();
        TestSupport.freshState();
        // The client's stored phone starts as +34600111222, so the tests can tell whether
        // validation replaced it.
        TestSupport.loggedIn(application, "demo@correo.example").setClientPhone("+34600111222");
        // BLUETOOTH_CONNECT is granted before the main screen starts, so no permission request
        // comes up during the flow.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main screen gets the intent the splash screen started, as it does in the app.
        host = Robolectric.buildActivity(NavigationMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The "add" of the cards tab: the card prompt, then "register a card".
        host.startAddCardAsk();
        click(R.id.ll_go_to_recharge);
        TestSupport.waitUntil(() -> view(R.id.rb_virtual) != null);
    }

    /** The view with that id in the sheets shown (the innermost, latest one). */
    private View view(int id) {
        View found = null;
        // Breadth-first search over top-level fragments and their children. A later match
        // overwrites an earlier one, so the deepest or latest sheet wins, and null comes back when
        // no fragment's view has the id.
        java.util.Deque<Fragment> fragments = new java.util.ArrayDeque<>(host.getSupportFragmentManager().getFragments());
        while (!fragments.isEmpty()) {
            Fragment fragment = fragments.poll();
            if (fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                found = fragment.getView().findViewById(id);
            }
            // Child fragments are queued even when the parent has no view, so nested sheets are
            // still reached.
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return found;
    }

    private void click(int id) {
        // The view is looked up again after the wait because sheets can be replaced between
        // lookups.
        TestSupport.waitUntil(() -> view(id) != null);
        view(id).performClick();
        TestSupport.waitUntil(() -> true);
    }

    /** Virtual tag, "change the phone", a new number, then the code sent by SMS (or another) typed in step 3. */
    private void validateNewPhone(boolean rightCode) {
        click(R.id.rb_virtual);
        click(R.id.btn_card_type_continue);
        click(R.id.btn_phone_validation_negative);
        // The phone field appears only after the negative choice on the phone-validation sheet.
        TestSupport.waitUntil(() -> view(R.id.et_phone) != null);
        ((EditText) view(R.id.et_phone)).setText("600333444");
        click(R.id.btn_send_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> view(R.id.et_code) != null);
        // The app adds the +34 prefix to the nine digits typed, so the SMS is recorded under
        // +34600333444.
        String code = server.lastMessage("+34600333444", "sms-code").code;
        ((EditText) view(R.id.et_code)).setText(rightCode ? code : String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(R.id.btn_create_account);
    }

    @Test
    public void virtualTagValidatesANewPhoneBySmsThenOpensTheCompanyCode() throws Exception {
        // The view model instance is fetched before validation, so it can later be compared by
        // identity.
        VTagHomeActivationViewModel homeTag = new ViewModelProvider(host).get(VTagHomeActivationViewModel.class);
        validateNewPhone(true);

        // After a successful validation the next screen started is the company-code scanner.
        Intent companyCode = started(CardCompanyQrScanActivity.class);
        // the main screen keeps its view models, and a card prompt opened later waits for a choice
        assertSame(homeTag, new ViewModelProvider(host).get(VTagHomeActivationViewModel.class));
        host.startAddCardAsk();
        click(R.id.ll_go_to_recharge);
        TestSupport.waitUntil(() -> view(R.id.rb_virtual) != null);
        // Every activity started by the second prompt is drained, and none may be the scanner: a
        // new prompt waits for the user's choice.
        for (Intent next; (next = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertNotEquals(new android.content.ComponentName(host, CardCompanyQrScanActivity.class), next.getComponent());
        }
        // The new number is stored both locally and on the server's account.
        assertEquals("+34600333444", StateStorage.getInstance(application).getClientPhone());
        assertEquals("+34600333444", server.state().accountByEmail("demo@correo.example").phone);

        // The company code screen ends with "start installation": the main screen opens the installation.
        shadowOf(host).receiveResult(companyCode, host.getResources().getInteger(R.integer.result_code_virtual_tag_start_installation), null);
        started(VTagInstallationActivity.class);
    }

    @Test
    public void wrongPhoneCodeShowsTheServerTextAndKeepsThePhone() {
        validateNewPhone(false);
        Intent dialog = started(AlertDialogActivity.class);
        // The alert's message contains the server's text for a wrong code.
        assertTrue(dialog.getStringExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE).contains("El código no es correcto"));
        // The failed validation leaves the original phone in storage.
        assertEquals("+34600111222", StateStorage.getInstance(application).getClientPhone());
    }

    private Intent started(Class<?> type) {
        // A one-element array lets the lambda set the result while the variable stays effectively
        // final.
        Intent[] next = new Intent[1];
        // Started intents for other activities are consumed and dropped while the wanted one is
        // awaited.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

}
