/*
 * Decodes the areas response, whose "list" field may hold one area object or an array of them,
 * into a cached list of WsAreaVo, and looks areas up by id or by name. getListAreas does the
 * decoding on its first call and stores the result in listAreas. getArea and getIdArea read
 * listAreas directly, so they find nothing until getListAreas, getSize or setListAreas has filled
 * it.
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
 * Response with the list of areas
 */
public class WsGetAreasResponseVo extends WsResponseVo {

    /**
     * The JSON list field name in web service
     */
    private static final String JSON_FIELD_AREA_LIST = "list";

    /**
     * All areas with id idArea and name
     */
    @SerializedName(JSON_FIELD_AREA_LIST)
    public JsonElement list;

    /**
     * Elements of list
     */
    public List<WsAreaVo> listAreas;

    public WsGetAreasResponseVo(){}

    /**
     * Decodes only while listAreas is null: a JSON object becomes a one-element list, a JSON array
     * gives one entry per element, and any other value or a missing field gives an empty list.
     * Later changes to list are not seen once the cache is set.
     */
    public List<WsAreaVo> getListAreas() {
        if(listAreas == null){
            listAreas = new ArrayList<>();
            Gson gson = new Gson();

            if(list instanceof JsonObject) {
                listAreas.add(gson.fromJson(list, new TypeToken<WsAreaVo>() {}.getType()));
            }
            else if(list instanceof JsonArray) {
                listAreas.addAll(gson.fromJson(list, new TypeToken<List<WsAreaVo>>() {}.getType()));
            }
        }

        return listAreas;
    }

    /**
     * Replaces the cached list; passing null makes the next getListAreas decode list again.
     */
    public void setListAreas(List<WsAreaVo> listAreas) {
        this.listAreas = listAreas;
    }

    /**
     * Returns the name of the first area whose id equals idArea, or null when nothing matches, an
     * argument is null or the list was never decoded. After decoding {"IdArea":3,"Area":"North"},
     * getArea(3) gives North.
     */
    public String getArea(Integer idArea){
        if(listAreas != null && idArea != null){
            for(WsAreaVo area: listAreas){
                if(area.getIdArea() != null && area.getIdArea().equals(idArea)){
                    return area.getArea();
                }
            }
        }
        return null;
    }

    /**
     * Compares names ignoring case, so with the area above getIdArea("north") returns 3; if names
     * repeat, the first match wins.
     */
    public Integer getIdArea(String area){
        if(listAreas != null && area != null){
            for(WsAreaVo areaVo: listAreas){
                if(areaVo.getArea() != null && areaVo.getArea().equalsIgnoreCase(area)){
                    return areaVo.getIdArea();
                }
            }
        }
        return null;
    }

    /**
     * Goes through getListAreas, so it also triggers decoding.
     */
    public int getSize(){
        return getListAreas().size();
    }

    @Override
    public String toString() {
        return "WsGetAreasResponseVo{" +
                "list=" + list +
                ", listAreas=" + listAreas +
                '}';
    }

    public static class WsAreaVo{

        /**
         * The JSON id area field name in web service
         */
        private static final String JSON_FIELD_AREA_ID_CARD = "IdArea";

        /**
         * The JSON name area field name in web service
         */
        private static final String JSON_FIELD_AREA_AREA = "Area";

        /**
         * Area identification field
         */
        @SerializedName(JSON_FIELD_AREA_ID_CARD)
        private Integer idArea;

        /**
         * Area name
         */
        @SerializedName(JSON_FIELD_AREA_AREA)
        private String area;

        public WsAreaVo(){
            this.idArea = null;
            this.area = null;
        }

        public WsAreaVo(Integer idArea, String area){
            this.idArea = idArea;
            this.area = area;
        }

        public Integer getIdArea() {
            return idArea;
        }

        public void setIdArea(Integer idArea) {
            this.idArea = idArea;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        @Override
        public String toString() {
            return "{ IdArea = " + idArea + " ; Area = " + area + " }";
        }
    }
}
