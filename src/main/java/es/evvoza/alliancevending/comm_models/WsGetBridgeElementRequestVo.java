/*
 * Empty request type for getting a bridge element; declares no fields.
 */
package es.evvoza.alliancevending.comm_models;

public class WsGetBridgeElementRequestVo {
}
