/*
 * Menu section header with an id and a name. It is created from web-service article families and
 * serves as the header rows that MenuItem.getList places before each section's elements.
 */
package es.evvoza.alliancevending.model;

import es.evvoza.alliancevending.comm_models.WsGetArticleGroupResponseVo;

import java.util.ArrayList;
import java.util.List;

public class MenuSectionItem extends MenuItem {

    private final long id;
    private final String name;

    public MenuSectionItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Maps one-to-one, in order. A null families list returns null rather than an empty list.
     */
    public static List<MenuSectionItem> from(List<WsGetArticleGroupResponseVo.Family> families) {

        if(families == null) return null;

        List<MenuSectionItem> menuSectionList = new ArrayList<>();

        for(WsGetArticleGroupResponseVo.Family family : families)
        {
            menuSectionList.add(new MenuSectionItem(family.getId(), family.getName()));
        }

        return menuSectionList;

    }
}
