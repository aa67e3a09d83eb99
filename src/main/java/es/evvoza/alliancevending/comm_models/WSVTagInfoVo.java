package es.evvoza.alliancevending.comm_models;

/**
 * Request body of "virtualTag/VtagInfo"; nothing calls that endpoint, so it carries no fields.
 */
public class WSVTagInfoVo {
    public WSVTagInfoVo() {
    }
}
