package es.evvoza.alliancevending.comm_models;

/**
 * Reply of "balance"; nothing calls that endpoint, so only the inherited msgError is read.
 */
public class WsGetBalanceResponseVo extends WsResponseVo {
    public WsGetBalanceResponseVo() {
    }
}
