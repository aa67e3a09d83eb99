/*
 * Robolectric tests for the main screen shell, its home tab and its contacts tab, run against the
 * replacement backend. Each test resets the server and local state. It then logs in through logIn
 * and opens the app through SplashActivity, which forwards a logged-in user to
 * NavigationMainActivity. Many screen changes happen after asynchronous replies, so the helpers
 * poll for started intents and run the main looper. Tests that change server data before the app
 * starts do so while holding the server's lock.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import es.evvoza.alliancevending.model.PauseNiceRssItem;
import es.evvoza.alliancevending.ui.new_alliance_pay.PendingVerificationDialogFragment;
import replacement.ReplacementServer;

/** Jobs M1 (main screen shell), M2 (home tab) and M10 (contacts tab) against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class NavigationMainActivityTest {

    /**
     * The account the replacement server's data provides, used for login, messages and consent
     * checks.
     */
    private static final String EMAIL = "demo@correo.example";

    private ReplacementServer server;
    private StateStorage storage;

    @Before
    public void freshServerAndState() {
        // A fresh reference is taken in each test; the server is reset before local state is
        // cleared.
        server = ReplacementServer.start();
        server.reset();
        TestSupport.freshState();
    }

    /** Logs in as LoginActivity leaves it (session, e-mail, name, area, cards). */
    private void logIn() throws Exception {
        // The name is copied from the server's account so that the drawer header can be checked
        // against it.
        storage = TestSupport.loggedIn(RuntimeEnvironment.getApplication(), EMAIL);
        storage.setClientName(server.state().accountByEmail(EMAIL).name);
    }

    /** Opens the app at Splash, which sends a logged-in user to the main screen. */
    private static NavigationMainActivity openApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash only starts the main screen's intent; the main activity is built from that intent
        // so it receives the same extras.
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(NavigationMainActivity.class, main).setup().get();
    }

    private NavigationMainActivity start() throws Exception {
        logIn();
        return openApp();
    }

    /**
     * Polls until the activity has started something and returns that intent. The one-element
     * array carries the value out of the lambda, which can only capture effectively final
     * variables.
     */
    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The current tab is the primary navigation fragment of the navigation host's child manager.
     */
    private static Fragment tab(NavigationMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.id_frame_content_navigation_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void select(NavigationMainActivity activity, int tabId) {
        // Clicking the bottom-bar item and idling the main looper lets the tab switch finish
        // before the caller inspects it.
        activity.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the drawer's slide to its end (Robolectric draws no frames to drive it). */
    private static void slide(DrawerLayout drawer) {
        // Fifty steps of 20 ms move the clock by one second, enough for the open or close
        // animation to settle.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void shellLoadsStartupDataAndOpensTabsDrawerAndNotifications() throws Exception {
        NavigationMainActivity activity = start();
        // Both the banner list and the unread count arrive in startup replies, so the test waits
        // for both before asserting.
        TestSupport.waitUntil(() -> storage.getImagesListBanner() != null && storage.getNotificationsNoRead() != null);

        assertEquals(2, (int) storage.getImagesListBanner().getQuantity());
        assertEquals(1, (int) storage.getNotificationsNoRead());
        NavigationView drawerMenu = activity.findViewById(R.id.navigation_view);
        assertEquals("Ana", ((TextView) drawerMenu.getHeaderView(0).findViewById(R.id.txv_name)).getText().toString());
        assertTrue(tab(activity) instanceof NavigationMainBalanceFragment);

        select(activity, R.id.contact_fragment);
        assertTrue(tab(activity) instanceof NavigationMainContactsFragment);

        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        activity.findViewById(R.id.id_image_view_navigation_main_menu).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes the drawer and does not finish the activity.
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        drawerMenu.getMenu().performIdentifierAction(R.id.action_news, 0);
        assertEquals(NewsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Notifications sit in the options menu rather than the drawer, so they are opened by
        // clicking the menu item.
        shadowOf(activity).clickMenuItem(R.id.action_notification);
        assertEquals(NotificationsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** A newer major version on the server asks for the required update. */
    @Test
    public void newerServerVersionAsksForTheRequiredUpdate() throws Exception {
        synchronized (server) {
            // The version is changed under the server's lock, so the startup version check sees a
            // major version above the app's own.
            server.state().androidVersion = "99.0";
        }
        NavigationMainActivity activity = start();
        Intent dialog = nextStarted(activity);
        assertEquals(AlertDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(activity.getString(R.string.check_app_dialog_required_update_title), dialog.getStringExtra("ExtraNameAlertDialogTitle"));
    }

    /** The gated entries show the pending sheet until the user follows the link mailed to them. */
    @Test
    public void unverifiedEmailGatesMyCardsUntilTheLinkIsFollowed() throws Exception {
        synchronized (server) {
            // The server account and the local flag are both set to unverified, so the banner
            // shows and the gated entries open the sheet.
            server.state().accountByEmail(EMAIL).emailVerified = false;
        }
        logIn();
        storage.setEmailVerifiedStatusList(EMAIL, false);
        NavigationMainActivity activity = openApp();
        View banner = activity.findViewById(R.id.ll_account_pending_verification);
        TestSupport.waitUntil(() -> banner.getVisibility() == View.VISIBLE);

        NavigationView drawerMenu = activity.findViewById(R.id.navigation_view);
        drawerMenu.getMenu().performIdentifierAction(R.id.action_my_alliance_pay, 0);
        ShadowLooper.idleMainLooper();
        PendingVerificationDialogFragment sheet = (PendingVerificationDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PendingVerificationDialogFragment");
        assertNotNull(sheet);
        sheet.getView().findViewById(R.id.ll_pending_verification_resend_mail).performClick();
        TestSupport.waitUntil(() -> server.lastMessage(EMAIL, "verify-email") != null);
        // While the e-mail is unverified, the cards entry opens the sheet and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the checks sent before the link is followed answer first
        TestSupport.callsDone("checkEmailVerified");

        String text = server.lastMessage(EMAIL, "verify-email").text;
        try (InputStream link = new URL(text.substring(text.indexOf("https://"))).openStream()) {
            link.readAllBytes();
        }
        // Pausing and resuming makes the main screen check verification again; the local flag then
        // turns true and the banner hides.
        activity.onPause();
        activity.onResume();
        TestSupport.waitUntil(() -> storage.getEmailVerifiedStatusList(EMAIL));
        assertEquals(View.GONE, banner.getVisibility());
        // Once verified, the account's consent is sent, so it is no longer null on the server.
        TestSupport.waitUntil(() -> server.state().accountByEmail(EMAIL).consent != null);

        drawerMenu.getMenu().performIdentifierAction(R.id.action_my_alliance_pay, 0);
        assertEquals(MyAlliancePayListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** The offers choice made at sign-up is still what the verified account sends after the app starts again. */
    @Test
    public void offersChoiceIsSentAfterARestart() throws Exception {
        logIn();
        // The offers choice and the unverified flag are written and saved before freshState, so
        // whatever the restarted app sends comes from saved state.
        storage.setCheckAccountOfferStatusList(EMAIL, true);
        storage.setEmailVerifiedStatusList(EMAIL, false);
        storage.saveState(RuntimeEnvironment.getApplication());
        TestSupport.freshState();
        openApp();
        TestSupport.waitUntil(() -> server.state().accountByEmail(EMAIL).consent != null);
        // The saved choice of true is what the server receives once the account counts as
        // verified.
        assertTrue(server.state().accountByEmail(EMAIL).consent);
    }

    /** A session the server no longer knows shows the expired-session dialog; accepting it logs out. */
    @Test
    public void expiredSessionLogsOutToSplash() throws Exception {
        logIn();
        // A token the server does not recognise makes the first authenticated request fail with
        // the expired-session dialog.
        storage.setClientJWT("sesion-caducada");
        NavigationMainActivity activity = openApp();
        Intent dialog = nextStarted(activity);
        assertEquals(activity.getString(R.string.expire_session_dialog_error_title), dialog.getStringExtra("ExtraNameAlertDialogTitle"));

        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, null);
        assertEquals(SplashActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(storage.getClientJWT());
    }

    @Test
    public void homeShowsServerBannersActionsAndPauseFeed() throws Exception {
        NavigationMainActivity activity = start();
        TestSupport.waitUntil(() -> storage.getImagesListBanner() != null);
        // Switching to contacts and back builds the home tab again after the banners have been
        // stored, so the carousel reflects the server's list.
        select(activity, R.id.contact_fragment);
        select(activity, R.id.balance_fragment);
        NavigationMainBalanceFragment home = (NavigationMainBalanceFragment) tab(activity);
        ViewPager banners = home.getView().findViewById(R.id.id_view_pager_balance_carousel);
        assertEquals(4, banners.getAdapter().getCount());
        // The carousel page at position 1 is given the first server banner's file name as its
        // argument.
        assertEquals("banner1.png", ((Fragment) banners.getAdapter().instantiateItem(banners, 1)).getArguments()
                .getString(NavigationMainBalanceFragment.ImagesCarouselFragment.ARG_IMAGE_FILE));

        RecyclerView feed = home.getView().findViewById(R.id.rcv_pause);
        TestSupport.waitUntil(() -> feed.getAdapter().getItemCount() == 2);
        // The lists have no size until they are measured and laid out; without this no view
        // holders exist to click. A 1000 by 2000 pixel area is enough for the rows used.
        feed.measure(0, 0);
        feed.layout(0, 0, 1000, 2000);
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(activity);
        assertEquals(PauseNiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped feed row is passed to the detail as a parcelable PauseNiceRssItem whose title
        // the test checks.
        assertEquals("Cinco minutos de pausa", detail.<PauseNiceRssItem>getParcelableExtra("pause_nice_rss").getTitle());

        RecyclerView actions = home.getView().findViewById(R.id.rcv_options);
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 2000);
        // The third action card opens the incidents screen.
        actions.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardView).performClick();
        assertEquals(IncidentsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void contactsTabOpensIncidentsSuggestionAndWhatsapp() throws Exception {
        NavigationMainActivity activity = start();
        select(activity, R.id.contact_fragment);
        View contacts = tab(activity).getView();

        contacts.findViewById(R.id.id_button_main_contacts_incidence).performClick();
        assertEquals(IncidentsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        contacts.findViewById(R.id.id_button_main_contacts_contact).performClick();
        assertEquals(IncidentsSuggestionActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        contacts.findViewById(R.id.id_button_main_contacts_phone).performClick();
        // The phone button starts a dial intent whose data is a tel: URI.
        assertEquals("tel:900000000", nextStarted(activity).getDataString());
        contacts.findViewById(R.id.id_button_main_contacts_whatsapp).performClick();
        Intent whatsapp = nextStarted(activity);
        assertEquals(SocialNetworkActivity.class.getName(), whatsapp.getComponent().getClassName());
        // The last button opens SocialNetworkActivity with a URL extra containing the user's card
        // number.
        assertTrue(whatsapp.getStringExtra("extra_name_url").contains("1000001"));
    }
}
