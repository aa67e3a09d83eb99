/*
 * Common base type for section headers and articles, so both can sit in one flattened list.
 */
package es.evvoza.alliancevending.model;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuItem {

    /**
     * Produces each section followed by its elements, keeping section order and then element
     * order. Elements whose sectionId matches no section are left out. Each section scans the
     * whole element list.
     */
    public static List<MenuItem> getList (List<MenuSectionItem> menuSectionList, List<MenuElementItem> menuElementList)
    {
        List<MenuItem> menuItemList = new ArrayList<>();

        for(MenuSectionItem sectionItem : menuSectionList)
        {
            menuItemList.add(sectionItem);
            for(MenuElementItem elementItem : menuElementList)
            {
                if(elementItem.getSectionId() == sectionItem.getId())
                {
                    menuItemList.add(elementItem);
                }
            }
        }
        return menuItemList;
    }
}
