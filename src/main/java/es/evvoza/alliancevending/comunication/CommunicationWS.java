/*
 * Plain HttpURLConnection client that sends one GET or POST and keeps the outcome on the instance:
 * httpResult holds the last status code and dataServer the body of the last 200 response. Callers
 * run sendDataByGet or sendDataByPost and then read the two getters, because the methods report
 * through that shared state rather than through return values. An instance reused for several
 * requests still shows earlier values wherever a later request failed before setting them. All
 * logging goes through log, which prints only in debug builds.
 */
package es.evvoza.alliancevending.comunication;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import es.evvoza.alliancevending.BuildConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

class CommunicationWS {

    // region Attributes:
    private static final String TAG_LOG = "CommunicationWs";
    /**
     * Starts at -1 and changes only once getResponseCode succeeds. On a fresh instance, -1 after a
     * call means no status was ever received, for example when the connection could not be opened.
     */
    private int httpResult = -1;
    /**
     * Set only when the status is 200. After any other status or an exception it keeps its
     * previous value, which is null on a fresh instance.
     */
    private String dataServer = null;
    // endregion

    // region Getters and Setters:
    public int getHttpResult() {
        return httpResult;
    }

    String getDataServer() {
        return dataServer;
    }
    // endregion

    /***
     * Method for sending GET petition
     *
     * @param params List<Pair<String, String>>
     * @param urlString URL
     * @param tokenJWT JWT token
     * */
    void sendDataByGet(List<Pair<String, String>> params, String urlString, String tokenJWT) {
        HttpURLConnection urlConnection = null;
        try {
            // Uri.Builder percent-encodes each key and value, so a value like a+b is sent as
            // a%2Bb. The replace call below only changes the logged text, not the request.
            Uri.Builder b = Uri.parse(urlString).buildUpon();
            for (Pair<String, String> p : params) {
                log("i", TAG_LOG, "PARAM: " + p.first + " --> " + p.second);
                b.appendQueryParameter(p.first, p.second);
            }
            Uri uri = b.build();
            String uriString = uri.toString();
            log("i", TAG_LOG, "***********************************");
            log("i", TAG_LOG, "URL GET =" + urlString);
            log("i", TAG_LOG, "URL GET =" + uri);
            log("i", TAG_LOG, "uri GET =" + uriString.replace("%2B", "+"));
            log("i", TAG_LOG, "***********************************");

            URL url = new URL(uriString);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("GET");
            // The connect timeout is 1000 ms and the read timeout is 15000 ms.
            urlConnection.setConnectTimeout(1000);
            urlConnection.setReadTimeout(15000);
            // The token travels in a custom JWT header and is masked in the log. With a null token
            // the request goes out without that header.
            if (tokenJWT != null) {
                urlConnection.setRequestProperty("JWT", tokenJWT);
                log("i", TAG_LOG, "uri GET tokenJwt = ***");
                log("i", TAG_LOG, "***********************************");
            }
            urlConnection.setUseCaches(false);
            urlConnection.connect();

            StringBuilder result = new StringBuilder();
            httpResult = urlConnection.getResponseCode();
            // Header logging is wrapped on its own so that a failure while listing headers is
            // printed and ignored instead of abandoning the body read below.
            try {
                Map<String, List<String>> headers = urlConnection.getHeaderFields();
                for (String key: headers.keySet()) {
                    log("i", TAG_LOG, " Header: " + key + " =:= (" + headers.get(key).size() + ") " + headers.get(key));
                }
                log("i", TAG_LOG, " HttpResult =" + httpResult + " <-----------------------------");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Only a 200 body is read; other success codes such as 201 fall to the else branch and
            // leave dataServer untouched. Each line gets a trailing newline, so a body with lines
            // a and b is stored as "a\nb\n".
            if (httpResult == HttpURLConnection.HTTP_OK){ //200
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line).append("\n");
                }
                reader.close();
                log("i", TAG_LOG, "Response =" + result.toString());
                dataServer = result.toString();
            } else {
                log("i", TAG_LOG, " getResponseMessage =" + urlConnection.getResponseMessage());
            }

        } catch (Exception e) {
            // Any exception, including a null params list, is printed and swallowed. The caller
            // only notices it through httpResult and dataServer keeping their previous values.
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /***
     * Method for sending POST petition
     *
     * @param stringObject Object like json
     * @param urlString URL
     * @param tokenJWT JWT token
     * */
    public void sendDataByPost(Object stringObject, String urlString, String tokenJWT) {
        log("i", TAG_LOG, "***********************************");
        log("i", TAG_LOG, "URL POST =" + urlString);
        log("i", TAG_LOG, "paramSend=" + stringObject);
        log("i", TAG_LOG, "***********************************");
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            urlConnection.setConnectTimeout(1000);
            urlConnection.setReadTimeout(15000);
            if (tokenJWT != null) {
                urlConnection.setRequestProperty("JWT", tokenJWT);
                log("i", TAG_LOG, "uri POST tokenJwt = ***");
                log("i", TAG_LOG, "***********************************");
            }
            urlConnection.connect();

            // A null stringObject sends the POST with no body. Otherwise the text from its
            // toString() is written as UTF-8, so callers pass either a JSON string or an object
            // whose toString yields JSON.
            if (stringObject!=null) {
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), StandardCharsets.UTF_8));
                writer.write(stringObject.toString());
                writer.flush();
                writer.close();
            }

            StringBuilder result = new StringBuilder();
            httpResult = urlConnection.getResponseCode();
            try {
                Map<String, List<String>> headers = urlConnection.getHeaderFields();
                for (String key : headers.keySet()) {
                    log("i", TAG_LOG, " Header: " + key + " =:= (" + headers.get(key).size() + ") " + headers.get(key));
                }
                log("i", TAG_LOG, " HttpResult =" + httpResult + " <-----------------------------");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (httpResult == HttpURLConnection.HTTP_OK){ //200
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line).append("\n");
                }
                reader.close();
                log("i", TAG_LOG, "Response =" + result.toString());
                dataServer = result.toString();
            } else {
                log("i", TAG_LOG, " getResponseMessage =" + urlConnection.getResponseMessage());
            }

        } catch (IOException e) {
            // Only IOException is caught here, unlike the GET path, so runtime exceptions reach
            // the caller after the finally block disconnects.
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Own method for logging
     *
     * @param typeLog Kind of log (info, error...)
     * @param tag Tag
     * @param text Text
     * */
    private void log(String typeLog, String tag, String text) {
        // Nothing is logged outside debug builds. A typeLog of "e" in any letter case goes to
        // Log.e, and every other value goes to Log.i.
        if (BuildConfig.isDebug) {
            if (typeLog.equalsIgnoreCase("e")) {
                Log.e(tag, text);
            } else {
                Log.i(tag, text);
            }
        }
    }
}
