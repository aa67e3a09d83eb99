/*
 * The class has no setters, so the constructor sets all six fields once. Only email and pass can
 * be read back, and pass comes back in the encrypted form it was given.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "accountCreate". The password arrives already encrypted; a null phone or idArea is left out of the JSON.
 */
public class WsNewAccountDirectRequestVo {
    private static final String JSON_FIELD_NAME = "name";
    /**
     * Sent as lastName here, while WsNewAccountRequestVo sends the same value under surname.
     */
    private static final String JSON_FIELD_LAST_NAME = "lastName";
    private static final String JSON_FIELD_EMAIL = "email";
    private static final String JSON_FIELD_PASS = "pass";
    private static final String JSON_FIELD_PHONE = "phone";
    private static final String JSON_FIELD_ID_AREA = "idArea";

    @SerializedName(JSON_FIELD_NAME)
    private String name;

    @SerializedName(JSON_FIELD_LAST_NAME)
    private String lastName;

    @SerializedName(JSON_FIELD_EMAIL)
    private String email;

    @SerializedName(JSON_FIELD_PASS)
    private String pass;

    @SerializedName(JSON_FIELD_PHONE)
    private String phone;

    /**
     * Boxed so a missing area stays null and drops out of the JSON; an int would always send 0.
     */
    @SerializedName(JSON_FIELD_ID_AREA)
    private Integer idArea;

    public WsNewAccountDirectRequestVo(String name, String lastName, String email, String pass, String phone, Integer idArea) {
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.pass = pass;
        this.phone = phone;
        this.idArea = idArea;
    }

    public String getEmail() {
        return email;
    }

    public String getPass() {
        return pass;
    }
}
