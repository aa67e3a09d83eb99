package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "virtualTag/scannQr": the company code read from the QR (or typed) and the phone.
 */
public class WSVirtualTagScanQrVo {
    private static final String JSON_FIELD_COMPANY_CODE = "companyCode";
    private static final String JSON_FIELD_PHONE = "phone";

    @SerializedName(JSON_FIELD_COMPANY_CODE)
    private String companyCode;

    @SerializedName(JSON_FIELD_PHONE)
    private String phone;

    public WSVirtualTagScanQrVo(String companyCode, String phone) {
        this.companyCode = companyCode;
        this.phone = phone;
    }
}
