/*
 * Callbacks the orders screen offers to helpers such as the payment controller.
 */
package demo.pixlpark.ru.ui.fragments.orders;

public interface OrderCallback {

    void showLoader(boolean show);

    void updateOrders(boolean forseUpdateFromServer);

    void hideKeyboard();

    void log(String text);

}
