package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "account/activate": the activation code, the password and the account (e-mail,
 * or the card number as extension on the builds with a physical card).
 */
public class WsActivateAccountRequestVo {
    private static final String JSON_FIELD_EXTENSION = "extension";
    private static final String JSON_FIELD_CODE = "code";
    private static final String JSON_FIELD_PASS = "pass";
    private static final String JSON_FIELD_EMAIL = "email";

    @SerializedName(JSON_FIELD_EXTENSION)
    private String extension;

    @SerializedName(JSON_FIELD_CODE)
    private String code;

    @SerializedName(JSON_FIELD_PASS)
    private String pass;

    @SerializedName(JSON_FIELD_EMAIL)
    private String email;

    public WsActivateAccountRequestVo() {
    }

    public WsActivateAccountRequestVo(String extension, String code, String pass, String email) {
        this.extension = extension;
        this.code = code;
        this.pass = pass;
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
