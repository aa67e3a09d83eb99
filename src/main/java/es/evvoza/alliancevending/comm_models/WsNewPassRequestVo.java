package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "reset_password": the reset code and the new, encrypted password.
 */
public class WsNewPassRequestVo {
    private static final String JSON_FIELD_CODE = "code";
    private static final String JSON_FIELD_PASS = "pass";

    @SerializedName(JSON_FIELD_CODE)
    private String code;

    @SerializedName(JSON_FIELD_PASS)
    private String pass;

    public WsNewPassRequestVo(String code, String pass) {
        this.code = code;
        this.pass = pass;
    }
}
