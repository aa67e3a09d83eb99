package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "virtualTag/VtagStatus": the phone whose virtual tag status is asked.
 */
public class WSVTagStatusRequestVo {
    private static final String JSON_FIELD_PHONE = "phone";

    @SerializedName(JSON_FIELD_PHONE)
    private String phone;

    public WSVTagStatusRequestVo(String phone) {
        this.phone = phone;
    }
}
