/*
 * Gson-mapped notification model tying a comment to an order and a frontend; each field is read
 * from the JSON key of the same name. NotificationList looks these up by orderId or takes the
 * first one it holds.
 */
package demo.pixlpark.mylibrary.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AppNotification and this class keep Object's identity-based equals and hashCode, so two
 * instances with equal ids are still distinct entries after NotificationList.add.
 */
public class CommentAppNotification extends AppNotification {
    @SerializedName("commentId")
    @Expose
    private int commentId;
    @SerializedName("orderId")
    @Expose
    private int orderId;
    @SerializedName("frontendId")
    @Expose
    private int frontendId;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getFrontendId() {
        return frontendId;
    }

    public void setFrontendId(int frontendId) {
        this.frontendId = frontendId;
    }

    @Override
    public String toString() {
        return "CommentAppNotification{" +
                "commentId=" + commentId +
                ", orderId=" + orderId +
                ", frontendId=" + frontendId +
                '}';
    }
}
