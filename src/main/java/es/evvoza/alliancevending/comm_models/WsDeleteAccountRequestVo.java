package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "accountDelete": the encrypted password confirms the deletion.
 */
public class WsDeleteAccountRequestVo {
    private static final String JSON_FIELD_PASS = "pass";

    @SerializedName(JSON_FIELD_PASS)
    private String pass;

    public WsDeleteAccountRequestVo(String pass) {
        this.pass = pass;
    }
}
