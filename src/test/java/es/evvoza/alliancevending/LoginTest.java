/*
 * Exercises the login screen's bottom sheets against the replacement server: email login, field
 * warnings, the remembered user, biometrics, changing user and password recovery. setUp clears
 * stored state, resets the server and reports no enrolled biometrics; tests that need biometrics
 * call sensor(true) first. Views are found inside a sheet by its fragment tag, then typed into and
 * clicked. Each test then checks the next started activity and the shared StateStorage. Where a
 * sheet or prompt only appears after a server call, the test waits for it.
 */
package es.evvoza.alliancevending;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.inSheet;
import static es.evvoza.alliancevending.TestSupport.launch;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

/** L1–L5: log in, the remembered user, biometrics, change user, recover the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String EMAIL = "demo@correo.example";

    private ReplacementServer server;
    private StateStorage state;

    @Before
    public void setUp() {
        TestSupport.freshState();
        server = ReplacementServer.start();
        server.reset();
        state = StateStorage.getInstance(RuntimeEnvironment.getApplication());
        // With no enrolled sensor, a successful login goes straight to the main screen; with one,
        // the biometric tests first see an offer dialog.
        sensor(false);
    }

    private static void sensor(boolean enrolled) {
        // Shadow.extract returns Robolectric's shadow of the system BiometricManager, whose
        // setCanAuthenticate decides what the app is told about enrolment.
        ShadowBiometricManager sensor = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(enrolled);
    }

    private LoginActivity openLogin(boolean biometric) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // With the extra set, the biometric tests see the login screen raise its prompt at once,
        // without any typing.
        return launch(biometric ? intent.putExtra(LoginActivity.EXTRA_STAR_BIOMETRIC, true) : intent);
    }

    private void type(Activity activity, String sheet, int id, String text) {
        ((TextView) inSheet((LoginActivity) activity, sheet, id)).setText(text);
    }

    private void logIn(LoginActivity login, String email, String pass) {
        type(login, "LoginBottomSheet", R.id.id_edit_login_email, email);
        type(login, "LoginBottomSheet", R.id.id_edit_login_pass, pass);
        click(inSheet(login, "LoginBottomSheet", R.id.id_button_login_continue));
    }

    private static void assertStarts(Class<?> screen, Activity from) {
        // nextStarted removes the intent it returns, so each assertion checks the next screen
        // started after the previous one.
        assertEquals(screen.getName(), nextStarted(from).getComponent().getClassName());
    }

    private void rememberUser() {
        state.setClientEmail(EMAIL);
        state.setClientName("Ana");
        state.setClientPass("demo1234");
        state.setBiometricStatus(0);
        // The state is saved so the login screen reads this user as the remembered one.
        state.saveState(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logInWithEmailAndPassword() {
        LoginActivity login = openLogin(false);
        logIn(login, EMAIL, "demo1234");

        assertStarts(NavigationMainActivity.class, login);
        assertEquals(EMAIL, state.getClientEmail());
        assertEquals("Ana", state.getClientName());
        assertEquals(1, state.getClientCardList().size());
        synchronized (server) {
            // The server maps each JWT to its account id, 1 for the test account.
            assertEquals(Integer.valueOf(1), server.state().sessions.get(state.getClientJWT()));
        }
    }

    @Test
    public void wrongPasswordShowsTheServerTextAndMalformedInputOnlyWarns() {
        LoginActivity login = openLogin(false);
        // A malformed email only raises a toast, and a short password shows an inline error;
        // neither sends a request.
        logIn(login, "ana@correo", "demo1234");
        assertEquals(login.getString(R.string.login_need_email_error), ShadowToast.getTextOfLatestToast());
        type(login, "LoginBottomSheet", R.id.id_edit_login_pass, "abc");
        TextView passError = inSheet(login, "LoginBottomSheet", R.id.id_text_view_invalid_pass);
        assertTrue(passError.isShown());
        assertEquals("La contraseña no es válida", passError.getText().toString());

        logIn(login, EMAIL, "otra-clave");
        Intent error = nextStarted(login);
        // With a wrong password, the server's text reaches the dialog and no token is stored.
        assertTrue(error.getStringExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE).contains("Usuario o contraseña incorrectos"));
        assertNull(state.getClientJWT());
    }

    @Test
    public void rememberedUserLogsInWithThePasswordOnly() {
        rememberUser();
        state.setClientName(null);
        state.setLoginEmail(EMAIL);
        state.setLoginName("Ana");
        LoginActivity login = openLogin(false);
        String sheet = "LoginRememberUserEmailBottomSheet";
        assertEquals(login.getString(R.string.login_bottom_sheet_title_name, "Ana"),
                ((TextView) inSheet(login, sheet, R.id.loginRememberUserTitle)).getText().toString());

        type(login, sheet, R.id.id_edit_login_remember_user, "demo1234");
        click(inSheet(login, sheet, R.id.id_button_login_remember_user_continue));
        assertStarts(NavigationMainActivity.class, login);
        assertEquals("Ana", state.getClientName());
    }

    @Test
    public void biometricLoginAndTheOfferToEnableIt() {
        sensor(true);
        LoginActivity login = openLogin(false);
        logIn(login, EMAIL, "demo1234");
        // The positive button accepts the offer, the prompt then succeeds, and a later dialog is
        // closed with its negative button before the main screen opens.
        TestSupport.shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TestSupport.shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertStarts(NavigationMainActivity.class, login);
        assertTrue(state.isBiometricActive());

        // Clearing the token makes the second launch log in again, and the new token proves the
        // biometric path got one.
        state.setClientJWT(null);
        LoginActivity again = openLogin(true);
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertStarts(NavigationMainActivity.class, again);
        assertNotNull(state.getClientJWT());
    }

    @Test
    public void cancellingThePromptAfterTheOfferStillOpensTheMainScreen() {
        sensor(true);
        LoginActivity login = openLogin(false);
        logIn(login, EMAIL, "demo1234");
        TestSupport.shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Cancelling the prompt still opens the main screen but leaves biometrics inactive.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelado");
        assertStarts(NavigationMainActivity.class, login);
        assertFalse(state.isBiometricActive());
    }

    @Test
    public void changeUserForgetsTheRememberedOne() {
        rememberUser();
        LoginActivity login = openLogin(false);
        click(inSheet(login, "LoginRememberUserEmailBottomSheet", R.id.ll_button_change_user));
        click(inSheet(login, "LoginChangeUserBottomSheetFragment", R.id.ll_change_user_continue));

        // Changing user forgets both the email and the stored password, and the login sheet then
        // shows an empty email field.
        assertNull(state.getClientEmail());
        assertNull(state.getClientPass());
        assertEquals("", ((TextView) inSheet(login, "LoginBottomSheet", R.id.id_edit_login_email)).getText().toString());
    }

    @Test
    public void recoverThePasswordWithAnEmailCode() {
        LoginActivity login = openLogin(false);
        click(inSheet(login, "LoginBottomSheet", R.id.text_forgot_password));
        click(inSheet(login, "RememberPassSelectBottomSheet", R.id.ll_remember_pass_email));
        type(login, "RememberPassEmailBottomSheet", R.id.id_edit_remember_pass_email, EMAIL);
        click(inSheet(login, "RememberPassEmailBottomSheet", R.id.id_button_remember_pass_continue));
        TestSupport.shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String sheet = "RememberPassCodeEmailBottomSheet";
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag(sheet) != null);
        // "000000" is rejected by the server; after the error dialog is answered, idle runs
        // pending main-looper work so the sheet can take input again.
        type(login, sheet, R.id.id_edit_remember_pass_code_mail, "000000");
        type(login, sheet, R.id.id_edit_remember_pass_password, "nueva123");
        type(login, sheet, R.id.id_edit_remember_pass_repeat_password, "nueva123");
        click(inSheet(login, sheet, R.id.id_button_remember_pass_continue));
        Intent error = nextStarted(login);
        assertTrue(error.getStringExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE).contains("El código no es correcto"));
        Shadows.shadowOf(login).receiveResult(error, Activity.RESULT_OK, null);
        TestSupport.idle();

        // lastMessage reads the code the server recorded for the reset email, so the correct code
        // is typed without any mail being read.
        type(login, sheet, R.id.id_edit_remember_pass_code_mail, server.lastMessage(EMAIL, "reset-code").code);
        type(login, sheet, R.id.id_edit_remember_pass_password, "nueva123");
        type(login, sheet, R.id.id_edit_remember_pass_repeat_password, "nueva123");
        click(inSheet(login, sheet, R.id.id_button_remember_pass_continue));
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("RememberPassChangedBottomSheet") != null);
        click(inSheet(login, "RememberPassChangedBottomSheet", R.id.id_button_remember_pass_changed_continue));

        // Continue is pressed without typing, so the credentials come from the recovery flow; the
        // password stored on the server then shows the change took effect.
        click(inSheet(login, "LoginBottomSheet", R.id.id_button_login_continue));
        assertStarts(NavigationMainActivity.class, login);
        synchronized (server) {
            assertEquals("nueva123", server.state().accountByEmail(EMAIL).password);
        }
    }
}
