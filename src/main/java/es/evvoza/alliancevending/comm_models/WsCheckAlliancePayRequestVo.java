package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "checkap": the card number to check, under "Card" as in the assign request.
 */
public class WsCheckAlliancePayRequestVo {
    private static final String JSON_FIELD_CARD = "Card";

    @SerializedName(JSON_FIELD_CARD)
    private String card;

    public WsCheckAlliancePayRequestVo(String card) {
        this.card = card;
    }
}
