package es.evvoza.alliancevending.comm_models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class referred to the get cards request
 */
public class WsGetCardsResponseVo extends WsResponseVo {

    /**
     * The JSON list card field name in web service
     */
    private static final String JSON_FIELD_CARD_LIST = "list";

    /**
     * Kept as the raw element. getListCards hands it to WsCardVo.getList on every call, so nothing
     * is cached here.
     */
    @SerializedName(JSON_FIELD_CARD_LIST)
    public JsonElement listCards;

    public WsGetCardsResponseVo(){}

    public List<WsCardVo> getListCards() {
        return WsCardVo.getList(listCards);
    }

    public void setListCards(JsonElement listCards) {
        this.listCards = listCards;
    }

    @Override
    public String toString() {
        return "WsGetCardsResponseVo{" +
                "listCards=" + listCards +
                '}';
    }
}
