/*
 * Request body asking for a delivery price. It wraps the same ShippingInput that order creation
 * sends.
 */
package demo.pixlpark.mylibrary.models.shipping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingPrice {
    @SerializedName("shipping")
    @Expose
    private ShippingInput shipping;

    public void setShipping(ShippingInput shipping) {
        this.shipping = shipping;
    }
}
