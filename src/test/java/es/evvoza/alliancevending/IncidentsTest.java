/*
 * Drives the incidents menu and its forms under Robolectric against the replacement server, then
 * checks what reached the server's state. setUp resets the server, stores a logged-in session and
 * builds a fresh menu. Each test opens a form with open, fills it and presses send with send, and
 * passes the form's result back to the menu with close, as the system would. dialogMessage covers
 * forms that report a failure through an alert-dialog activity instead of finishing. The helpers
 * rely on this order: close only returns after send has made the form finish, and open reads the
 * menu's latest started-for-result intent.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import es.evvoza.alliancevending.comm_models.WsCreateRefundsRequestVo;
import replacement.ReplacementServer;
import replacement.State;

/** I1 and I2: incidents, refunds and suggestions sent to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class IncidentsTest {

    /**
     * Reset in every setUp, so the refund and message lists that tests read by index hold only
     * that test's submissions.
     */
    private ReplacementServer server;
    private IncidentsActivity menu;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        // Without the reset, get(0) could return a refund or message left over from an earlier
        // test.
        server.reset();
        // The session must be stored before the menu is built, because the forms' requests use it;
        // one test later overwrites the stored JWT to act as an expired session.
        TestSupport.loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        // Built without an intent; the first test replaces it with a menu started from the main
        // screen.
        menu = Robolectric.buildActivity(IncidentsActivity.class).setup().get();
    }

    /** Opens the app at Splash, which takes the logged-in user to the main screen, and its contacts tab. */
    private static NavigationMainActivity contactsTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent Splash started is reused, so the main screen is built exactly as Splash asked
        // for it.
        NavigationMainActivity main = Robolectric.buildActivity(NavigationMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.contact_fragment).performClick();
        // The contacts buttons only exist once the tab's fragment has been shown, so the test
        // waits for them instead of reading them at once.
        assertTrue(TestSupport.waitFor(() -> main.findViewById(R.id.id_button_main_contacts_incidence) != null));
        return main;
    }

    /** Presses the menu button and starts the form it asked for (for a result). */
    private Activity open(int button) throws ClassNotFoundException {
        menu.findViewById(button).performClick();
        // getNextStartedActivityForResult removes the entry it returns, so each call reads the
        // intent of the click just made.
        Intent form = shadowOf(menu).getNextStartedActivityForResult().intent;
        // The form class is loaded by name from the intent's component, so one helper opens every
        // form without knowing its class.
        return Robolectric.buildActivity(Class.forName(form.getComponent().getClassName()).asSubclass(Activity.class), form).setup().get();
    }

    /** Types the texts into the form's fields (id, text, id, text...) and presses the send button. */
    private static void send(Activity form, int button, Object... fields) {
        // Arguments alternate id and text; an odd count would fail at fields[i + 1]. With no
        // fields the button is simply pressed. Text typed earlier stays in the form, which lets
        // the field-check test add one field per press.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) form.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        form.findViewById(button).performClick();
    }

    /** Waits for the form to close, hands its result to the menu as the system does and returns it. */
    private int close(Activity form) {
        // Sending may wait on a server call, so finishing is polled for rather than assumed.
        assertTrue(TestSupport.waitFor(form::isFinishing));
        // Robolectric does not deliver a finished activity's result on its own; form.getIntent()
        // is the request the menu started, which pairs the result with that request.
        shadowOf(menu).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        return shadowOf(form).getResultCode();
    }

    /** Waits for the form to open its alert dialog and returns the dialog's message. */
    private static String dialogMessage(Activity form) {
        // peek leaves the entry in place, so the following get still returns the dialog's intent.
        assertTrue(TestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null));
        Intent dialog = shadowOf(form).getNextStartedActivityForResult().intent;
        // Answering OK acts as the user dismissing the dialog, so the form goes on as it would
        // after the dialog closes.
        shadowOf(form).receiveResult(dialog, Activity.RESULT_OK, null);
        return dialog.getStringExtra("ExtraNameAlertDialogMessage");
    }

    @Test
    public void noChangeRefundIsFiledAndTheMenuShowsSent() throws Exception {
        NavigationMainActivity main = contactsTab();
        main.findViewById(R.id.id_button_main_contacts_incidence).performClick();
        // The menu is rebuilt from the intent sent by the contacts button, so this test covers the
        // path from the main screen instead of the menu built in setUp.
        menu = Robolectric.buildActivity(IncidentsActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        Activity form = open(R.id.id_button_incidents_no_change);
        send(form, R.id.id_button_incidents_no_change_send,
                R.id.id_edit_text_incidents_no_change_num_machine, "471234",
                R.id.id_edit_text_incidents_no_change_coin, "2.5",
                R.id.id_edit_text_incidents_no_change_description, "No devolvió el cambio");

        assertEquals(Activity.RESULT_OK, close(form));
        // The sent-ok view is only visible after close has passed the form's RESULT_OK to the
        // menu.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.id_view_incidents_dialog_sent_ok).getVisibility());
        State.Refund refund = server.state().refunds.get(0);
        assertEquals(4101234, refund.tillCode); // 47 is rewritten to 410
        assertEquals(Integer.valueOf(1), refund.card);
        assertEquals(2.5, refund.amount, 0);
        assertEquals(WsCreateRefundsRequestVo.TYPE_REFUND_NO_CHANGE, refund.type);
        // Observations hold the rewritten machine number, and the description has its accents
        // stripped: "devolvió" arrives as "devolvio".
        assertEquals("Maquina: 4101234\nImporte introducido: 2.5\nDescripcion: No devolvio el cambio", refund.observations);
    }

    @Test
    public void messageFormsSendTheirMessageWithTheMachineRewritten() throws Exception {
        Activity form = open(R.id.id_button_incidents_no_product);
        send(form, R.id.id_button_incidents_no_product_send,
                R.id.id_edit_text_incidents_no_product_num_machine, "125678",
                R.id.id_edit_text_incidents_no_product_product, "Agua",
                R.id.id_edit_text_incidents_no_product_description, "No cayó la botella");
        assertEquals(Activity.RESULT_OK, close(form));
        form = open(R.id.id_button_incidents_machine);
        send(form, R.id.id_button_incidents_fault_machine_send,
                R.id.id_edit_text_incidents_fault_machine_num_machine, "4001234",
                R.id.id_edit_text_incidents_fault_machine_description, "Pantalla apagada");
        assertEquals(Activity.RESULT_OK, close(form));
        form = open(R.id.id_button_incidents_app);
        send(form, R.id.id_button_incidents_app_send, R.id.id_edit_text_incidents_app_description, "Se cierra sola");
        assertEquals(Activity.RESULT_OK, close(form));
        form = open(R.id.id_button_incidents_other);
        send(form, R.id.id_button_incidents_other_incidence_send, R.id.id_edit_text_incidents_other_incidence_description, "Otra cosa");
        assertEquals(Activity.RESULT_OK, close(form));

        List<State.ContactMessage> messages = server.state().contactMessages;
        // The subject is the form's title followed by "AlliancePay" and the account number,
        // 1000001 for this test account.
        assertEquals("No sale el producto - AlliancePay 1000001", messages.get(0).subject);
        // "125678" arrives as 2005678 and "4001234" (next line) as 4101234, so message forms
        // rewrite machine numbers too. Accents are stripped, and only this body ends in a newline.
        assertEquals("Maquina: 2005678\nProducto: Agua\nDescripcion: No cayo la botella\n", messages.get(0).body);
        assertEquals("Maquina: 4101234\nDescripcion: Pantalla apagada", messages.get(1).body);
        assertEquals("Incidencia con la app - AlliancePay 1000001", messages.get(2).subject);
        assertTrue(messages.get(2).body.endsWith("Descripcion: Se cierra sola"));
        assertEquals("Otra incidencia - AlliancePay 1000001", messages.get(3).subject);
        // Without the coin switch, the no-product form files a contact message and no refund.
        assertTrue(server.state().refunds.isEmpty());
    }

    @Test
    public void unknownMachineIsSentAgainWithPrefix420() throws Exception {
        // The server knows only machine 4205678, so a refund for 4105678 can only succeed through
        // the 420 retry.
        State.Machine machine = new State.Machine();
        machine.code = "4205678";
        server.state().machines.add(machine);

        Activity form = open(R.id.id_button_incidents_no_change);
        send(form, R.id.id_button_incidents_no_change_send,
                R.id.id_edit_text_incidents_no_change_num_machine, "4105678",
                R.id.id_edit_text_incidents_no_change_coin, "1",
                R.id.id_edit_text_incidents_no_change_description, "Sin cambio");
        assertEquals(Activity.RESULT_OK, close(form));
        // the no-product form with coins refunds through IncidentWS, which retries in its own way
        form = open(R.id.id_button_incidents_no_product);
        ((CompoundButton) form.findViewById(R.id.id_switch_incidents_no_product_coin)).setChecked(true);
        send(form, R.id.id_button_incidents_no_product_send,
                R.id.id_edit_text_incidents_no_product_num_machine, "4105678",
                R.id.id_edit_text_incidents_no_product_product, "Café",
                R.id.id_edit_text_incidents_no_product_description, "Nada",
                R.id.id_edit_text_incidents_no_product_coin, "0.9");
        assertEquals(Activity.RESULT_OK, close(form));

        List<State.Refund> refunds = server.state().refunds;
        // Both refunds carry 4205678, which shows that both forms resent the request with the 420
        // prefix after the 410 number was rejected.
        assertEquals(4205678, refunds.get(0).tillCode);
        assertEquals(4205678, refunds.get(1).tillCode);
        assertEquals(WsCreateRefundsRequestVo.TYPE_REFUND_NO_PRODUCT, refunds.get(1).type);
        assertEquals(0.9, refunds.get(1).amount, 0);
    }

    @Test
    public void fieldChecksStopTheSendWithTheirToast() throws Exception {
        Activity form = open(R.id.id_button_incidents_no_change);
        // Each later press adds one field, and the toasts show the checks run in order: machine
        // present, machine valid ("410" is rejected), amount, description.
        send(form, R.id.id_button_incidents_no_change_send);
        assertEquals("Introduce el número de la máquina", ShadowToast.getTextOfLatestToast());
        send(form, R.id.id_button_incidents_no_change_send, R.id.id_edit_text_incidents_no_change_num_machine, "410");
        assertEquals("El número de máquina no es válido", ShadowToast.getTextOfLatestToast());
        send(form, R.id.id_button_incidents_no_change_send, R.id.id_edit_text_incidents_no_change_num_machine, "4101234");
        assertEquals("Indica el importe introducido", ShadowToast.getTextOfLatestToast());
        send(form, R.id.id_button_incidents_no_change_send, R.id.id_edit_text_incidents_no_change_coin, "1");
        assertEquals("Describe lo ocurrido", ShadowToast.getTextOfLatestToast());

        form = open(R.id.id_button_incidents_no_product);
        ((CompoundButton) form.findViewById(R.id.id_switch_incidents_no_product_coin)).setChecked(true);
        send(form, R.id.id_button_incidents_no_product_send,
                R.id.id_edit_text_incidents_no_product_num_machine, "4101234",
                R.id.id_edit_text_incidents_no_product_product, "Café",
                R.id.id_edit_text_incidents_no_product_description, "Nada");
        assertEquals("Indica el importe pagado con monedas", ShadowToast.getTextOfLatestToast());
        // No check that failed let anything reach the server.
        assertTrue(server.state().refunds.isEmpty());
        assertTrue(server.state().contactMessages.isEmpty());
    }

    @Test
    public void serverErrorIsShownAndAnExpiredSessionClosesTheMenu() throws Exception {
        Activity form = open(R.id.id_button_incidents_no_change);
        // 4109999 is not among the server's machines; the form shows the server's reason in a
        // dialog and stays open.
        send(form, R.id.id_button_incidents_no_change_send,
                R.id.id_edit_text_incidents_no_change_num_machine, "4109999",
                R.id.id_edit_text_incidents_no_change_coin, "1",
                R.id.id_edit_text_incidents_no_change_description, "Sin cambio");
        assertEquals("No se ha podido enviar la incidencia. La máquina indicada no existe", dialogMessage(form));
        assertFalse(form.isFinishing());

        // A JWT the server does not know makes the next request fail as an expired session.
        StateStorage.getInstance(menu).setClientJWT("caducado");
        form = open(R.id.id_button_incidents_machine);
        send(form, R.id.id_button_incidents_fault_machine_send,
                R.id.id_edit_text_incidents_fault_machine_num_machine, "4101234",
                R.id.id_edit_text_incidents_fault_machine_description, "Pantalla apagada");
        assertEquals("Tu sesión ha caducado. Vuelve a iniciar sesión.", dialogMessage(form));
        // The form finishes with RESULT_FIRST_USER. Once close passes this code to the menu, the
        // menu finishes with the same code, so the expired session is passed up to the caller.
        assertEquals(Activity.RESULT_FIRST_USER, close(form));
        assertTrue(menu.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(menu).getResultCode());
    }

    @Test
    public void suggestionFromTheContactsTabIsSentAndTheMainScreenShowsSent() {
        NavigationMainActivity main = contactsTab();
        main.findViewById(R.id.id_button_main_contacts_contact).performClick();
        // The request intent is kept so the form's result can be delivered to the main screen
        // against it.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(IncidentsSuggestionActivity.class, request).setup().get();
        send(form, R.id.id_button_incidents_suggestions_send, R.id.id_edit_text_incidents_suggestions_description, "Más café");

        assertTrue(TestSupport.waitFor(form::isFinishing));
        shadowOf(main).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_view_main_dialog_sent_ok).getVisibility());
        State.ContactMessage message = server.state().contactMessages.get(0);
        assertEquals("Sugerencia - AlliancePay 1000001", message.subject);
        // "Más café" arrives as "Mas cafe", with the accents stripped as in the incident forms.
        assertTrue(message.body.endsWith("Sugerencia: Mas cafe"));
    }
}
