/*
 * Shopping cart holding MenuElementItem objects, whose own quantities say how many of each are
 * ordered. update replaces the contents wholesale, and the totals are summed from each element's
 * quantity and price. getElements expands the cart into one ElementItem per unit. The list travels
 * through Parcel as a typed list, so each element's quantity goes with it.
 */
package es.evvoza.alliancevending.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartItem implements Parcelable {

    /**
     * getMenuElements returns this list itself, so changes made through it, or to its elements,
     * change the cart's totals.
     */
    private final List<MenuElementItem> menuElementItemList;

    public ShoppingCartItem() {
        this.menuElementItemList = new ArrayList<>();
    }

    protected ShoppingCartItem(Parcel in) {
        menuElementItemList = in.createTypedArrayList(MenuElementItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(menuElementItemList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShoppingCartItem> CREATOR = new Creator<ShoppingCartItem>() {
        @Override
        public ShoppingCartItem createFromParcel(Parcel in) {
            return new ShoppingCartItem(in);
        }

        @Override
        public ShoppingCartItem[] newArray(int size) {
            return new ShoppingCartItem[size];
        }
    };

    /**
     * Copies the references, so later changes to those items show in the cart, but adding to or
     * removing from the passed list afterwards does not.
     */
    public void update(List<MenuElementItem> menuElementList)
    {
        this.menuElementItemList.clear();
        this.menuElementItemList.addAll(menuElementList);
    }

    /**
     * Counts entries, not quantities, so a cart holding an element with quantity 0 is not empty.
     */
    public boolean isEmpty(){
        return menuElementItemList.isEmpty();
    }

    public int getTotalQuantity()
    {
        int totalQuantity = 0;

        for(MenuElementItem item : menuElementItemList)
        {
            totalQuantity += item.getQuantity();
        }

        return totalQuantity;
    }

    /**
     * Skips zero-quantity elements. For example, quantities 2 and 0 with prices 9.0 and 3.0 give
     * 18.0.
     */
    public float getTotalPrice()
    {
        float totalPrice = 0;

        for(MenuElementItem item : menuElementItemList)
        {
            if(item.isInShoppingCart())
            {
                totalPrice += item.getTotalPrice();
            }
        }

        return totalPrice;
    }

    public List<MenuElementItem> getMenuElements()
    {
        return menuElementItemList;
    }

    /**
     * Emits one ElementItem per unit, so an element with quantity 3 appears three times in a row.
     */
    public List<ElementItem> getElements()
    {
        List<ElementItem> elementsList = new ArrayList<>();

        for(MenuElementItem menuElementItem : menuElementItemList)
        {
            for(int i = 0; i < menuElementItem.getQuantity(); i++)
            {
                elementsList.add(ElementItem.newInstance(menuElementItem));
            }
        }
        return elementsList;
    }
}
