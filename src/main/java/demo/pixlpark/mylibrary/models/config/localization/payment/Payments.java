/*
 * Carries the payment screen's labels for cost lines, a map of payment-type texts and a nested
 * Dialog with payment messages and errors. Only getters are provided, so every value comes from
 * whatever fills the private fields, such as a reflective JSON reader; until then every getter
 * returns null.
 */
package demo.pixlpark.mylibrary.models.config.localization.payment;

import java.util.HashMap;

public class Payments {

    /**
     * cost of items
     */
    private String itemsCost;

    /**
     * price for shipping
     */
    private String shippingCost;

    /**
     * tax of total
     */
    private String tax;

    /**
     * discount of total
     */
    private String discount;

    /**
     * bonus discount
     */
    private String bonusDiscount;

    /**
     * total for payment
     */
    private String total;

    /**
     * real total
     */
    private String totalCost;

    /**
     * paid amount
     */
    private String paid;

    /**
     * amount to pay
     */
    private String amountToPay;


    /**
     * types of payments in map
     */
    private HashMap<String, String> paymentTypes;

    /**
     * dialog element with errors
     */
    private Dialog dialog;

    public String getPaid() {
        return paid;
    }

    public String getAmountToPay() {
        return amountToPay;
    }

    public String getItemsCost() {
        return itemsCost;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public String getTax() {
        return tax;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBonusDiscount() {
        return bonusDiscount;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalCost() {
        return totalCost;
    }

    /**
     * Returns the stored map itself rather than a copy, so a caller that puts or removes entries
     * changes what every later caller of this getter sees.
     */
    public HashMap<String, String> getPaymentTypes() {
        return paymentTypes;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Builds a debug text of all fields; the map is printed by its own toString as {key=value,
     * ...} and the nested dialog by Dialog.toString, and a null map or dialog shows as null.
     */
    @Override
    public String toString() {
        return "Payments{" +
                "ItemsCost='" + itemsCost + '\'' +
                ", shippingCost='" + shippingCost + '\'' +
                ", tax='" + tax + '\'' +
                ", discount='" + discount + '\'' +
                ", bonusDiscount='" + bonusDiscount + '\'' +
                ", total='" + total + '\'' +
                ", totalCost='" + totalCost + '\'' +
                ", paid='" + paid + '\'' +
                ", amountToPay='" + amountToPay + '\'' +
                ", paymentTypes=" + paymentTypes +
                ", dialog=" + dialog +
                '}';
    }
}
