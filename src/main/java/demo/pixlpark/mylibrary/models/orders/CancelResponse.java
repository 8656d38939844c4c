/*
 * Gson model of an order cancel reply; a missing isSuccess key reads as false.
 */
package demo.pixlpark.mylibrary.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelResponse {
    @SerializedName("isSuccess")
    @Expose
    private boolean isSuccess;

    public boolean getIsSuccess() {
        return isSuccess;
    }
}
