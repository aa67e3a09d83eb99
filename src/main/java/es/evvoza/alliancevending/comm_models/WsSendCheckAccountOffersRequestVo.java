package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the communication consent: true when the user accepts offers.
 */
public class WsSendCheckAccountOffersRequestVo {
    private static final String JSON_FIELD_STATUS = "status";

    @SerializedName(JSON_FIELD_STATUS)
    private Boolean status;

    public WsSendCheckAccountOffersRequestVo(Boolean status) {
        this.status = status;
    }
}
