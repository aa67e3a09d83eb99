/*
 * Tests how ApiAllianceCallback sorts responses into onSuccess, onError and onExpiredSession. The
 * server is started and reset once for the whole class. The outcome helper enqueues a real call
 * and polls until one branch fires. The answered helper feeds a hand-built response straight into
 * onResponse. Both return the branch name with its message, so each assertion compares a single
 * string.
 */
package es.evvoza.alliancevending.comm;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.jasypt.util.text.BasicTextEncryptor;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm_models.WsCheckTokenRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginResponseVo;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import replacement.ReplacementServer;
import retrofit2.Call;
import retrofit2.Response;

/** The app's callback over its own HTTPS client against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiAllianceCallbackTest {

    @BeforeClass
    public static void startServer() {
        ReplacementServer.start().reset();
    }

    /** Enqueues the call and returns which of the three outcomes it reached, with its text. */
    private static <T> String outcome(Call<T> call, Response<T>[] success) throws InterruptedException {
        // Whichever of the three branches runs counts the latch down once, and waitFor polls its
        // count until it reaches zero.
        CountDownLatch done = new CountDownLatch(1);
        String[] result = new String[1];
        call.enqueue(new ApiAllianceCallback<T>(call.request(), "TEST", RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(Call<T> call, Response<T> response) {
                // The success array is optional. Callers that only need the branch pass null.
                if (success != null) success[0] = response;
                result[0] = "success";
                done.countDown();
            }

            @Override
            public void onError(String msgError) {
                result[0] = "error: " + msgError;
                done.countDown();
            }

            @Override
            public void onExpiredSession(String msgError) {
                result[0] = "expired: " + msgError;
                done.countDown();
            }
        });
        es.evvoza.alliancevending.TestSupport.waitFor(() -> done.getCount() == 0);
        return result[0];
    }

    /** Hands the response straight to the callback and returns which outcome it reached, with its text. */
    private static String answered(Response<ResponseBody> response) {
        String[] result = new String[1];
        // The request points at a menu path and onResponse gets a null Call. The result is set
        // synchronously, before answered returns.
        new ApiAllianceCallback<ResponseBody>(new Request.Builder().url("http://127.0.0.1/Menu/4101234").build(), "TEST", RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                result[0] = "success";
            }

            @Override
            public void onError(String msgError) {
                result[0] = "error: " + msgError;
            }

            @Override
            public void onExpiredSession(String msgError) {
                result[0] = "expired: " + msgError;
            }
        }.onResponse(null, response);
        return result[0];
    }

    @Test
    public void aJsonAnswerInPlaceOfAFileAndAnErrorPageThatIsNotJsonAreErrors() {
        // A successful JSON body on this request reaches onError carrying the raw JSON. A 400 with
        // an HTML body, which has no message to read, yields the app's generic server_error text.
        assertEquals("error: {\"msgError\":\"La máquina indicada no existe\"}", answered(Response.success(
                ResponseBody.create("{\"msgError\":\"La máquina indicada no existe\"}", MediaType.get("application/json; charset=utf-8")))));
        assertEquals("error: " + RuntimeEnvironment.getApplication().getString(R.string.server_error), answered(Response.error(400,
                ResponseBody.create("<html><body>Bad Request</body></html>", MediaType.get("text/html")))));
    }

    @Test
    public void theImageCallPutsTheApiCodeInItsPath() {
        // The regular expression drops everything before "/Image/", so the check does not depend
        // on the base URL's path. Only one "CODE100" appears in the expected path.
        assertEquals("/Image/CODE100/1/2/banner.png", ApiAllianceAdapter.getApiService()
                .getImagesWS("CODE100", "CODE100", 1, 2, "banner.png").request().url().encodedPath()
                .replaceFirst(".*(/Image/)", "$1"));
    }

    private static String encrypted(String pass) {
        // Login sends the password encrypted with the library's BasicTextEncryptor under a fixed
        // password.
        BasicTextEncryptor encryptor = new BasicTextEncryptor();
        encryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
        return encryptor.encrypt(pass);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void successTextBusinessErrorAndUnknownTokenReachTheirBranches() throws Exception {
        ApiAllianceService service = ApiAllianceAdapter.getApiService();
        // A generic array cannot be created directly, hence the raw array and the unchecked
        // warning suppression.
        Response<WsLoginResponseVo>[] login = new Response[1];
        assertEquals("success", outcome(service.loginWS("CODE100", new WsLoginRequestVo("demo@correo.example", encrypted("demo1234"), null)), login));
        // The token from the successful login is reused for the token check that follows.
        String jwt = login[0].body().getJwt();

        // "El token y usuario existen" is one of the texts that count as success
        assertEquals("success", outcome(service.checkToken("CODE100", jwt, new WsCheckTokenRequestVo("demo@correo.example")), null));
        // A wrong password gives a business error whose server text reaches onError unchanged.
        assertEquals("error: Usuario o contraseña incorrectos",
                outcome(service.loginWS("CODE100", new WsLoginRequestVo("demo@correo.example", encrypted("wrong-pass"), null)), null));
        // A token the server does not know is routed to onExpiredSession with the server's text.
        assertEquals("expired: El token no existe", outcome(service.getCardsWS("CODE100", "not-a-session"), null));
    }
}
