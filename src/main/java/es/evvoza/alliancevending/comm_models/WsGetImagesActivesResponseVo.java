/*
 * Reads the active images response: a quantity from "Cantidad" and a "list" field holding one
 * image object or an array of them. getListImagesActives decodes that list through toList once and
 * caches it. addImageActive and addFakeImagesActives change the cached list in place, so they go
 * through the getter rather than the raw field. addFakeImagesActives pads the list so its ends
 * wrap around.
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

/**
 * Response with the active images
 */
public class WsGetImagesActivesResponseVo extends WsResponseVo {

    /**
     * The JSON images actives quantity field name in web service
     */
    private static final String JSON_FIELD_IMAGES_ACTIVES_NUM = "Cantidad";

    /**
     * The JSON images actives list field name in web service
     */
    private static final String JSON_FIELD_IMAGES_ACTIVES_LIST = "list";

    /**
     * The web service converter
     */
    private static final Gson GSON = new Gson();

    /**
     * Kept as sent; nothing here compares it with the size of the decoded list.
     */
    @SerializedName(JSON_FIELD_IMAGES_ACTIVES_NUM)
    public Integer quantity;

    @SerializedName(JSON_FIELD_IMAGES_ACTIVES_LIST)
    public JsonElement list;

    /**
     * Null until first read; holds the decoded entries and any added later.
     */
    private List<WsImagesActivesVo> listImagesActives;

    public WsGetImagesActivesResponseVo(){}

    public List<WsImagesActivesVo> getListImagesActives() {
        if(listImagesActives == null){
            listImagesActives = toList();
        }

        return listImagesActives;
    }

    /**
     * Uses the shared GSON instance. An object gives one entry, an array gives one entry per
     * element, and null or any other JSON value gives an empty list.
     */
    private List<WsImagesActivesVo> toList(){
        List<WsImagesActivesVo> list = new ArrayList<>();

        if(this.list instanceof JsonObject) {
            list.add(GSON.fromJson(this.list, new TypeToken<WsImagesActivesVo>() {}.getType()));
        }
        else if(this.list instanceof JsonArray) {
            list.addAll(GSON.fromJson(this.list, new TypeToken<List<WsImagesActivesVo>>() {}.getType()));
        }

        return list;
    }

    /**
     * Setting null makes the next read decode list again.
     */
    public void setListImagesActives(List<WsImagesActivesVo> listImagesActives) {
        this.listImagesActives = listImagesActives;
    }

    /**
     * Decodes first if needed, so the new entry lands after the server's entries.
     */
    public void addImageActive(WsImagesActivesVo imagesActive){
        getListImagesActives().add(imagesActive);
    }

    /**
     * With more than one entry, puts the last entry in front and the first entry again at the end.
     * listSize is taken before the insert, so get(listSize-1) is still the original last. For
     * [A,B,C]: first is A, inserting C at 0 gives [C,A,B,C], and appending A gives [C,A,B,C,A].
     * Lists of zero or one entry are left alone, and each further call adds two more entries.
     */
    public void addFakeImagesActives(){
        List<WsImagesActivesVo> list = getListImagesActives();
        int listSize = list.size();

        if(listSize > 1){
            WsImagesActivesVo first = list.get(0);
            list.add(0, list.get(listSize-1));
            list.add(first);
        }
    }

    public Integer getQuantity() {
        return quantity;
    }

    @Override
    public String toString() {
        return "WsGetImagesActivesResponseVo{" +
                "quantity=" + quantity +
                ", list=" + list +
                ", listImagesActives=" + listImagesActives +
                '}';
    }

    public static class WsImagesActivesVo{

        /**
         * The JSON description field name in web service
         */
        private static final String JSON_FIELD_IMAGE_ACTIVE_DESCRIPTION = "Descripcion";

        /**
         * The JSON file field name in web service
         */
        private static final String JSON_FIELD_IMAGE_ACTIVE_FILE = "Fichero";

        /**
         * The JSON url field name in web service
         */
        private static final String JSON_FIELD_IMAGE_ACTIVE_URL = "Url";

        /**
         * The image active description
         */
        @SerializedName(JSON_FIELD_IMAGE_ACTIVE_DESCRIPTION)
        private String description;

        /**
         * The image active file
         */
        @SerializedName(JSON_FIELD_IMAGE_ACTIVE_FILE)
        private String file;

        /**
         * The image active url to download
         */
        @SerializedName(JSON_FIELD_IMAGE_ACTIVE_URL)
        private String url;

        public WsImagesActivesVo(String description, String file, String url){
            this.description = description;
            this.file = file;
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
