/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: the manager of the
 * phone's NFC/BLE credential, a plain stand-in that lets the app run. Its backend is the
 * replacement server: the "alliance.server" system property takes the place of the host that
 * start() was given (paths legic/...). Backend calls run on a worker
 * thread (OkHttp); every callback arrives on the main thread. The radio interfaces report
 * supported and enabled and keep the active state that the app sets. Reader events come only
 * when a test plays the reader (playReaderFound, playReaderLcMessage).
 */
package com.legic.mobile.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.listener.BackendEventListener;
import com.legic.mobile.sdk.api.listener.LcMessageEventListener;
import com.legic.mobile.sdk.api.listener.NeonFileEventListener;
import com.legic.mobile.sdk.api.listener.ReaderEventListener;
import com.legic.mobile.sdk.api.listener.SdkEventListener;
import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.LcConfirmationMethod;
import com.legic.mobile.sdk.api.types.LcMessageMode;
import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.NeonFileMetaValue;
import com.legic.mobile.sdk.api.types.NeonFileState;
import com.legic.mobile.sdk.api.types.PushType;
import com.legic.mobile.sdk.api.types.ReaderFoundReport;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.RfInterfaceState;
import com.legic.mobile.sdk.api.types.SdkErrorReason;
import com.legic.mobile.sdk.api.types.SdkStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LegicMobileSdkManager {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final String PREFERENCES = "legic_mobile_sdk_stand_in";
    private static final String PREF_PHONE = "phone";
    private static final String PREF_REGISTERED = "registered";
    private static final ExecutorService backendWorker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "legic-sdk-backend");
        thread.setDaemon(true);
        return thread;
    });

    final Context context;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final OkHttpClient httpClient = new OkHttpClient();
    private final SharedPreferences preferences;

    private final Set<SdkEventListener> sdkListeners = new CopyOnWriteArraySet<>();
    private final Set<ReaderEventListener> readerListeners = new CopyOnWriteArraySet<>();
    private final Set<BackendEventListener> backendListeners = new CopyOnWriteArraySet<>();
    private final Set<LcMessageEventListener> lcMessageListeners = new CopyOnWriteArraySet<>();
    private final Set<NeonFileEventListener> neonFileListeners = new CopyOnWriteArraySet<>();

    private volatile boolean started;
    private volatile long mobileAppId;
    private volatile String serverUrl;
    private volatile AddressingMode addressingMode = AddressingMode.DEFAULT;
    private volatile String pushToken;
    private volatile String pendingPhone;
    private final Map<RfInterface, Boolean> activeInterfaces = new EnumMap<>(RfInterface.class);
    private volatile List<NeonFile> files = Collections.emptyList();
    private final List<byte[]> messagesToBackend = Collections.synchronizedList(new ArrayList<>());
    private final List<byte[]> messagesSentToReader = Collections.synchronizedList(new ArrayList<>());

    LegicMobileSdkManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void start(long mobileAppId, String techUser, String techPassword, String serverUrl) throws SdkException {
        if (serverUrl == null || serverUrl.isEmpty()) {
            throw new SdkException("No server URL");
        }
        this.mobileAppId = mobileAppId;
        this.serverUrl = serverUrl;
        this.started = true;
    }

    public boolean isStarted() throws SdkException {
        return started;
    }

    public void setLcProjectAddressingModeActive(boolean active) throws SdkException {
        addressingMode = active ? AddressingMode.LC_PROJECT : AddressingMode.DEFAULT;
    }

    /**
     * This stub always returns a fixed string, unlike the real SDK, which reports its own version.
     */
    public String getVersion() throws SdkException {
        return "stand-in";
    }

    public String getCurrentSecurityCategory() throws SdkException {
        return "NONE";
    }

    public boolean isRegisteredToBackend() throws SdkException {
        return preferences.getBoolean(PREF_REGISTERED, false);
    }

    /**
     * This stub always returns true, whatever the device has, unlike the real SDK, which reports
     * the device's actual hardware support.
     */
    public boolean isRfInterfaceHardwareSupported(RfInterface rfInterface) throws SdkException {
        return true;
    }

    /**
     * This stub always returns true, unlike the real SDK, which reflects whether the radio is
     * actually switched on.
     */
    public boolean isRfInterfaceHardwareEnabled(RfInterface rfInterface) throws SdkException {
        return true;
    }

    public boolean isRfInterfaceActive(RfInterface rfInterface) throws SdkException {
        synchronized (activeInterfaces) {
            return Boolean.TRUE.equals(activeInterfaces.get(rfInterface));
        }
    }

    public void setRfInterfaceActive(RfInterface rfInterface, boolean active) throws SdkException {
        synchronized (activeInterfaces) {
            activeInterfaces.put(rfInterface, active);
        }
        long appId = mobileAppId;
        AddressingMode mode = addressingMode;
        mainThread.post(() -> {
            for (SdkEventListener listener : sdkListeners) {
                if (active) {
                    listener.rfInterfaceActivatedEvent(appId, mode, rfInterface);
                } else {
                    listener.rfInterfaceDeactivatedEvent(appId, mode, rfInterface);
                }
                listener.rfInterfaceChangeEvent(rfInterface, active ? RfInterfaceState.ACTIVATED : RfInterfaceState.DEACTIVATED);
            }
        });
    }

    public void registerForSdkEvents(SdkEventListener listener) throws SdkException {
        sdkListeners.add(listener);
    }

    public void registerForReaderEvents(ReaderEventListener listener) throws SdkException {
        readerListeners.add(listener);
    }

    public void registerForBackendEvents(BackendEventListener listener) throws SdkException {
        backendListeners.add(listener);
    }

    public void registerForLcMessageEvents(LcMessageEventListener listener) throws SdkException {
        lcMessageListeners.add(listener);
    }

    public void registerForNeonFileEvents(NeonFileEventListener listener) throws SdkException {
        neonFileListeners.add(listener);
    }

    public void unregisterAnyEvents(Object listener) {
        sdkListeners.remove(listener);
        readerListeners.remove(listener);
        backendListeners.remove(listener);
        lcMessageListeners.remove(listener);
        neonFileListeners.remove(listener);
    }

    public void initiateRegistrationWithBackend(String publicRegistrationId, LcConfirmationMethod confirmationMethod) {
        initiateRegistrationWithBackend(publicRegistrationId, confirmationMethod, null, null);
    }

    public void initiateRegistrationWithBackend(String publicRegistrationId, LcConfirmationMethod confirmationMethod,
                                                String pushToken, PushType pushType) {
        pendingPhone = publicRegistrationId;
        if (pushToken != null) {
            this.pushToken = pushToken;
        }
        backendWorker.execute(() -> {
            SdkStatus status = post("legic/registration/initiate", phoneBody(publicRegistrationId));
            mainThread.post(() -> {
                for (BackendEventListener listener : backendListeners) {
                    listener.backendRegistrationInitializedEvent(status);
                }
            });
        });
    }

    public void registerWithBackendRegistrationCode(String registrationCode) {
        String phone = pendingPhone;
        backendWorker.execute(() -> {
            SdkStatus status;
            try {
                JSONObject body = phoneBody(phone);
                body.put("code", registrationCode);
                status = post("legic/registration/complete", body);
            } catch (JSONException e) {
                status = failure(SdkErrorReason.ReasonType.SDK_ERROR, 0, e.getMessage());
            }
            if (status.isSuccess()) {
                preferences.edit().putString(PREF_PHONE, phone).putBoolean(PREF_REGISTERED, true).commit();
            }
            SdkStatus finished = status;
            mainThread.post(() -> {
                for (BackendEventListener listener : backendListeners) {
                    listener.backendRegistrationFinishedEvent(finished);
                }
            });
        });
    }

    public void registerWithBackend(String token) {
        registerWithBackendRegistrationCode(token);
    }

    public void unregisterWithBackend() {
        String phone = preferences.getString(PREF_PHONE, null);
        backendWorker.execute(() -> {
            SdkStatus status = post("legic/unregister", phoneBody(phone));
            if (status.isSuccess()) {
                preferences.edit().remove(PREF_PHONE).putBoolean(PREF_REGISTERED, false).commit();
                files = Collections.emptyList();
            }
            mainThread.post(() -> {
                for (BackendEventListener listener : backendListeners) {
                    listener.backendUnregisteredEvent(status);
                }
            });
        });
    }

    public void synchronizeWithBackend() {
        mainThread.post(() -> {
            for (BackendEventListener listener : backendListeners) {
                listener.backendSynchronizeStartEvent();
            }
        });
        backendWorker.execute(() -> {
            List<NeonFile> changed = new ArrayList<>();
            SdkStatus status = fetchFiles(changed);
            mainThread.post(() -> {
                for (NeonFile file : changed) {
                    for (NeonFileEventListener listener : neonFileListeners) {
                        listener.backendNeonFileChangedEvent(file);
                    }
                }
                for (BackendEventListener listener : backendListeners) {
                    listener.backendSynchronizeDoneEvent(status);
                }
            });
        });
    }

    public List<NeonFile> getAllNeonFiles() throws SdkException {
        return new ArrayList<>(files);
    }

    public List<NeonFile> getAllNeonFilesWithState(NeonFileState state) throws SdkException {
        List<NeonFile> withState = new ArrayList<>();
        for (NeonFile file : files) {
            if (file.getFileState() == state) {
                withState.add(file);
            }
        }
        return withState;
    }

    /**
     * This stub ignores `active` and only checks that the file is held as DEPLOYED. Unlike the
     * real SDK, it changes no file's activation.
     */
    public void setNeonFileActive(NeonFile file, boolean active) throws SdkException {
        for (NeonFile held : files) {
            if (Arrays.equals(held.getFileId(), file.getFileId()) && held.getFileState() == NeonFileState.DEPLOYED) {
                return;
            }
        }
        throw new SdkException("File not deployed on this phone");
    }

    public void setPushToken(String pushToken, PushType pushType) throws SdkException {
        this.pushToken = pushToken;
    }

    public void handlePushMessage(RemoteMessage message) throws SdkException {
        // A push from the backend tells of changed files: fetch them.
        if (isRegisteredToBackend()) {
            synchronizeWithBackend();
        }
    }

    /**
     * This stub ignores timeoutMillis and opens no radio link. It always reports a connect on
     * BLE_CENTRAL, unlike the real SDK, which tries a BLE connection that can fail or time out.
     */
    public void connectToReader(ReaderFoundReport report, int timeoutMillis) {
        long appId = mobileAppId;
        AddressingMode mode = addressingMode;
        byte[] designator = report.getReaderDesignator();
        int readerDesignator = 0;
        for (byte part : designator) {
            readerDesignator = (readerDesignator << 8) | (part & 0xFF);
        }
        int connectedDesignator = readerDesignator;
        mainThread.post(() -> {
            for (ReaderEventListener listener : readerListeners) {
                listener.readerConnectEvent(appId, mode, connectedDesignator, report.getReaderUuid(), RfInterface.BLE_CENTRAL);
            }
        });
    }

    /**
     * This stub only records a copy of the message, unlike the real SDK, which transmits it to the
     * reader over the given interface.
     */
    public void sendLcMessageToReader(byte[] message, LcMessageMode lcMessageMode, RfInterface rfInterface) throws SdkException {
        messagesSentToReader.add(message.clone());
    }

    public void sendLcMessageToBackendMobileApp(byte[] message) throws SdkException {
        messagesToBackend.add(message.clone());
    }

    public int getNumberOfLcMessagesToBackend() throws SdkException {
        return messagesToBackend.size();
    }

    /**
     * Test hook of the stand-in: a reader in range reports itself. It reaches the app (on the main
     * thread) only while BLE central scanning is active, as with a real reader; returns whether it did.
     */
    public boolean playReaderFound(ReaderFoundReport report) {
        if (!isActive(RfInterface.BLE_CENTRAL)) {
            return false;
        }
        mainThread.post(() -> {
            for (ReaderEventListener listener : readerListeners) {
                listener.readerReceivedReaderFoundReportEvent(report);
            }
        });
        return true;
    }

    /**
     * Test hook of the stand-in: a reader sends an LC message over an interface. It reaches the app
     * (on the main thread) only while that interface is active; returns whether it did.
     */
    public boolean playReaderLcMessage(byte[] message, LcMessageMode lcMessageMode, RfInterface rfInterface) {
        if (!isActive(rfInterface)) {
            return false;
        }
        mainThread.post(() -> {
            for (LcMessageEventListener listener : lcMessageListeners) {
                listener.readerLcMessageEvent(message, lcMessageMode, rfInterface);
            }
        });
        return true;
    }

    /** Test hook of the stand-in: what the app sent back to the reader, oldest first. */
    public List<byte[]> getMessagesSentToReader() {
        synchronized (messagesSentToReader) {
            return new ArrayList<>(messagesSentToReader);
        }
    }

    private boolean isActive(RfInterface rfInterface) {
        synchronized (activeInterfaces) {
            return Boolean.TRUE.equals(activeInterfaces.get(rfInterface));
        }
    }

    /** Reads this phone's files from the backend into the file list; adds those that changed. */
    private SdkStatus fetchFiles(List<NeonFile> changed) {
        String phone = preferences.getString(PREF_PHONE, null);
        if (!preferences.getBoolean(PREF_REGISTERED, false) || phone == null) {
            return failure(SdkErrorReason.ReasonType.SDK_ERROR, 0, "Not registered to the backend");
        }
        HttpUrl url = backendUrl("legic/files");
        if (url == null) {
            return failure(SdkErrorReason.ReasonType.SDK_ERROR, 0, "SDK not started");
        }
        Request request = new Request.Builder().url(url.newBuilder().addQueryParameter("phone", phone).build()).get().build();
        try (Response response = httpClient.newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                return failure(SdkErrorReason.ReasonType.BACKEND_ERROR, response.code(), body);
            }
            JSONArray array = new JSONArray(body);
            List<NeonFile> fetched = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                fetched.add(new NeonFile(item.getString("fileId").getBytes(StandardCharsets.UTF_8),
                        item.getString("displayName"), NeonFileState.valueOf(item.getString("state")),
                        new HashMap<String, NeonFileMetaValue>()));
            }
            for (NeonFile file : fetched) {
                NeonFile before = find(files, file.getFileId());
                if (before == null || before.getFileState() != file.getFileState()) {
                    changed.add(file);
                }
            }
            for (NeonFile file : files) {
                if (find(fetched, file.getFileId()) == null) {
                    changed.add(new NeonFile(file.getFileId(), file.getDisplayName(), NeonFileState.REMOVED, file.getMetaData()));
                }
            }
            files = Collections.unmodifiableList(fetched);
            return new SdkStatus(null);
        } catch (IOException e) {
            return failure(SdkErrorReason.ReasonType.HTTP_ERROR, -1, e.toString());
        } catch (JSONException | IllegalArgumentException e) {
            return failure(SdkErrorReason.ReasonType.BACKEND_ERROR, 0, e.toString());
        }
    }

    private static NeonFile find(List<NeonFile> list, byte[] fileId) {
        for (NeonFile file : list) {
            if (Arrays.equals(file.getFileId(), fileId)) {
                return file;
            }
        }
        return null;
    }

    private static JSONObject phoneBody(String phone) {
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phone);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    /** POSTs a JSON body to the backend; a 2xx answer is success. */
    private SdkStatus post(String path, JSONObject body) {
        HttpUrl url = backendUrl(path);
        if (url == null) {
            return failure(SdkErrorReason.ReasonType.SDK_ERROR, 0, "SDK not started");
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return new SdkStatus(null);
            }
            String answer = response.body() != null ? response.body().string() : "";
            String message = answer;
            try {
                message = new JSONObject(answer).optString("message", answer);
            } catch (JSONException ignored) {
                // not JSON: keep the text as it came
            }
            return failure(SdkErrorReason.ReasonType.BACKEND_ERROR, response.code(), message);
        } catch (IOException e) {
            return failure(SdkErrorReason.ReasonType.HTTP_ERROR, -1, e.toString());
        }
    }

    /** The backend path under the "alliance.server" host, else under the host given to start(). */
    private HttpUrl backendUrl(String path) {
        String server = System.getProperty("alliance.server");
        if (server == null || server.isEmpty()) {
            String started = serverUrl;
            if (started == null) {
                return null;
            }
            URI uri = URI.create(started);
            server = uri.getScheme() + "://" + uri.getRawAuthority() + "/";
        }
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        return HttpUrl.parse(server + path);
    }

    private static SdkStatus failure(SdkErrorReason.ReasonType type, int code, String message) {
        return new SdkStatus(new SdkErrorReason(type, code, message));
    }
}
