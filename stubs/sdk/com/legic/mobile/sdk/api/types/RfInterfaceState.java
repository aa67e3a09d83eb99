/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: state reported when a radio interface changes.
 */
package com.legic.mobile.sdk.api.types;

public enum RfInterfaceState {
    ACTIVATED, DEACTIVATED
}
