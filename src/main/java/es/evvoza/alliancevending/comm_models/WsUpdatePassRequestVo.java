/*
 * Request body for a password change, serialized by Gson under the keys Password, newPassword and
 * email. It has no getters, so its final fields are only read through that serialization.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsUpdatePassRequestVo {

    /**
     * oldPass is stored in pass and so is sent under the Password key.
     */
    public WsUpdatePassRequestVo(String oldPass, String newPass, String email) {
        this.pass = oldPass;
        this.newPass = newPass;
        this.email = email;
    }

    @SerializedName(JSON_FIELD_REQUEST_PASS)
    private final String pass;
    @SerializedName(JSON_FIELD_REQUEST_NEW_PASS)
    private final String newPass;
    @SerializedName(JSON_FIELD_REQUEST_EMAIL)
    private final String email;

    private static final String JSON_FIELD_REQUEST_PASS    = "Password";
    private static final String JSON_FIELD_REQUEST_NEW_PASS= "newPassword";
    private static final String JSON_FIELD_REQUEST_EMAIL   = "email";
}
