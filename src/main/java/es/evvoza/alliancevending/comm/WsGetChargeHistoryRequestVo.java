/*
 * Immutable request body for the charge_history POST; Gson writes idCard under the JSON key cardID
 * and offset under offset.
 */
package es.evvoza.alliancevending.comm;

import com.google.gson.annotations.SerializedName;

public class WsGetChargeHistoryRequestVo {
    /**
     * The JSON key differs from the field name, so renaming the Java field leaves the wire format
     * unchanged.
     */
    private static final String JSON_FIELD_REQUEST_ID_CARD = "cardID";
    private static final String JSON_FIELD_REQUEST_OFFSET = "offset";

    @SerializedName(JSON_FIELD_REQUEST_ID_CARD)
    private final Integer idCard;

    @SerializedName(JSON_FIELD_REQUEST_OFFSET)
    private final Integer offset;


    public WsGetChargeHistoryRequestVo(Integer idCard, Integer offset) {
        this.idCard = idCard;
        this.offset = offset;
    }
}
