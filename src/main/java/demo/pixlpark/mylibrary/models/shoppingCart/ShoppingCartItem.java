package demo.pixlpark.mylibrary.models.shoppingCart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One item of the server cart. merge is set by the app only. Items are equal when their ids
 * are equal, so repeated loads of the cart do not add the same item twice.
 */
public class ShoppingCartItem {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("materialId")
    @Expose
    private int materialId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("itemPrice")
    @Expose
    private String itemPrice;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    private transient boolean merge;

    public Integer getId() {
        return id;
    }

    public int getMaterialId() {
        return materialId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public boolean isMerge() {
        return merge;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShoppingCartItem)) return false;
        return Objects.equals(id, ((ShoppingCartItem) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
