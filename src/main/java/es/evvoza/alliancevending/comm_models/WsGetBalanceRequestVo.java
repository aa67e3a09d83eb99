package es.evvoza.alliancevending.comm_models;

/**
 * Request body of "balance"; nothing calls that endpoint, so it carries no fields.
 */
public class WsGetBalanceRequestVo {
    public WsGetBalanceRequestVo() {
    }
}
