/*
 * Carries the body of a balance recharge: an amount, an operation code under the key OpeCode, and
 * a card id. All three are boxed and can be changed through setters, so a null left in any of them
 * is omitted by a default Gson.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsRechargeBalanceRequestVo {
    private static final String JSON_FIELD_REQUEST_AMOUNT = "amount";
    private static final String JSON_FIELD_REQUEST_OPE_CODE = "OpeCode";
    private static final String JSON_FIELD_REQUEST_ID_CARD = "idCard";

    /**
     * A Double, so an amount such as 10.5 is sent as a JSON number; nothing here rounds it.
     */
    @SerializedName(JSON_FIELD_REQUEST_AMOUNT)
    private Double amount;

    @SerializedName(JSON_FIELD_REQUEST_OPE_CODE)
    private String opeCode;

    @SerializedName(JSON_FIELD_REQUEST_ID_CARD)
    private Integer idCard;

    public WsRechargeBalanceRequestVo(Double amount, String opeCode, Integer idCard) {
        this.amount = amount;
        this.opeCode = opeCode;
        this.idCard = idCard;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getOpeCode() {
        return opeCode;
    }

    public void setOpeCode(String opeCode) {
        this.opeCode = opeCode;
    }

    public Integer getIdCard() {
        return idCard;
    }

    public void setIdCard(Integer idCard) {
        this.idCard = idCard;
    }

    @Override
    public String toString() {
        // Only opeCode is wrapped in quotes: amount 10.0, code ABC and card 5 print as Body
        // {amount=10.0, opeCode='ABC', idCard=5}.
        return "Body {" +
                "amount=" + amount +
                ", opeCode='" + opeCode + "'" +
                ", idCard=" + idCard +
                "}";
    }
}
