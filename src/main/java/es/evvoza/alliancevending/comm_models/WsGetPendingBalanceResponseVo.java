package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * pendingBalance is boxed, so it is null when the "pending" key is absent.
 */
public class WsGetPendingBalanceResponseVo extends WsResponseVo{

    /**
     * The JSON pending balance field name in web service
     */
    private static final String JSON_FIELD_PENDING = "pending";

    /**
     * The pending balance
     */
    @SerializedName(JSON_FIELD_PENDING)
    private Integer pendingBalance;

    public WsGetPendingBalanceResponseVo(){}

    public Integer getPendingBalance() {
        return pendingBalance;
    }
}
