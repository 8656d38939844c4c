/*
 * Gson model of an order plus two transient fields for the order list. Gson skips transient
 * fields, so type and visible keep their initializers after parsing: every parsed order starts as
 * ORDER_TYPE and visible. Only the setters change them.
 */
package demo.pixlpark.mylibrary.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import demo.pixlpark.mylibrary.models.shoppingCart.Prices;

import java.util.List;

/**
 * An order of the user. type and visible are kept by the app for the order list:
 * server orders are "ORDER_TYPE", the list header the app adds is "HEADER_TYPE".
 */
public class Order {
    /**
     * Integer, so an order without an id key has null here rather than 0, and unboxing it would
     * throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("readyDate")
    @Expose
    private String readyDate;
    @SerializedName("deliveryTitle")
    @Expose
    private String deliveryTitle;
    /**
     * commentsCount, isActive, canBeCancelled and availablePayment are primitives, so a missing
     * key reads as 0 or false.
     */
    @SerializedName("commentsCount")
    @Expose
    private int commentsCount;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("canBeCancelled")
    @Expose
    private boolean canBeCancelled;
    @SerializedName("availablePayment")
    @Expose
    private boolean availablePayment;
    /**
     * prices and items stay null when absent; getItems returns the same list object Gson built,
     * not a copy.
     */
    @SerializedName("prices")
    @Expose
    private Prices prices;
    @SerializedName("items")
    @Expose
    private List<Item> items;
    /**
     * transient: Gson neither reads nor writes it, so a type key in the JSON cannot change it.
     */
    private transient String type = "ORDER_TYPE";
    private transient boolean visible = true;

    public Integer getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getReadyDate() {
        return readyDate;
    }

    public String getDeliveryTitle() {
        return deliveryTitle;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getCanBeCancelled() {
        return canBeCancelled;
    }

    public boolean getAvailablePayment() {
        return availablePayment;
    }

    public Prices getPrices() {
        return prices;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Setting false keeps the order in memory; only the flag changes.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
