/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: radio interface of the phone.
 */
package com.legic.mobile.sdk.api.types;

public enum RfInterface {
    BLE_PERIPHERAL, BLE_CENTRAL, NFC_HCE
}
