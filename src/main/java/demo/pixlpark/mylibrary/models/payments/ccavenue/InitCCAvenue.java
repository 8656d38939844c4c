/*
 * Read-only holder for the values that start a CCAvenue payment: currency, amount, invoice and the
 * redirect and cancel URLs. It has no setters, so the fields are filled by Gson deserialization or
 * by code in the same package. Every field carries @Expose, so a Gson built to honour that
 * annotation reads and writes all of them.
 */
package demo.pixlpark.mylibrary.models.payments.ccavenue;

import com.google.gson.annotations.Expose;

import java.math.BigDecimal;

public class InitCCAvenue {
    @Expose
    String accessCode;
    @Expose
    String currency;
    @Expose
    BigDecimal amount;
    @Expose
    String merchantId;
    @Expose
    String invoiceId;
    @Expose
    String redirectUrl;
    @Expose
    String cancelUrl;

    public String getAccessCode() {
        return accessCode;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }
}
