package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of "checkap": the card's area, empty when the user has to choose one.
 */
public class WsCheckAlliancePayResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_AREA = "area";

    @SerializedName(JSON_FIELD_AREA)
    private String area;

    public WsCheckAlliancePayResponseVo() {
    }

    public String getArea() {
        return area;
    }
}
