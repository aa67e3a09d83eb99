/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: the SDK's checked
 * exception, thrown by the manager calls that the app wraps in try/catch.
 */
package com.legic.mobile.sdk.api.exception;

public class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
