/*
 * The no-argument constructor leaves every field null, and each setter fills one field. An object
 * filled step by step therefore sends only the keys set so far, because Gson leaves out nulls by
 * default. accountId has no getter or setter, so only the six-argument constructor can give it a
 * value.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "account" (the older sign-up). The sign-up screens also fill one step by step
 * through the setters; accountId is the physical card number, null on the Alliance build.
 */
public class WsNewAccountRequestVo {
    private static final String JSON_FIELD_ACCOUNT_ID = "accountId";
    private static final String JSON_FIELD_NAME = "name";
    /**
     * The key is surname here but lastName in the accountCreate body.
     */
    private static final String JSON_FIELD_SURNAME = "surname";
    private static final String JSON_FIELD_EMAIL = "email";
    private static final String JSON_FIELD_PHONE = "phone";
    private static final String JSON_FIELD_ID_AREA = "idArea";

    @SerializedName(JSON_FIELD_ACCOUNT_ID)
    private String accountId;

    @SerializedName(JSON_FIELD_NAME)
    private String name;

    @SerializedName(JSON_FIELD_SURNAME)
    private String surname;

    @SerializedName(JSON_FIELD_EMAIL)
    private String email;

    @SerializedName(JSON_FIELD_PHONE)
    private String phone;

    /**
     * Boxed so an area not yet chosen stays null instead of being sent as 0.
     */
    @SerializedName(JSON_FIELD_ID_AREA)
    private Integer idArea;

    /**
     * With this constructor accountId stays null for the object's whole life.
     */
    public WsNewAccountRequestVo() {
    }

    public WsNewAccountRequestVo(String accountId, String name, String surname, String email, String phone, Integer idArea) {
        this.accountId = accountId;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.phone = phone;
        this.idArea = idArea;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getIdArea() {
        return idArea;
    }

    /**
     * Passing null removes the area from the JSON again.
     */
    public void setIdArea(Integer idArea) {
        this.idArea = idArea;
    }
}
