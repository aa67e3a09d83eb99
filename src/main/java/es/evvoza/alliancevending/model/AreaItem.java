package es.evvoza.alliancevending.model;

/**
 * One area (community) of the area list, and whether it starts selected.
 */
public class AreaItem {

    private final Integer idArea;
    private final String areaName;
    private final boolean selected;

    public AreaItem(Integer idArea, String areaName, boolean selected) {
        this.idArea = idArea;
        this.areaName = areaName;
        this.selected = selected;
    }

    public Integer getIdArea() {
        return idArea;
    }

    public String getAreaName() {
        return areaName;
    }

    public boolean getSelected() {
        return selected;
    }
}
