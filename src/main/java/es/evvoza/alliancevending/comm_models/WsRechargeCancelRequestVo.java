package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "secure_charge/cancel": the card whose recharge is cancelled.
 */
public class WsRechargeCancelRequestVo {
    private static final String JSON_FIELD_ID_CARD = "idCard";

    @SerializedName(JSON_FIELD_ID_CARD)
    private Integer idCard;

    public WsRechargeCancelRequestVo(Integer idCard) {
        this.idCard = idCard;
    }
}
