/*
 * Robolectric tests for the my-data screens: showing and editing profile data with the resent
 * verification e-mail, changing the password, deleting the account, and the older profile screens.
 * The replacement server is started once for the class and reset before each test. A logged-in
 * user with a known name and last name is written to local state before each test. MyDataActivity
 * hosts its pages as child fragments of the container fragment, so current() finds the page being
 * shown. Server-side results are checked both through the server's state and through real login
 * calls made by logsIn.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import replacement.ReplacementServer;

/** D1–D3: my data shown and edited (with the verification e-mail), password changed, account deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyDataTest {

    private static ReplacementServer server;
    /**
     * The app's local state, rewritten by setUp for each test and checked after server replies.
     */
    private StateStorage stateStorage;

    @BeforeClass
    public static void startServer() {
        server = ReplacementServer.start();
    }

    @Before
    public void setUp() throws IOException {
        server.reset();
        TestSupport.freshState();
        stateStorage = TestSupport.loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        stateStorage.setClientName("Ana");
        stateStorage.setClientLastName("García");
    }

    /**
     * Returns the last fragment added to the container's child manager, which is the page on
     * screen, or null while none has been added yet.
     */
    private static Fragment current(MyDataActivity activity) {
        FragmentManager host = activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
        return host.getFragments().isEmpty() ? null : host.getFragments().get(host.getFragments().size() - 1);
    }

    /**
     * Sends a login request straight through the app's API service, with the password encrypted by
     * jasypt's BasicTextEncryptor, and reports only whether the server accepted it. This lets a
     * test check which password the account holds.
     */
    private boolean logsIn(String password) throws IOException {
        org.jasypt.util.text.BasicTextEncryptor encryptor = new org.jasypt.util.text.BasicTextEncryptor();
        encryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        return es.evvoza.alliancevending.comm.ApiAllianceAdapter.getApiService().loginWS("CODE100",
                new es.evvoza.alliancevending.comm_models.WsLoginRequestVo("demo@correo.example", encryptor.encrypt(password), null))
                .execute().isSuccessful();
    }

    @Test
    public void showsAndEditsMyDataAndResendsTheVerificationEmail() {
        // Marking the e-mail unverified makes the edit page offer the pending-verification entry
        // that is clicked below.
        stateStorage.setEmailVerifiedStatusList("demo@correo.example", false);
        NavigationMainActivity main = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
        NavigationView drawerMenu = main.findViewById(R.id.navigation_view);
        drawerMenu.getMenu().performIdentifierAction(R.id.action_my_data, 0);
        // The drawer only starts an intent; the test builds MyDataActivity from it and keeps it to
        // hand the result back to main at the end.
        Intent open = shadowOf(main).getNextStartedActivity();
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class, open).setup().get();
        assertTrue(TestSupport.waitFor(() -> current(activity) instanceof MyDataMainFragment));
        // The name field joins the stored name and last name with a space.
        assertEquals("Ana García", ((TextView) activity.findViewById(R.id.txv_name)).getText().toString());
        assertEquals("demo@correo.example", ((TextView) activity.findViewById(R.id.txv_email)).getText().toString());

        activity.findViewById(R.id.btn_edit).performClick();
        assertTrue(TestSupport.waitFor(() -> current(activity) instanceof MyDataEditFragment));
        activity.findViewById(R.id.pendingVerificationEmail).performClick();
        // The pending-verification sheet is added to the parent manager of the current page, not
        // to the activity's own manager, so it is looked up there.
        assertTrue(TestSupport.waitFor(() -> current(activity).getParentFragmentManager().findFragmentByTag("PendingVerificationDialogFragment") != null));
        DialogFragment sheet = (DialogFragment) current(activity).getParentFragmentManager().findFragmentByTag("PendingVerificationDialogFragment");
        sheet.getDialog().findViewById(R.id.ll_pending_verification_resend_mail).performClick();
        // The resend is confirmed by the server having recorded a verify-email message for the
        // account.
        assertTrue(TestSupport.waitFor(() -> server.lastMessage("demo@correo.example", "verify-email") != null));

        ((EditText) activity.findViewById(R.id.tie_name)).setText("Ana María");
        ((EditText) activity.findViewById(R.id.tie_email)).setText("ana@correo.example");
        ((EditText) activity.findViewById(R.id.tie_phone)).setText("612345678");
        // The stored e-mail changes only after the server replies, so the test polls on it before
        // checking the server's name and the local phone.
        activity.findViewById(R.id.btn_update).performClick();
        assertTrue(TestSupport.waitFor(() -> "ana@correo.example".equals(stateStorage.getClientEmail())));
        assertEquals("Ana María", server.state().accountByEmail("ana@correo.example").name);
        assertEquals("612345678", stateStorage.getClientPhone());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Handing RESULT_OK back to main makes it refresh the drawer header, which then shows the
        // edited name.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals("Ana María", ((TextView) drawerMenu.getHeaderView(0).findViewById(R.id.txv_name)).getText().toString());
    }

    /**
     * Opens the password page from the main page and fills it. The new and repeated passwords are
     * always the same value, so only the old password decides whether the change is accepted.
     */
    private static void fillPasswordForm(MyDataActivity activity, String oldPass) {
        assertTrue(TestSupport.waitFor(() -> current(activity) instanceof MyDataMainFragment));
        activity.findViewById(R.id.btn_pass).performClick();
        assertTrue(TestSupport.waitFor(() -> current(activity) instanceof MyDataPasswordFragment));
        ((EditText) activity.findViewById(R.id.tie_old_pass)).setText(oldPass);
        ((EditText) activity.findViewById(R.id.tie_new_pass)).setText("nueva123");
        ((EditText) activity.findViewById(R.id.tie_repeat)).setText("nueva123");
    }

    /** Sends the form and goes back before the reply has come. */
    private static void updateAndLeave(MyDataActivity activity) {
        activity.findViewById(R.id.btn_update).performClick();
        activity.onBackPressed();
        // The back press is queued as a fragment transaction; running pending transactions applies
        // it now, so the form is gone before the server's reply is handled.
        activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().executePendingTransactions();
    }

    @Test
    public void changesThePasswordAndShowsTheServersErrorForAWrongOldOne() throws IOException {
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        fillPasswordForm(activity, "otra1234");
        activity.findViewById(R.id.btn_update).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // A wrong old password is rejected by the server, and its error text is shown in an alert
        // activity exactly as the server sent it.
        assertEquals("La contraseña actual no es correcta", shadowOf(activity).getNextStartedActivity().getStringExtra("ExtraNameAlertDialogMessage"));

        ((EditText) activity.findViewById(R.id.tie_old_pass)).setText("demo1234");
        activity.findViewById(R.id.btn_update).performClick();
        assertTrue(TestSupport.waitFor(() -> current(activity) instanceof MyDataMainFragment));
        // Logging in with each password shows that the server now holds the new one and no longer
        // accepts the old one.
        assertTrue(logsIn("nueva123"));
        assertFalse(logsIn("demo1234"));
    }

    @Test
    public void aChangeOrDeletionThatAnswersAfterTheUserLeftIsStillCarriedOut() throws IOException {
        ActivityController<MyDataActivity> controller = Robolectric.buildActivity(MyDataActivity.class).setup();
        MyDataActivity activity = controller.get();
        fillPasswordForm(activity, "demo1234");
        updateAndLeave(activity);

        // Even though the page was left before the reply, the new password still reaches local
        // storage and the server.
        assertTrue(TestSupport.waitFor(() -> "nueva123".equals(stateStorage.getClientPass())));
        assertTrue(logsIn("nueva123"));

        activity.findViewById(R.id.btn_edit).performClick();
        assertTrue(TestSupport.waitFor(() -> current(activity) instanceof MyDataEditFragment));
        ((EditText) activity.findViewById(R.id.tie_email)).setText("ana@correo.example");
        // The same leave-before-reply sequence is used for the e-mail change, which must still be
        // saved locally.
        updateAndLeave(activity);
        assertTrue(TestSupport.waitFor(() -> "ana@correo.example".equals(stateStorage.getClientEmail())));

        activity.findViewById(R.id.btn_delete_account).performClick();
        // Accepting the confirmation activity opens the password dialog for the deletion.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        AlertDialog passwordDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) passwordDialog.findViewById(R.id.et_delete_account_password)).setText("nueva123");
        // Holding the server's lock while the delete is sent and the activity is paused, stopped
        // and destroyed is what lets this step test a reply arriving after the screen is gone.
        synchronized (server) {
            passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        // Waits for the accountDelete call to finish; the idle then runs anything it posted to the
        // main thread before the server is checked.
        TestSupport.callsDone("accountDelete");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.state().accountByEmail("ana@correo.example"));
    }

    @Test
    public void deletesTheAccountAndReturnsToTheSplash() throws IOException {
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> current(activity) instanceof MyDataMainFragment));
        activity.findViewById(R.id.btn_delete_account).performClick();
        // The first started activity is the deletion confirmation; returning RESULT_OK to it leads
        // on to the password dialog.
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK, null);

        AlertDialog passwordDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) passwordDialog.findViewById(R.id.et_delete_account_password)).setText("demo1234");
        passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A correct password deletes the account, and the app reports this with another started
        // activity; accepting it is what sends the user to the splash.
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);

        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // After deletion the local session is cleared as well as the server account.
        assertNull(stateStorage.getClientJWT());
        assertNull(server.state().accountByEmail("demo@correo.example"));
    }

    @Test
    public void theOlderProfileScreensStartAndLinkOn() {
        // The first stored card is selected beforehand so the older profile screen has a card to
        // show.
        stateStorage.setClientIdCardSelected(stateStorage.getClientCardList().get(0).getIdCard());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.id_text_view_profile_notifications).performClick();
        assertEquals(NotificationsActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        ProfileEditInfoActivity edit = Robolectric.buildActivity(ProfileEditInfoActivity.class).setup().get();
        edit.findViewById(R.id.id_button_profile_edit).performClick();
        // Pressing update on the form as it loads leaves the older edit screen open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theOlderEditScreenSavesOnTheServerAndShowsItsError() {
        // A second account holding the e-mail that the form will try to use makes the server
        // refuse the first save.
        replacement.State.Account other = new replacement.State.Account();
        other.id = 99;
        other.email = "otra@correo.example";
        server.state().accounts.add(other);
        ProfileEditInfoActivity edit = Robolectric.buildActivity(ProfileEditInfoActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.id_edit_text_id_profile_edit)).setText("1000001");
        ((EditText) edit.findViewById(R.id.id_edit_text_name_profile_edit)).setText("Ana María");
        ((EditText) edit.findViewById(R.id.id_edit_text_email_profile_edit)).setText("otra@correo.example");
        ((EditText) edit.findViewById(R.id.id_edit_text_phone_profile_edit)).setText("612345678");
        edit.findViewById(R.id.id_button_profile_edit).performClick();
        // The refusal leaves the stored name on the server unchanged; only the server's error text
        // is shown.
        assertEquals("El e-mail ya está registrado", TestSupport.nextStarted(edit).getStringExtra("ExtraNameAlertDialogMessage"));
        assertEquals("Ana", server.state().accountByEmail("demo@correo.example").name);

        ((EditText) edit.findViewById(R.id.id_edit_text_email_profile_edit)).setText("demo@correo.example");
        // With the user's own e-mail the save goes through, and the name and phone change both on
        // the server and locally.
        edit.findViewById(R.id.id_button_profile_edit).performClick();
        Intent ok = TestSupport.nextStarted(edit);
        assertEquals(edit.getString(R.string.profile_edit_dialog_profile_edit_title), ok.getStringExtra("ExtraNameAlertDialogTitle"));
        assertEquals("Ana María", server.state().accountByEmail("demo@correo.example").name);
        assertEquals("612345678", server.state().accountByEmail("demo@correo.example").phone);
        assertEquals("612345678", stateStorage.getClientPhone());
        // Accepting the success alert closes the edit screen with RESULT_OK.
        shadowOf(edit).receiveResult(ok, Activity.RESULT_OK, null);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
