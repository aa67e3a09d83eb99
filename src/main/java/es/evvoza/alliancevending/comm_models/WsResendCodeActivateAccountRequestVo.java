package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "send_sms": the e-mail whose activation code is sent again.
 */
public class WsResendCodeActivateAccountRequestVo {
    private static final String JSON_FIELD_EMAIL = "email";

    @SerializedName(JSON_FIELD_EMAIL)
    private String email;

    public WsResendCodeActivateAccountRequestVo(String email) {
        this.email = email;
    }
}
