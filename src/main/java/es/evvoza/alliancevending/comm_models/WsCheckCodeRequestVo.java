package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying a code. With a null code (as "sendverifyEmail" sends it) the body is {}.
 */
public class WsCheckCodeRequestVo {
    private static final String JSON_FIELD_CODE = "code";

    @SerializedName(JSON_FIELD_CODE)
    private String code;

    public WsCheckCodeRequestVo(String code) {
        this.code = code;
    }
}
