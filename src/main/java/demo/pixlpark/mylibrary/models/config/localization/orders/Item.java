/*
 * Holds the localized labels for an order item, filled by Gson from the "item" object that Orders
 * exposes through getItem. Every field is a String read from a JSON key with the same name, and it
 * stays null when that key is absent. Getters return the stored value as is, and setters overwrite
 * it without checks, so any code that changes a label after loading affects every reader of this
 * shared instance.
 */
package demo.pixlpark.mylibrary.models.config.localization.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("product")
    private String product;
    @Expose
    @SerializedName("cancelOrder")
    private String cancelOrder;
    /**
     * duplicate has a getter but no setter, so only Gson's reflective parsing can give it a value.
     */
    @Expose
    @SerializedName("duplicate")
    private String duplicate;
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * readyDate has a namesake in Orders under the same key; the two are separate strings, and
     * each class reads only the key inside its own JSON object.
     */
    @Expose
    @SerializedName("readyDate")
    private String readyDate;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;
    @Expose
    @SerializedName("shipping")
    private String shipping;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCancelOrder() {
        return cancelOrder;
    }

    public void setCancelOrder(String cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    public String getDuplicate() {
        return duplicate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getReadyDate() {
        return readyDate;
    }

    public void setReadyDate(String readyDate) {
        this.readyDate = readyDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    @Override
    public String toString() {
        // A missing key appears quoted, for example status='null', because concatenation turns a
        // null reference into that text.
        return "Item{" +
                "title='" + title + '\'' +
                ", cancelOrder='" + cancelOrder + '\'' +
                ", duplicate='" + duplicate + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", readyDate='" + readyDate + '\'' +
                ", status='" + status + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                ", shipping='" + shipping + '\'' +
                '}';
    }
}
