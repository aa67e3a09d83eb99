/*
 * Orderable article in a sectioned menu. It combines catalogue data (section, article id and name,
 * image, price, units per box) with a mutable quantity that tracks how many are in the shopping
 * cart. Items are built from web-service articles by from and looked up by article id with
 * findElement. They are copied between screens through Parcel, which also carries the quantity.
 * Cart screens change the amount through the quantity methods, and getTotalPrice multiplies that
 * quantity by the stored price.
 */
package es.evvoza.alliancevending.model;

import android.os.Parcel;
import android.os.Parcelable;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm_models.WsGetArticleResponseVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MenuElementItem extends MenuItem implements Parcelable {

    /**
     * Zero means not in the cart; isInShoppingCart and ShoppingCartItem.getTotalPrice both rely on
     * this.
     */
    private int quantity = 0;
    private final long sectionId;
    private final String sectionName;
    private final long articleId;
    private final String articleName;
    private String image;
    /**
     * Nullable. from stores the article price multiplied by unitBox, so 1.5 with a unitBox of 6 is
     * stored as 9.0.
     */
    private final Float price;
    private final int unitBox;

    /**
     * unitBox is unboxed into the int field, so a null value throws NullPointerException.
     */
    public MenuElementItem(long sectionId, String sectionName, long articleId, String articleName, String image
                            , Float price, Integer unitBox) {
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.articleId = articleId;
        this.articleName = articleName;
        this.image = image;
        this.price = price;
        this.unitBox = unitBox;
    }

    /**
     * Reads in the same order as writeToParcel. The price is preceded by a presence byte, where 0
     * means null and no float follows.
     */
    protected MenuElementItem(Parcel in) {
        quantity = in.readInt();
        sectionId = in.readLong();
        sectionName = in.readString();
        articleId = in.readLong();
        articleName = in.readString();
        image = in.readString();
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readFloat();
        }
        unitBox = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(quantity);
        dest.writeLong(sectionId);
        dest.writeString(sectionName);
        dest.writeLong(articleId);
        dest.writeString(articleName);
        dest.writeString(image);
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(price);
        }
        dest.writeInt(unitBox);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MenuElementItem> CREATOR = new Creator<MenuElementItem>() {
        @Override
        public MenuElementItem createFromParcel(Parcel in) {
            return new MenuElementItem(in);
        }

        @Override
        public MenuElementItem[] newArray(int size) {
            return new MenuElementItem[size];
        }
    };

    public int getQuantity()
    {
        return quantity;
    }

    public void incrementQuantity()
    {
        quantity ++;
    }

    /**
     * Does not go below 1. Taking an item out of the cart needs clear, and a quantity of 0 stays
     * 0.
     */
    public void decrementQuantity()
    {
        if(quantity > 1)
        {
            quantity --;
        }
    }

    public long getSectionId()
    {
        return sectionId;
    }

    public String getSectionName()
    {
        return sectionName;
    }

    public long getArticleId()
    {
        return articleId;
    }

    public String getArticleName()
    {
        return articleName;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Float getPrice()
    {
        return price;
    }

    /**
     * Copies only the quantity from the other item; catalogue fields and the image stay as they
     * are.
     */
    public void update(MenuElementItem menuElement)
    {
        quantity = menuElement.quantity;
    }

    public boolean isInShoppingCart()
    {
        return quantity != 0;
    }

    /**
     * Unboxes price, so a null price throws NullPointerException. Example: quantity 2 and price
     * 9.0 give 18.0.
     */
    public float getTotalPrice()
    {
        return (quantity) * price;
    }

    public void clear()
    {
        quantity = 0;
    }

    /**
     * Adds the chosen amount, which QuantityItem keeps at 1 or more when built or decremented, on
     * top of what is already in the cart.
     */
    public void addQuantity(QuantityItem quantityItem)
    {
        quantity += quantityItem.get();
    }

    /**
     * Linear search on articleId alone that stops at the first match. It returns that list entry,
     * or null when none matches.
     */
    public static MenuElementItem findElement(List<MenuElementItem> list, MenuElementItem element)
    {
        MenuElementItem menuElementItem = null;

        boolean find = false;

        for(int i = 0; i < list.size() && !find; i++)
        {
            MenuElementItem tmpItem = list.get(i);

            if(tmpItem.getArticleId() == element.getArticleId())
            {
                find = true;
                menuElementItem = tmpItem;
            }
        }

        return menuElementItem;
    }



    /**
     * Returns null, not an empty list, when articles is null. The section name is looked up once
     * and shared by all created items; an unknown sectionId gives an empty name.
     */
    public static Collection<? extends MenuElementItem> from(long sectionId, List<MenuSectionItem> menuSections, List<WsGetArticleResponseVo.Article> articles) {

        if(articles == null) return null;

        List<MenuElementItem> menuElementList = new ArrayList<>();

        String sectionName = findSectionName(sectionId, menuSections);

        for(WsGetArticleResponseVo.Article article : articles)
        {
            // The stored price is the article price times unitBox, so 1.5 with a unitBox of 4
            // gives 6.0. A null price or unitBox throws NullPointerException.
            menuElementList.add(new MenuElementItem(sectionId, sectionName, article.getId(), article.getName(), article.getImage(),
                                                    article.getPrice().floatValue() * article.getUnitBox(), article.getUnitBox()));
        }

        return menuElementList;
    }

    /**
     * Returns the name of the first section whose id matches, or an empty string when none does.
     */
    public static String findSectionName(long sectionId, List<MenuSectionItem> list)
    {
        String name = "";
        boolean find = false;

        for(int i = 0; i < list.size() && !find; i++)
        {
            MenuSectionItem tmpItem = list.get(i);

            if(tmpItem.getId() == sectionId)
            {
                find = true;
                name = tmpItem.getName();
            }
        }

        return name;
    }

    /**
     * Case-insensitive substring test of the article name against PLATO, MENU and MENÚ;
     * toUpperCase uses the default locale.
     */
    public boolean isMenu()
    {
        return this.getArticleName().toUpperCase().contains("PLATO")
                || this.getArticleName().toUpperCase().contains("MENU")
                || this.getArticleName().toUpperCase().contains("MENÚ");
    }

    /**
     * The first test wins: a name containing both digits, such as Menu 12, gets ic_menu_1, and a
     * name with neither gets ic_menu.
     */
    public int getMenuImageResource()
    {
        if(this.getArticleName().contains("1"))
        {
            return R.drawable.ic_menu_1;
        }
        else if(this.getArticleName().contains("2"))
        {
            return R.drawable.ic_menu_2;
        }
        else return R.drawable.ic_menu;
    }
}
