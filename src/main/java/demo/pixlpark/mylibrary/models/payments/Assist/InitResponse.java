/*
 * Every value is kept as text, amount included, so no rounding happens here; a quoted amount such
 * as "1500.00" stays exactly that string.
 */
package demo.pixlpark.mylibrary.models.payments.Assist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Init reply for Assist.
 */
public class InitResponse {
    @SerializedName("host")
    @Expose
    private String host;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;
    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * receipt is a nested object and stays null when the key is absent, as the string fields do.
     */
    @SerializedName("receipt")
    @Expose
    private Receipt receipt;

    public String getHost() {
        return host;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
