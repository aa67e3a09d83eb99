/*
 * Request body for updating a user's profile. Gson writes its three final fields under the keys
 * email, phone and userName, and since there are no getters, that serialization is the only way
 * they are read.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsUpdateUserRequestVo {

    public WsUpdateUserRequestVo(String email, String phone, String userName) {
        this.email = email;
        this.phone = phone;
        this.userName = userName;
    }

    @SerializedName(JSON_FIELD_REQUEST_EMAIL)
    private final String email;
    @SerializedName(JSON_FIELD_REQUEST_PHONE)
    private final String phone;
    @SerializedName(JSON_FIELD_REQUEST_USER_NAME)
    private final String userName;

    private static final String JSON_FIELD_REQUEST_EMAIL   = "email";
    private static final String JSON_FIELD_REQUEST_PHONE   = "phone";
    private static final String JSON_FIELD_REQUEST_USER_NAME   = "userName";
}
