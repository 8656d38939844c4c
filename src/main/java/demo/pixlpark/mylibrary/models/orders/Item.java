/*
 * Title and price of one order line, both null when absent.
 */
package demo.pixlpark.mylibrary.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order.
 */
public class Item {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * price stays the server's string, so it is shown as sent and not used in arithmetic here.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
