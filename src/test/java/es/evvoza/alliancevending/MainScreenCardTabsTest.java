/*
 * Robolectric tests for two tabs of the main screen, each run against the replacement backend
 * after it has been reset and a user logged in. setUp builds a fresh NavigationMainActivity for
 * each test. The first test reaches the cards tab through the bottom bar, checks the pending
 * balance of its one row and opens the add dialog. The second test reaches the older recharge tab
 * through the navigation controller and checks that the chosen amount opens a recharge dialog with
 * the user's card preselected.
 */
package es.evvoza.alliancevending;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.freshState;
import static es.evvoza.alliancevending.TestSupport.loggedIn;
import static es.evvoza.alliancevending.TestSupport.shown;
import static es.evvoza.alliancevending.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.ReplacementServer;

/** M5 (the cards tab, its add button) and M11 (the older recharge tab, when the main screen goes to it). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenCardTabsTest {

    private NavigationMainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is reset before the local state is cleared and the login written, so the
        // activity built next starts against known data on both sides.
        ReplacementServer.start().reset();
        freshState();
        loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        activity = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
    }

    @Test
    public void cardsTabListsTheCardsAndAddsOne() {
        ((BottomNavigationView) activity.findViewById(R.id.id_view_navigation_main_bottom)).setSelectedItemId(R.id.arbitradepay_fragment);
        // The list is filled by an asynchronous reply, so the test polls until the RecyclerView
        // exists and has bound exactly one row before reading it.
        waitUntil(() -> activity.findViewById(R.id.rcv_alliance_pay) != null
                && ((RecyclerView) activity.findViewById(R.id.rcv_alliance_pay)).getChildCount() == 1);
        RecyclerView rows = activity.findViewById(R.id.rcv_alliance_pay);
        assertEquals("5€", ((TextView) rows.getChildAt(0).findViewById(R.id.txv_pending_balance_value)).getText().toString());
        click(activity.findViewById(R.id.btn_add_alliance_pay));
        shown(activity, "RechargeDialogFragmentHasCard");
    }

    @Test
    public void rechargeTabAmountOpensTheRecharge() {
        ((NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0)).getNavController().navigate(R.id.recharge_fragment);
        waitUntil(() -> activity.findViewById(R.id.id_button_recharge_2_euros) != null);
        click(activity.findViewById(R.id.id_button_recharge_2_euros));
        Spinner cards = shown(activity, "RechargeDialogFragment1").getView().findViewById(R.id.rechargeSelectCardSpinner);
        // The spinner's selection is set once the card list arrives, so the test polls until the
        // selected item is the card number rather than reading it straight away.
        waitUntil(() -> "1000001".equals(cards.getSelectedItem()));
    }
}
