// Stand-in for the Assist SDK's AssistResult (not served by any registry).
package ru.assisttech.sdk;

public class AssistResult {

    public enum OrderState {
        APPROVED, DECLINED, TIMEOUT, CANCELED, DELAYED, PARTIAL_APPROVED, PARTIAL_CANCELED,
        PARTIAL_DELAYED, IN_PROCESS, UNKNOWN
    }

    private final OrderState orderState;

    public AssistResult(OrderState orderState) {
        this.orderState = orderState;
    }

    public OrderState getOrderState() {
        return orderState;
    }
}
