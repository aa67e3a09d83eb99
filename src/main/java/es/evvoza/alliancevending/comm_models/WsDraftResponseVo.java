/*
 * Holds a reply read from JSON: an order number string under "orderNumber" and a total under
 * "total_import", plus any fields of WsResponseVo, which it extends. Setters let code replace
 * either value after parsing.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsDraftResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_ORDER_NUMBER = "orderNumber";
    private static final String JSON_FIELD_TOTAL_IMPORT = "total_import";

    @SerializedName(JSON_FIELD_ORDER_NUMBER)
    private String orderNumber;

    /**
     * Boxed Double, so this is null when "total_import" is absent.
     */
    @SerializedName(JSON_FIELD_TOTAL_IMPORT)
    private Double totalImport;

    public WsDraftResponseVo(final String orderNumber, final Double totalImport) {
        this.orderNumber = orderNumber;
        this.totalImport = totalImport;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Double getTotalImport() {
        return this.totalImport;
    }

    public void setTotalImport(Double totalImport) {
        this.totalImport = totalImport;
    }

}
