package demo.pixlpark.ru.ui.orders;

import static org.junit.Assert.assertEquals;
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

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SettingsHelper;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/** Orders of a signed-in user: the list, cancelling and repeating an order, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void bottomOrdersItemListsTheUsersOrders() throws Exception {
        Shopper demo = Shopper.signIn();
        int first = demo.order(), second = demo.order();
        AppRun app = demo.start();
        demo.openOrders(app);
        String card = Shopper.text(demo.card(app, first));
        assertTrue(card, card.contains("Принят") && card.contains("Не оплачен") && card.contains("120.00"));
        assertNotNull(demo.card(app, second));
    }

    @Test
    public void cancelThroughTheOrderMenuAfterConfirming() throws Exception {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        demo.openOrders(app);
        demo.card(app, id).getOrderMenuImageView().performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.order_cancel));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Отменить заказ?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until("the order shown cancelled", () -> Shopper.text(demo.card(app, id)).contains("Отменён"));
    }

    @Test
    public void repeatButtonOfACancelledOrderAddsANewOrder() throws Exception {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        demo.call("POST", "frontends/1/orders/" + id + "/status", "&status=cancelled");
        AppRun app = demo.start();
        demo.openOrders(app);
        demo.card(app, id).getDuplicateTextView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until("the repeated order listed as accepted", () -> Shopper.text(demo.card(app, demo.lastOrder())).contains("Принят"));
    }

    @Test
    public void cancelOfAnOrderCancelledElsewhereShowsTheErrorDialog() {
        Shopper demo = Shopper.signIn();
        int id = demo.order();
        AppRun app = demo.start();
        demo.openOrders(app);
        demo.call("POST", "frontends/1/orders/" + id + "/status", "&status=cancelled");
        demo.card(app, id).getOrderMenuImageView().performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.order_cancel));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until("the error shown", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Повторить запрос", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(Shopper.text(error.getWindow().getDecorView()).contains("Соединение потеряно"));
    }

    /** A user of the stand-in server signed in over HTTP (the demo user, or a new one), and the app started with its settings. */
    static class Shopper {
        /** Read first: starts the stand-in server and points the app's server setting at it. */
        static final String BASE = AppRun.server.getBaseUrl();
        final String appToken, userToken;

        Shopper(String appToken, String userToken) {
            this.appToken = appToken;
            this.userToken = userToken;
        }

        /** A new user of the stand-in server (no orders, no bonuses), registered with the code it sends. */
        static Shopper register() {
            String app = http("GET", "app/init?publicKey=" + ClientAPI.getPublicKey(), null).get("appToken").getAsString();
            String phone = "7995" + (1000000 + new java.util.Random().nextInt(9000000));
            String stamp = http("POST", "account/login?appToken=" + app, "{\"phone\":\"" + phone + "\",\"firstName\":\"Ivan\",\"lastName\":\"Petrov\"}").get("securityStamp").getAsString();
            JsonObject user = http("POST", "account/verifycode?appToken=" + app, "{\"securityStamp\":\"" + stamp + "\",\"verificationCode\":\"" + AppRun.server.lastCode(phone) + "\"}");
            return new Shopper(app, user.get("userToken").getAsString());
        }

        static Shopper signIn() {
            String app = http("GET", "app/init?publicKey=" + ClientAPI.getPublicKey(), null).get("appToken").getAsString();
            JsonObject login = http("POST", "account/login?appToken=" + app, "{\"email\":\"demo@example.com\",\"password\":\"demo\"}");
            return new Shopper(app, login.get("userToken").getAsString());
        }

        /** A call of the stand-in server with this user's tokens; extra is appended to the query. */
        JsonElement call(String method, String path, String extra) {
            return JsonParser.parseString(send(method, path + "?appToken=" + appToken + "&userToken=" + userToken + extra, null, null));
        }

        BigDecimal balance() {
            return call("GET", "account/profile", "").getAsJsonObject().getAsJsonObject("balanceInfo").get("balance").getAsBigDecimal();
        }

        /** The id of the user's newest order in Moscow. */
        int lastOrder() {
            return call("GET", "frontends/1/orders", "").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        }

        /** An order of 8 photos 10×15 for pickup in Moscow, made through the cart; returns its id. */
        int order() {
            String q = "?appToken=" + appToken + "&userToken=" + userToken;
            String png = "\u0089PNG\r\n\u001a\n";
            String boundary = "b0undary";
            String upload = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n"
                    + png + "\r\n--" + boundary + "--\r\n";
            int file = JsonParser.parseString(send("POST", "files/upload" + q, upload, "multipart/form-data; boundary=" + boundary))
                    .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
            http("POST", "frontends/1/cart/items" + q, "{\"MaterialId\":101,\"skipMerge\":true,\"PhotoEditorResult\":{\"prints\":[{\"printsCount\":8,\"fileInfo\":{\"id\":" + file + "}}]}}");
            return http("POST", "frontends/1/orders/create" + q, "{\"shipping\":{\"id\":11}}").get("id").getAsInt();
        }

        /** Saves the settings of a returning user signed in in Moscow, then starts the app. */
        AppRun start() {
            SettingsHelper helper = new SettingsHelper(RuntimeEnvironment.getApplication());
            helper.loadSettings();
            UserToken token = new UserToken();
            token.setUserToken(userToken);
            City city = new City();
            city.setId(1);
            Settings.getInstance().setUserToken(token);
            Settings.getInstance().setSigned(true);
            Settings.getInstance().setCity(city);
            helper.saveSettings();
            return new AppRun();
        }

        /** From the catalogue, the orders item of the bottom menu. */
        OrderFragment openOrders(AppRun app) {
            app.untilScreen(CategoryFragment.class);
            ViewGroup menu = (ViewGroup) app.activity.bottomNavigationView.getChildAt(0);
            for (int i = 0; i < menu.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menu.getChildAt(i);
                if ("Заказы".contentEquals(item.getItemData().getTitle())) item.performClick();
            }
            return app.untilScreen(OrderFragment.class);
        }

        /** The card of the order with this id, scrolled to as a user would; waits for the list. */
        OrderView card(AppRun app, int id) {
            RecyclerView list = app.screen().requireView().findViewById(R.id.order_recycle);
            app.until("orders listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                int position = p;
                list.scrollToPosition(position);
                // frames run as the clock moves on; a list that is being reloaded may not show the row yet (null)
                for (int turn = 0; turn < 50 && list.findViewHolderForAdapterPosition(position) == null; turn++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                }
                if (list.findViewHolderForAdapterPosition(position) == null) return null;
                View row = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.OrderView);
                if (row instanceof OrderView && text(row).contains("Заказ № " + (1000 + id) + "\n")) return (OrderView) row;
            }
            return null;
        }

        static String text(View view) {
            if (view == null) return "";
            if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
            StringBuilder all = new StringBuilder();
            if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
            }
            return all.toString();
        }

        static JsonObject http(String method, String path, String body) {
            return JsonParser.parseString(send(method, path, body, "application/json")).getAsJsonObject();
        }

        static String send(String method, String path, String body, String type) {
            try {
                return AppRun.call(method, path, type, body == null ? null : body.getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
