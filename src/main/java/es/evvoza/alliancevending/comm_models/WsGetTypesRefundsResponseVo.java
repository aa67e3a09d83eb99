/*
 * Models the reply listing refund types, each one an id read from IdRefundType and a name read
 * from RefundType. The list key fills listRefundTypes. The empty-list constructor, the copying
 * constructor and the reference-sharing setter follow the same pattern as the other list replies
 * in this package.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WsGetTypesRefundsResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_AREA_LIST = "list";

    /**
     * Public as well as reachable through the getter and setter, all three giving the same list
     * object.
     */
    @SerializedName(JSON_FIELD_AREA_LIST)
    public List<WsRefundTypeVo> listRefundTypes;

    public WsGetTypesRefundsResponseVo() {
        // Starting with an empty list keeps getListRefundTypes from returning null when the reply
        // has no list key.
        this.listRefundTypes = new ArrayList<>();
    }

    /**
     * Copies into a new ArrayList; the copy is shallow, so the WsRefundTypeVo objects themselves
     * are shared with the caller.
     */
    public WsGetTypesRefundsResponseVo (List<WsRefundTypeVo> listRefundTypes){
        this.listRefundTypes = new ArrayList<>(listRefundTypes);
    }

    public List<WsRefundTypeVo> getListRefundTypes() {
        return listRefundTypes;
    }

    /**
     * Stores the caller's list directly, so a null here is returned as is by the getter.
     */
    public void setListRefundTypes(List<WsRefundTypeVo> listRefundTypes) {
        this.listRefundTypes = listRefundTypes;
    }

    @Override
    public String toString() {
        return "{ list = " + listRefundTypes +
                " }";
    }

    /**
     * Non-static inner class; each boxed field stays null when its key is missing from the
     * element.
     */
    public class WsRefundTypeVo{
        private static final String JSON_FIELD_AREA_ID_REFUND_TYPE = "IdRefundType";
        private static final String JSON_FIELD_AREA_REFUND_TYPE = "RefundType";

        @SerializedName(JSON_FIELD_AREA_ID_REFUND_TYPE)
        private Integer idRefundType;

        @SerializedName(JSON_FIELD_AREA_REFUND_TYPE)
        private String refundType;

        public WsRefundTypeVo(Integer idRefundType, String refundType) {
            this.idRefundType = idRefundType;
            this.refundType = refundType;
        }

        public Integer getIdRefundType() {
            return idRefundType;
        }

        public void setIdRefundType(Integer idRefundType) {
            this.idRefundType = idRefundType;
        }

        public String getRefundType() {
            return refundType;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        @Override
        public String toString() {
            // Prints with the JSON key names; id 4 with no name prints { IdRefundType = 4 ;
            // RefundType = null }.
            return "{ IdRefundType = " + idRefundType +
                    " ; RefundType = " + refundType +
                    " }";
        }
    }
}
