/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: the manager of the
 * phone's NFC/BLE credential (surface only at this point).
 */
package com.legic.mobile.sdk.api;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.listener.BackendEventListener;
import com.legic.mobile.sdk.api.listener.LcMessageEventListener;
import com.legic.mobile.sdk.api.listener.NeonFileEventListener;
import com.legic.mobile.sdk.api.listener.ReaderEventListener;
import com.legic.mobile.sdk.api.listener.SdkEventListener;
import com.legic.mobile.sdk.api.types.LcConfirmationMethod;
import com.legic.mobile.sdk.api.types.LcMessageMode;
import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.NeonFileState;
import com.legic.mobile.sdk.api.types.PushType;
import com.legic.mobile.sdk.api.types.ReaderFoundReport;
import com.legic.mobile.sdk.api.types.RfInterface;

import java.util.ArrayList;
import java.util.List;

public class LegicMobileSdkManager {

    final Context context;

    LegicMobileSdkManager(Context context) {
        this.context = context;
    }

    public void start(long mobileAppId, String techUser, String techPassword, String serverUrl) throws SdkException {
    }

    public boolean isStarted() throws SdkException {
        return false;
    }

    public void setLcProjectAddressingModeActive(boolean active) throws SdkException {
    }

    public String getVersion() throws SdkException {
        return "stand-in";
    }

    public String getCurrentSecurityCategory() throws SdkException {
        return "NONE";
    }

    public boolean isRegisteredToBackend() throws SdkException {
        return false;
    }

    public boolean isRfInterfaceHardwareSupported(RfInterface rfInterface) throws SdkException {
        return true;
    }

    public boolean isRfInterfaceHardwareEnabled(RfInterface rfInterface) throws SdkException {
        return true;
    }

    public boolean isRfInterfaceActive(RfInterface rfInterface) throws SdkException {
        return false;
    }

    public void setRfInterfaceActive(RfInterface rfInterface, boolean active) throws SdkException {
    }

    public void registerForSdkEvents(SdkEventListener listener) throws SdkException {
    }

    public void registerForReaderEvents(ReaderEventListener listener) throws SdkException {
    }

    public void registerForBackendEvents(BackendEventListener listener) throws SdkException {
    }

    public void registerForLcMessageEvents(LcMessageEventListener listener) throws SdkException {
    }

    public void registerForNeonFileEvents(NeonFileEventListener listener) throws SdkException {
    }

    public void unregisterAnyEvents(Object listener) {
    }

    public void initiateRegistrationWithBackend(String publicRegistrationId, LcConfirmationMethod confirmationMethod) {
    }

    public void initiateRegistrationWithBackend(String publicRegistrationId, LcConfirmationMethod confirmationMethod,
                                                String pushToken, PushType pushType) {
    }

    public void registerWithBackendRegistrationCode(String registrationCode) {
    }

    public void registerWithBackend(String token) {
    }

    public void unregisterWithBackend() {
    }

    public void synchronizeWithBackend() {
    }

    public List<NeonFile> getAllNeonFiles() throws SdkException {
        return new ArrayList<>();
    }

    public List<NeonFile> getAllNeonFilesWithState(NeonFileState state) throws SdkException {
        return new ArrayList<>();
    }

    public void setNeonFileActive(NeonFile file, boolean active) throws SdkException {
    }

    public void setPushToken(String pushToken, PushType pushType) throws SdkException {
    }

    public void handlePushMessage(RemoteMessage message) throws SdkException {
    }

    public void connectToReader(ReaderFoundReport report, int timeoutMillis) {
    }

    public void sendLcMessageToReader(byte[] message, LcMessageMode lcMessageMode, RfInterface rfInterface) throws SdkException {
    }

    public void sendLcMessageToBackendMobileApp(byte[] message) throws SdkException {
    }

    public int getNumberOfLcMessagesToBackend() throws SdkException {
        return 0;
    }
}
