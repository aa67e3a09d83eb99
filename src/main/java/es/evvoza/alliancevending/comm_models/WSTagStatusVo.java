package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of "virtualTag/VtagStatus": the status text ("not exists", "pending", "active"...) and a free response text.
 */
public class WSTagStatusVo {
    private static final String JSON_FIELD_STATUS = "status";
    private static final String JSON_FIELD_RESPONSE = "response";

    @SerializedName(JSON_FIELD_STATUS)
    private String status;

    @SerializedName(JSON_FIELD_RESPONSE)
    private String response;

    public WSTagStatusVo() {
    }

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }
}
