/*
 * Robolectric tests take a registered shopper from the category screen through the checkout form,
 * then compare the profile the server keeps afterwards. Each test registers a fresh account with
 * some profile fields set and uses CheckoutTest.toCheckout to fill the cart and open the form. It
 * waits until the form shows the loaded profile and the priced cart, then taps the order button. A
 * phone that differs from the profile takes the flow through the confirmation-code screen. Other
 * cases reach the order list directly or stop at a refusal dialog. The profile() helper reads the
 * stored profile back through Shopper.ofApp() for the final assertions.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.Shopper;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderFragment;
import demo.pixlpark.ru.ui.fragments.order_forming.OrderFormingFragment;
import demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Checkout of a signed-in user who completes the profile in the form: /account/edit first, then the order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutProfileTest {

    @Test
    public void userWithoutPhoneGivesOneConfirmsItsCodeAndTheOrderIsMade() throws Exception {
        // System.nanoTime makes the address differ on every run, so registering it never collides
        // with an account an earlier run created on the same server.
        String email = "ivan" + System.nanoTime() + "@example.com";
        AppRun app = Shopper.register(email, "\"email\":\"" + email + "\",\"lastName\":\"Petrov\"").start();
        app.untilScreen(CategoryFragment.class);
        // Set after the category screen appears and before the form opens, so the form built next
        // treats the e-mail as required.
        Settings.configuration().getAuthSettings().setEmailRequired(true);   // as a shop that asks for an e-mail
        OrderFormingFragment form = CheckoutTest.toCheckout(app, 10);
        View v = form.requireView();
        // The form's fields show the profile only once it has loaded; checking which fields are
        // enabled before that would look at an empty form.
        app.until("profile filled in", () -> "Ivan".equals(((TextView) v.findViewById(R.id.name)).getText().toString()));
        app.until("cart priced", () -> ((TextView) v.findViewById(R.id.summaryAmount)).getText().toString().contains("150"));
        // the profile has no phone: of the customer's fields only the phone is left open
        PhoneResponderView phoneField = v.findViewById(R.id.forming_phone_responder);
        assertTrue(phoneField.getInput().isEnabled());
        assertTrue(!v.findViewById(R.id.name).isEnabled() && !v.findViewById(R.id.email_et).isEnabled());
        // With a non-negative nanoTime the suffix falls in 1000000..9999998, always seven digits,
        // so the number has eleven digits: 7996 followed by 1234567 gives 79961234567.
        String phone = "7996" + (1000000 + (int) (System.nanoTime() % 8999999));
        phoneField.getInput().setText(phone);
        // The id comfirmAndOrder is spelled as the layout has it. A phone not in the profile sends
        // the tap to the confirmation-code screen rather than straight to the order.
        v.findViewById(R.id.comfirmAndOrder).performClick();

        ConfirmationCodeFragment code = app.untilScreen(ConfirmationCodeFragment.class);
        // Only the code is typed and no button is pressed; the wait for the order list that
        // follows relies on the entered code alone moving the flow on.
        code.binding.confirmationCodeEt.setText(AppRun.server.lastCode(phone));
        RecyclerView list = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        // The account is new, so exactly one order proves this checkout made it.
        app.until("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Non-digits are stripped because the stored phone may be formatted, for example "+7 (996)
        // 123-45-67" becomes 79961234567.
        assertEquals(phone, profile().get("phone").getAsString().replaceAll("\\D", ""));
    }

    @Test
    public void userWithoutSurnameGivesOneAndTheOrderIsMadeWithNoCode() throws Exception {
        String phone = "7996" + (1000000 + (int) (System.nanoTime() % 8999999));
        // The profile has a phone but no lastName, which is why the Surname field is expected to
        // be editable.
        AppRun app = Shopper.register(phone, "\"phone\":\"" + phone + "\"").start();
        app.untilScreen(CategoryFragment.class);
        View v = CheckoutTest.toCheckout(app, 10).requireView();
        TextView surname = v.findViewById(R.id.Surname);
        app.until("profile filled in", () -> "Ivan".equals(((TextView) v.findViewById(R.id.name)).getText().toString()));
        app.until("cart priced", () -> ((TextView) v.findViewById(R.id.summaryAmount)).getText().toString().contains("150"));
        assertTrue(surname.isEnabled());
        surname.setText("Petrov");
        v.findViewById(R.id.comfirmAndOrder).performClick();
        // /account/edit answers no security stamp (the phone is unchanged): the order is made at once
        RecyclerView list = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        app.until("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The surname typed in the form must now be in the profile, showing the form's
        // /account/edit call saved it.
        assertEquals("Petrov", profile().get("lastName").getAsString());
    }

    @Test
    public void aCompleteProfileOrdersUnchangedAndKeepsItsEmailWhereTheShopAsksNone() throws Exception {
        String phone = "7996" + (1000000 + (int) (System.nanoTime() % 8999999));
        String email = "olga" + System.nanoTime() + "@example.com";
        // Phone, e-mail and surname are all set, and this test never calls setEmailRequired, so
        // the form has nothing left to change.
        AppRun app = Shopper.register(phone, "\"phone\":\"" + phone + "\",\"email\":\"" + email + "\",\"lastName\":\"Petrova\"").start();
        app.untilScreen(CategoryFragment.class);
        View v = CheckoutTest.toCheckout(app, 10).requireView();
        app.until("profile filled in", () -> "Ivan".equals(((TextView) v.findViewById(R.id.name)).getText().toString()));
        app.until("cart priced", () -> ((TextView) v.findViewById(R.id.summaryAmount)).getText().toString().contains("150"));
        v.findViewById(R.id.comfirmAndOrder).performClick();
        RecyclerView list = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        app.until("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The e-mail survives an order placed while the form does not require one.
        assertEquals(email, profile().get("email").getAsString());
    }

    /** An order the server refuses (its cart was emptied meanwhile): cancel in the error leaves the form ready to order again. */
    @Test
    public void cancellingARefusedOrderKeepsTheFormReady() throws Exception {
        String phone = "7996" + (1000000 + (int) (System.nanoTime() % 8999999));
        AppRun app = Shopper.register(phone, "\"phone\":\"" + phone + "\",\"lastName\":\"Petrov\"").start();
        app.untilScreen(CategoryFragment.class);
        View v = CheckoutTest.toCheckout(app, 10).requireView();
        app.until("profile filled in", () -> "Ivan".equals(((TextView) v.findViewById(R.id.name)).getText().toString()));
        app.until("cart priced", () -> ((TextView) v.findViewById(R.id.summaryAmount)).getText().toString().contains("150"));
        Shopper user = Shopper.ofApp();
        // Every cart item is deleted through the API behind the form, so the form still shows a
        // priced cart while the server's cart is empty and the order is refused.
        for (JsonElement item : user.call("GET", "frontends/1/cart", null).getAsJsonObject().getAsJsonArray("items")) {
            user.call("DELETE", "frontends/1/cart/items/" + item.getAsJsonObject().get("id").getAsInt(), null);
        }
        View confirm = v.findViewById(R.id.comfirmAndOrder);
        confirm.performClick();
        // The refusal shows as a dialog; the wait ends only once it is on screen.
        app.until("order refused", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.until("", () -> true);
        // Cancelling must leave the activity alive and the order button enabled for another try.
        assertFalse(app.activity.isFinishing());
        assertTrue(confirm.isEnabled());
    }

    /** The profile the server keeps for the app's user. */
    private static JsonObject profile() {
        // Reads as the app's signed-in user, so it returns the profile that the checkout just
        // edited.
        return Shopper.ofApp().call("GET", "account/profile", null).getAsJsonObject();
    }
}
