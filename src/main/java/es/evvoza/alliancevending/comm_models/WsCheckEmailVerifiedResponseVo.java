/*
 * Gson fills verified from the reply's "verified" key; a reply without that key leaves the boxed
 * Boolean null, and getVerified returns it as is.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of "checkEmailVerified".
 */
public class WsCheckEmailVerifiedResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_VERIFIED = "verified";

    @SerializedName(JSON_FIELD_VERIFIED)
    private Boolean verified;

    public WsCheckEmailVerifiedResponseVo() {
    }

    public Boolean getVerified() {
        return verified;
    }
}
