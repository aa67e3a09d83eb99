/*
 * Request type with no fields; Gson writes an instance as {}.
 */
package es.evvoza.alliancevending.comm_models;

public class WsReadNotificationRequestVo {
}
