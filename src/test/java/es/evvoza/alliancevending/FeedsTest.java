/*
 * Covers the content screens reached from the main screen: the news list and detail, the pause
 * feed list and detail, the older URL screens, and the FAQ, info, social, legal and help pages.
 * The helpers log in and pass through SplashActivity to reach the main screen, run drawer items,
 * open the first row of a list, and check what a page's WebView was asked to load. Detail pages
 * must contain their row's title as an h2 heading and must reference font files that exist on
 * disk.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import es.evvoza.alliancevending.utils.RssReader;
import replacement.ReplacementServer;

/** R1 (news), R2 (pause feed and the older feed screens) and W1 (FAQ, info, social, legal and help pages). */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class, before any test runs.
        ReplacementServer.start();
    }

    private static NavigationMainActivity mainScreen() throws Exception {
        TestSupport.freshState();
        TestSupport.loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example");
        // The main screen is whatever SplashActivity starts next, as in a real launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return TestSupport.launch(TestSupport.nextStarted(splash));
    }

    private static Intent fromDrawer(NavigationMainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        return TestSupport.nextStarted(main);
    }

    /** The page loaded in the WebView, and each font file that its HTML asks for exists. */
    private static String pageWithItsFonts(WebView webView) {
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        Matcher font = Pattern.compile("url\\('file://([^']+)'\\)").matcher(html);
        int fonts = 0;
        for (; font.find(); fonts++) {
            // Each referenced path must name a non-empty file. File.length returns 0 for a missing
            // file, so a bad path fails with the path as the message.
            assertTrue(font.group(1), new File(font.group(1)).length() > 0);
        }
        assertTrue(fonts > 0 && webView.getSettings().getAllowFileAccess());
        return html;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the first row of the list once the feed has filled it, and returns the screen it starts. */
    private static Intent firstRow(Activity list, int recyclerId) {
        RecyclerView rows = list.findViewById(recyclerId);
        // The feed fills the list after it loads, so the helper waits for a first child before
        // clicking it.
        TestSupport.waitUntil(() -> rows.getChildCount() > 0);
        TestSupport.click(rows.getChildAt(0));
        return TestSupport.nextStarted(list);
    }

    @Test
    public void newsFromTheDrawerShowsTheFeedAndAnItemWithItsFonts() throws Exception {
        NewsActivity news = TestSupport.launch(fromDrawer(mainScreen(), R.id.action_news));
        RecyclerView rows = news.findViewById(R.id.id_recycler_view_news);
        TestSupport.waitUntil(() -> rows.getChildCount() > 0);
        // Keeps the first row's title so it can be found again in the detail page's HTML.
        String title = ((TextView) rows.getChildAt(0).findViewById(R.id.id_text_view_news_item_title)).getText().toString();

        NewsDetailActivity detail = TestSupport.launch(firstRow(news, R.id.id_recycler_view_news));
        assertTrue(pageWithItsFonts(detail.findViewById(R.id.id_text_view_news_detail_description)).contains("<h2>" + title + "</h2>"));
    }

    @Test
    public void pauseFeedDetailAndOlderFeedScreens() throws Exception {
        PauseNiceActivity list = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), PauseNiceActivity.class));
        PauseNiceDetailActivity detail = TestSupport.launch(firstRow(list, R.id.id_recycler_view_pause_nice));
        // Reads the feed again through RssReader to learn the first item's title, because this
        // list's row text is not read here.
        String title = new RssReader(detail.getString(R.string.rss_url_pause), detail).getItemsPauseNice().get(0).getTitle();
        assertTrue(pageWithItsFonts(detail.findViewById(R.id.id_text_view_pause_nice_detail_description)).contains("<h2>" + title + "</h2>"));

        // Both older screens take their title and URL from the same two extras and show them in
        // the same social network layout.
        for (Class<?> page : new Class<?>[]{NewsUrlActivity.class, PauseNiceUrlActivity.class}) {
            Activity shown = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), page)
                    .putExtra("extra_name_title", "Entrada").putExtra("extra_name_url", "https://www.alliancevending.example/blog/1"));
            assertEquals("Entrada", text(shown, R.id.id_text_view_main_title_social_network));
            assertEquals("https://www.alliancevending.example/blog/1", shadowOf((WebView) shown.findViewById(R.id.id_web_view_social_network)).getLastLoadedUrl());
        }
    }

    /** The page screen started by the click shows the title and was asked to load the URL. */
    private static void showsPage(Activity from, int clicked, int titleId, int webViewId, String title, String url) {
        // A clicked value of 0 means no click: the caller has already started the page.
        if (clicked != 0) TestSupport.click(from.findViewById(clicked));
        Activity page = TestSupport.launch(TestSupport.nextStarted(from));
        assertEquals(title, text(page, titleId));
        assertEquals(url, shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl());
    }

    @Test
    public void faqInfoSocialLegalAndHelpPages() throws Exception {
        NavigationMainActivity main = mainScreen();
        FaqsUrlActivity faqs = TestSupport.launch(fromDrawer(main, R.id.action_faqs));
        assertEquals(main.getString(R.string.faq_title), text(faqs, R.id.id_text_view_main_title_faqs));
        assertEquals(main.getString(R.string.app_faq), shadowOf((WebView) faqs.findViewById(R.id.id_web_view_faqs)).getLastLoadedUrl());

        InfoActivity info = TestSupport.launch(fromDrawer(main, R.id.action_info));
        showsPage(info, R.id.id_button_main_info_contact_facebook, R.id.id_text_view_main_title_social_network, R.id.id_web_view_social_network,
                info.getString(R.string.social_network_title_facebook), info.getString(R.string.app_social_network_facebook));
        TestSupport.click(info.findViewById(R.id.id_button_main_info_contact_whatsapp));
        // Only the start of the URL is fixed, the base URL followed by "AlliancePay", so the check
        // is on that prefix and not the whole link.
        String whatsapp = TestSupport.nextStarted(info).getStringExtra("extra_name_url");
        assertTrue(whatsapp, whatsapp.startsWith(info.getString(R.string.app_social_network_whatsapp_url) + "AlliancePay"));
        showsPage(info, R.id.id_text_view_main_info_legal_policy, R.id.id_text_view_main_title_legals, R.id.id_web_view_legals,
                info.getString(R.string.legals_title_privacy_policy), info.getString(R.string.app_confidentiality_agreement));

        // The older FAQ screen is launched directly, not from the drawer; its pay entry opens the
        // pay FAQ page.
        FaqsActivity olderFaqs = TestSupport.launch(new Intent(main, FaqsActivity.class));
        showsPage(olderFaqs, R.id.id_text_view_main_info_faq_pay, R.id.id_text_view_main_title_faq, R.id.id_web_view_faq,
                main.getString(R.string.faq_title_pay), main.getString(R.string.app_faq_pay));
    }
}
