package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that is only serialised, so idCard has no getter. A null idCard is left out of the
 * JSON by default.
 */
public class WsGetPendingBalanceRequestVo{

    /**
     * The JSON card identification field name in web service
     */
    private static final String JSON_FIELD_ID_CARD = "idCard";

    /**
     * The card identification
     */
    @SerializedName(JSON_FIELD_ID_CARD)
    private final Integer idCard;

    public WsGetPendingBalanceRequestVo(Integer idCard){
        this.idCard = idCard;
    }
}
