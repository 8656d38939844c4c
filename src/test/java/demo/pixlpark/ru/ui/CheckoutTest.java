/*
 * Robolectric tests for checkout from the cart. The static helpers openCheckout, toCheckout and
 * fill are shared with the other checkout tests. toCheckout adds prints through the API for the
 * chosen city, opens the cart from the bottom bar and taps the cart's checkout button. A city must
 * therefore be chosen first, which openCheckout does by picking the first one. The tests cover a
 * guest order confirmed with a code and then a signed-in order, the field errors for a bad e-mail
 * and an empty phone, and the street and house required by courier delivery.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.Shopper;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.order_forming.OrderFormingFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderFragment;
import demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeFragment;
import demo.pixlpark.ru.ui.fragments.shopping_cart.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout from the cart as a guest, with the code from the stand-in's log. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void guestChecksOutWithTheCodeThenOrdersAgainSignedIn() throws Exception {
        // A fresh AppRun with no Shopper.register call, so the checkout runs as a guest.
        AppRun app = new AppRun();
        OrderFormingFragment form = openCheckout(app, 10);
        View v = form.requireView();
        TextView summary = v.findViewById(R.id.summaryAmount);
        app.until("cart priced", () -> summary.getText().toString().contains("150"));
        // For a non-negative nanoTime the seven-digit suffix lies in 1000000..9999998, so numbers
        // such as 79991234567 differ between runs.
        String phone = "7999" + (1000000 + (int) (System.nanoTime() % 8999999));
        // Passing null leaves the e-mail field untouched, since no e-mail is required here.
        fill(v, "Анна", "Иванова", phone, null);
        v.findViewById(R.id.comfirmAndOrder).performClick();
        ConfirmationCodeFragment code = app.untilScreen(ConfirmationCodeFragment.class);
        // The code the server last issued for this phone is typed in; no button is pressed before
        // waiting for the order list.
        code.binding.confirmationCodeEt.setText(AppRun.server.lastCode(phone));
        RecyclerView list = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        app.until("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // Signed in now, with the profile unchanged: the order is made at once, with no code.
        View again = toCheckout(app, 10).requireView();
        // The name typed for the guest order must come back from the profile now that the user is
        // signed in.
        TextView name = again.findViewById(R.id.name);
        app.until("profile filled in", () -> "Анна".equals(name.getText().toString()));
        app.until("cart priced", () -> ((TextView) again.findViewById(R.id.summaryAmount)).getText().toString().contains("150"));
        again.findViewById(R.id.comfirmAndOrder).performClick();
        RecyclerView orders = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        // toCheckout added prints again, and the list must now hold both orders.
        app.until("second order listed", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 2);
    }

    @Test
    public void wrongEmailAndEmptyPhoneShowTheirMessagesAndOrderNothing() throws Exception {
        AppRun app = new AppRun();
        // toCheckout reads the chosen city's id, so a city has to be chosen before it runs.
        app.chooseCity(0);
        Settings.configuration().getAuthSettings().setEmailRequired(true);   // as a shop that asks for an e-mail
        View v = toCheckout(app, 10).requireView();
        // An empty phone and an e-mail with nothing after the @ should each fail their own check.
        fill(v, "Анна", "Иванова", "", "anna@");
        v.findViewById(R.id.comfirmAndOrder).performClick();
        app.until("", () -> true);
        assertEquals(Settings.getLocalization().getErrors().getBadEmailField(), ((TextView) v.findViewById(R.id.email_et)).getError());
        PhoneResponderView phone = v.findViewById(R.id.forming_phone_responder);
        assertEquals(Settings.getLocalization().getErrors().getBadPhone(), phone.getInput().getError());
        // Still on the form, so nothing was ordered.
        assertTrue(app.screen() instanceof OrderFormingFragment);
    }

    @Test
    public void courierIsPricedWithItsDeliveryAndNeedsStreetAndHouse() throws Exception {
        AppRun app = new AppRun();
        View v = openCheckout(app, 10).requireView();
        TabLayout tabs = v.findViewById(R.id.tabLayout);
        // Waits for both tabs and a chosen shipping before switching, so the selection is not made
        // before the shipping options load.
        app.until("shipping tabs", () -> tabs.getTabCount() == 2 && Settings.getInstance().getChosenShipping() != null);
        // Tab index 1 is the second tab, the courier in this test's case.
        tabs.getTabAt(1).select();
        TextView summary = v.findViewById(R.id.summaryAmount);
        app.until("priced with the courier", () -> summary.getText().toString().startsWith("400"));
        // Every field except street and house is filled, so only those two can carry the error.
        fill(v, "Анна", "Иванова", "79990001122", null);
        v.findViewById(R.id.comfirmAndOrder).performClick();
        app.until("", () -> true);
        String badFields = Settings.getLocalization().getErrors().getBadFields();
        assertEquals(badFields, ((TextView) v.findViewById(R.id.street)).getError());
        assertEquals(badFields, ((TextView) v.findViewById(R.id.house)).getError());
        assertTrue(app.screen() instanceof OrderFormingFragment);
    }

    /**
     * Chooses the first city, then goes to checkout as toCheckout does.
     */
    static OrderFormingFragment openCheckout(AppRun app, int prints) throws Exception {
        app.chooseCity(0);
        return toCheckout(app, prints);
    }

    /**
     * prints is the number added to the cart through the API. The helper waits for the cart list
     * to show at least one row before tapping the checkout button, and returns the form once it is
     * the current screen.
     */
    static OrderFormingFragment toCheckout(AppRun app, int prints) throws Exception {
        Shopper.ofApp().addPrints(Settings.getInstance().getCity().getId(), prints);
        app.bottomItem(1).performClick();
        ShoppingCartFragment cart = app.untilScreen(ShoppingCartFragment.class);
        RecyclerView items = cart.requireView().findViewById(R.id.recyclerView1);
        app.until("cart loaded", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        cart.requireView().findViewById(R.id.buttonОформить).performClick();
        return app.untilScreen(OrderFormingFragment.class);
    }

    /**
     * email null skips the e-mail field and keeps whatever it already shows.
     */
    static void fill(View v, String name, String surname, String phone, String email) {
        ((TextView) v.findViewById(R.id.name)).setText(name);
        ((TextView) v.findViewById(R.id.Surname)).setText(surname);
        ((PhoneResponderView) v.findViewById(R.id.forming_phone_responder)).getInput().setText(phone);
        if (email != null) ((TextView) v.findViewById(R.id.email_et)).setText(email);
    }
}
