/*
 * Shipping choice the app sends to the server: the shipping id plus, as set, a saved postal
 * address id and a typed address. Gson serializes it, and unset fields stay null.
 */
package demo.pixlpark.mylibrary.models.shipping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingInput {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("postalAddressId")
    @Expose
    private Integer postalAddressId;
    @SerializedName("address")
    @Expose
    private Address address;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPostalAddressId(Integer postalAddressId) {
        this.postalAddressId = postalAddressId;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
