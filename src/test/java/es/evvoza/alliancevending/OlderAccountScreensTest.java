/*
 * Covers the older account screens: sign-up, activation, resending the activation code, password
 * recovery and the sign-up result screen. Each screen is launched from an explicit intent, and the
 * intents it starts are then followed by hand. Most screens report success or failure by opening
 * AlertDialogActivity for a result, and answer feeds OK back so the screen can go on. Codes that
 * the server sends are read back with server.lastMessage by recipient and kind.
 */
package es.evvoza.alliancevending;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.launch;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import es.evvoza.alliancevending.model.PhoneCountryCode;
import replacement.ReplacementServer;

/** L9: the older account screens, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountScreensTest {

    /**
     * Per-test field: setUp takes the server and resets it before every test.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        // Runs before the server reset, so calls left from earlier tests answer into their own
        // state first.
        TestSupport.freshState();
        server = ReplacementServer.start();
        server.reset();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Answers the dialog activity that the screen opened for a result, and returns its intent. */
    private static Intent answer(Activity screen) {
        // Fails at once if the screen started anything other than the alert, such as a direct jump
        // to the next screen.
        Intent dialog = nextStarted(screen);
        assertEquals(AlertDialogActivity.class.getName(), dialog.getComponent().getClassName());
        Shadows.shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK, null);
        // Lets the screen's onActivityResult work and any animations run before the next step.
        TestSupport.idle();
        return dialog;
    }

    @Test
    public void olderSignUpActivationAndLogin() {
        LoginActivityOld login = open(LoginActivityOld.class);
        click(login.findViewById(R.id.id_text_view_create_account));
        NewAccountActivityOld signUp = launch(nextStarted(login));
        Spinner areas = signUp.findViewById(R.id.id_spinner_area_new_account);
        // The areas come from the server, so the spinner fills later; more than two entries means
        // index 2 exists.
        waitUntil(() -> areas.getCount() > 2);
        areas.setSelection(2);
        Spinner prefixes = signUp.findViewById(R.id.id_spinner_phone_code_new_account);
        // There is no break, so the last +34 entry wins; if none matches, the default selection
        // stays.
        for (int i = 0; i < prefixes.getCount(); i++) {
            if ("+34".equals(((PhoneCountryCode) prefixes.getItemAtPosition(i)).getDialCode())) {
                prefixes.setSelection(i);
            }
        }
        type(signUp, R.id.id_edit_text_name_new_account, "Eva");
        type(signUp, R.id.id_edit_text_surname_new_account, "Sanz");
        type(signUp, R.id.id_edit_text_email_new_account, "eva@correo.example");
        // The trailing space is intended: the activation code is later looked up at
        // "+34612345678", so the app must trim the number and join it to the prefix.
        type(signUp, R.id.id_edit_text_phone_new_account, "612345678 ");
        ((android.widget.CheckBox) signUp.findViewById(R.id.id_check_box_new_account)).setChecked(true);
        click(signUp.findViewById(R.id.id_button_newAccount));
        answer(signUp);
        // Robolectric matches the result to the started request by its component, so a new intent
        // naming NewAccountActivityOld is enough.
        Shadows.shadowOf(login).receiveResult(new Intent(RuntimeEnvironment.getApplication(), NewAccountActivityOld.class),
                Activity.RESULT_OK, Shadows.shadowOf(signUp).getResultIntent());

        ActiveAccountActivity activate = launch(nextStarted(login));
        type(activate, R.id.id_edit_text_code_active_account, server.lastMessage("+34612345678", "activation-code").code);
        type(activate, R.id.id_edit_text_pass_active_account, "Clave123");
        // Differs from the first password only by case, so the screen must refuse it with the
        // mismatch toast.
        type(activate, R.id.id_edit_text_pass_repeat_active_account, "clave123");
        click(activate.findViewById(R.id.id_button_activeAccount));
        assertEquals(activate.getString(R.string.active_account_need_pass_no_check), ShadowToast.getTextOfLatestToast());
        // Both fields carry the same trailing space, so this time they match.
        type(activate, R.id.id_edit_text_pass_active_account, "clave123 ");
        type(activate, R.id.id_edit_text_pass_repeat_active_account, "clave123 ");
        click(activate.findViewById(R.id.id_button_activeAccount));
        answer(activate);
        Shadows.shadowOf(login).receiveResult(new Intent(RuntimeEnvironment.getApplication(), ActiveAccountActivity.class),
                Activity.RESULT_OK, Shadows.shadowOf(activate).getResultIntent());
        // Once the login screen has the activation result it shows an alert, and its negative
        // button leads on to the main screen.
        TestSupport.shownDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(NavigationMainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("eva@correo.example", StateStorage.getInstance(login).getClientEmail());
    }

    @Test
    public void resendTheActivationCode() {
        synchronized (server) {
            // Marks the seeded account inactive, so the activation screen can send it a code
            // again.
            server.state().accountByEmail("demo@correo.example").active = false;
        }
        ActiveAccountActivity activate = open(ActiveAccountActivity.class);
        type(activate, R.id.id_edit_text_code_active_send_code_email, "demo@correo.example");
        click(activate.findViewById(R.id.id_button_active_account_send_code));
        // The screen starts its next activity only after the call answers, so the message is
        // logged by the time of the check.
        nextStarted(activate);
        // The code goes to the phone number of the seeded account, not to its e-mail.
        assertTrue(server.lastMessage("+34600111222", "activation-code") != null);
    }

    @Test
    public void olderPasswordRecovery() {
        RememberPassActivity remember = open(RememberPassActivity.class);
        type(remember, R.id.id_edit_text_user_remember_pass, "demo@correo.example");
        click(remember.findViewById(R.id.id_button_user_remember_pass));
        answer(remember);
        // The first answer shows the code section, which holds the fields filled below.
        assertEquals(View.VISIBLE, remember.findViewById(R.id.id_view_remember_pass_code).getVisibility());
        type(remember, R.id.id_edit_text_code_remember_pass, server.lastMessage("demo@correo.example", "reset-code").code);
        type(remember, R.id.id_edit_text_pass_remember_pass, "nueva123");
        type(remember, R.id.id_edit_text_pass_repeat_remember_pass, "nueva123");
        click(remember.findViewById(R.id.id_button_code_remember_pass));
        answer(remember);
        // The screen gives back the e-mail, so the screen that called it can fill it in.
        assertEquals("demo@correo.example", Shadows.shadowOf(remember).getResultIntent().getStringExtra(RememberPassActivity.KEY_EXTRA_EMAIL));
        synchronized (server) {
            assertEquals("nueva123", server.state().accountByEmail("demo@correo.example").password);
        }
    }

    @Test
    public void signUpResultGoesToTheMainScreen() {
        CreateNewAccountResultActivity result = open(CreateNewAccountResultActivity.class);
        click(result.findViewById(R.id.btn_go_to_main));
        assertEquals(NavigationMainActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }
}
