package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the replies: the server reports a business outcome in "msgError" (null means success).
 */
public class WsResponseVo {
    private static final String JSON_FIELD_MSG_ERROR = "msgError";

    @SerializedName(JSON_FIELD_MSG_ERROR)
    private String msgError;

    public WsResponseVo() {
    }

    public String getMsgError() {
        return msgError;
    }
}
