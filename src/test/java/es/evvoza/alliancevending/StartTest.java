/*
 * Follows the first run from the launcher: the carousel pages, the splash screen, and the login or
 * sign-up routes from splash. The stored state is cleared before each test. A second launch in the
 * same test skips the carousel, so whatever marks it as seen is stored during the first run. A
 * stored session sends the splash screen straight to the main screen.
 */
package es.evvoza.alliancevending;

import static es.evvoza.alliancevending.TestSupport.click;
import static es.evvoza.alliancevending.TestSupport.launch;
import static es.evvoza.alliancevending.TestSupport.launcherIntent;
import static es.evvoza.alliancevending.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.ReplacementServer;

/** S1, S2: the launcher, the first-run carousel and Splash's routes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.freshState();
        // No stored state and no session, so the launcher starts as on a first install.
        ReplacementServer.start().reset();
    }

    @Test
    public void launcherShowsCarouselOnceThenSplashThenLogin() {
        CarouselActivity carousel = launch(launcherIntent());
        // Checks that the application object the app registers as its instance is the one
        // Robolectric built.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        TextView next = carousel.findViewById(R.id.btn_next);
        // Four next clicks get through the carousel to the splash screen.
        for (int page = 0; page < 4; page++) {
            click(next);
        }
        SplashActivity splash = launch(nextStarted(carousel));
        assertTrue(carousel.isFinishing());
        // The version line is built from the resource format and BuildConfig.VERSION_NAME.
        assertEquals(carousel.getString(R.string.splash_number_version, BuildConfig.VERSION_NAME),
                ((TextView) splash.findViewById(R.id.id_text_view_splash_version)).getText().toString());

        click(splash.findViewById(R.id.id_button_login_splash));
        LoginActivity login = launch(nextStarted(splash));
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet"));

        // Same launcher intent, but the carousel is now marked as seen and hands over straight to
        // the splash screen.
        CarouselActivity again = launch(launcherIntent());
        assertEquals(SplashActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void splashRoutesToSignUpBiometricLoginOrTheStoredSession() {
        StateStorage state = StateStorage.getInstance(RuntimeEnvironment.getApplication());
        // With the biometric status set to 1, the login button passes the extra that asks for
        // biometric login.
        state.setBiometricStatus(1);
        SplashActivity splash = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        click(splash.findViewById(R.id.id_text_view_create_account_splash));
        assertEquals(NewAccountActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        click(splash.findViewById(R.id.id_button_login_splash));
        assertTrue(nextStarted(splash).hasExtra(LoginActivity.EXTRA_STAR_BIOMETRIC));

        // Any stored token counts as a session here; splash does not ask the server before going
        // to the main screen.
        state.setClientJWT("token");
        SplashActivity loggedIn = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(NavigationMainActivity.class.getName(), nextStarted(loggedIn).getComponent().getClassName());
    }
}
