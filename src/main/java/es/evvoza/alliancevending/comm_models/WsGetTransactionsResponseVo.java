/*
 * Parses a transaction list reply whose list key may hold one object or an array. The raw element
 * is kept as a JsonElement and turned into WsTransactionsVo items only when getListTransactions is
 * called.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WsGetTransactionsResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_AREA_LIST = "list";

    /**
     * One shared Gson instance, reused by every call to getListTransactions; Gson instances can be
     * shared across threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * Held as an untyped element because its shape varies between replies; the setter stores it
     * unchanged.
     */
    @SerializedName(JSON_FIELD_AREA_LIST)
    public JsonElement listTransactions;

    public List<WsTransactionsVo> getListTransactions() {
        // Builds a new list on every call, so changes a caller makes to the result do not touch
        // listTransactions.
        List<WsTransactionsVo> retorno = new ArrayList<>();

        // The server sends either a single object or an array of them
        if (listTransactions instanceof JsonObject){
            WsTransactionsVo tmp = GSON.fromJson(listTransactions, new TypeToken<WsTransactionsVo>(){}.getType());
            retorno.add(tmp);
        } else if (listTransactions instanceof JsonArray){
            List<WsTransactionsVo> tmp = GSON.fromJson(listTransactions, new TypeToken<List<WsTransactionsVo>>(){}.getType());
            retorno.addAll(tmp);
        }

        // A null, JsonNull or primitive value matches neither branch and yields an empty list.
        return retorno;
    }

    public void setListTransactions (JsonElement listTransactions) {
        this.listTransactions = listTransactions;
    }

    @Override
    public String toString() {
        return "{ list = " + listTransactions +
                " }";
    }
}
