package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "changePhone/sendSms" (code null) and "changePhone/updatePhone" (with the SMS code).
 */
public class WsChangePhoneRequestVo {
    private static final String JSON_FIELD_PHONE = "phone";
    private static final String JSON_FIELD_CODE = "code";

    @SerializedName(JSON_FIELD_PHONE)
    private String phone;

    @SerializedName(JSON_FIELD_CODE)
    private String code;

    public WsChangePhoneRequestVo(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
