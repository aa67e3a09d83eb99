/*
 * Empty response type for a bridge element; declares no fields.
 */
package es.evvoza.alliancevending.comm_models;

public class WsGetBridgeElementResponseVo {
}
