/*
 * Robolectric tests for click and collect: entering a machine code, browsing its menu, building a
 * cart and paying. The payment library's test switch decides whether a payment is approved. Before
 * each test the replacement server is reset, local state rebuilt and the user logged in. After
 * each test the switch is turned back off. Each screen is launched from the intent the previous
 * one started, and results are handed back with receiveResult. Assertions check the screens, the
 * server's drafts and transactions, and the last document written to the Firestore "Logs"
 * collection.
 */
package es.evvoza.alliancevending.bridge;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.launch;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.redsys.tpvvinapplibrary.TPVV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.TestSupport;
import es.evvoza.alliancevending.model.MenuElementItem;
import es.evvoza.alliancevending.model.ShoppingCartItem;
import replacement.ReplacementServer;
import replacement.State;

/** B1: click and collect, from the machine code to the payment, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private ReplacementServer server;
    private StateStorage stateStorage;

    @Before
    public void logIn() throws Exception {
        server = ReplacementServer.start();
        server.reset();
        TestSupport.freshState();
        stateStorage = TestSupport.loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
    }

    @After
    public void notPaying() {
        // Turns approval off so a test that approved payments does not leave later tests paying
        // successfully.
        TPVV.setTestPaymentApproved(false);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 makes the list bind its rows without a
        // window. The tall height lets positions up to 4 get holders; an unbound position still
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Map<String, Object> lastLog() {
        // The newest log is taken to be the last document in the returned list.
        List<Map<String, Object>> logs = FirebaseFirestore.getInstance().collection("Logs").getDocuments();
        return logs.get(logs.size() - 1);
    }

    private BridgePayActivity payFor(ShoppingCartItem cart) {
        // Opens the pay screen directly with a prepared cart and a fixed machine code, skipping
        // search, menu and cart.
        return launch(new Intent(RuntimeEnvironment.getApplication(), BridgePayActivity.class)
                .putExtra("extra_payment", cart).putExtra("extra_machine_code", "4101234"));
    }

    @Test
    public void orderFromTheMachineCodeIsPaidAndShowsThePayOut() {
        BridgeSearchActivity search = launch(new Intent(RuntimeEnvironment.getApplication(), BridgeSearchActivity.class));
        ((EditText) search.findViewById(R.id.id_edit_text_bridge)).setText("4101234");
        click(search.findViewById(R.id.id_button_bridge_id_send));

        BridgeMenuActivity menu = launch(nextStarted(search));
        RecyclerView list = menu.findViewById(R.id.id_recycler_view_menu);
        // The machine's menu holds five articles, split across the two tabs checked below.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        TabLayout tabs = menu.findViewById(R.id.id_tab_layout_bridge_menu);
        assertEquals("Cafés", tabs.getTabAt(0).getText());
        assertEquals("Snacks", tabs.getTabAt(1).getText());
        // the row opens the details, with the article's image once the images have come
        Intent toDetails = waitForImages(menu, list);
        BridgeElementDetailsActivity details = launch(toDetails);
        // One increment followed by Add sends the chosen article back. Its result intent is passed
        // to the menu by hand so the menu sees the addition.
        click(details.findViewById(R.id.id_image_view_bridge_details_increment));
        click(details.findViewById(R.id.id_button_bridge_details_add));
        shadowOf(menu).receiveResult(toDetails, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        click(row(list, 4).itemView.findViewById(R.id.id_image_view_menu_element_details));
        // After the menu steps the total is 3.00€. Increasing row 1 in the cart raises it to
        // 4.20€, so that row's unit price is 1.20€. The final order is two coffees and two packs
        // of biscuits.
        assertEquals("3.00€", ((TextView) menu.findViewById(R.id.id_text_view_main_title_bridge_menu_price)).getText().toString());

        click(menu.findViewById(R.id.id_constraint_layout_bridge_menu));
        BridgeShoppingCartActivity cart = launch(nextStarted(menu));
        click(row(cart.findViewById(R.id.id_recycler_view_bridge_shopping_cart), 1).itemView
                .findViewById(R.id.id_image_view_bridge_shopping_cart_increment));
        click(cart.findViewById(R.id.id_constraint_layout_bridge_menu_shopping));
        BridgePayActivity pay = launch(nextStarted(cart));
        assertEquals("4.20€", ((TextView) pay.findViewById(R.id.id_text_view_bridge_shopping_cart_resume_total_value)).getText().toString());
        // Approval is switched on only now, before Pay, so the flow above runs with payment off.
        TPVV.setTestPaymentApproved(true);
        click(pay.findViewById(R.id.id_check_box_bridge_conditions));
        click(pay.findViewById(R.id.id_button_bridge_pay));

        // A successful payment returns to the main screen with the pay-out flag, which shows the
        // paid-out fragment once launched.
        Intent main = nextStarted(pay);
        assertEquals(NavigationMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("extra_is_pay_out", false));
        NavigationMainActivity home = launch(main);
        waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BridgePaidOutFragment
                && ((TextView) f.requireView().findViewById(R.id.id_text_view_bridge_paid_out_message)).getText().toString().startsWith("¡Pedido pagado!")));
        // The server stores the order as a paid draft for the machine and adds a transaction
        // listing its items and total.
        State.Draft draft = server.state().drafts.get(0);
        assertTrue(draft.paid);
        assertEquals("4101234", draft.machineCode);
        State.Transaction transaction = server.state().transactions.get(server.state().transactions.size() - 1);
        assertEquals("2 x Café solo, 2 x Galletas", transaction.item);
        assertEquals(4.2, transaction.amount, 0.001);
        assertEquals("rechargeredsysCC", lastLog().get("WS"));
        assertEquals(false, lastLog().get("hayError"));
    }

    private static Intent waitForImages(BridgeMenuActivity menu, RecyclerView list) {
        // A one-element array lets the lambda keep the last intent it read.
        Intent[] toDetails = new Intent[1];
        waitUntil(() -> {
            // The loop keeps clicking row 1, reading the next started intent each time, until the
            // article it carries has a non-empty image.
            click(row(list, 1).itemView);
            toDetails[0] = shadowOf(menu).getNextStartedActivity();
            MenuElementItem item = toDetails[0].getParcelableExtra("extra_item");
            return item.getImage() != null && !item.getImage().isEmpty();
        });
        return toDetails[0];
    }

    @Test
    public void payButtonChecksCardAndConditionsThenTheUnpaidAnswerShowsTheOrderError() {
        // The cart is built in the test from one coffee. The draft's amount of 0.9 later confirms
        // it holds a single unit.
        MenuElementItem coffee = new MenuElementItem(1, "Cafés", 101, "Café solo", null, 0.9f, 1);
        coffee.incrementQuantity();
        ShoppingCartItem cart = new ShoppingCartItem();
        cart.update(Collections.singletonList(coffee));
        BridgePayActivity pay = payFor(cart);

        // Pressing Pay with the conditions unchecked only toasts. With no card selected it toasts
        // again and sends no draft to the server.
        click(pay.findViewById(R.id.id_button_bridge_pay));
        assertEquals(pay.getString(R.string.bridge_accept_conditions_msg), ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.id_check_box_bridge_conditions));
        Integer card = stateStorage.getClientIdCardSelected();
        stateStorage.setClientIdCardSelected(null);
        click(pay.findViewById(R.id.id_button_bridge_pay));
        assertEquals(pay.getString(R.string.order_confirmation_need_alliance_pay), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().drafts.isEmpty());

        stateStorage.setClientIdCardSelected(card);
        // Approval was never switched on here, so the payment fails. The draft stays unpaid, an
        // error dialog opens and the last log has hayError true.
        click(pay.findViewById(R.id.id_button_bridge_pay));
        Intent error = nextStarted(pay);
        assertEquals(AlertDialogActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(pay.getString(R.string.order_dialog_error_title), error.getStringExtra("ExtraNameAlertDialogTitle"));
        assertFalse(server.state().drafts.get(0).paid);
        assertEquals(0.9, server.state().drafts.get(0).amount, 0.001);
        assertEquals(true, lastLog().get("hayError"));

        // Once a card reference is stored, a newly opened pay screen shows the saved-card section.
        stateStorage.setCardReference("ref-4101234");
        assertTrue(payFor(cart).findViewById(R.id.id_linear_layout_bridge_checkout_saved).isShown());
    }

    @Test
    public void machineCodeNeedsSevenCharactersAndAKnownMachineAndALiveSession() {
        BridgeSearchActivity search = launch(new Intent(RuntimeEnvironment.getApplication(), BridgeSearchActivity.class));
        EditText code = search.findViewById(R.id.id_edit_text_bridge);
        // Six characters keep the send button disabled; seven are needed.
        code.setText("410123");
        assertFalse(search.findViewById(R.id.id_button_bridge_id_send).isEnabled());

        // An unknown machine opens an error dialog that wraps the server's message in the screen's
        // format string.
        code.setText("4109999");
        click(search.findViewById(R.id.id_button_bridge_id_send));
        Intent error = nextStarted(search);
        assertEquals(search.getString(R.string.bridge_search_dialog_error_message, "La máquina indicada no existe"),
                error.getStringExtra("ExtraNameAlertDialogMessage"));

        // Clearing the server's sessions makes the next request count as an expired session. The
        // search opens only the expired dialog and nothing after it.
        server.state().sessions.clear();
        code.setText("4101234");
        click(search.findViewById(R.id.id_button_bridge_id_send));
        Intent expired = nextStarted(search);
        assertEquals(search.getString(R.string.expire_session_dialog_error_title), expired.getStringExtra("ExtraNameAlertDialogTitle"));
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
