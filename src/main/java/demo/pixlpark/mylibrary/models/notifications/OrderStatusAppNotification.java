package demo.pixlpark.mylibrary.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notification about a status change of an order. The keys are those of the other notifications;
 * a missing key leaves the value at 0.
 */
public class OrderStatusAppNotification extends AppNotification {
    @SerializedName("orderId")
    @Expose
    private int orderId;
    @SerializedName("frontendId")
    @Expose
    private int frontendId;

    public int getOrderId() {
        return orderId;
    }

    public int getFrontenndId() {
        return frontendId;
    }

    @Override
    public String toString() {
        return "OrderStatusAppNotification{" +
                "orderId=" + orderId +
                ", frontendId=" + frontendId +
                '}';
    }
}
