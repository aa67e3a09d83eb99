/*
 * Holds the raw "list" JSON of an article group response and turns it on demand into Family
 * entries, each an id and a name. getFamilies decodes a single object or an array and caches the
 * result. toString prints that cache, so it shows null until getFamilies has run.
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

public class WsGetArticleGroupResponseVo extends WsResponseVo{

    /**
     * The JSON list field name in web service
     */
    private static final String JSON_FIELD_REQUEST_LIST = "list";

    /**
     * The article group of this machine
     */
    @SerializedName(JSON_FIELD_REQUEST_LIST)
    private final JsonElement list;

    /**
     * All the families this machine
     */
    private List<Family> families;

    public WsGetArticleGroupResponseVo(JsonElement list){
        this.list = list;
    }

    /**
     * A JSON object yields one Family, an array yields one per element, and any other value or a
     * missing field yields an empty list. Decoding happens only while families is null.
     */
    public List<Family> getFamilies() {
        if(families == null){
            families = new ArrayList<>();
            Gson gson = new Gson();

            if(list instanceof JsonObject) {
                families.add(gson.fromJson(list, new TypeToken<Family>() {}.getType()));
            }
            else if(list instanceof JsonArray) {
                families.addAll(gson.fromJson(list, new TypeToken<List<Family>>() {}.getType()));
            }
        }

        return families;
    }

    @Override
    public String toString() {
        return "WsGetArticleGroupResponseVo{" +
                "families=" + families +
                '}';
    }


    /**
     * One article group entry read from the "familiID" and "family" keys; since id is a primitive
     * long, it reads 0 when its key is absent.
     */
    public static class Family{

        /**
         * The JSON family id field name in web service
         */
        private static final String JSON_FIELD_REQUEST_FAMILY_ID = "familiID";

        /**
         * The JSON family value field name in web service
         */
        private static final String JSON_FIELD_REQUEST_FAMILY_VALUE = "family";

        /**
         * The family id
         */
        @SerializedName(JSON_FIELD_REQUEST_FAMILY_ID)
        private final long id;

        /**
         * The family name
         */
        @SerializedName(JSON_FIELD_REQUEST_FAMILY_VALUE)
        private final String name;

        public Family(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Family{" +
                    "familyId=" + id +
                    ", familyValue='" + name + '\'' +
                    '}';
        }
    }
}
