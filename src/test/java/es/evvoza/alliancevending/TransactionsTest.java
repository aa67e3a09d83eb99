/*
 * Robolectric tests for the card transaction history, the ticket detail page and the ticket-mode
 * sheet, run against a local replacement server. setUp starts the server, resets it and logs in,
 * so each test sees the server's default data plus whatever it adds through addPurchases.
 * Asynchronous loads are awaited with TestSupport.waitFor before asserting. Tests that touch
 * server state directly lock on the server object. Screens the app opens, such as the alert
 * dialog, are checked through the intents that start them.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import es.evvoza.alliancevending.comm_models.WsTransactionsVo;
import es.evvoza.alliancevending.ui.transaction_selection.TransactionSelectionFragment;
import replacement.ReplacementServer;
import replacement.State;

/** M7: a card's transactions with paging, a ticket sent by e-mail, the ticket detail and the ticket mode. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    private ReplacementServer server;
    private StateStorage stateStorage;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        server.reset();
        // The storage is kept so tests can later swap the client token or read the ticket mode the
        // app stored.
        stateStorage = TestSupport.logIn(RuntimeEnvironment.getApplication());
    }

    /** Purchases numbered 200000 on: the newest is the last added. */
    private void addPurchases(int card, int count) {
        // Locks on the server while adding to its shared state, as the other direct state accesses
        // in these tests do.
        synchronized (server) {
            for (int i = 0; i < count; i++) {
                State.Transaction t = new State.Transaction();
                // Numbers run from 200000 upward, so with 11 purchases the newest, last added, is
                // 200010, the ticket the first test expects at row 0.
                t.fx = 200000 + i;
                t.card = card;
                t.item = "Galletas";
                t.amount = 0.6;
                t.machine = 4101234;
                // The minute is 10 plus the index, giving "10:10" for the first purchase and
                // "10:20" for the eleventh, so each purchase has a distinct time.
                t.date = "05/12/2026 10:" + (10 + i);
                server.state().transactions.add(t);
            }
        }
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView only binds holders for rows on screen, so the list is scrolled first and
        // the holder awaited before it is read.
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String number(View row) {
        // Returns the row's ticket label, for example "Ticket nº 100001".
        return ((TextView) row.findViewById(R.id.id_text_view_transactions_item_transaction_number)).getText().toString();
    }

    @Test
    public void historyPagesWithMoreAndSendsATicketByEmail() {
        // Eleven purchases plus the server's two default tickets make 13 in all, so the first page
        // of 10 leaves the More button visible.
        addPurchases(1, 11);
        TransactionsActivity activity = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_transactions);
        View more = activity.findViewById(R.id.id_button_transactions_more_transactions);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && more.getVisibility() == View.VISIBLE));

        // The second page adds the remaining three, reaching 13, and hides More because nothing is
        // left. The last position, 12, holds the oldest ticket, 100001.
        more.performClick();
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 13));
        assertEquals(View.GONE, more.getVisibility());
        assertEquals("Ticket nº 100001", number(row(list, 12)));

        // Row 0 is the newest purchase, 200010. Tapping its button makes the server record a
        // ticket message with that code.
        row(list, 0).findViewById(R.id.id_button_transactions_item_see).performClick();
        assertTrue(TestSupport.waitFor(() -> server.lastMessage("demo@correo.example", "ticket") != null));
        assertEquals("200010", server.lastMessage("demo@correo.example", "ticket").code);
        // The confirmation is an activity whose message travels in an intent extra, so it is read
        // from the started intent.
        Intent dialog = TestSupport.nextStarted(activity);
        assertEquals("Te hemos enviado el ticket a demo@correo.example", dialog.getStringExtra("ExtraNameAlertDialogMessage"));
    }

    @Test
    public void mainScreenHistoryTabSendsATicketAndTheDrawerOpensTheHistory() throws Exception {
        // This test rebuilds local state and logs in through loggedIn instead of relying on
        // setUp's login. It adds no purchases, so only the two default tickets show, newest 100002
        // first.
        TestSupport.freshState();
        TestSupport.loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        NavigationMainActivity main = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), NavigationMainActivity.class));
        TestSupport.click(main.findViewById(R.id.transactions_fragment));
        RecyclerView list = main.findViewById(R.id.id_recycler_view_transactions);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("Ticket nº 100002", number(row(list, 0)));
        row(list, 0).findViewById(R.id.id_button_transactions_item_see).performClick();
        assertTrue(TestSupport.waitFor(() -> server.lastMessage("demo@correo.example", "ticket") != null));
        assertEquals("100002", server.lastMessage("demo@correo.example", "ticket").code);
        assertEquals("Te hemos enviado el ticket a demo@correo.example", TestSupport.nextStarted(main).getStringExtra("ExtraNameAlertDialogMessage"));

        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.action_history, 0);
        // The drawer's history entry opens the full TransactionsActivity as a separate screen.
        assertEquals(TransactionsActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theCardChosenListsOnlyItsOwnTransactions() throws Exception {
        synchronized (server) {
            // Giving card index 1 to owner 1 leaves the user with two cards, which makes the card
            // spinner visible. The user then logs in again after the change.
            server.state().cards.get(1).owner = 1;
        }
        TestSupport.logIn(RuntimeEnvironment.getApplication());
        // Three purchases go on card 2 while the first card keeps its two default tickets, so the
        // list first shows 2 rows, then 3 once card 2 is selected.
        addPurchases(2, 3);
        TransactionsActivity activity = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_transactions);
        Spinner cards = activity.findViewById(R.id.spn_select_month_alliance_pay);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, cards.getVisibility());

        // as the screen selects (Robolectric's setSelection(int) would call the listener once more)
        cards.setSelection(1, false);
        // Selecting the second card reloads the list with its three purchases, the newest, 200002,
        // first.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("Ticket nº 200002", number(row(list, 0)));
    }

    @Test
    public void serverErrorIsToastedAndAnExpiredSessionClosesTheHistory() {
        // a card that is not the user's
        Robolectric.buildActivity(TransactionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionsActivity.class).putExtra("extra_alliance_pay_id_card", 3)).setup();
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("No se han podido cargar los movimientos. La tarjeta no existe", ShadowToast.getTextOfLatestToast());

        // An unknown token makes the server report an expired session. The history then starts
        // AlertDialogActivity for a result.
        stateStorage.setClientJWT("caducado");
        TransactionsActivity activity = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlertDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // Delivering RESULT_OK stands for the user accepting the dialog. The history then finishes
        // with result code 1.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void ticketDetailFillsTheSimplifiedInvoiceAndSendsIt() {
        // The ticket is built in the test and passed as an extra. The detail screen renders it as
        // HTML into a WebView, and the amount 1.1 appears as "1.10 €".
        WsTransactionsVo ticket = new WsTransactionsVo(100001, "Café con leche", 1.1, 4101234, "03/11/2026 08:02");
        TransactionDetailActivity activity = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity.class).putExtra(TransactionDetailActivity.EXTRA_TRANSACTION, ticket)).setup().get();
        String page = shadowOf((android.webkit.WebView) activity.findViewById(R.id.id_web_view_transaction_detail)).getLastLoadData().data;
        assertTrue(page, page.contains("Número: 100001</p>") && page.contains("<td>Café con leche</td>") && page.contains("1.10 €"));

        // The download button asks the server to send this ticket, which the server records under
        // code 100001.
        activity.findViewById(R.id.id_button_transaction_detail_download).performClick();
        assertTrue(TestSupport.waitFor(() -> server.lastMessage("demo@correo.example", "ticket") != null));
        assertEquals("100001", server.lastMessage("demo@correo.example", "ticket").code);
    }

    @Test
    public void ticketModeSheetWhenShownStoresTheChoiceOnServerAndPhone() {
        // No purchases are added, so the list holds only the two default tickets.
        TransactionsActivity activity = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_transactions);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // the Alliance build never opens the sheet by itself
        assertEquals(View.GONE, activity.findViewById(R.id.iv_month_config).getVisibility());

        // The config icon is hidden in this build, so the sheet is shown by hand.
        TransactionSelectionFragment sheet = new TransactionSelectionFragment();
        sheet.show(activity.getSupportFragmentManager(), null);
        TestSupport.waitFor(() -> sheet.getView() != null);
        // Choosing monthly tickets stores mode 1 locally and "1" on the server account. Each row's
        // button for sending a single ticket is then hidden.
        sheet.requireView().findViewById(R.id.mcv_monthly_tickets).performClick();
        sheet.requireView().findViewById(R.id.btn_card_type_continue).performClick();
        assertTrue(TestSupport.waitFor(() -> Integer.valueOf(1).equals(stateStorage.getTicketsMode())));
        synchronized (server) {
            assertEquals("1", server.state().accounts.get(0).monthlyTicket);
        }
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.id_button_transactions_item_see).getVisibility());

        // continuing with no choice made keeps "no mode" (it is not taken for single tickets)
        stateStorage.setTicketsMode(null);
        TransactionSelectionFragment again = new TransactionSelectionFragment();
        again.show(activity.getSupportFragmentManager(), null);
        TestSupport.waitFor(() -> again.getView() != null);
        again.requireView().findViewById(R.id.btn_card_type_continue).performClick();
        TestSupport.waitFor(() -> again.getDialog() == null);
        assertNull(stateStorage.getTicketsMode());

        // the server's error text is shown and nothing is stored
        stateStorage.setClientJWT("caducado");
        TransactionSelectionFragment refused = new TransactionSelectionFragment();
        refused.show(activity.getSupportFragmentManager(), null);
        TestSupport.waitFor(() -> refused.getView() != null);
        refused.requireView().findViewById(R.id.mcv_single_tickets).performClick();
        refused.requireView().findViewById(R.id.btn_card_type_continue).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));
        assertEquals("El token no existe", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(stateStorage.getTicketsMode());
    }
}
