/*
 * Stand-in (stubs/sdk) for the Redsys in-app payment SDK, which no registry serves: the payment
 * call. It answers NOT PAID (paymentResultKO) unless a test's own call to setTestPaymentApproved
 * set it to pay; then, as the gateway does, it first notifies the merchant URL of the
 * configuration (host replaced by the "alliance.server" system property) with the order and the
 * amount, and answers paymentResultOK with a card identifier. Results arrive on the main thread.
 */
package com.redsys.tpvvinapplibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TPVV {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final ExecutorService gateway = Executors.newSingleThreadExecutor();
    private static volatile boolean testPaymentApproved = false;

    /** Test hook of the stand-in: only a test calls it; nothing in the app can. */
    public static void setTestPaymentApproved(boolean approved) {
        testPaymentApproved = approved;
    }

    public static void doWebViewPayment(Context context, String order, Double amount, String type,
                                        String identifier, String description,
                                        HashMap<String, String> extraParams, IPaymentResult result) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        if (!testPaymentApproved) {
            ErrorResponse notPaid = new ErrorResponse("SIS0000", "Operación no autorizada");
            mainThread.post(() -> result.paymentResultKO(notPaid));
            return;
        }
        String merchantUrl = TPVVConfiguration.getMerchantUrl();
        gateway.execute(() -> {
            try {
                notifyMerchant(merchantUrl, order, amount);
            } catch (IOException | JSONException | RuntimeException e) {
                ErrorResponse failed = new ErrorResponse("SIS0001", "Error de comunicación: " + e.getMessage());
                mainThread.post(() -> result.paymentResultKO(failed));
                return;
            }
            String cardIdentifier = identifier != null && !identifier.equals("REQUIRED")
                    ? identifier : "CARD-" + order;
            ResultResponse paid = new ResultResponse(order, cardIdentifier);
            mainThread.post(() -> result.paymentResultOK(paid));
        });
    }

    private static void notifyMerchant(String merchantUrl, String order, Double amount) throws IOException, JSONException {
        JSONObject body = new JSONObject();
        body.put("order", order);
        body.put("amount", Math.round(amount));
        Request request = new Request.Builder()
                .url(onAllianceServer(merchantUrl))
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
        }
    }

    /** The same path under the "alliance.server" host when that property is set. */
    private static String onAllianceServer(String url) {
        String server = System.getProperty("alliance.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return server.replaceAll("/+$", "") + path + query;
    }
}
