package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "reset_password/send_code": either the e-mail or the card number identifies the account.
 */
public class WsSendCodeRequestVo {
    private static final String JSON_FIELD_EMAIL = "email";
    private static final String JSON_FIELD_CARD = "card";

    @SerializedName(JSON_FIELD_EMAIL)
    private String email;

    @SerializedName(JSON_FIELD_CARD)
    private String card;

    public WsSendCodeRequestVo(String email, String card) {
        this.email = email;
        this.card = card;
    }
}
