/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: state of a credential file held for this phone.
 */
package com.legic.mobile.sdk.api.types;

public enum NeonFileState {
    DEPLOYED, AVAILABLE, REMOVED
}
