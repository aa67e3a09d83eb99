package es.evvoza.alliancevending.model;

import es.evvoza.alliancevending.utils.FnCommons;

/**
 * One unit of a cart article, as the order summary lists it: its name and its price already
 * formatted for display.
 */
public class ElementItem {

    private final String name;
    private final String price;

    private ElementItem(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public static ElementItem newInstance(MenuElementItem menuElementItem) {
        return new ElementItem(menuElementItem.getArticleName(), FnCommons.formatPrice(menuElementItem.getPrice()));
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
