/*
 * Pairs an order with the payment method chosen for it, plus an optional extra URL string. It is a
 * plain holder with setters and no checks. Nothing here requires order or paymentType to be
 * non-null.
 */
package demo.pixlpark.mylibrary.models.payments;

import demo.pixlpark.mylibrary.models.orders.Order;

public class Payment {
    Order order;
    PaymentType paymentType;
    String addedUrl;

    /**
     * Leaves addedUrl null.
     */
    public Payment(Order order, PaymentType paymentType) {
        this.order = order;
        this.paymentType = paymentType;
    }

    public Payment(Order order, PaymentType paymentType, String addedUrl) {
        this.order = order;
        this.paymentType = paymentType;
        this.addedUrl = addedUrl;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getAddedUrl() {
        return addedUrl;
    }

    public void setAddedUrl(String addedUrl) {
        this.addedUrl = addedUrl;
    }

    /**
     * Nests the order's own toString and PaymentType's custom form, e.g.
     * paymentType=PaymentType{title='STRIPE'}.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Payment{");
        sb.append("order=").append(order);
        sb.append(", paymentType=").append(paymentType);
        sb.append(", addedUrl='").append(addedUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
