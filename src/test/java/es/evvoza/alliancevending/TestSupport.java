package es.evvoza.alliancevending;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;

import org.jasypt.util.text.BasicTextEncryptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    /** Idles the main looper, with short sleeps for the network, until the condition holds (30 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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

    /** As waitFor, and fails when the condition is not reached; then lets the main looper run once more. */
    public static void waitUntil(BooleanSupplier condition) {
        if (!waitFor(condition)) {
            throw new AssertionError("condition not reached in time");
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the app's backend client holds no call, queued or running, whose path ends so
     * ("" for any), and lets the main looper take the answers (a call leaves the client's dispatcher
     * after its callback is posted).
     */
    public static void callsDone(String path) {
        try {
            java.lang.reflect.Field service = ApiAllianceAdapter.class.getDeclaredField("API_SERVICE");
            service.setAccessible(true);
            if (service.get(null) == null) {
                return;
            }
            java.lang.reflect.InvocationHandler handler = java.lang.reflect.Proxy.getInvocationHandler(service.get(null));
            java.lang.reflect.Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            waitUntil(() -> java.util.stream.Stream.concat(calls.runningCalls().stream(), calls.queuedCalls().stream())
                    .noneMatch(call -> call.request().url().encodedPath().endsWith(path)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Forgets the stored state of earlier tests (StateStorage keeps a process-wide instance). */
    public static void freshState() {
        // the calls of earlier tests answer into their own state first
        callsDone("");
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
    /** Lets the main looper run for half a second of its clock (animations included). */
    public static void idle() {
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Clicks the view and lets the main looper run. */
    public static void click(android.view.View view) {
        view.performClick();
        idle();
    }

    /** The intent that the manifest's MAIN/LAUNCHER entry resolves to. */
    public static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        android.content.pm.ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        return main.setClassName(info.packageName, info.name);
    }

    /** Starts (create, start, resume, visible) the activity that the intent names. */
    public static <T extends Activity> T launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app has started another activity, and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The view with this id in the bottom sheet (dialog fragment) shown under this tag. */
    public static <V extends android.view.View> V inSheet(FragmentActivity activity, String tag, int id) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (sheet == null || sheet.getView() == null) {
            throw new AssertionError("sheet not shown: " + tag);
        }
        return sheet.getView().findViewById(id);
    }

    /** Waits for the alert dialog that the screen shows, and returns it. */
    public static AlertDialog shownDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits until the activity shows the fragment with that tag (a sheet) with its view, and returns it. */
    public static Fragment shown(FragmentActivity activity, String tag) {
        waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isAdded() && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits until the activity shows a fragment of that class (a sheet shown without a tag) with its view, and returns it. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
