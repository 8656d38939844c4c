/*
 * Gson-filled price breakdown of a cart, read through getters: items, delivery, discount, tax,
 * total, paid and still-to-pay amounts, and the payment methods offered. The static isZeroPrice
 * lets callers test such text for zero without parsing it as a number.
 */
package demo.pixlpark.mylibrary.models.shoppingCart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Prices as the server formats them, e.g. "1 500 ₽".
 */
public class Prices {
    @SerializedName("itemsPrice")
    @Expose
    private String itemsPrice;
    @SerializedName("deliveryPrice")
    @Expose
    private String deliveryPrice;
    @SerializedName("discountPrice")
    @Expose
    private String discountPrice;
    @SerializedName("taxPrice")
    @Expose
    private String taxPrice;
    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;
    @SerializedName("paidPrice")
    @Expose
    private String paidPrice;
    @SerializedName("amountToPay")
    @Expose
    private String amountToPay;
    /**
     * Null if the key is absent. The getter returns the list Gson built, so edits to it act on
     * this object's list.
     */
    @SerializedName("availablePayments")
    @Expose
    private List<String> availablePayments;

    public String getItemsPrice() {
        return itemsPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPaidPrice() {
        return paidPrice;
    }

    public String getAmountToPay() {
        return amountToPay;
    }

    public List<String> getAvailablePayments() {
        return availablePayments;
    }

    /**
     * A price is zero when it has no digit other than 0: null, "", "0 ₽" and "0,00" are zero.
     */
    public static boolean isZeroPrice(String price) {
        // (?s) lets . match line breaks, and String.matches needs the whole string to match, so
        // the pattern asks whether any digit 1 to 9 appears anywhere. For example, "1 500 ₽"
        // contains 1 and 5, so it is not zero.
        return price == null || !price.matches("(?s).*[1-9].*");
    }
}
