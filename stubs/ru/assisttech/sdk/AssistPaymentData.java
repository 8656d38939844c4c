// Stand-in for the Assist SDK's AssistPaymentData (not served by any registry): the payment fields
// as a name-value map.
package ru.assisttech.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AssistPaymentData {

    public enum Currency { RUB, USD, EUR }

    private final Map<String, String> fields = new LinkedHashMap<>();

    public Map<String, String> getFields() {
        return fields;
    }

    public void setMerchantId(String merchantId) {
        fields.put("Merchant_ID", merchantId);
    }

    public void setOrderNumber(String orderNumber) {
        fields.put("OrderNumber", orderNumber);
    }

    public void setOrderAmount(String orderAmount) {
        fields.put("OrderAmount", orderAmount);
    }

    public void setOrderCurrency(Currency currency) {
        fields.put("OrderCurrency", currency.name());
    }

    public void setOrderComment(String orderComment) {
        fields.put("OrderComment", orderComment);
    }

    public void setFirstname(String firstname) {
        fields.put("Firstname", firstname);
    }

    public void setLastname(String lastname) {
        fields.put("Lastname", lastname);
    }

    public void setEmail(String email) {
        fields.put("Email", email);
    }

    public void setMobilePhone(String mobilePhone) {
        fields.put("MobilePhone", mobilePhone);
    }

    public void setOrderItemsFromJSON(String itemsJson) {
        fields.put("OrderItems", itemsJson);
    }
}
