package replacement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.conscrypt.Conscrypt;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Replacement backend (test source root stubs/server): stands in, on 127.0.0.1 over HTTPS, for the
 * hosts that the app names: the main REST API and the banner-image host (path arbitrade/api/v6.0/),
 * the payments API (alliancetpv/api/v1.0/), the log endpoint (/), the two RSS feeds
 * (feeds/news.xml, feeds/pause.xml), the e-mail verification link (verify?token=), the LEGIC
 * mobile SDK's backend (legic/...) and the Redsys gateway's notification of a paid order (a POST
 * {"order","amount"} to any other path). The app reaches it through the setting
 * -Dalliance.server=https://127.0.0.1:PORT/ (comm/ApiAllianceAdapter.host).
 *
 * Tests: ReplacementServer.start() (once per class loader; it sets alliance.server and makes this
 * JVM trust its certificate), then reset() for a fresh state from seed.json. Runs: main() (see the
 * README) prints the setting and the trust store to pass to the JVM that runs the app.
 */
public class ReplacementServer {

    /** The images that the server serves (banners, feed images, article images): an 8x8 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mNojNLHihiGlgQAEM5CgYo/9mMAAAAASUVORK5CYII=");

    private static final Provider CONSCRYPT = Conscrypt.newProvider();

    private static ReplacementServer instance;

    private final HttpsServer http;
    private final String url;
    private final File trustStore;
    private final Outbox outbox = new Outbox();
    private final Api api = new Api(this);
    private State state = State.load();

    private ReplacementServer(int port) throws Exception {
        HeldCertificate authority = new HeldCertificate.Builder()
                .certificateAuthority(0)
                .commonName("Replacement backend CA")
                .build();
        HeldCertificate certificate = new HeldCertificate.Builder()
                .commonName("127.0.0.1")
                .addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost")
                .signedBy(authority)
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        trustStore = trust(authority.certificate());

        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Under Robolectric, Conscrypt is the first security provider and the JDK's own TLS fails
        // to initialise beside it, so the server speaks TLS through Conscrypt as the app does.
        SSLContext context = SSLContext.getInstance("TLS", CONSCRYPT);
        context.init(new KeyManager[]{serverCertificates.keyManager()}, trustManagers(), null);
        http.setHttpsConfigurator(new HttpsConfigurator(context));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        url = "https://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Makes this JVM trust the authority: adds it to the trust store of the servers started in this
     * JVM (javax.net.ssl.trustStore*), and drops the default trust that Conscrypt (the app's TLS
     * provider under Robolectric) and HTTPS URL connections may have made before from the JDK's.
     */
    private static File trust(X509Certificate authority) throws Exception {
        String path = System.getProperty("replacement.truststore");
        File file = path != null ? new File(path) : File.createTempFile("replacement-truststore", ".p12");
        file.deleteOnExit();
        KeyStore store = KeyStore.getInstance("PKCS12");
        if (path != null) {
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, "replacement".toCharArray());
            }
        } else {
            store.load(null, null);
        }
        store.setCertificateEntry("replacement-backend-" + store.size(), authority);
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "replacement".toCharArray());
        }
        System.setProperty("replacement.truststore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "replacement");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        String[][] caches = {{"org.conscrypt.SSLParametersImpl", "defaultX509TrustManager"}, {"org.conscrypt.DefaultSSLContextImpl", "TRUST_MANAGERS"}};
        for (String[] cache : caches) {
            try {
                Field field = Class.forName(cache[0]).getDeclaredField(cache[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // that cache is not there: nothing to drop
            }
        }
        SSLContext context = SSLContext.getInstance("TLS", CONSCRYPT);
        context.init(null, trustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return file;
    }

    /**
     * Conscrypt's own trust managers over the trust store: asking Conscrypt for its default ones
     * here could fix them on the JDK's before Robolectric installs Conscrypt as a provider.
     */
    private static TrustManager[] trustManagers() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance("PKIX", CONSCRYPT);
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    /**
     * Starts the server once per class loader (HTTPS on 127.0.0.1, a free port, a certificate made
     * now), makes this JVM trust it, sets alliance.server to it and returns it. Call it before the
     * app first builds its clients (ApiAllianceAdapter keeps the first base URL it builds).
     */
    public static synchronized ReplacementServer start() {
        if (instance == null) {
            try {
                instance = new ReplacementServer(Integer.getInteger("replacement.port", 0));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("alliance.server", instance.url);
        return instance;
    }

    /** Starts the server for a run of the app and prints how to point that JVM at it. */
    public static void main(String[] args) throws InterruptedException {
        ReplacementServer server = start();
        System.out.println("-Dalliance.server=" + server.url
                + " -Djavax.net.ssl.trustStore=" + server.trustStore.getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=replacement -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }

    public String url() {
        return url;
    }

    /** What users would have received by e-mail or SMS, oldest first. */
    public List<Outbox.Message> outbox() {
        return outbox.messages();
    }

    /** The newest message of this kind sent to this e-mail address or phone, or null. */
    public Outbox.Message lastMessage(String to, String kind) {
        return outbox.last(to, kind);
    }

    Outbox mailbox() {
        return outbox;
    }

    /** Fresh state from the seed file, and an empty outbox. */
    public synchronized void reset() {
        state = State.load();
        outbox.clear();
    }

    /** The server's state, for tests to check; lock on the server while reading it. */
    public synchronized State state() {
        return state;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Api.Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            JsonObject body = json(raw);
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), path, query, exchange.getRequestHeaders().getFirst("JWT"), body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Api.Reply.json(500, Api.obj("msgError", "Error de servidor"));
        }
        if (reply == null) {
            reply = Api.Reply.json(404, Api.obj("msgError", "No encontrado"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Api.Reply route(String method, String path, Map<String, String> query, String jwt, JsonObject body) {
        Api.Reply reply = null;
        String mainApi = "arbitrade/api/v6.0/";
        String payments = "alliancetpv/api/v1.0/";
        if (path.startsWith(mainApi)) {
            String sub = path.substring(mainApi.length());
            if (method.equals("GET") && sub.matches("Image/[^/]+/\\d+/\\d+/.+")) {
                return api.hasImage(sub.substring(sub.lastIndexOf('/') + 1)) ? new Api.Reply(200, "image/png", PNG) : null;
            }
            reply = api.main(method, sub, jwt, body);
        } else if (path.startsWith(payments) && method.equals("POST")) {
            reply = api.payments(path.substring(payments.length()), body);
        } else if (path.startsWith("feeds/")) {
            reply = Feeds.serve(state, url, path.substring("feeds/".length()));
        } else if (path.startsWith("legic/")) {
            reply = legic(method, path.substring("legic/".length()), query, body);
        } else if (method.equals("GET") && path.equals("verify")) {
            boolean verified = api.verify(query.get("token"));
            String text = verified ? "Tu correo electrónico ha quedado verificado." : "El enlace no es válido o ya se ha usado.";
            reply = new Api.Reply(verified ? 200 : 400, "text/html; charset=utf-8",
                    ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && path.isEmpty()) {
            state.logs.add(String.valueOf(body));
            reply = new Api.Reply(200, "application/json", new byte[0]);
        }
        // The gateway's notification goes to the merchant URL that the app configures, whatever its path
        if (reply == null && method.equals("POST") && body != null && body.has("order") && body.has("amount")) {
            reply = api.paid(body.get("order").getAsString(), body.get("amount").getAsLong());
        }
        return reply;
    }

    /** The LEGIC mobile SDK's backend, as the SDK stand-in in stubs/sdk calls it. */
    private Api.Reply legic(String method, String path, Map<String, String> query, JsonObject body) {
        String phone = method.equals("GET") ? query.get("phone") : Api.str(body, "phone");
        if (phone == null || phone.isEmpty()) {
            return Api.Reply.json(400, Api.obj("status", "ERROR", "message", "Falta el teléfono"));
        }
        switch (method + " " + path) {
            case "POST registration/initiate": {
                String code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
                state.legicCodes.put(phone, code);
                outbox.send(phone, "legic-sms", "Tu código de registro es " + code, code);
                return Api.Reply.json(200, Api.obj("status", "OK"));
            }
            case "POST registration/complete": {
                String code = state.legicCodes.get(phone);
                if (code == null || !code.equals(Api.str(body, "code"))) {
                    return Api.Reply.json(400, Api.obj("status", "ERROR", "message", "El código no es correcto"));
                }
                state.legicCodes.remove(phone);
                if (!state.legicPhones.contains(phone)) state.legicPhones.add(phone);
                return Api.Reply.json(200, Api.obj("status", "OK"));
            }
            case "POST unregister":
                state.legicPhones.remove(phone);
                return Api.Reply.json(200, Api.obj("status", "OK"));
            case "GET files":
                return Api.Reply.json(200, api.legicFiles(phone));
            default:
                return null;
        }
    }

    private static JsonObject json(byte[] raw) {
        if (raw.length == 0) return null;
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }
}
