/*
 * Provides the shared setup for screens that drive the LEGIC mobile SDK, along with permission
 * handling and on-screen logging. onCreate takes the log manager from the application, has the
 * application initialize its SDK manager, and registers four permission launchers with a
 * PermissionManager. onResume then caches the SDK manager in mManager and sends log output to
 * whatever logText view the subclass assigned in its own onCreate. On Android 12 and later,
 * starting the SDK and activating BLE are handed to permission checks, and the
 * PermissionManagerCallback results start the manager or activate interfaces. Earlier versions act
 * directly. Status labels and log scrolling are always updated on the UI thread.
 */
package es.evvoza.alliancevending;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.types.RfInterface;

import es.evvoza.alliancevending.utils.legic_sdk.LogManager;
import es.evvoza.alliancevending.utils.legic_sdk.PermissionManager;
import es.evvoza.alliancevending.utils.legic_sdk.PermissionManagerCallback;

/**
 * Base activity that sets up the LEGIC mobile SDK, its permissions and logging.
 */

public class SDKBaseActivity extends AppCompatActivity implements PermissionManagerCallback
{
    private static final String mComponentName = "BaseActivity";
    /**
     * Subclasses assign these views in their onCreate; updateInterfaceStatus skips any status view
     * left null.
     */
    protected TextView bleStatus;
    protected TextView bleCentralStatus;
    protected TextView hceStatus;
    protected TextView logText;
    protected ScrollView logScrollView;
    /**
     * Set from the application on each onResume, so it is null until the first resume.
     */
    protected LegicMobileSdkManager mManager;
    protected MyApplication mSdkQuickstartApp;
    private LogManager mLogManager;
    protected boolean mLocationPermissionDenied = false;
    protected boolean mNfcPermissionDenied = false;
    /**
     * Both BLE permission arrays are requested under this one code in requestBlePermissions.
     */
    private static final int REQUEST_LOCATION_PERMISSION_CODE = 1000;

    private static final int REQUEST_NFC_PERMISSION_CODE = 2000;
    private PermissionManager mPermissionManager;

    /**
     * A single shared instance, so onResume can remove and re-add it without stacking duplicate
     * watchers.
     */
    private final TextWatcher mLogWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change to the log text, including clearLog setting it to empty.
            scrollLogView();
        }
    };

    /**
     * Permission set for versions before Android 12; unlike the Android 12 set below, it also asks
     * for coarse location.
     */
    private String[] BLE_PERMISSIONS = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Used from Android 12 (API S) on, and omits coarse location.
     */
    private String[] ANDROID_12_BLE_PERMISSIONS = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mSdkQuickstartApp = MyApplication.getInstance();
        mLogManager = mSdkQuickstartApp.getLogManager();

        // The activity is passed twice. It also implements PermissionManagerCallback, so it
        // receives the onUserPermissionResult methods below.
        mPermissionManager = new PermissionManager(this, this);

        // This must run before onResume, which reads the manager back with getSdkManager.
        mSdkQuickstartApp.initializeSdkManager();

        // registerForActivityResult is only allowed while the activity is being created, before it
        // starts, so all four launchers are registered here. Each is handed back to the permission
        // manager together with its request contract and callback.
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
     * Picks the permission array by API level: on API 31 it uses ANDROID_12_BLE_PERMISSIONS, on
     * API 30 it uses BLE_PERMISSIONS. The results go to the given activity's
     * onRequestPermissionsResult, not to the launchers registered in onCreate.
     */
    public void requestBlePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(activity, ANDROID_12_BLE_PERMISSIONS, REQUEST_LOCATION_PERMISSION_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, BLE_PERMISSIONS, REQUEST_LOCATION_PERMISSION_CODE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Fetched again on every resume so that later SDK calls and updateInterfaceStatus use the
        // application's current manager.
        mManager = mSdkQuickstartApp.getSdkManager();
        updateInterfaceStatus();

        if (mLogManager != null)
        {
            // Set UI as log destination (via LogInterface interface)
            mLogManager.setUiDestination(logText);
        }

        // One watcher is attached on each resume, replacing any earlier one. It scrolls the log to
        // its newest line.
        if (logText != null) {
            // Removing first keeps exactly one watcher when the activity is resumed repeatedly.
            logText.removeTextChangedListener(mLogWatcher);
            logText.addTextChangedListener(mLogWatcher);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Handle item selection
        if (id == R.id.action_about)
        {
            onAbout();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void redirectToStep1()
    {
        log("Not registered, redirecting to activity RegistrationStep1");
        Intent pageSwitch = new Intent(getApplicationContext(), SdkTestStep1Activity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so step 1 becomes
        // the only screen. finish() then ends this one as well.
        pageSwitch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(pageSwitch);
        finish();
    }

    /**
     * Called from the layout with the pressed button. Nothing is cleared if the log manager is
     * missing. Clearing the text also fires the watcher's scroll.
     */
    public void clearLog(View button)
    {
        if (mLogManager != null)
        {
            mLogManager.clearInfoViewBuffer();
            logText.setText("");
        }
    }

    /**
     * On Android 12 and later the start is left to the permission manager.
     * onUserPermissionResultBluetoothConnect starts the manager once a granted result is reported.
     * Older versions start at once.
     */
    protected void handleStartOfMobileSdkManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // check if the BLUETOOTH_CONNECT permission is granted
                // for the case it was unchecked while the app was closed
                mPermissionManager.getBluetoothConnectPermissionsGranted();
        } else {
            startMobileSdkManager();
        }
    }

    /**
     * An SdkException is only logged and never rethrown, so callers carry on. The addressing mode
     * is set only if start returns without throwing.
     */
    protected void startMobileSdkManager() {
        try {
            // Update log with status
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

        }
        catch (SdkException e) {
            // Handle SDK exception and log as error
            logException("Could not start mobile SDK", e);
        }
    }

    /**
     * BLE and NFC share one try block. If BLE activation throws, NFC activation is skipped for
     * this call.
     */
    protected void activateInterfaces()
    {
        try {
            // Activate appropriate interfaces
            activateBleWithPermissionCheck();
            activateNfcInterface();

        } catch (SdkException e) {
            // Handle SDK exception and log as error
            logException("Could not activate interface ", e);
        }
    }

    /**
     * On Android 12 and later nothing is activated here. onUserPermissionResultBluetoothAdvertise
     * activates the BLE peripheral when the result is granted.
     */
    public void activateBleWithPermissionCheck() throws SdkException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // check if the BLUETOOTH_ADVERTISE permission is granted for the
            // case it was unchecked while the app is running
            mPermissionManager.getBluetoothAdvertisePermissionsGranted();
        } else {
            activateBleInterface();
        }
    }

    /**
     * The permission checked depends on the version: BLUETOOTH_SCAN from Android 12, fine location
     * before it. Both result callbacks activate the BLE central interface on a granted result.
     */
    public void activateBleCentralWithPermissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // check if BLUETOOTH_SCAN permissions are granted for the
            // case they are unchecked while the app is running
            mPermissionManager.getBluetoothScanPermissionsGranted();
        } else {
            mPermissionManager.getFineLocationPermissionsGranted();
        }
    }

    /**
     * Activates only when the hardware supports the interface and it is not already on.
     * Unsupported hardware is skipped silently, with no log line.
     */
    protected void activateBleInterface() throws SdkException {
        if (mManager.isRfInterfaceHardwareSupported(RfInterface.BLE_PERIPHERAL))
        {
            if (mManager.isRfInterfaceActive(RfInterface.BLE_PERIPHERAL) == false)
            {
                mManager.setRfInterfaceActive(RfInterface.BLE_PERIPHERAL, true);
            }
        }
    }

    /**
     * Same guard as activateBleInterface, applied to NFC host card emulation.
     */
    protected void activateNfcInterface() throws SdkException
    {
        if (mManager.isRfInterfaceHardwareSupported(RfInterface.NFC_HCE))
        {
            if (mManager.isRfInterfaceActive(RfInterface.NFC_HCE) == false)
            {
                mManager.setRfInterfaceActive(RfInterface.NFC_HCE, true);
            }
        }
    }

    /**
     * Same guard, applied to the BLE central role.
     */
    protected void activateBleCentralInterface() throws SdkException
    {
        if (mManager.isRfInterfaceHardwareSupported(RfInterface.BLE_CENTRAL))
        {
            if (mManager.isRfInterfaceActive(RfInterface.BLE_CENTRAL) == false)
            {
                mManager.setRfInterfaceActive(RfInterface.BLE_CENTRAL, true);
            }
        }
    }

    protected void hideKeyboard()
    {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        View focus = this.getCurrentFocus();

        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null && inputManager != null)
        {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    protected void updateInterfaceStatus()
    {
        // TextViews may only be touched on the UI thread, and callers such as SDK or permission
        // callbacks can run elsewhere.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // If the manager is unset or not started, the labels keep their previous text.
                    if ((mManager != null) && mManager.isStarted())
                    {
                        if (bleStatus != null)
                        {
                            setBleStatus(mManager.isRfInterfaceActive(RfInterface.BLE_PERIPHERAL));
                        }
                        if (bleCentralStatus != null)
                        {
                            setBleCentralStatus(mManager.isRfInterfaceActive(RfInterface.BLE_CENTRAL));
                        }
                        if (hceStatus != null)
                        {
                            setHceStatus(mManager.isRfInterfaceActive(RfInterface.NFC_HCE));
                        }
                    }
                }
                catch (SdkException e)
                {
                    logException("Update interface status failed ", e);
                }
            }
        });
    }

    protected void log(String logMessage)
    {
        // Tags each entry with the runtime class's simple name, so lines logged from a subclass
        // show that subclass.
        mLogManager.log(LogManager.LogLevel.LogLevelVerbose, getClass().getSimpleName(), logMessage, this);
    }

    protected void logException(String logMessage, Exception e)
    {
        // Writes an error-level line with the message first, then the exception itself.
        mLogManager.log(LogManager.LogLevel.LogLevelError, getClass().getSimpleName(), logMessage, this);
        mLogManager.logException(e, this);
    }

    /**
     * The scroll is posted to the ScrollView so that it runs after the new text is laid out.
     * Scrolling immediately would stop short of the last line.
     */
    private void scrollLogView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logScrollView.post(new Runnable() {
                    public void run() {
                        logScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });

            }
        });
    }

    /**
     * Logs the SDK version, registration state and RF interface states.
     */
    private void onAbout()
    {
        StringBuilder logMessage = new StringBuilder();

        try
        {
            // Every SDK query sits in one try block. If any call throws, the lines built so far
            // are kept and the exception text is appended.
            logMessage.append("\n----------------------------------");
            logMessage.append("\nSDK version: ").append(mManager.getVersion());
            logMessage.append("\n----------------------------------");
            logMessage.append("\nRegistered: ").append(mManager.isRegisteredToBackend());

            logMessage.append("\nBLE Role: ");
            logMessage.append("\nBLE HW Enabled: ").append(mManager.isRfInterfaceHardwareEnabled(RfInterface.BLE_PERIPHERAL));
            logMessage.append("\nBLE HW Supported: ").append(mManager.isRfInterfaceHardwareSupported(RfInterface.BLE_PERIPHERAL));
            logMessage.append("\nBLE Active: ").append(mManager.isRfInterfaceActive(RfInterface.BLE_PERIPHERAL));

            logMessage.append("\nBLE_CENTRAL HW Enabled: ").append(mManager.isRfInterfaceHardwareEnabled(RfInterface.BLE_CENTRAL));
            logMessage.append("\nBLE_CENTRAL HW Supported: ").append(mManager.isRfInterfaceHardwareSupported(RfInterface.BLE_CENTRAL));
            logMessage.append("\nBLE_CENTRAL Active: ").append(mManager.isRfInterfaceActive(RfInterface.BLE_CENTRAL));

            logMessage.append("\nNFC-HCE HW Enabled: ").append(mManager.isRfInterfaceHardwareEnabled(RfInterface.NFC_HCE));
            logMessage.append("\nNFC-HCE HW Supported: ").append(mManager.isRfInterfaceHardwareSupported(RfInterface.NFC_HCE));
            logMessage.append("\nNFC-HCE Active: ").append(mManager.isRfInterfaceActive(RfInterface.NFC_HCE));
            // Current security category of phone
            logMessage.append("\nCurrent Security Category: ").append(mManager.getCurrentSecurityCategory());

            logMessage.append("\n----------------------------------\n");

            // Also refreshes the status labels with the same values that were just queried.
            updateInterfaceStatus();
        }
        catch (SdkException e)
        {
            logMessage.append("Exception during SDK call: ")
                    .append(e.getLocalizedMessage());
        }

        // The report is logged whether or not an exception occurred.
        log(logMessage.toString());
    }

    private void setBleStatus(boolean enabled)
    {
        // The formatted string receives "ON" or "OFF" as its argument.
        bleStatus.setText(getString(R.string.ble_status_msg, enabled ? "ON" : "OFF"));
    }

    private void setBleCentralStatus(boolean enabled)
    {
        bleCentralStatus.setText(getString(R.string.ble_central_status_msg,enabled? "ON": "OFF"));
    }

    private void setHceStatus(boolean enabled)
    {
        hceStatus.setText(getString(R.string.hce_status_msg, enabled ? "ON" : "OFF"));
    }

    @Override
    public void onUserPermissionResultFineLocation(boolean result) {
        log("Access fine location request granted by user: " + result);

        // A denied result is only logged, and the interface is left as it was.
        if (result) {
            try {
                activateBleCentralInterface();
            } catch (SdkException e) {
                logException("Exception", e);
            }
        }
    }

    @Override
    public void onUserPermissionResultBluetoothScan(boolean result) {
        log("Bluetooth scan request granted by user: " + result);

        if (result) {
            try {
                activateBleCentralInterface();
            } catch (SdkException e) {
                logException("Exception", e);
            }
        }
    }

    @Override
    public void onUserPermissionResultBluetoothAdvertise(boolean result) {
        log("Bluetooth advertise request granted by user: " + result);

        // Completes the Android 12 path of activateBleWithPermissionCheck.
        if (result) {
            try {
                activateBleInterface();
            } catch (SdkException e) {
                logException("Exception", e);
            }
        }
    }

    @Override
    public void onUserPermissionResultBluetoothConnect(boolean result) {
        log("Bluetooth connect request granted by user: " + result);

        // Completes the Android 12 path of handleStartOfMobileSdkManager. Nothing is started when
        // permission is denied.
        if (result) {
            startMobileSdkManager();
        }
    }
}
