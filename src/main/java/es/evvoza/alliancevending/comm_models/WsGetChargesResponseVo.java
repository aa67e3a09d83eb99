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
 * Response with the list of card charges
 */
public class WsGetChargesResponseVo extends WsResponseVo {

    /**
     * The JSON list field name in web service
     */
    private static final String JSON_FIELD_LIST = "list";

    /**
     * The web service converter
     */
    private static final Gson GSON = new Gson();

    /**
     * List of charges
     */
    @SerializedName(JSON_FIELD_LIST)
    public JsonElement listChargesVo;

    /**
     * Get the list of charges of the response
     * @return the list of charges
     */
    public List<WsChargeVo> getListNotifications() {
        // A new list is built on every call and nothing is cached, so changes to the returned list
        // are lost. One object gives one charge, an array gives one per item, and anything else
        // gives an empty list.
        List<WsChargeVo> list = new ArrayList<>();

        if(listChargesVo instanceof JsonObject) {
            list.add(GSON.fromJson(listChargesVo, new TypeToken<WsChargeVo>() {}.getType()));
        }
        else if(listChargesVo instanceof JsonArray) {
            list.addAll(GSON.fromJson(listChargesVo, new TypeToken<List<WsChargeVo>>() {}.getType()));
        }

        return list;
    }

    /**
     * Item of the "list" key. The amount and both dates stay as the strings the service sends;
     * nothing here parses them.
     */
    public static class WsChargeVo {

        /**
         * The JSON charge field name in web service
         */
        private static final String JSON_FIELD_IMPORT = "import";

        /**
         * The JSON payment date field name in web service
         */
        private static final String JSON_FIELD_PAYMENT_DATE = "payment_data";

        /**
         * The JSON aplication date field name in web service
         */
        private static final String JSON_FIELD_APPLICATION_DATE = "aplication_date";

        /**
         * The quantity of money of the charge
         */
        @SerializedName(JSON_FIELD_IMPORT)
        private final String money;

        /**
         * The payment date
         */
        @SerializedName(JSON_FIELD_PAYMENT_DATE)
        private final String paymentDate;

        /**
         * The aplication date
         */
        @SerializedName(JSON_FIELD_APPLICATION_DATE)
        private final String applicationDate;

        /**
         * Parameter order, application date then amount then payment date, differs from the field
         * order.
         */
        public WsChargeVo(String applicationDate, String money, String paymentDate) {
            this.applicationDate = applicationDate;
            this.money = money;
            this.paymentDate = paymentDate;
        }

        public String getApplicationDate() {
            return applicationDate;
        }

        public String getMoney() {
            return money;
        }

        public String getPaymentDate() {
            return paymentDate;
        }
    }
}
