/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: why an SDK call
 * failed (inside the SDK, answered by its backend, or at the HTTP level).
 */
package com.legic.mobile.sdk.api.types;

public class SdkErrorReason {

    public enum ReasonType {
        SDK_ERROR,
        BACKEND_ERROR,
        HTTP_ERROR
    }

    private final ReasonType reasonType;
    private final int errorCode;
    private final String message;

    public SdkErrorReason(ReasonType reasonType, int errorCode, String message) {
        this.reasonType = reasonType;
        this.errorCode = errorCode;
        this.message = message;
    }

    public ReasonType getReasonType() {
        return reasonType;
    }

    public int getSdkErrorCode() {
        return errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "SdkErrorReason{type=" + reasonType + ", code=" + errorCode + ", message=" + message + "}";
    }
}
