/*
 * Gson model of an order creation reply; absent keys give id 0 and success false, so check success
 * before using id.
 */
package demo.pixlpark.mylibrary.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreationOrderResponse {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("success")
    @Expose
    private boolean success;

    public int getId() {
        return id;
    }

    public boolean getSuccess() {
        return success;
    }
}
