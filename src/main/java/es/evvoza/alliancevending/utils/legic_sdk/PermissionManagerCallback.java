/*
 * Callback through which the outcome of each permission request (fine location, Bluetooth scan,
 * connect, advertise) is reported as granted or not.
 */
package es.evvoza.alliancevending.utils.legic_sdk;

public interface PermissionManagerCallback {

    void onUserPermissionResultFineLocation(boolean permissionAccepted);

    void onUserPermissionResultBluetoothScan(boolean permissionAccepted);

    void onUserPermissionResultBluetoothConnect(boolean permissionAccepted);

    void onUserPermissionResultBluetoothAdvertise(boolean permissionAccepted);

}
