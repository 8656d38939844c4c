package demo.pixlpark.mylibrary.models.shoppingCart;

import java.util.ArrayList;

/**
 * getList() hands out the live list, so callers' edits and clear() act on the same list.
 */
public class ShoppingCarItemstList {
    ArrayList<ShoppingCartItem> shoppingCartItems = new ArrayList<>();

    public ArrayList<ShoppingCartItem> getList() {
        return shoppingCartItems;
    }

    public void setList(ArrayList<ShoppingCartItem> shoppingCartItems) {
        this.shoppingCartItems = shoppingCartItems;
    }

    public int size() {
        return shoppingCartItems.size();
    }

    public ShoppingCartItem get(int i) {
        return shoppingCartItems.get(i);
    }

    public void clear() {
        shoppingCartItems.clear();
    }
}
