/*
 * Models the reply to a refund list request as a Gson-mapped object. The JSON key list becomes
 * listRefunds, and each element becomes a WsRefundsVo holding one refund's id, till code, amount,
 * card number, application date and status. The outer class extends WsResponseVo and adds only
 * this list. The nested class is a non-static inner class, so each instance is tied to an
 * enclosing WsGetRefundsResponseVo. Both toString methods produce log text, and the inner one
 * labels values with the JSON key names.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WsGetRefundsResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_REFUNDS_LIST = "list";

    /**
     * The field is public and also has a getter and setter, so callers can reach the same list
     * either way; Gson fills it from the list key.
     */
    @SerializedName(JSON_FIELD_REFUNDS_LIST)
    public List<WsRefundsVo> listRefunds;

    /**
     * Starts with an empty list, so a new response, or a parsed one whose JSON has no list key,
     * returns an empty list rather than null from getListRefunds.
     */
    public WsGetRefundsResponseVo() {
        listRefunds = new ArrayList<>();
    }

    /**
     * Copies the given elements into a new ArrayList, so later adds or removes on the caller's
     * list do not reach this response; a null argument makes the ArrayList constructor throw
     * NullPointerException.
     */
    public WsGetRefundsResponseVo(List<WsRefundsVo> listRefunds){
        this.listRefunds = new ArrayList<>(listRefunds);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this response.
     */
    public List<WsRefundsVo> getListRefunds() {
        return listRefunds;
    }

    /**
     * Stores the reference as given, with no copy and no null check, unlike the copying
     * constructor; getListRefunds then returns that same object, or null.
     */
    public void setListRefunds(List<WsRefundsVo> listRefunds) {
        this.listRefunds = listRefunds;
    }

    @Override
    public String toString() {
        return "WsGetRefundsResponseVo{" +
                "listRefunds=" + listRefunds +
                '}';
    }

    /**
     * Every field here is a boxed type, so a key absent from the JSON leaves that field null
     * rather than zero.
     */
    public class WsRefundsVo{
        private static final String JSON_FIELD_REFUNDS_ID_REFUND = "IdRefund";
        private static final String JSON_FIELD_REFUNDS_TILL_CODE = "till_code";
        private static final String JSON_FIELD_REFUNDS_IMPORT = "Import";
        private static final String JSON_FIELD_REFUNDS_CARD_NUM = "card_num";
        private static final String JSON_FIELD_REFUNDS_APPLICATION_DATE = "Application_date";
        private static final String JSON_FIELD_REFUNDS_CURRENT_REFUND_STATUS = "Current_Refund_Status";

        @SerializedName(JSON_FIELD_REFUNDS_ID_REFUND)
        private Integer idRefund;

        @SerializedName(JSON_FIELD_REFUNDS_TILL_CODE)
        private Integer tillCode;

        /**
         * The JSON key Import carries the refund amount, read as a Double.
         */
        @SerializedName(JSON_FIELD_REFUNDS_IMPORT)
        private Double amount;

        @SerializedName(JSON_FIELD_REFUNDS_CARD_NUM)
        private Integer cardNum;

        /**
         * Kept as the raw text the server sends; nothing here parses it as a date.
         */
        @SerializedName(JSON_FIELD_REFUNDS_APPLICATION_DATE)
        private String applicationDate;

        @SerializedName(JSON_FIELD_REFUNDS_CURRENT_REFUND_STATUS)
        private String currentRefundStatus;

        public WsRefundsVo(Integer idRefund, Integer tillCode, Double amount, Integer cardNum, String applicationDate, String currentRefundStatus) {
            this.idRefund = idRefund;
            this.tillCode = tillCode;
            this.amount = amount;
            this.cardNum = cardNum;
            this.applicationDate = applicationDate;
            this.currentRefundStatus = currentRefundStatus;
        }

        public Integer getIdRefund() {
            return idRefund;
        }

        public void setIdRefund(Integer idRefund) {
            this.idRefund = idRefund;
        }

        public Integer getTillCode() {
            return tillCode;
        }

        public void setTillCode(Integer tillCode) {
            this.tillCode = tillCode;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public Integer getCardNum() {
            return cardNum;
        }

        public void setCardNum(Integer cardNum) {
            this.cardNum = cardNum;
        }

        public String getApplicationDate() {
            return applicationDate;
        }

        public void setApplicationDate(String applicationDate) {
            this.applicationDate = applicationDate;
        }

        public String getCurrentRefundStatus() {
            return currentRefundStatus;
        }

        public void setCurrentRefundStatus(String currentRefundStatus) {
            this.currentRefundStatus = currentRefundStatus;
        }

        @Override
        public String toString() {
            // Labels each value with its JSON key rather than its field name; a row with id 7 and
            // no status prints IdRefund = 7 and Current_Refund_Status = null.
            return "{ IdRefund = " + idRefund +
                    " ; till_code = " + tillCode +
                    " ; Import = " + amount +
                    " ; card_num = " + cardNum +
                    " ; Application_date = " + applicationDate +
                    " ; Current_Refund_Status = " + currentRefundStatus + " }";
        }
    }
}
