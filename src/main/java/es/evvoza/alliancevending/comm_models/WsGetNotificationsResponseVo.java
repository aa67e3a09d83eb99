package es.evvoza.alliancevending.comm_models;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Response with the card notifications, kept as the raw "list" element.
 */
public class WsGetNotificationsResponseVo extends WsResponseVo {

    /**
     * The JSON notifications list field name in web service
     */
    private static final String JSON_FIELD_NOTIFICATIONS_LIST = "list";

    /**
     * The web service converter
     */
    private static final Gson GSON = new Gson();

    /**
     * List of card notifications
     */
    @SerializedName(JSON_FIELD_NOTIFICATIONS_LIST)
    public JsonElement listNotificationsVo;

    /**
     * Get the list of notifications of the response
     * @return the list of notifications
     */
    public List<WsNotificationVo> getListNotifications() {
        // Rebuilt on every call with no caching, so edits to the returned items are not kept;
        // setListNotifications stores them. One object gives one notification, an array gives one
        // per item, and anything else gives an empty list.
        List<WsNotificationVo> list = new ArrayList<>();

        if(listNotificationsVo instanceof JsonObject) {
            list.add(GSON.fromJson(listNotificationsVo, new TypeToken<WsNotificationVo>() {}.getType()));
        }
        else if(listNotificationsVo instanceof JsonArray) {
            list.addAll(GSON.fromJson(listNotificationsVo, new TypeToken<List<WsNotificationVo>>() {}.getType()));
        }

        return list;
    }

    /**
     * Set the list of notifications of the response
     * @param list the list to set
     */
    public void setListNotifications(List<WsNotificationVo> list) {
        // Stored back as a JSON tree, so the getter parses it the same way as a service response.
        // A null list becomes JSON null, which the getter reads as empty.
        this.listNotificationsVo = GSON.toJsonTree(list);
    }

    @Override
    public String toString() {
        // Prints the raw JSON element, not the parsed items.
        return "{ list = " + listNotificationsVo + " }";
    }

    /**
     * Item of the "list" key. All dates stay as the strings the service sends. id is boxed, so it
     * is null when "idNotification" is absent.
     */
    public static class WsNotificationVo {

        /**
         * The JSON notification id field name in web service
         */
        private static final String JSON_FIELD_NOTIFICATION_ID = "idNotification";

        /**
         * The JSON notification title field name in web service
         */
        private static final String JSON_FIELD_NOTIFICATION_TITLE = "title";

        /**
         * The JSON notification message field name in web service
         */
        private static final String JSON_FIELD_NOTIFICATION_MESSAGE = "message";

        /**
         * The JSON notification read date field name in web service
         */
        private static final String JSON_FIELD_NOTIFICATION_READ_DATE = "read_date";

        /**
         * The JSON notification html field name in web service
         */
        private static final String JSON_FIELD_NOTIFICATION_HTML = "html";

        /**
         * The JSON notification url field name in web service
         */
        private static final String JSON_FIELD_NOTIFICATION_URL = "url";

        /**
         * The JSON notification sended date field name in web service
         */
        private static final String JSON_FIELD_NOTIFICATION_SENDED_DATE = "sended_date";


        /**
         * The notification id
         */
        @SerializedName(JSON_FIELD_NOTIFICATION_ID)
        private Integer id;

        /**
         * The notification title
         */
        @SerializedName(JSON_FIELD_NOTIFICATION_TITLE)
        private String title;

        /**
         * The notification message
         */
        @SerializedName(JSON_FIELD_NOTIFICATION_MESSAGE)
        private String message;

        /**
         * The notification read date
         */
        @SerializedName(JSON_FIELD_NOTIFICATION_READ_DATE)
        private String readDate;

        /**
         * The notification html
         */
        @SerializedName(JSON_FIELD_NOTIFICATION_HTML)
        private String html;

        /**
         * The notification url
         */
        @SerializedName(JSON_FIELD_NOTIFICATION_URL)
        private String url;

        /**
         * The notification sended date
         */
        @SerializedName(JSON_FIELD_NOTIFICATION_SENDED_DATE)
        private String sendedDate;

        /**
         * Arguments follow the field order, and any of them may be null.
         */
        public WsNotificationVo(Integer id, String title, String message, String readDate, String html, String url, String sendedDate) {
            this.id = id;
            this.title = title;
            this.message = message;
            this.readDate = readDate;
            this.html = html;
            this.url = url;
            this.sendedDate = sendedDate;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getReadDate() {
            return readDate;
        }

        public void setReadDate(String readDate) {
            this.readDate = readDate;
        }

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSendedDate() {
            return sendedDate;
        }

        public void setSendedDate(String sendedDate) {
            this.sendedDate = sendedDate;
        }

        @Override
        public String toString() {
            return "WsNotificationVo{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", message='" + message + '\'' +
                    ", readDate='" + readDate + '\'' +
                    ", html='" + html + '\'' +
                    ", url='" + url + '\'' +
                    ", sendedDate='" + sendedDate + '\'' +
                    '}';
        }
    }
}
