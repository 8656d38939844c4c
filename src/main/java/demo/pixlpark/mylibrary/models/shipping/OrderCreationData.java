/*
 * Request body for creating an order: the chosen shipping with its address input, plus a free-text
 * comment. The app sets both and Gson serializes them.
 */
package demo.pixlpark.mylibrary.models.shipping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCreationData {
    @SerializedName("shipping")
    @Expose
    private ShippingInput shipping;
    @SerializedName("comment")
    @Expose
    private String comment;

    public void setShipping(ShippingInput shipping) {
        this.shipping = shipping;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
