/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: how the backend sends the registration code.
 */
package com.legic.mobile.sdk.api.types;

public enum LcConfirmationMethod {
    SMS
}
