package es.evvoza.alliancevending;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.types.RfInterface;

import es.evvoza.alliancevending.databinding.ViewLoadingVideoBinding;
import es.evvoza.alliancevending.utils.legic_sdk.LogManager;
import es.evvoza.alliancevending.utils.legic_sdk.PermissionManager;
import es.evvoza.alliancevending.utils.legic_sdk.PermissionManagerCallback;

/**
 * Base activity of the app's screens: toolbar, loading overlay, toasts, events, the expired session
 * dialog, biometrics, and the LEGIC mobile SDK set-up shared with SDKBaseActivity (manager,
 * permissions, interfaces, log). Unlike SDKBaseActivity it binds itself to MyApplication and has
 * the manager already in onCreate.
 */
public class BaseActivity extends AppCompatActivity implements PermissionManagerCallback {

    protected LegicMobileSdkManager mManager;
    protected MyApplication mSdkQuickstartApp;
    private LogManager mLogManager;
    private PermissionManager mPermissionManager;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding this activity clears the listeners of the previous one and creates the SDK
        // manager on first use, so the manager is ready for the subclass's onCreate.
        mSdkQuickstartApp = MyApplication.getInstance(this);
        mLogManager = mSdkQuickstartApp.getLogManager();
        mManager = mSdkQuickstartApp.getSdkManager();

        mPermissionManager = new PermissionManager(this, this);

        // Activity Result launchers must be registered before the activity reaches STARTED.
        mPermissionManager.registerForAccessFineLocation(
                registerForActivityResult(
                        mPermissionManager.getAccessFineLocationRequest(),
                        mPermissionManager.getAccessFineLocationCallback()
                )
        );
        mPermissionManager.registerForBluetoothScanPermission(
                registerForActivityResult(
                        mPermissionManager.getPermissionBluetoothScanRequest(),
                        mPermissionManager.getbluetoothScanCallback()
                )
        );
        mPermissionManager.registerForBluetoothAdvertisePermission(
                registerForActivityResult(
                        mPermissionManager.getPermissionBluetoothAdvertiseRequest(),
                        mPermissionManager.getBluetoothAdvertiseCallback()
                )
        );
        mPermissionManager.registerForBluetoothConnectPermission(
                registerForActivityResult(
                        mPermissionManager.getPermissionBluetoothConnectRequest(),
                        mPermissionManager.getbluetoothConnectCallback()
                )
        );
    }

    /**
     * Uses the toolbar of the included appbar layout as action bar, with the given title and the Up
     * arrow, which goes back.
     */
    public void setActionBar(@StringRes int title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Covers the screen with the loading view, which takes every touch until hideLoading. Repeated
     * calls show the same view.
     */
    public void showLoading() {
        if (loadingView == null) {
            loadingView = ViewLoadingVideoBinding.inflate(getLayoutInflater()).getRoot();
            loadingView.setClickable(true);
            addContentView(loadingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Records an analytics event named by one of the Events constants.
     */
    public void recordEvent(String event) {
        FirebaseAnalytics.getInstance(this).logEvent(event, new Bundle());
    }

    /**
     * Tells the user that the session expired. The result comes back to onActivityResult under
     * requestCode.
     */
    public void showDialogExpiredSession(int requestCode) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_TITLE, getString(R.string.expire_session_dialog_error_title));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE, getString(R.string.expire_session_dialog_error_message));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_BUTTON_POS, getString(R.string.expire_session_dialog_error_button_ok));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_IS_CANCELABLE, false);
        startActivityForResult(intent, requestCode);
    }

    protected void closeSoftKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Puts a new instance of the fragment class in the container, under the tag.
     */
    protected void goToFragment(String tag, Class<? extends Fragment> fragmentClass, @IdRes int container) {
        getSupportFragmentManager().beginTransaction()
                .replace(container, fragmentClass, null, tag)
                .commit();
    }

    @SuppressLint("WrongConstant")
    public boolean isBiometricAvailable(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Shows the biometric prompt; its result goes to the callback on the main thread.
     */
    public void startBiometric(BiometricPrompt.AuthenticationCallback authenticationCallback) {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.fingerprint_dialog_title))
                .setSubtitle(getString(R.string.fingerprint_dialog_subtitle))
                .setDescription(getString(R.string.fingerprint_dialog_description))
                .setNegativeButtonText(getString(R.string.fingerprint_dialog_negative_button))
                .setConfirmationRequired(true)
                .build();

        BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this), authenticationCallback);
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * From API 31 the start waits for the BLUETOOTH_CONNECT permission
     * (onUserPermissionResultBluetoothConnect). Below 31 the SDK starts at once.
     */
    public void handleStartOfMobileSdkManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionManager.getBluetoothConnectPermissionsGranted();
        } else {
            startMobileSdkManager();
        }
    }

    protected void startMobileSdkManager() {
        try {
            log("Start mobile SDK manager");

            // Start the SDK manager with the backend credentials
            mManager.start(
                    0L,
                    "TECH_USER_PLACEHOLDER",
                    "SECURE_KEY_PLACEHOLDER",
                    "https://api.legicconnect.com/public"
            );

            // Enable the addressing mode for LEGIC Connect projects
            mManager.setLcProjectAddressingModeActive(true);
        } catch (SdkException e) {
            logException("Could not start mobile SDK", e);
        }
    }

    /**
     * BLE is tried first; an SdkException from it skips NFC as well. On API 31+ BLE is activated
     * from the advertise permission callback.
     */
    protected void activateInterfaces() {
        try {
            activateBleWithPermissionCheck();
            activateRfInterface(RfInterface.NFC_HCE);
        } catch (SdkException e) {
            logException("Could not activate interface ", e);
        }
    }

    private void activateBleWithPermissionCheck() throws SdkException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionManager.getBluetoothAdvertisePermissionsGranted();
        } else {
            activateRfInterface(RfInterface.BLE_PERIPHERAL);
        }
    }

    public void activateBleCentralWithPermissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionManager.getBluetoothScanPermissionsGranted();
        } else {
            mPermissionManager.getFineLocationPermissionsGranted();
        }
    }

    /**
     * Does nothing on hardware without the interface, or when it is already active.
     */
    private void activateRfInterface(RfInterface rfInterface) throws SdkException {
        if (mManager.isRfInterfaceHardwareSupported(rfInterface) && !mManager.isRfInterfaceActive(rfInterface)) {
            mManager.setRfInterfaceActive(rfInterface, true);
        }
    }

    /**
     * Called on every SDK interface event by the screens that show the interface state.
     */
    protected void updateInterfaceStatus() {
    }

    protected void log(String logMessage) {
        mLogManager.log(LogManager.LogLevel.LogLevelVerbose, getClass().getSimpleName(), logMessage, this);
    }

    protected void logException(String logMessage, Exception e) {
        mLogManager.log(LogManager.LogLevel.LogLevelError, getClass().getSimpleName(), logMessage, this);
        mLogManager.logException(e, this);
    }

    /** Turns the interface on once the user has granted what it needs. */
    private void activateRfInterfaceIfGranted(boolean granted, RfInterface rfInterface) {
        if (granted) {
            try {
                activateRfInterface(rfInterface);
            } catch (SdkException e) {
                logException("Exception", e);
            }
        }
    }

    @Override
    public void onUserPermissionResultFineLocation(boolean result) {
        log("Access fine location request granted by user: " + result);
        activateRfInterfaceIfGranted(result, RfInterface.BLE_CENTRAL);
    }

    @Override
    public void onUserPermissionResultBluetoothScan(boolean result) {
        log("Bluetooth scan request granted by user: " + result);
        activateRfInterfaceIfGranted(result, RfInterface.BLE_CENTRAL);
    }

    @Override
    public void onUserPermissionResultBluetoothAdvertise(boolean result) {
        log("Bluetooth advertise request granted by user: " + result);
        activateRfInterfaceIfGranted(result, RfInterface.BLE_PERIPHERAL);
    }

    @Override
    public void onUserPermissionResultBluetoothConnect(boolean result) {
        log("Bluetooth connect request granted by user: " + result);
        // On API 31+ this grant is what starts the SDK.
        if (result) {
            startMobileSdkManager();
        }
    }
}
