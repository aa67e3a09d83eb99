package es.evvoza.alliancevending;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.jasypt.util.text.BasicTextEncryptor;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm_models.WsLoginRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginResponseVo;
import replacement.ReplacementServer;

/** Helpers shared by the tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Idles the main looper, with short sleeps for the network, until the condition holds (20 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Logs the seeded user in through the app's own login call and keeps what the login screen keeps
     * (session, e-mail, ticket mode) and the card list that the main screen then loads.
     */
    public static StateStorage logIn(Context context) throws IOException {
        BasicTextEncryptor encryptor = new BasicTextEncryptor();
        encryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        WsLoginResponseVo login = ApiAllianceAdapter.getApiService()
                .loginWS("CODE100", new WsLoginRequestVo("demo@correo.example", encryptor.encrypt("demo1234"), null)).execute().body();
        StateStorage stateStorage = StateStorage.getInstance(context);
        stateStorage.setClientJWT(login.getJwt());
        stateStorage.setClientEmail(login.getUserId());
        stateStorage.setTicketsMode(Integer.valueOf(login.getMonthlyTicketStatus()));
        stateStorage.setClientCardList(ApiAllianceAdapter.getApiService().getCardsWS("CODE100", login.getJwt()).execute().body().getListCards());
        stateStorage.saveState(context);
        return stateStorage;
    }

    /** Idles the main looper, with short sleeps for the background network, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Forgets the stored state of earlier tests (StateStorage keeps a process-wide instance). */
    public static void freshState() {
        for (Class<?> storage : new Class<?>[]{StateStorage.class, NewAccountStateStorage.class}) {
            try {
                java.lang.reflect.Field instance = storage.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The state that logging in leaves (L1), for the server's account with that e-mail: a session on
     * the replacement server, and in StateStorage the token, the e-mail (verified), the area and the
     * cards that the app's own getcards call brings.
     */
    public static StateStorage loggedIn(Context context, String email) throws IOException {
        ReplacementServer server = ReplacementServer.start();
        String jwt = "test-session-" + email;
        server.state().sessions.put(jwt, server.state().accountByEmail(email).id);
        StateStorage stateStorage = StateStorage.getInstance(context);
        stateStorage.setClientJWT(jwt);
        stateStorage.setClientEmail(email);
        stateStorage.setEmailVerifiedStatusList(email, true);
        stateStorage.setClientIdArea(server.state().accountByEmail(email).idArea);
        stateStorage.setClientCardList(ApiAllianceAdapter.getApiService().getCardsWS("CODE100", jwt).execute().body().getListCards());
        stateStorage.saveState(context);
        return stateStorage;
    }
}
