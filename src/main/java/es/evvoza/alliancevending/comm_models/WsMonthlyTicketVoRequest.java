package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "monthlyTicket": 0 single tickets, 1 monthly ticket.
 */
public class WsMonthlyTicketVoRequest {
    private static final String JSON_FIELD_STATUS = "status";

    @SerializedName(JSON_FIELD_STATUS)
    private Integer status;

    public WsMonthlyTicketVoRequest(Integer status) {
        this.status = status;
    }
}
