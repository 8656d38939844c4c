/*
 * Gson-filled cart state as the server returns it: the items, a nested Prices breakdown, several
 * top-level price fields as text, the minimum items price and whether the cart can be bought. The
 * object is read only through getters.
 */
package demo.pixlpark.mylibrary.models.shoppingCart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingCartResponse {
    /**
     * Null rather than empty when the key is absent. Items compare by id.
     */
    @SerializedName("items")
    @Expose
    private List<ShoppingCartItem> items;
    @SerializedName("prices")
    @Expose
    private Prices prices;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("discountPrice")
    @Expose
    private String discountPrice;
    @SerializedName("taxPrice")
    @Expose
    private String taxPrice;
    @SerializedName("priceItems")
    @Expose
    private String priceItems;
    @SerializedName("minimumCartItemsPrice")
    @Expose
    private String minimumCartItemsPrice;
    /**
     * Primitive, so a missing key reads as false and the cart counts as not purchasable.
     */
    @SerializedName("isAvailableToPurchase")
    @Expose
    private boolean isAvailableToPurchase;

    public List<ShoppingCartItem> getItems() {
        return items;
    }

    public Prices getPrices() {
        return prices;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public String getPriceItems() {
        return priceItems;
    }

    public String getMinimumCartItemsPrice() {
        return minimumCartItemsPrice;
    }

    public boolean getIsAvailableToPurchase() {
        return isAvailableToPurchase;
    }
}
