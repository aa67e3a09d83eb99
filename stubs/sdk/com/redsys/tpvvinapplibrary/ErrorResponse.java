/*
 * Stand-in (stubs/sdk) for the Redsys in-app payment SDK, which no registry serves: the answer to
 * an operation that was not paid.
 */
package com.redsys.tpvvinapplibrary;

public class ErrorResponse {

    private final String code;
    private final String desc;

    ErrorResponse(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "ErrorResponse{code=" + code + ", desc=" + desc + "}";
    }
}
