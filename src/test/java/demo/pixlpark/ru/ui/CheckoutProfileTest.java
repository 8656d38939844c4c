package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SettingsHelper;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderFragment;
import demo.pixlpark.ru.ui.fragments.order_forming.OrderFormingFragment;
import demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Issue 12, checkout of a signed-in user who completes the profile in the form: /account/edit first, then the order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutProfileTest {
    /** Read first: starts the stand-in server and points the app's server setting at it. */
    private static final String BASE = AppRun.server.getBaseUrl();

    @Test
    public void userWithoutPhoneGivesOneConfirmsItsCodeAndTheOrderIsMade() throws Exception {
        String email = "ivan" + System.nanoTime() + "@example.com";
        String userToken = register(email, "\"email\":\"" + email + "\",\"lastName\":\"Petrov\"");
        AppRun app = startSignedIn(userToken);
        app.untilScreen(CategoryFragment.class);
        Settings.configuration().getAuthSettings().setEmailRequired(true);   // as a shop that asks for an e-mail
        OrderFormingFragment form = CheckoutTest.toCheckout(app, 10);
        View v = form.requireView();
        app.until("profile filled in", () -> "Ivan".equals(((TextView) v.findViewById(R.id.name)).getText().toString()));
        app.until("cart priced", () -> ((TextView) v.findViewById(R.id.summaryAmount)).getText().toString().contains("150"));
        // the profile has no phone: of the customer's fields only the phone is left open
        PhoneResponderView phoneField = v.findViewById(R.id.forming_phone_responder);
        assertTrue(phoneField.getInput().isEnabled());
        assertTrue(!v.findViewById(R.id.name).isEnabled() && !v.findViewById(R.id.email_et).isEnabled());
        String phone = "7996" + (1000000 + (int) (System.nanoTime() % 8999999));
        phoneField.getInput().setText(phone);
        v.findViewById(R.id.comfirmAndOrder).performClick();

        ConfirmationCodeFragment code = app.untilScreen(ConfirmationCodeFragment.class);
        code.binding.confirmationCodeEt.setText(AppRun.server.lastCode(phone));
        RecyclerView list = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        app.until("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        JsonObject profile = get("account/profile?appToken=" + Settings.getInstance().getAppToken().getAppToken()
                + "&userToken=" + Settings.getInstance().getUserToken().getUserToken());
        assertEquals(phone, profile.get("phone").getAsString().replaceAll("\\D", ""));
    }

    @Test
    public void userWithoutSurnameGivesOneAndTheOrderIsMadeWithNoCode() throws Exception {
        String phone = "7996" + (1000000 + (int) (System.nanoTime() % 8999999));
        AppRun app = startSignedIn(register(phone, "\"phone\":\"" + phone + "\""));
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
        assertEquals("Petrov", get("account/profile?appToken=" + Settings.getInstance().getAppToken().getAppToken()
                + "&userToken=" + Settings.getInstance().getUserToken().getUserToken()).get("lastName").getAsString());
    }

    @Test
    public void aCompleteProfileOrdersUnchangedAndKeepsItsEmailWhereTheShopAsksNone() throws Exception {
        String phone = "7996" + (1000000 + (int) (System.nanoTime() % 8999999));
        String email = "olga" + System.nanoTime() + "@example.com";
        AppRun app = startSignedIn(register(phone, "\"phone\":\"" + phone + "\",\"email\":\"" + email + "\",\"lastName\":\"Petrova\""));
        app.untilScreen(CategoryFragment.class);
        View v = CheckoutTest.toCheckout(app, 10).requireView();
        app.until("profile filled in", () -> "Ivan".equals(((TextView) v.findViewById(R.id.name)).getText().toString()));
        app.until("cart priced", () -> ((TextView) v.findViewById(R.id.summaryAmount)).getText().toString().contains("150"));
        v.findViewById(R.id.comfirmAndOrder).performClick();
        RecyclerView list = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        app.until("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(email, get("account/profile?appToken=" + Settings.getInstance().getAppToken().getAppToken()
                + "&userToken=" + Settings.getInstance().getUserToken().getUserToken()).get("email").getAsString());
    }

    /** A user (first name Ivan) who registered with the stand-in elsewhere, with the code it sent to who; returns the user token. */
    private static String register(String who, String fields) throws Exception {
        String app = get("app/init?publicKey=" + ClientAPI.getPublicKey()).get("appToken").getAsString();
        String stamp = post("account/login?appToken=" + app, "{\"firstName\":\"Ivan\"," + fields + "}").get("securityStamp").getAsString();
        return post("account/verifycode?appToken=" + app, "{\"securityStamp\":\"" + stamp + "\",\"verificationCode\":\""
                + AppRun.server.lastCode(who) + "\"}").get("userToken").getAsString();
    }

    /** Saves the settings of a returning user signed in in Moscow, then starts the app. */
    private static AppRun startSignedIn(String userToken) {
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

    private static JsonObject get(String path) throws Exception {
        return JsonParser.parseString(AppRun.call("GET", path, null, null)).getAsJsonObject();
    }

    private static JsonObject post(String path, String json) throws Exception {
        return JsonParser.parseString(AppRun.call("POST", path, "application/json", json.getBytes(StandardCharsets.UTF_8))).getAsJsonObject();
    }
}
