package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "secure_charge": the amount in currency units and the card.
 */
public class WsRechargeRegisterRequestVo {
    private static final String JSON_FIELD_AMOUNT = "amount";
    private static final String JSON_FIELD_ID_CARD = "idCard";

    @SerializedName(JSON_FIELD_AMOUNT)
    private Double amount;

    @SerializedName(JSON_FIELD_ID_CARD)
    private Integer idCard;

    public WsRechargeRegisterRequestVo(Double amount, Integer idCard) {
        this.amount = amount;
        this.idCard = idCard;
    }
}
