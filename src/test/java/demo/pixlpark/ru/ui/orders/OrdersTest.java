/*
 * Tests the orders screen for a signed-in user. Shopper.signIn opens the session and demo.order
 * places orders on the server, then demo.start launches AppRun and openOrders reaches
 * OrderFragment from the catalogue's bottom menu. card scrolls the list position by position until
 * it finds the card whose text holds the order's number. text flattens a view tree's visible text
 * into lines for assertions. Some tests change an order behind the app's back with demo.call, or
 * point ClientAPI at a socket that drops every connection.
 */
package demo.pixlpark.ru.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.orders.Order;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.Shopper;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Orders of a signed-in user: the list, cancelling and repeating an order, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void bottomOrdersItemListsTheUsersOrders() throws Exception {
        Shopper demo = Shopper.signIn();
        // Both orders are placed before the app starts, so they are already on the server when the
        // list first loads.
        int first = demo.order(), second = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        String card = text(card(app, first));
        assertTrue(card, card.contains("Принят") && card.contains("Не оплачен") && card.contains("120.00"));
        assertNotNull(card(app, second));
    }

    @Test
    public void cancelThroughTheOrderMenuAfterConfirming() throws Exception {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        card(app, id).getOrderMenuImageView().performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is driven through its click listener with the cancel item, as a tap on that
        // item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.order_cancel));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Отменить заказ?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until("the order shown cancelled", () -> text(card(app, id)).contains("Отменён"));
    }

    @Test
    public void repeatButtonOfACancelledOrderAddsANewOrder() throws Exception {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        // The order is cancelled on the server before the app starts, so its first card already
        // offers the duplicate view.
        demo.call("POST", "frontends/1/orders/" + id + "/status?status=cancelled", null);
        AppRun app = demo.start();
        openOrders(app);
        card(app, id).getDuplicateTextView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until("the repeated order listed as accepted", () -> text(card(app, demo.lastOrder())).contains("Принят"));
    }

    @Test
    public void cancelOfAnOrderCancelledElsewhereShowsTheErrorDialog() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        // Cancelling on the server after the list has loaded leaves the card showing an open
        // order, so the app's own cancel then targets an order that is already cancelled.
        demo.call("POST", "frontends/1/orders/" + id + "/status?status=cancelled", null);
        card(app, id).getOrderMenuImageView().performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.order_cancel));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Comparing with confirm makes the wait hold only once a different dialog, the error one,
        // is showing.
        app.until("the error shown", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Повторить запрос", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The error's text is collected from the dialog's whole decor view through text(), not
        // only from the standard message view.
        assertTrue(text(error.getWindow().getDecorView()).contains("Соединение потеряно"));
    }

    @Test
    public void aPayableOrderSentWithoutPricesIsShownWithoutThePayButton() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        openOrders(app);
        // get(0) takes the first order the server returns as the one just placed; removing prices
        // gives the same order without its price block.
        JsonObject sent = demo.call("GET", "frontends/1/orders", null).getAsJsonArray().get(0).getAsJsonObject();
        sent.remove("prices");
        OrderView view = card(app, id);
        assertTrue(view.getPayTextView().isShown());
        // Binding the changed order to the same card must keep its heading, for id 5 the line
        // "Заказ № 1005", while hiding the pay view.
        view.setOrder(new Gson().fromJson(sent, Order.class));
        assertTrue(text(view).contains("Заказ № " + (1000 + id) + "\n"));
        assertFalse(view.getPayTextView().isShown());
    }

    @Test
    public void offlineWithAnExpiredTokenTheOrdersWaitForRepeat() throws Exception {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        RecyclerView categories = app.untilScreen(CategoryFragment.class).requireView().findViewById(R.id.list);
        // Waiting for the catalogue's adapter lets the start-up requests finish online before the
        // connection is taken away.
        app.until("the categories answered", () -> categories.getAdapter() != null);
        // offline: every connection is dropped, and counted
        ServerSocket offline = new ServerSocket(0);
        // The accept loop counts each connection and closes it at once; closing the socket at the
        // end makes accept throw, which ends the thread.
        AtomicInteger tries = new AtomicInteger();
        new Thread(() -> {
            while (true) try (Socket s = offline.accept()) { tries.incrementAndGet(); } catch (IOException e) { return; }
        }).start();
        String online = ClientAPI.getBaseUrl();
        ClientAPI.setBaseUrl("http://127.0.0.1:" + offline.getLocalPort() + "/");
        // A time of 0 is how the test marks the app token as expired, the case named in the test.
        Settings.getInstance().getAppToken().setTime(0);
        app.bottomItem(2).performClick();
        app.untilScreen(OrderFragment.class);
        app.until("repeat asked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The count when the dialog appears is the baseline. Fifty turns of about 20 ms each give
        // any automatic retry about a second, and the count must not change.
        int sent = tries.get();
        for (int turn = 0; turn < 50; turn++) {
            app.until("a turn", () -> true);
            Thread.sleep(20);
        }
        assertEquals("no request until repeat", sent, tries.get());
        // The real base URL is restored before the repeat is pressed, so the repeated request
        // reaches the server and the order's card can appear.
        ClientAPI.setBaseUrl(online);
        offline.close();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(card(app, id));
    }

    /** From the catalogue, the orders item of the bottom menu (the third). */
    static OrderFragment openOrders(AppRun app) {
        app.untilScreen(CategoryFragment.class);
        app.bottomItem(2).performClick();
        return app.untilScreen(OrderFragment.class);
    }

    /** The card of the order with this id, scrolled to as a user would; waits for the list. */
    static OrderView card(AppRun app, int id) {
        RecyclerView list = app.screen().requireView().findViewById(R.id.order_recycle);
        // The adapter check covers the time before the fragment binds data, and an empty list
        // keeps the wait going.
        app.until("orders listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            int position = p;
            list.scrollToPosition(position);
            // frames run as the clock moves on; a list that is being reloaded may not show the row yet (null)
            for (int turn = 0; turn < 50 && list.findViewHolderForAdapterPosition(position) == null; turn++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            // A row still missing after 50 frames of 16 ms ends the search with null rather than
            // an exception.
            if (list.findViewHolderForAdapterPosition(position) == null) return null;
            View row = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.OrderView);
            // The trailing newline that text() adds bounds the number, so for id 5 the text "Заказ
            // № 1005\n" matches that card but not the card of order 10050.
            if (row instanceof OrderView && text(row).contains("Заказ № " + (1000 + id) + "\n")) return (OrderView) row;
        }
        return null;
    }

    /**
     * Each visible TextView adds its text plus a newline, a hidden view or group adds nothing for
     * itself or its children, and null gives an empty string.
     */
    static String text(View view) {
        if (view == null) return "";
        if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
