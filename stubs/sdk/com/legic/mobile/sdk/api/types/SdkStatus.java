/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: the outcome of an
 * asynchronous SDK call, handed to the listeners.
 */
package com.legic.mobile.sdk.api.types;

public class SdkStatus {

    public enum Error {
        NONE,
        ACTION_FAILED
    }

    private final SdkErrorReason reason;

    public SdkStatus(SdkErrorReason reason) {
        this.reason = reason;
    }

    public boolean isSuccess() {
        return reason == null;
    }

    public SdkErrorReason getReason() {
        return reason;
    }

    public Error getError() {
        return reason == null ? Error.NONE : Error.ACTION_FAILED;
    }

    @Override
    public String toString() {
        return "SdkStatus{success=" + isSuccess() + ", reason=" + reason + "}";
    }
}
