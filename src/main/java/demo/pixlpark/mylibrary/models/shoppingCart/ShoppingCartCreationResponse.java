package demo.pixlpark.mylibrary.models.shoppingCart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * mergedWithItemId is null unless the server merged the new item into an existing one.
 */
public class ShoppingCartCreationResponse {
    @SerializedName("itemId")
    @Expose
    private int itemId;
    @SerializedName("mergedWithItemId")
    @Expose
    private Integer mergedWithItemId;

    public int getItemId() {
        return itemId;
    }

    public Integer getMergedWithItemId() {
        return mergedWithItemId;
    }
}
