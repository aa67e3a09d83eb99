/*
 * Carries the body of a transaction query: Gson writes idCard and offset under those same JSON
 * keys, and both are boxed Integers that the setters can change after construction.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsGetTransactionsRequestVo {
    private static final String JSON_FIELD_REQUEST_ID_CARD = "idCard";
    private static final String JSON_FIELD_REQUEST_OFFSET = "offset";

    @SerializedName(JSON_FIELD_REQUEST_ID_CARD)
    private Integer idCard;

    /**
     * Boxed, so a null offset is left out of the JSON by a default Gson rather than sent as 0.
     */
    @SerializedName(JSON_FIELD_REQUEST_OFFSET)
    private Integer offset;

    public WsGetTransactionsRequestVo(Integer idCard, Integer offset) {
        this.idCard = idCard;
        this.offset = offset;
    }

    public Integer getIdCard() {
        return idCard;
    }

    public void setIdCard(Integer idCard) {
        this.idCard = idCard;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes even though both are numbers: idCard 12 and offset 0
        // print as Body {idCard='12', offset='0'}.
        return "Body {" +
                "idCard='" + idCard + "'" +
                ", offset='" + offset + "'" +
                "}";
    }
}
