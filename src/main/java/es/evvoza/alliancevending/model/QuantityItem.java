package es.evvoza.alliancevending.model;

/**
 * Counter for a chosen amount, kept at 1 or more by clamping in the constructor and by decrement
 * stopping at 1. Both mutators return the new value.
 */
public class QuantityItem {

    private int quantity;

    public QuantityItem(int quantity)
    {
        // A start value of 0 or below becomes 1.
        this.quantity = Math.max(quantity, 1);
    }

    public QuantityItem() {
        this.quantity = 1;
    }

    public int decrement()
    {
        if(quantity != 1)
        {
            quantity--;
        }

        return quantity;
    }

    public int increment()
    {
        return ++quantity;
    }

    public int get()
    {
        return quantity;
    }
}
