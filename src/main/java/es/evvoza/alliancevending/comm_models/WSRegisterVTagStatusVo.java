package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "virtualTag/RegisterVtagStatus": the phone whose virtual tag was registered.
 */
public class WSRegisterVTagStatusVo {
    private static final String JSON_FIELD_PHONE = "phone";

    @SerializedName(JSON_FIELD_PHONE)
    private String phone;

    public WSRegisterVTagStatusVo(String phone) {
        this.phone = phone;
    }
}
