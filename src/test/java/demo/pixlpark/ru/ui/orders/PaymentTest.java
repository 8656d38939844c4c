/*
 * Tests paying an order from its card. Each test signs in or registers a Shopper, places an order,
 * starts AppRun and opens the orders. openPaySheet taps the card's pay view and waits for the
 * SheetAlertDialog fragment's view, and button finds a method by its exact text. Methods that
 * start another activity for a result are finished by runStartedScreen, which builds that activity
 * and hands its result back to the host. Web-page methods are finished by follow, which passes the
 * page's link to the WebView client. later moves the main looper clock on by a second, so delayed
 * list refreshes run before a card is checked.
 */
package demo.pixlpark.ru.ui.orders;

import static demo.pixlpark.ru.ui.orders.OrdersTest.card;
import static demo.pixlpark.ru.ui.orders.OrdersTest.openOrders;
import static demo.pixlpark.ru.ui.orders.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.stripe.android.view.CardInputWidget;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.Shopper;
import demo.pixlpark.ru.ui.custom.sheetAlertDialog.SheetAlertDialog;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Map;
import java.util.Random;

/** Paying an order from its card: the pay sheet, then the chosen method against the stand-in server and stand-in SDKs. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void payWithBonusesMovesThemToTheOrder() {
        Shopper demo = Shopper.signIn();
        BigDecimal before = demo.balance();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        View sheet = openPaySheet(app, id);
        // (?s) lets .* cross newlines, so the pattern checks that these four methods appear as
        // whole lines, in this order, in the sheet's text.
        assertTrue(text(sheet), text(sheet).matches("(?s).*Бонусами\n.*ЮKassa\n.*Assist\n.*При получении\n.*"));
        button(sheet, "Бонусами").performClick();
        app.until("the bonus sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payButton) != null);
        Dialog bonuses = ShadowDialog.getLatestDialog();
        // The bonus sheet must show the balance from before the payment at two decimals; for
        // example, 50 appears as 50.00.
        assertTrue(text(bonuses.findViewById(R.id.BonusAmountValue)).contains(before.setScale(2).toPlainString()));
        bonuses.findViewById(R.id.payButton).performClick();
        app.until("paid", () -> text(app.activity.getWindow().getDecorView()).contains("Оплата прошла"));
        // Bonuses pay at most the order's 120, so a balance of 200 pays 120 and a balance of 80
        // pays 80; the balance must fall by exactly that amount.
        BigDecimal paid = before.min(new BigDecimal(120));
        assertEquals(0, demo.balance().compareTo(before.subtract(paid)));
        later(app);
        // The leading newline makes the match start a line, so the paid status has to appear as
        // its own line.
        app.until("the card shows the payment", () -> text(card(app, id)).contains("\nОплачен"));
    }

    @Test
    public void anOrderJustCheckedOutOpensItsPaySheet() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        app.untilScreen(CategoryFragment.class);
        Settings.getInstance().setOrderForPayment(id); // as checkout leaves it before opening the orders
        openOrders(app);
        app.until("the pay sheet", () -> app.activity.getSupportFragmentManager().findFragmentByTag(SheetAlertDialog.TAG) != null);
        // Once the sheet has opened, the stored order for payment must be zero or below.
        assertTrue(Settings.getInstance().getOrderForPayment() <= 0);
    }

    @Test
    public void withoutBonusesThePayButtonIsOff() {
        // The suffix lies between 1000000 and 9999999, which gives a new phone number on each run,
        // so register creates a user who has no bonuses yet.
        String phone = "7995" + (1000000 + new Random().nextInt(9000000));
        Shopper newcomer = Shopper.register(phone, "\"phone\":\"" + phone + "\"");
        int id = newcomer.order();
        AppRun app = newcomer.start();
        openOrders(app);
        button(openPaySheet(app, id), "Бонусами").performClick();
        app.until("the bonus sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payButton) != null);
        Button pay = ShadowDialog.getLatestDialog().findViewById(R.id.payButton);
        assertFalse(pay.isEnabled());
        assertEquals("Нет бонусов", pay.getText().toString());
    }

    @Test
    public void withoutBonusesTheWholeOrderRemainsToPay() {
        String phone = "7995" + (1000000 + new Random().nextInt(9000000));
        Shopper newcomer = Shopper.register(phone, "\"phone\":\"" + phone + "\"");
        int id = newcomer.order();
        // The amount to pay is read from the server's first order before the app starts, and the
        // remainder in the bonus sheet must show that same string.
        String due = newcomer.call("GET", "frontends/1/orders", null).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("prices").get("amountToPay").getAsString();
        AppRun app = newcomer.start();
        openOrders(app);
        button(openPaySheet(app, id), "Бонусами").performClick();
        app.until("the bonus sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payButton) != null);
        TextView remainder = ShadowDialog.getLatestDialog().findViewById(R.id.remainderValue);
        assertEquals(due, remainder.getText().toString());
    }

    @Test
    public void yooKassaCancelledLeavesTheOrderUnpaid() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        button(openPaySheet(app, id), "ЮKassa").performClick();
        // The screen started for ЮKassa is run and its result returned without any user action,
        // and afterwards the order must stay unpaid with no success text shown.
        runStartedScreen(app);
        later(app);
        assertTrue(text(card(app, id)).contains("Не оплачен"));
        assertFalse(text(app.activity.getWindow().getDecorView()).contains("Оплата прошла"));
    }

    @Test
    public void yooKassaStartsForAUserWithoutAPhone() {
        // A registration with only an email gives a user with no phone, the case in which ЮKassa
        // must still start.
        String email = "nophone" + new Random().nextInt(1000000) + "@example.com";
        Shopper newcomer = Shopper.register(email, "\"email\":\"" + email + "\"");
        int id = newcomer.order();
        AppRun app = newcomer.start();
        openOrders(app);
        button(openPaySheet(app, id), "ЮKassa").performClick();
        runStartedScreen(app);
        later(app);
        assertTrue(text(card(app, id)).contains("Не оплачен"));
    }

    @Test
    public void assistDeclinedShowsTheFailure() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        button(openPaySheet(app, id), "Assist").performClick();
        // Unlike the methods that start another activity, this test runs no started screen before
        // waiting for the declined text.
        app.until("declined shown", () -> text(app.activity.getWindow().getDecorView()).contains("Оплата отклонена"));
        later(app);
        assertTrue(text(card(app, id)).contains("Не оплачен"));
    }

    @Test
    public void ccAvenueDeclinedShowsTheFailure() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        button(openPaySheet(app, id), "CCAvenue").performClick();
        runStartedScreen(app);
        app.until("declined shown", () -> text(app.activity.getWindow().getDecorView()).contains("Payment declined"));
    }

    @Test
    public void wayForPayPageDeclinedShowsTheFailure() throws Exception {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        button(openPaySheet(app, id), "WayForPay").performClick();
        app.until("the payment page", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.web_webView) != null);
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.web_webView);
        // The server's base is cut from the loaded URL and the remaining path is requested through
        // AppRun.call, which gives the page HTML that follow scans for its link.
        follow(web, AppRun.call("GET", shadowOf(web).getLastLoadedUrl().substring(AppRun.server.getBaseUrl().length()), null, null));
        app.until("not confirmed shown", () -> text(app.activity.getWindow().getDecorView()).contains("Платёж не подтверждён"));
    }

    @Test
    public void iyzicoFormDeclinedShowsTheFailure() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        button(openPaySheet(app, id), "Iyzico").performClick();
        app.until("the payment form", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.web_webView) != null);
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.web_webView);
        // The Iyzico form is loaded as data, so its HTML comes from the last loadDataWithBaseURL
        // call instead of a request.
        follow(web, shadowOf(web).getLastLoadDataWithBaseURL().data);
        app.until("not confirmed shown", () -> text(app.activity.getWindow().getDecorView()).contains("Платёж не подтверждён"));
    }

    @Test
    public void stripeShowsTheFailureTheSdkReports() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        button(openPaySheet(app, id), "Stripe").performClick();
        app.until("the card form", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.card_input_widget) != null);
        Dialog form = ShadowDialog.getLatestDialog();
        CardInputWidget card = form.findViewById(R.id.card_input_widget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2034);
        card.setCvcCode("123");
        form.findViewById(R.id.payButton).performClick();
        runStartedScreen(app);
        // whatever the SDK reports (offline: no connection; where Stripe is reached: the stand-in's key refused)
        int failColour = app.activity.getResources().getColor(R.color.red);
        app.until("the SDK's failure shown", () -> {
            TextView message = app.activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            // message.getParent().getParent() is taken to be the snackbar layout, whose
            // ColorDrawable background carries the colour.
            return message != null && message.isShown() && message.length() > 0
                    && ((ColorDrawable) ((View) message.getParent().getParent()).getBackground()).getColor() == failColour;
        });
    }

    /** The WebView follows the page's pay link, as a tap on it would. */
    static void follow(WebView web, String page) {
        // With (?s), the greedy leading .* makes the regex keep the last href value in the page,
        // and a page without an href is parsed whole as the URI.
        Uri link = Uri.parse(page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1"));
        // The request describes a main-frame GET with a user gesture and no headers, like a tap on
        // the link; the client's return value is not used.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    /** The host runs the screen the app started for a result (a stand-in SDK's) and hands its result back. */
    static void runStartedScreen(AppRun app) {
        ShadowActivity host = shadowOf(app.activity);
        ShadowActivity.IntentForResult started;
        do { // system screens (the permission request at the start) have no component
            // Each pass waits for another intent started for a result and takes it off the host's
            // queue.
            app.until("a screen started", () -> host.peekNextStartedActivityForResult() != null);
            started = host.getNextStartedActivityForResult();
        } while (started.intent.getComponent() == null);
        // The started activity's class is loaded from the intent's component and taken through
        // full setup. Its result code and data are then passed to receiveResult, as on a return
        // from that screen.
        Activity screen = Robolectric.buildActivity(loadClass(started.intent), started.intent).setup().get();
        host.receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        app.until("idle", () -> true);
    }

    /** The pay button of the order's card; returns the sheet's view. */
    static View openPaySheet(AppRun app, int id) {
        card(app, id).getPayTextView().performClick();
        app.until("the pay sheet", () -> app.activity.getSupportFragmentManager().findFragmentByTag(SheetAlertDialog.TAG) != null
                && ((DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag(SheetAlertDialog.TAG)).getView() != null);
        return ((DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag(SheetAlertDialog.TAG)).requireView();
    }

    /**
     * Depth-first search for the first Button whose text equals text exactly. It returns null when
     * none matches, so the caller's performClick then throws.
     */
    static Button button(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the app's delayed work (the list refresh after a payment) come due. */
    static void later(AppRun app) {
        // Advances the clock by one second, so work scheduled further ahead than that still waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.until("idle", () -> true);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            // A class that cannot be loaded becomes an AssertionError, so the test fails with the
            // cause attached.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
