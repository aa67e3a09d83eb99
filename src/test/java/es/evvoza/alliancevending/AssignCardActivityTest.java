/*
 * Drives AssignCardActivity against ReplacementServer with a logged-in user, typing codes and
 * clicking the assign button. Each step checks one outcome: a toast for a code that is too short,
 * an alert dialog intent carrying the server's message, a success title with the card's owner and
 * the client area updated, and, after the session token is replaced, the expired-session dialog
 * with the card left without an owner.
 */
package es.evvoza.alliancevending;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.freshState;
import static es.evvoza.alliancevending.TestSupport.loggedIn;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;
import replacement.State;

/** M4: AssignCardActivity started on its own: the code-length rule, the server's error text, an expired session, then the card assigned. */
@RunWith(RobolectricTestRunner.class)
public class AssignCardActivityTest {

    @Test
    public void checksTheCodeShowsServerErrorsThenAssigns() throws Exception {
        // The reset runs before the state is read, so the owners asserted below come from a fresh
        // state.
        ReplacementServer.start().reset();
        State state = ReplacementServer.start().state();
        freshState();
        StateStorage stateStorage = loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        AssignCardActivity activity = Robolectric.buildActivity(AssignCardActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.id_edit_text_assign_card);

        // Five digits, one short of the six-character minimum that the toast names.
        code.setText("10000");
        click(activity.findViewById(R.id.id_button_assign_card));
        assertEquals(activity.getString(R.string.assign_card_min_6_chars), ShadowToast.getTextOfLatestToast());

        code.setText("1000001");
        click(activity.findViewById(R.id.id_button_assign_card));
        // The server refuses this code, and its text is placed inside the app's own dialog message
        // format.
        assertEquals(activity.getString(R.string.assign_card_dialog_error_message, "La tarjeta ya está asignada a tu cuenta"),
                nextStarted(activity).getStringExtra("ExtraNameAlertDialogMessage"));

        code.setText("1000003");
        click(activity.findViewById(R.id.id_button_assign_card));
        assertEquals(activity.getString(R.string.assign_card_dialog_title), nextStarted(activity).getStringExtra("ExtraNameAlertDialogTitle"));
        // Both sides are checked: the server records owner 1 for card 3, and the app stores area 3
        // for the client.
        assertEquals(Integer.valueOf(1), state.card(3).owner);
        assertEquals(Integer.valueOf(3), stateStorage.getClientIdArea());

        // A token the server does not accept; a new activity is built so that it reads the changed
        // session.
        stateStorage.setClientJWT("caducado");
        AssignCardActivity expired = Robolectric.buildActivity(AssignCardActivity.class).setup().get();
        ((EditText) expired.findViewById(R.id.id_edit_text_assign_card)).setText("1000004");
        click(expired.findViewById(R.id.id_button_assign_card));
        assertEquals(expired.getString(R.string.expire_session_dialog_error_title), nextStarted(expired).getStringExtra("ExtraNameAlertDialogTitle"));
        // The expired session stops the request, so card 4 still has no owner.
        assertEquals(null, state.card(4).owner);
    }
}
