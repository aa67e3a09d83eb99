/*
 * Builds and caches three Retrofit services for the ApiAllianceService interface, each against its
 * own base URL. Each getter creates its OkHttp client and Retrofit instance on first call, stores
 * the service in a static field, and returns that same instance afterwards. Every base URL passes
 * through host(), so the alliance.server system property can redirect all three to another server
 * while keeping their paths. TLS is first configured through Conscrypt, and below Android 10 the
 * platform trust store then replaces that setup.
 */
package es.evvoza.alliancevending.comm;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.conscrypt.Conscrypt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiAllianceAdapter {

    /**
     * Filled only once a build completes, so a getter that throws leaves its field null and the
     * next call builds again; the other two fields follow the same rule.
     */
    private static ApiAllianceService API_SERVICE;
    private static ApiAllianceService API_SERVICE_DIGITAL;
    private static ApiAllianceService LOG_SERVICE_DIGITAL;

    /**
     * Builds the main API client with 180-second connect, read and write timeouts.
     */
    public static ApiAllianceService getApiService() {
        if (API_SERVICE == null) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.level(HttpLoggingInterceptor.Level.BODY);

            okhttp3.OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Only the MODERN_TLS spec is allowed, so this client has no cleartext fallback; the
            // two other getters keep OkHttp's default specs.
            clientBuilder.connectionSpecs(Collections.singletonList(ConnectionSpec.MODERN_TLS));
            int connectTimeout = 180;
            int readTimeout = 180;
            int writeTimeout = 180;
            clientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            clientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);

            //Configurar TLS con Conscrypt
            try {
                final X509TrustManager x509ExtendedTrustManager = Conscrypt.getDefaultX509TrustManager();
                final SSLContext sslContext = SSLContext.getInstance("TLS", "Conscrypt");
                sslContext.init(null, new TrustManager[]{x509ExtendedTrustManager}, null);
                // OkHttp needs the trust manager that the context was initialized with to be
                // passed together with the socket factory.
                clientBuilder.sslSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()), x509ExtendedTrustManager);
            } catch (Exception e) {
                // A failure here is only printed, and the builder keeps OkHttp's default socket
                // factory and trust manager.
                e.printStackTrace();
            }
            //En versiones anteriores a Android 10 se usa el almacén de certificados por defecto de la plataforma
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                usePlatformTrustManager(clientBuilder);
            }

            final OkHttpClient okHttpClient = clientBuilder.build();

            // Retrofit requires a base URL ending in '/'; the written URL has one, and host()
            // keeps it only if alliance.server itself ends in '/'.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host("https://api.vending-api.example:8081/arbitrade/api/v6.0/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            API_SERVICE = retrofit.create(ApiAllianceService.class);
        }

        return API_SERVICE;
    }

    /**
     * The one place that reads the setting "alliance.server" (e.g. "https://127.0.0.1:8443/"):
     * when it is set, a URL keeps its path under that host; unset, the URL stays as written.
     */
    public static String host(String url) {
        // Read on every call, but the getters call host() only while building, so a later change
        // does not affect a service that is already cached.
        String server = System.getProperty("alliance.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // The path starts after the first '/' past the scheme: in an https URL indexOf("://") is
        // 5, the search starts at 8 and finds the slash after host and port, leaving e.g.
        // arbitrade/api/v6.0/ to append to the server value. A URL with no path yields just the
        // server value, and a URL with no '/' after its host gives -1, so the whole URL is
        // appended.
        return server + url.substring(url.indexOf('/', url.indexOf("://") + 3) + 1);
    }

    /**
     * Installs the platform's default X509TrustManager, taken from the system KeyStore via
     * init(null). Certificate validation is unchanged.
     */
    private static void usePlatformTrustManager(OkHttpClient.Builder client) {
        try {
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager returned is used, because OkHttp's sslSocketFactory
            // requires one of that type.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // A fresh SecureRandom seeds this context, whereas the Conscrypt contexts pass null
            // and get the provider's default.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            client.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // Any failure, including the missing trust manager, is rethrown unchecked, so the
            // calling getter throws and leaves its cached field null.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends one asynchronous request through the given client and logs either a failure or the
     * negotiated TLS version and cipher suite from the handshake.
     */
    private static void test(OkHttpClient client) {
        Request request = new Request.Builder()
                .url("https://tls13.1d.pw")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.d("TestApp", "onFailure()");
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d("TestApp", "onResponse() tlsVersion=" + response.handshake().tlsVersion());
                Log.d("TestApp", "onResponse() cipherSuite=" + response.handshake().cipherSuite().toString());
            }
        });
    }


    /**
     * Obtener un build para la API digital
     *
     * @return API_SERVICE_DIGITAL
     */
    public static ApiAllianceService getApiDigitalService() {
        // Same construction as getApiService(), but with 10-second timeouts and OkHttp's default
        // connection specs.
        if (API_SERVICE_DIGITAL == null) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.level(HttpLoggingInterceptor.Level.BODY);
            okhttp3.OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            int connectTimeout   = 10;
            int readTimeout      = 10;
            int writeTimeout     = 10;
            clientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            clientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);

            //Configurar TLS con Conscrypt
            try {
                final X509TrustManager x509ExtendedTrustManager = Conscrypt.getDefaultX509TrustManager();
                final SSLContext sslContext = SSLContext.getInstance("TLS", "Conscrypt");
                sslContext.init(null, new TrustManager[]{x509ExtendedTrustManager}, null);
                clientBuilder.sslSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()), x509ExtendedTrustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //En versiones anteriores a Android 10 se usa el almacén de certificados por defecto de la plataforma
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                usePlatformTrustManager(clientBuilder);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host("https://tpv.payments.example/alliancetpv/api/v1.0/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(clientBuilder.build())
                    .build();
            API_SERVICE_DIGITAL = retrofit.create(ApiAllianceService.class);
        }
        return API_SERVICE_DIGITAL;
    }

    /**
     * Obtener un build para los logs digitales
     *
     * @return LOG_SERVICE_DIGITAL
     */
    public static ApiAllianceService getLogDigitalService() {
        // Same as getApiDigitalService() apart from the BASIC logging level and its base URL,
        // which has no path, so host() maps it to the alliance.server value alone.
        if (LOG_SERVICE_DIGITAL == null) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.level(HttpLoggingInterceptor.Level.BASIC);
            okhttp3.OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            int connectTimeout   = 10;
            int readTimeout      = 10;
            int writeTimeout     = 10;
            clientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            clientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);

            try {
                final X509TrustManager x509ExtendedTrustManager = Conscrypt.getDefaultX509TrustManager();
                final SSLContext sslContext = SSLContext.getInstance("TLS", "Conscrypt");
                sslContext.init(null, new TrustManager[]{x509ExtendedTrustManager}, null);
                clientBuilder.sslSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()), x509ExtendedTrustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //En versiones anteriores a Android 10 se usa el almacén de certificados por defecto de la plataforma
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                usePlatformTrustManager(clientBuilder);
            }

            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host("http://logs.payments.example:4000/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(clientBuilder.build())
                    .build();
            LOG_SERVICE_DIGITAL = retrofit.create(ApiAllianceService.class);
        }
        return LOG_SERVICE_DIGITAL;
    }
}
