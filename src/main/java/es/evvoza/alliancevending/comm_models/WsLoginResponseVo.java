/*
 * Holds the reply to a login: userId, userName, name, lastName, phone, an area id, a monthly
 * ticket flag, a notification flag, a value returned under jwt, and the cards list. Gson fills the
 * private fields by their keys. Most fields have getters and setters, while userName and phone are
 * read-only here. The cards list is kept as a raw JsonElement and only passed to WsCardVo.getList
 * when getCardList is called, so its shape is not fixed at parse time.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Vo de la respuesta de login
 */
public class WsLoginResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_RESPONSE_USER_ID = "userID";
    private static final String JSON_FIELD_RESPONSE_TICKET_STATUS = "monthlyTicket_status";
    private static final String JSON_FIELD_RESPONSE_ID_AREA = "IdArea";
    private static final String JSON_FIELD_RESPONSE_NAME = "name";
    private static final String JSON_FIELD_RESPONSE_LAST_NAME = "LastName";
    private static final String JSON_FIELD_RESPONSE_USER_NAME = "userName";
    private static final String JSON_FIELD_RESPONSE_ENABLED_NOTIFICATIONS = "enabled_Notifications";
    private static final String JSON_FIELD_RESPONSE_LIST = "list";
    private static final String JSON_FIELD_RESPONSE_PHONE = "phone";
    private static final String JSON_FIELD_RESPONSE_JWT = "jwt";

    /**
     * The ticket flag arrives as a string, so these constants are strings and must be compared
     * with equals: TICKET_ENABLED.equals(getMonthlyTicketStatus()) is true only when the reply
     * sent 1.
     */
    public static final String TICKET_DISABLED = "0";
    public static final String TICKET_ENABLED = "1";
    /**
     * The notification flag is an Integer, so these constants are ints; if the key is missing,
     * getEnabledNotifications returns null, and comparing that with == unboxes it and throws
     * NullPointerException.
     */
    public static final int NOTIFICATION_DISABLED = 0;
    public static final int NOTIFICATION_ENABLED = 1;

    //region MEMBERS

    @SerializedName(JSON_FIELD_RESPONSE_USER_ID)
    private String userId;

    @SerializedName(JSON_FIELD_RESPONSE_TICKET_STATUS)
    private String monthlyTicketStatus;

    @SerializedName(JSON_FIELD_RESPONSE_ID_AREA)
    private Integer idArea;

    @SerializedName(JSON_FIELD_RESPONSE_NAME)
    private String name;

    @SerializedName(JSON_FIELD_RESPONSE_LAST_NAME)
    private String lastName;

    @SerializedName(JSON_FIELD_RESPONSE_USER_NAME)
    private String userName;

    @SerializedName(JSON_FIELD_RESPONSE_ENABLED_NOTIFICATIONS)
    private Integer enabledNotifications;

    /**
     * Kept untyped so any JSON shape under list is accepted at parse time; conversion is deferred
     * to getCardList.
     */
    @SerializedName(JSON_FIELD_RESPONSE_LIST)
    private JsonElement cardList;

    @SerializedName(JSON_FIELD_RESPONSE_PHONE)
    private String phone;

    @SerializedName(JSON_FIELD_RESPONSE_JWT)
    private String jwt;

    //endregion

    //region GETTERS & SETTERS

    public String getMonthlyTicketStatus() {
        return monthlyTicketStatus;
    }

    public void setMonthlyTicketStatus(String monthlyTicketStatus) {
        this.monthlyTicketStatus = monthlyTicketStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getIdArea() {
        return idArea;
    }

    public void setIdArea(Integer idArea) {
        this.idArea = idArea;
    }

    public Integer getEnabledNotifications() {
        return enabledNotifications;
    }

    public void setEnabledNotifications(Integer enabledNotifications) {
        this.enabledNotifications = enabledNotifications;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Passes the stored element to WsCardVo.getList on every call, so each call repeats the
     * conversion rather than caching a result.
     */
    public List<WsCardVo> getCardList() {
        return WsCardVo.getList(cardList);
    }

    public void setCardList(JsonElement cardList) {
        this.cardList = cardList;
    }

    //endregion
}
