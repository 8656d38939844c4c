package demo.pixlpark.ru;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SettingsHelper;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.network.ClientAPI;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * A user of the stand-in server reached over HTTP, for a test's setup or check: the demo user, a new one, or the
 * user of the app's own tokens; and the app started with its settings.
 */
public class Shopper {
    /** Read first: starts the stand-in server and points the app's server setting at it. */
    private static final String BASE = AppRun.server.getBaseUrl();
    public final String appToken, userToken;

    public Shopper(String appToken, String userToken) {
        this.appToken = appToken;
        this.userToken = userToken;
    }

    /** The user whose tokens the app holds now. */
    public static Shopper ofApp() {
        return new Shopper(Settings.getInstance().getAppToken().getAppToken(), Settings.getInstance().getUserToken().getUserToken());
    }

    /** The seeded demo user (demo@example.com / demo) signed in with a new app token. */
    public static Shopper signIn() {
        return signIn(newAppToken());
    }

    /** The seeded demo user signed in with this app token. */
    public static Shopper signIn(String appToken) {
        JsonElement login = json("POST", "account/login?appToken=" + appToken, "{\"email\":\"demo@example.com\",\"password\":\"demo\"}");
        return new Shopper(appToken, login.getAsJsonObject().get("userToken").getAsString());
    }

    /**
     * A new user (first name Ivan; no orders, no bonuses) registered with the code the stand-in sent to who (a phone
     * or an e-mail); fields are the rest of its sign-up body.
     */
    public static Shopper register(String who, String fields) {
        String app = newAppToken();
        String stamp = json("POST", "account/login?appToken=" + app, "{\"firstName\":\"Ivan\"," + fields + "}")
                .getAsJsonObject().get("securityStamp").getAsString();
        JsonElement user = json("POST", "account/verifycode?appToken=" + app, "{\"securityStamp\":\"" + stamp
                + "\",\"verificationCode\":\"" + AppRun.server.lastCode(who) + "\"}");
        return new Shopper(app, user.getAsJsonObject().get("userToken").getAsString());
    }

    private static String newAppToken() {
        return json("GET", "app/init?publicKey=" + ClientAPI.getPublicKey(), null).getAsJsonObject().get("appToken").getAsString();
    }

    /** A call of the stand-in server with this user's tokens added to the path's query; body is JSON or null. */
    public JsonElement call(String method, String path, String body) {
        return json(method, withTokens(path), body);
    }

    private String withTokens(String path) {
        return path + (path.contains("?") ? "&" : "?") + "appToken=" + appToken + "&userToken=" + userToken;
    }

    public BigDecimal balance() {
        return call("GET", "account/profile", null).getAsJsonObject().getAsJsonObject("balanceInfo").get("balance").getAsBigDecimal();
    }

    /** The id of the user's newest order in Moscow. */
    public int lastOrder() {
        return call("GET", "frontends/1/orders", null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** A photo uploaded and a cart item of that many 10×15 prints of it in the city. */
    public void addPrints(int city, int prints) {
        String boundary = "b0undary";
        String upload = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"a.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n\u0089PNG\r\n\u001a\n\r\n--" + boundary + "--\r\n";
        int file = JsonParser.parseString(send("POST", withTokens("files/upload"), "multipart/form-data; boundary=" + boundary,
                upload.getBytes(StandardCharsets.ISO_8859_1))).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        call("POST", "frontends/" + city + "/cart/items", "{\"MaterialId\":101,\"PhotoEditorResult\":{\"prints\":[{\"printsCount\":"
                + prints + ",\"fileInfo\":{\"id\":" + file + "}}]}}");
    }

    /** An order of 8 prints for pickup in Moscow, made through the cart; returns its id. */
    public int order() {
        addPrints(1, 8);
        return call("POST", "frontends/1/orders/create", "{\"shipping\":{\"id\":11}}").getAsJsonObject().get("id").getAsInt();
    }

    /** Saves the settings of this user as a returning user's, signed in in Moscow, then starts the app. */
    public AppRun start() {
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

    private static JsonElement json(String method, String path, String body) {
        return JsonParser.parseString(send(method, path, "application/json", body == null ? null : body.getBytes(StandardCharsets.UTF_8)));
    }

    private static String send(String method, String path, String type, byte[] body) {
        try {
            return AppRun.call(method, path, type, body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
