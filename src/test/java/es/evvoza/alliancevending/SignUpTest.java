/*
 * Creates accounts through the three sign-up bottom sheets (e-mail, name, password) and checks
 * what follows. A good sign-up logs in, stores the name and e-mail, and sends a verification
 * e-mail. A login error after sign-up brings back the "created" sheet, so the user can retry the
 * login. An e-mail that is already registered shows the server's text and a fresh password sheet.
 * Sheets are found by their fragment tags through TestSupport.inSheet, which fails when the tag is
 * not shown, so every step depends on the one before it having moved to the next sheet. The legal
 * links of the new and older forms are checked at the end.
 */
package es.evvoza.alliancevending;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.inSheet;
import static es.evvoza.alliancevending.TestSupport.launch;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import replacement.ReplacementServer;

/** L6, L7: create an account with the sign-up sheets, and the legal texts on the way. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Not a seeded account, so the server accepts the sign-up; the third test uses the seeded
     * e-mail to be refused.
     */
    private static final String EMAIL = "nuevo@correo.example";

    private ReplacementServer server;

    @Before
    public void setUp() {
        TestSupport.freshState();
        server = ReplacementServer.start();
        server.reset();
    }

    /**
     * Sets the text straight on the field of the sheet shown under that tag.
     */
    private void type(NewAccountActivity activity, String sheet, int id, String text) {
        ((TextView) inSheet(activity, sheet, id)).setText(text);
    }

    /** Fills the three sheets and sends the account; returns on the "created" sheet. */
    private NewAccountActivity signUp() {
        NewAccountActivity signUp = send(EMAIL);
        // The "created" sheet appears only after the server's answer, hence the wait.
        waitUntil(() -> signUp.getSupportFragmentManager().findFragmentByTag("NewAccountCreatedBottomSheet") != null);
        return signUp;
    }

    /**
     * Each continue button replaces the current sheet with the next, so the fields must be filled
     * in this order.
     */
    private NewAccountActivity send(String email) {
        NewAccountActivity signUp = launch(new Intent(RuntimeEnvironment.getApplication(), NewAccountActivity.class));
        type(signUp, "NewAccountEmailBottomSheet", R.id.id_edit_new_account_email, email);
        click(inSheet(signUp, "NewAccountEmailBottomSheet", R.id.id_button_new_account_continue));
        type(signUp, "NewAccountNameBottomSheet", R.id.id_edit_new_account_first_name, "Luis");
        type(signUp, "NewAccountNameBottomSheet", R.id.id_edit_new_account_last_name, "Pérez");
        click(inSheet(signUp, "NewAccountNameBottomSheet", R.id.id_button_new_account_name_continue));
        type(signUp, "NewAccountPassBottomSheet", R.id.id_edit_new_account_pass, "abc");
        TextView shortPass = (TextView) inSheet(signUp, "NewAccountPassBottomSheet", R.id.id_text_view_invalid_pass);
        // A three-letter password must show the error naming the six-character minimum before a
        // valid one is typed.
        assertTrue(shortPass.isShown() && shortPass.getText().toString().contains("6 caracteres"));
        type(signUp, "NewAccountPassBottomSheet", R.id.id_edit_new_account_pass, "clave123");
        type(signUp, "NewAccountPassBottomSheet", R.id.id_edit_new_account_repeat_pass, "clave123");
        ((CheckBox) inSheet(signUp, "NewAccountPassBottomSheet", R.id.id_check_box_new_account_conditions)).setChecked(true);
        click(inSheet(signUp, "NewAccountPassBottomSheet", R.id.id_button_new_account_pass_continue));
        return signUp;
    }

    @Test
    public void signUpLogsInAndAsksToVerifyTheEmail() {
        NewAccountActivity signUp = signUp();
        click(inSheet(signUp, "NewAccountCreatedBottomSheet", R.id.id_button_new_account_continue));
        // The negative button of the alert after login is the one that goes on to the main screen.
        TestSupport.shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(NavigationMainActivity.class.getName(), nextStarted(signUp).getComponent().getClassName());
        StateStorage state = StateStorage.getInstance(signUp);
        assertEquals(EMAIL, state.getClientEmail());
        assertEquals("Luis", state.getClientName());
        // A verification message for the new e-mail proves the sign-up asked the server for it.
        assertNotNull(server.lastMessage(EMAIL, "verify-email"));
        synchronized (server) {
            assertEquals("clave123", server.state().accountByEmail(EMAIL).password);
        }
    }

    @Test
    public void aLoginErrorAfterSignUpOffersTheLoginAgainWithoutRegisteringTwice() {
        NewAccountActivity signUp = signUp();
        synchronized (server) {
            // Deactivated after creation, so the login from the "created" sheet fails with the
            // server's "not activated" text.
            server.state().accountByEmail(EMAIL).active = false;
        }
        click(inSheet(signUp, "NewAccountCreatedBottomSheet", R.id.id_button_new_account_continue));
        Intent error = nextStarted(signUp);
        assertTrue(error.getStringExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE).contains("La cuenta no está activada"));

        // After the error is answered, the "created" sheet is shown again instead of the form, so
        // the retry logs in without a second sign-up.
        Shadows.shadowOf(signUp).receiveResult(error, Activity.RESULT_OK, null);
        waitUntil(() -> signUp.getSupportFragmentManager().findFragmentByTag("NewAccountCreatedBottomSheet") != null);
        synchronized (server) {
            // Reactivated, so the second continue can log in.
            server.state().accountByEmail(EMAIL).active = true;
        }
        click(inSheet(signUp, "NewAccountCreatedBottomSheet", R.id.id_button_new_account_continue));
        TestSupport.shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(NavigationMainActivity.class.getName(), nextStarted(signUp).getComponent().getClassName());
    }

    @Test
    public void aRegisteredEmailShowsTheServerTextAndTheFormAgain() {
        NewAccountActivity signUp = send("demo@correo.example");
        Intent error = nextStarted(signUp);
        assertTrue(error.getStringExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE).contains("El e-mail ya está registrado"));
        // Holds the sheet shown before the error, so the wait can tell a newly shown password
        // sheet from the old one.
        Object before = signUp.getSupportFragmentManager().findFragmentByTag("NewAccountPassBottomSheet");
        Shadows.shadowOf(signUp).receiveResult(error, Activity.RESULT_OK, null);
        waitUntil(() -> {
            Object sheet = signUp.getSupportFragmentManager().findFragmentByTag("NewAccountPassBottomSheet");
            return sheet != null && sheet != before;
        });
    }

    @Test
    public void legalTextsOpenFromTheSignUpForms() {
        NewAccountActivity signUp = launch(new Intent(RuntimeEnvironment.getApplication(), NewAccountActivity.class));
        type(signUp, "NewAccountEmailBottomSheet", R.id.id_edit_new_account_email, EMAIL);
        click(inSheet(signUp, "NewAccountEmailBottomSheet", R.id.id_button_new_account_continue));
        type(signUp, "NewAccountNameBottomSheet", R.id.id_edit_new_account_first_name, "Luis");
        type(signUp, "NewAccountNameBottomSheet", R.id.id_edit_new_account_last_name, "Pérez");
        click(inSheet(signUp, "NewAccountNameBottomSheet", R.id.id_button_new_account_name_continue));
        // The conditions link opens an outside view whose data is the agreement address from
        // resources.
        click(inSheet(signUp, "NewAccountPassBottomSheet", R.id.id_text_view_new_account_conditions));
        assertEquals(signUp.getString(R.string.app_confidentiality_agreement), nextStarted(signUp).getDataString());

        NewAccountActivityOld older = launch(new Intent(RuntimeEnvironment.getApplication(), NewAccountActivityOld.class));
        // The older form opens its privacy text in an in-app WebView instead.
        click(older.findViewById(R.id.id_text_view_privacy_policy_new_account));
        NewAccountPrivacyPolicyActivity legal = launch(nextStarted(older));
        WebView page = legal.findViewById(R.id.id_web_view_new_accountt_privacy_policy);
        assertEquals(legal.getString(R.string.app_legal_notice), Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
