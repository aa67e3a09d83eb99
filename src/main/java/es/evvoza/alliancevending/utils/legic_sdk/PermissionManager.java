/*
 * Gathers four runtime permissions behind one callback interface: fine location and Bluetooth
 * scan, advertise and connect. For each permission, the host must first register a launcher built
 * from the contract and callback that this class returns, and hand it back through the matching
 * register method. Only after that can the get...Granted methods be used. Each of those checks the
 * permission and either reports true to the callback at once or launches the system request, whose
 * answer reaches the same callback method.
 */
package es.evvoza.alliancevending.utils.legic_sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Asks for the runtime permissions that the SDK's radio interfaces need. Each check ends in the
 * matching PermissionManagerCallback method: at once when the permission is already granted,
 * otherwise with the user's answer to the request.
 */
public class PermissionManager {

    private final Activity activity;
    private final PermissionManagerCallback callback;

    /**
     * Each launcher is null until its register method runs, so it must be registered before its
     * permission is checked while not yet granted.
     */
    private ActivityResultLauncher<String> accessFineLocationLauncher;
    private ActivityResultLauncher<String> bluetoothScanLauncher;
    private ActivityResultLauncher<String> bluetoothAdvertiseLauncher;
    private ActivityResultLauncher<String> bluetoothConnectLauncher;

    public PermissionManager(Activity activity, PermissionManagerCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Returns a new RequestPermission contract on each call; it takes a permission name and yields
     * true when the user grants it.
     */
    public ActivityResultContract<String, Boolean> getAccessFineLocationRequest() {
        return new ActivityResultContracts.RequestPermission();
    }

    public ActivityResultCallback<Boolean> getAccessFineLocationCallback() {
        // A method reference, so the user's answer is forwarded unchanged to the callback.
        return callback::onUserPermissionResultFineLocation;
    }

    /**
     * The activity creates the launcher by registering the contract and callback above; this class
     * only keeps it for check.
     */
    public void registerForAccessFineLocation(ActivityResultLauncher<String> launcher) {
        accessFineLocationLauncher = launcher;
    }

    public ActivityResultContract<String, Boolean> getPermissionBluetoothScanRequest() {
        return new ActivityResultContracts.RequestPermission();
    }

    public ActivityResultCallback<Boolean> getbluetoothScanCallback() {
        return callback::onUserPermissionResultBluetoothScan;
    }

    public void registerForBluetoothScanPermission(ActivityResultLauncher<String> launcher) {
        bluetoothScanLauncher = launcher;
    }

    public ActivityResultContract<String, Boolean> getPermissionBluetoothAdvertiseRequest() {
        return new ActivityResultContracts.RequestPermission();
    }

    public ActivityResultCallback<Boolean> getBluetoothAdvertiseCallback() {
        return callback::onUserPermissionResultBluetoothAdvertise;
    }

    public void registerForBluetoothAdvertisePermission(ActivityResultLauncher<String> launcher) {
        bluetoothAdvertiseLauncher = launcher;
    }

    public ActivityResultContract<String, Boolean> getPermissionBluetoothConnectRequest() {
        return new ActivityResultContracts.RequestPermission();
    }

    public ActivityResultCallback<Boolean> getbluetoothConnectCallback() {
        return callback::onUserPermissionResultBluetoothConnect;
    }

    public void registerForBluetoothConnectPermission(ActivityResultLauncher<String> launcher) {
        bluetoothConnectLauncher = launcher;
    }

    public void getFineLocationPermissionsGranted() {
        check(Manifest.permission.ACCESS_FINE_LOCATION, accessFineLocationLauncher, getAccessFineLocationCallback());
    }

    public void getBluetoothScanPermissionsGranted() {
        check(Manifest.permission.BLUETOOTH_SCAN, bluetoothScanLauncher, getbluetoothScanCallback());
    }

    public void getBluetoothAdvertisePermissionsGranted() {
        check(Manifest.permission.BLUETOOTH_ADVERTISE, bluetoothAdvertiseLauncher, getBluetoothAdvertiseCallback());
    }

    public void getBluetoothConnectPermissionsGranted() {
        check(Manifest.permission.BLUETOOTH_CONNECT, bluetoothConnectLauncher, getbluetoothConnectCallback());
    }

    /**
     * When the permission is already granted, the callback runs synchronously inside this call
     * with true and no dialog appears. Otherwise the answer arrives later through the callback
     * that was registered with the launcher.
     */
    private void check(String permission, ActivityResultLauncher<String> launcher, ActivityResultCallback<Boolean> result) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            result.onActivityResult(true);
        } else {
            launcher.launch(permission);
        }
    }
}
