// Part of the stand-in for the shop's HTTP server (the real server can't be had here): the shop's state and the logic of each call.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the stand-in shop server (see ShopServer): the shop's data and its in-memory state, with
 * one method per call of the app. Every method runs under the server's lock.
 */
final class Shop {

    /** An answer with an HTTP error status; its body is {"code": status, "error": message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final String APP_UNAUTHORIZED = "app is not authorized!";
    static final String USER_UNAUTHORIZED = "user is not authorized!";

    private static final class Account {
        int id;
        boolean anonymous = true;
        String phone = "", email = "", password = "", firstName = "", lastName = "";
        BigDecimal balance = BigDecimal.ZERO;
        final List<Item> cart = new ArrayList<>();
    }

    private static final class Item {
        int id, materialId, quantity;
        String kind, title;
        JsonObject fields;
        JsonArray parts;
        BigDecimal itemPrice, price;
    }

    private static final class Order {
        int id, accountId, city;
        boolean cancelled;
        String deliveryTitle, comment;
        List<Item> items;
        BigDecimal itemsPrice, deliveryPrice, paid = BigDecimal.ZERO;
        Instant created, ready;
        final List<JsonObject> comments = new ArrayList<>();
    }

    private static final class Upload {
        int id, pages;
        String kind;
        byte[] data;
    }

    private static final class Pending {
        String who, code, purpose;
        Account account;
        JsonObject data;
        long expires;
    }

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    private final JsonObject shop = load("shop").getAsJsonObject();
    private final JsonObject config = load("config").getAsJsonObject();
    private final JsonArray cities = load("cities").getAsJsonArray();
    private final JsonArray categories = load("categories").getAsJsonArray();
    private final JsonArray shippings = load("shippings").getAsJsonArray();
    private final JsonArray news = load("news").getAsJsonArray();
    private final Set<String> keys = new LinkedHashSet<>();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> appTokens = new HashMap<>();
    private final Map<String, String> appKeys = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextId = 1;

    Shop() {
        for (JsonElement key : load("keys").getAsJsonArray()) keys.add(key.getAsString());
        for (JsonElement e : load("users").getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            Account a = newAccount();
            a.anonymous = false;
            a.phone = s(u, "phone");
            a.email = s(u, "email").toLowerCase(Locale.ROOT);
            a.password = s(u, "password");
            a.firstName = s(u, "firstName");
            a.lastName = s(u, "lastName");
            a.balance = dec(u, "balance");
        }
    }

    private static JsonElement load(String name) {
        InputStream in = ShopServer.class.getResourceAsStream("data/" + name + ".json");
        if (in == null) throw new IllegalStateException("data/" + name + ".json is not on the classpath");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    // ---- tokens and accounts

    JsonElement appInit(ShopServer.Request r) {
        String key = r.q("publicKey");
        if (key == null) throw new ApiError(400, "publicKey is empty");
        if (!keys.contains(key)) throw new ApiError(403, "unknown public key: " + key);
        String token = token();
        int lifetime = num(shop, "appTokenLifetime", 3600);
        appTokens.put(token, System.currentTimeMillis() + lifetime * 1000L);
        appKeys.put(token, key);
        return json("appToken", token, "expires", lifetime);
    }

    JsonElement anonymous(ShopServer.Request r) {
        app(r);
        return json("userToken", session(newAccount()));
    }

    JsonElement profile(ShopServer.Request r) {
        Account a = user(r);
        return json("id", a.id, "firstName", a.firstName, "lastName", a.lastName, "email", a.email, "phone", a.phone,
                "balanceInfo", json("balance", a.balance));
    }

    /** With a password: e-mail sign-in. Otherwise: sends a confirmation code for sign-in or registration. */
    JsonElement login(ShopServer.Request r) {
        app(r);
        JsonObject b = r.json();
        String phone = s(b, "phone"), email = s(b, "email").toLowerCase(Locale.ROOT), password = s(b, "password");
        if (!password.isEmpty()) {
            if (email.isEmpty()) throw new ApiError(400, "email is empty");
            Account a = accountBy(email);
            if (a == null) return answer(false, "user not found");
            if (!a.password.equals(password)) return answer(false, "password invalid");
            return signedIn(a, b, r);
        }
        if (phone.isEmpty() && email.isEmpty()) throw new ApiError(400, "phone is empty");
        String who = phone.isEmpty() ? email : phone;
        Account a = accountBy(who);
        if (a != null) return sendCode(who, "login", a, b);
        if (s(b, "firstName").isEmpty()) return answer(false, "user not found");
        if (!email.isEmpty() && !phone.isEmpty() && accountBy(email) != null)
            return answer(false, "user with email already exists!");
        return sendCode(who, "register", null, b);
    }

    JsonElement verifyCode(ShopServer.Request r) {
        app(r);
        JsonObject b = r.json();
        String code = s(b, "verificationCode", "code");
        if (code.isEmpty()) throw new ApiError(400, "verification code is empty");
        Pending p = pending.get(s(b, "securityStamp"));
        if (p == null || p.expires < System.currentTimeMillis()) return answer(false, "security stamp is invalid");
        if (!p.code.equals(code)) return answer(false, "verification code is invalid");
        pending.remove(s(b, "securityStamp"));
        Account a = p.account;
        if (p.purpose.equals("register")) {
            if (accountBy(p.who) != null) return answer(false, "user with phone already exists!");
            a = newAccount();
            a.anonymous = false;
            a.phone = s(p.data, "phone");
            a.email = s(p.data, "email").toLowerCase(Locale.ROOT);
            a.firstName = s(p.data, "firstName");
            a.lastName = s(p.data, "lastName");
        } else if (p.purpose.equals("edit")) {
            Account other = accountBy(p.who);
            if (other != null && other != a) return answer(false, "user with phone already exists!");
            a.phone = s(p.data, "phone");
        }
        return signedIn(a, b, r);
    }

    JsonElement edit(ShopServer.Request r) {
        Account a = signedUser(r);
        JsonObject b = r.json();
        String phone = s(b, "phone"), email = s(b, "email").toLowerCase(Locale.ROOT);
        Account byEmail = email.isEmpty() ? null : accountBy(email);
        if (byEmail != null && byEmail != a) return answer(false, "user with email already exists!");
        boolean phoneChanged = !phone.isEmpty() && !digits(phone).equals(digits(a.phone));
        Account byPhone = phoneChanged ? accountBy(phone) : null;
        if (byPhone != null && byPhone != a) return answer(false, "user with phone already exists!");
        if (phoneChanged && bool(config, "notEditablePhone"))
            return answer(false, "phone can not be changed");
        if (b.has("email") && !b.get("email").isJsonNull()) a.email = email;
        if (b.has("firstName") && !b.get("firstName").isJsonNull()) a.firstName = s(b, "firstName");
        if (b.has("lastName") && !b.get("lastName").isJsonNull()) a.lastName = s(b, "lastName");
        if (!s(b, "password").isEmpty()) a.password = s(b, "password");
        if (phoneChanged) return sendCode(phone, "edit", a, b);
        return answer(true, null);
    }

    JsonElement logout(ShopServer.Request r) {
        user(r);
        sessions.remove(r.q("userToken"));
        return answer(true, null);
    }

    String lastCode(String who) {
        return lastCodes.get(who.contains("@") ? who.trim().toLowerCase(Locale.ROOT) : digits(who));
    }

    private JsonObject sendCode(String who, String purpose, Account account, JsonObject data) {
        Pending p = new Pending();
        p.who = who;
        p.purpose = purpose;
        p.account = account;
        p.data = data;
        p.code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        p.expires = System.currentTimeMillis() + Duration.ofMinutes(10).toMillis();
        String stamp = token();
        pending.put(stamp, p);
        lastCodes.put(who.contains("@") ? who : digits(who), p.code);
        System.out.println("confirmation code for " + who + ": " + p.code);
        return json("success", true, "securityStamp", stamp);
    }

    /** A new user token for a signed-in account; the cart of the anonymous token the app names moves into it. */
    private JsonObject signedIn(Account a, JsonObject b, ShopServer.Request r) {
        for (String token : new String[]{s(b, "anonymousToken"), r.q("userToken")}) {
            Account anonymous = token == null ? null : sessions.get(token);
            if (anonymous != null && anonymous.anonymous && anonymous != a) {
                a.cart.addAll(anonymous.cart);
                anonymous.cart.clear();
            }
        }
        return json("success", true, "userToken", session(a));
    }

    private Account newAccount() {
        Account a = new Account();
        a.id = accounts.size() + 1;
        accounts.add(a);
        return a;
    }

    private String session(Account a) {
        String token = token();
        sessions.put(token, a);
        return token;
    }

    /** The signed-in account with this phone (any spelling of its digits) or e-mail, or null. */
    private Account accountBy(String phoneOrEmail) {
        boolean email = phoneOrEmail.contains("@");
        for (Account a : accounts) {
            if (a.anonymous) continue;
            if (email ? a.email.equalsIgnoreCase(phoneOrEmail.trim())
                    : !a.phone.isEmpty() && digits(a.phone).equals(digits(phoneOrEmail))) return a;
        }
        return null;
    }

    private void app(ShopServer.Request r) {
        Long expires = appTokens.get(r.q("appToken"));
        if (expires == null || expires < System.currentTimeMillis()) throw new ApiError(401, APP_UNAUTHORIZED);
    }

    private Account user(ShopServer.Request r) {
        app(r);
        Account a = sessions.get(r.q("userToken"));
        if (a == null) throw new ApiError(401, USER_UNAUTHORIZED);
        return a;
    }

    private Account signedUser(ShopServer.Request r) {
        Account a = user(r);
        if (a.anonymous) throw new ApiError(403, "user is not signed in");
        return a;
    }

    // ---- configuration, cities, catalogue, shippings, news

    JsonElement config(ShopServer.Request r) {
        app(r);
        String photolab = r.q("photolabId");
        if (photolab != null && !photolab.equals("-1")) city(photolab);
        JsonObject o = copy(config, r.base).getAsJsonObject();
        // The settings of the app's shop (its public key) that differ from the shared config.
        object(object(shop, "configByKey"), appKeys.get(r.q("appToken"))).entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
        // The app opens aboutUrl only when Patterns.WEB_URL takes it, and that wants a dotted host (not "localhost").
        o.addProperty("aboutUrl", s(config, "aboutUrl").replace("{base}", r.numericBase));
        if ("true".equals(r.q("lightVersion"))) o.remove("localization");
        return o;
    }

    /** The cities of the app's shop (its public key); with lon and lat they come nearest first and the nearest one is preferred. */
    JsonElement frontends(ShopServer.Request r) {
        app(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cities) {
            if (s(e.getAsJsonObject(), "publicKey").equals(appKeys.get(r.q("appToken")))) list.add(copy(e, r.base).getAsJsonObject());
        }
        if (r.q("lon") != null && r.q("lat") != null) {
            double lon = number(r.q("lon")), lat = number(r.q("lat"));
            list.sort(Comparator.comparingDouble(c -> distance(lat, lon, c)));
            for (JsonObject c : list) c.addProperty("preferred", c == list.get(0));
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    JsonElement categories(ShopServer.Request r) {
        user(r);
        int city = city(r.arg(0));
        String shippingId = r.q("shippingId");
        if (shippingId != null) shipping(city, (int) number(shippingId));
        String shopKey = "";
        for (JsonElement e : cities) if (num(e.getAsJsonObject(), "id", 0) == city) shopKey = s(e.getAsJsonObject(), "publicKey");
        JsonArray out = new JsonArray();
        for (JsonElement e : categories) {
            if (!s(e.getAsJsonObject(), "publicKey").equals(shopKey)) continue; // the catalogue of the city's shop
            JsonObject c = copy(e, r.base).getAsJsonObject();
            c.remove("products");
            out.add(c);
        }
        return out;
    }

    JsonElement products(ShopServer.Request r) {
        user(r);
        city(r.arg(0));
        int id = (int) number(r.arg(1));
        for (JsonElement e : categories) {
            if (num(e.getAsJsonObject(), "id", 0) == id) return copy(e.getAsJsonObject().get("products"), r.base);
        }
        throw new ApiError(404, "category " + id + " not found");
    }

    JsonElement shippings(ShopServer.Request r) {
        user(r);
        int city = city(r.arg(0));
        JsonArray out = new JsonArray();
        for (JsonElement e : shippings) {
            if (num(e.getAsJsonObject(), "photolabId", 0) == city) out.add(shippingJson(e.getAsJsonObject(), null));
        }
        return out;
    }

    /** Countries, then regions, then cities, then the pickup points of a transport company. */
    JsonElement addresses(ShopServer.Request r, boolean byCoordinates) {
        user(r);
        int city = city(r.arg(0));
        JsonObject company = shipping(city, (int) number(r.arg(1)));
        if (num(company, "type", 0) != 3) throw new ApiError(400, "shipping " + r.arg(1) + " is not a transport company");
        JsonObject b = r.json();
        String country = s(b, "country"), state = s(b, "region"), town = s(b, "city");
        if (byCoordinates) {
            if (s(b, "latitude").isEmpty() || s(b, "longitude").isEmpty()) throw new ApiError(400, "latitude and longitude are required");
            double lat = number(s(b, "latitude")), lon = number(s(b, "longitude"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : company.getAsJsonArray("locations")) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("points")) {
                    double d = distance(lat, lon, p.getAsJsonObject());
                    if (d < best) {
                        best = d;
                        nearest = e.getAsJsonObject();
                    }
                }
            }
            if (nearest == null) throw new ApiError(404, "transport company " + r.arg(1) + " has no pickup points");
            country = s(nearest, "country");
            state = s(nearest, "state");
            town = s(nearest, "city");
        }
        JsonObject o = new JsonObject();
        o.add("selectedTransportCompany", shippingJson(company, null));
        country = level(o, company, "countries", "selectedCountry", "country", country, null, null);
        state = country.isEmpty() ? "" : level(o, company, "states", "selectedState", "state", state, "country", country);
        town = state.isEmpty() ? "" : level(o, company, "cities", "selectedCity", "city", town, "state", state);
        if (!town.isEmpty()) {
            JsonArray points = new JsonArray();
            for (JsonElement e : company.getAsJsonArray("locations")) {
                JsonObject l = e.getAsJsonObject();
                if (s(l, "country").equals(country) && s(l, "state").equals(state) && s(l, "city").equals(town)) {
                    for (JsonElement p : l.getAsJsonArray("points")) points.add(shippingJson(p.getAsJsonObject(), company));
                }
            }
            o.add("distributionPoints", points);
        }
        return o;
    }

    /** Lists the values of one level under the chosen parent; keeps the requested value if it is listed (or the only one). */
    private static String level(JsonObject o, JsonObject company, String listName, String selectedName,
                                String key, String requested, String parentKey, String parent) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonElement e : company.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            if (parentKey == null || s(l, parentKey).equals(parent)) values.add(s(l, key));
        }
        JsonArray list = new JsonArray();
        values.forEach(list::add);
        o.add(listName, list);
        String selected = values.contains(requested) ? requested : values.size() == 1 ? values.iterator().next() : "";
        o.addProperty(selectedName, selected);
        return selected;
    }

    JsonElement news(ShopServer.Request r) {
        app(r);
        city(r.arg(0));
        return copy(news, r.base);
    }

    String about(ShopServer.Request r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(s(config, "companyName"))).append("</title></head><body><h1>")
                .append(escape(s(config, "companyName"))).append("</h1><p>Печать фотографий и документов.</p><h2>Пункты выдачи</h2><ul>");
        for (JsonElement e : shippings) {
            JsonObject sh = e.getAsJsonObject();
            if (num(sh, "type", 0) == 1)
                html.append("<li>").append(escape(s(sh, "fullAddress"))).append(" — ").append(escape(s(sh, "workTime"))).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    // ---- uploads and cart

    JsonElement upload(ShopServer.Request r) {
        user(r);
        Media.Part part = null;
        for (Media.Part p : Media.parts(r.body, r.contentType)) {
            if (p.fileName() != null && part == null) part = p;
        }
        if (part == null) throw new ApiError(400, "no file in the request");
        if (part.data().length == 0) throw new ApiError(400, "file " + part.fileName() + " is empty");
        String kind = Media.kind(part.data());
        boolean photo = "image".equals(part.name());
        JsonArray out = new JsonArray();
        if (kind == null || (photo && !Media.isImage(kind))) {
            out.add(json("uploaded", false, "isUploaded", false, "error", "Unknown file format: " + part.fileName()));
            return out;
        }
        Upload u = new Upload();
        u.id = nextId++;
        u.kind = kind;
        u.data = part.data();
        u.pages = Media.pages(u.data, kind);
        uploads.put(u.id, u);
        out.add(json("id", u.id, "fileName", part.fileName(), "size", u.data.length, "pagesCount", u.pages,
                "uploaded", true, "isUploaded", true));
        return out;
    }

    /** A photo body (PhotoEditorResult.prints) or a document body (CustomEditorResult.files) becomes a cart item. */
    JsonElement addCartItem(ShopServer.Request r) {
        Account a = user(r);
        city(r.arg(0));
        JsonObject b = r.json();
        JsonObject product = product((int) number(s(b, "MaterialId", "materialId")));
        Item it = new Item();
        it.materialId = num(product, "id", 0);
        it.title = s(product, "title");
        it.fields = object(b, "fields");
        for (JsonElement e : array(product, "fields")) {
            JsonObject f = e.getAsJsonObject();
            if (bool(f, "isRequired") && num(f, "type", 0) != -1 && s(it.fields, s(f, "label")).isEmpty())
                throw new ApiError(400, "field " + s(f, "label") + " is required");
        }
        JsonObject settings;
        if (b.has("PhotoEditorResult")) {
            it.kind = "photo";
            it.parts = array(object(b, "PhotoEditorResult"), "prints");
            settings = product.getAsJsonObject("photoEditorSettings");
        } else if (b.has("CustomEditorResult")) {
            it.kind = "document";
            it.parts = array(object(b, "CustomEditorResult"), "files");
            settings = product.getAsJsonObject("customEditorSettings");
        } else throw new ApiError(400, "PhotoEditorResult or CustomEditorResult is required");
        if (settings == null) throw new ApiError(400, it.title + " takes no " + it.kind + " files");
        if (it.parts.isEmpty()) throw new ApiError(400, "no files in the cart item");
        Item merged = null;
        for (Item old : a.cart) {
            if (!bool(b, "skipMerge") && old.materialId == it.materialId && old.kind.equals(it.kind) && old.fields.equals(it.fields))
                merged = old;
        }
        if (merged != null) {
            JsonArray parts = merged.parts.deepCopy();
            parts.addAll(it.parts);
            it.parts = parts;
        }
        int min = num(settings, "minFilesCount", 1), max = num(settings, "maxFilesCount", Integer.MAX_VALUE);
        if (it.parts.size() < min || it.parts.size() > max)
            throw new ApiError(400, it.title + " takes " + min + " to " + max + " files, not " + it.parts.size());
        it.quantity = 0;
        for (JsonElement e : it.parts) it.quantity += quantity(it.kind, e.getAsJsonObject());
        BigDecimal[] price = price(product, it.quantity);
        it.itemPrice = price[0];
        it.price = price[1];
        it.id = nextId++;
        a.cart.remove(merged);
        a.cart.add(it);
        return json("itemId", it.id, "mergedWithItemId", merged == null ? null : merged.id);
    }

    /** Prints: copies of the photo; document files: pages in the chosen range times copies. */
    private int quantity(String kind, JsonObject part) {
        int fileId = kind.equals("photo") ? num(part.getAsJsonObject("fileInfo"), "id", -1) : num(part, "id", -1);
        Upload u = uploads.get(fileId);
        if (u == null) throw new ApiError(404, "file " + fileId + " not found");
        if (kind.equals("photo")) {
            if (!Media.isImage(u.kind)) throw new ApiError(400, "file " + fileId + " is not an image");
            return Math.max(num(part, "printsCount", 1), 1);
        }
        int from = Math.max(num(part, "pagesFrom", 1), 1);
        int to = Math.min(num(part, "pagesTo", u.pages), u.pages);
        if (from > to) throw new ApiError(400, "pages " + from + "-" + to + " are not in file " + fileId);
        return (to - from + 1) * Math.max(num(part, "copies", 1), 1);
    }

    /** {item price, total} by the product's circulation rules plus its additional price. */
    private static BigDecimal[] price(JsonObject product, int qty) {
        JsonObject cs = product.getAsJsonObject("circulationSettings");
        BigDecimal extra = dec(product, "additionalPrice"), q = BigDecimal.valueOf(qty);
        for (JsonElement e : array(cs, num(cs, "type", 0) == 1 ? "fixedRules" : "floatRules")) {
            JsonObject rule = e.getAsJsonObject();
            if (num(cs, "type", 0) == 1 && num(rule, "quantity", 0) == qty) {
                BigDecimal total = dec(rule, "totalPrice").add(extra.multiply(q));
                return new BigDecimal[]{total.divide(q, 2, RoundingMode.HALF_UP), total};
            }
            int max = num(rule, "quantityMaximum", 0);
            if (num(cs, "type", 0) == 0 && qty >= num(rule, "quantityMinimum", 1) && (max <= 0 || qty <= max)) {
                BigDecimal item = dec(rule, "itemPrice").add(extra);
                return new BigDecimal[]{item, item.multiply(q)};
            }
        }
        throw new ApiError(400, "quantity " + qty + " is not allowed for " + s(product, "title"));
    }

    JsonElement removeCartItem(ShopServer.Request r) {
        Account a = user(r);
        city(r.arg(0));
        int id = (int) number(r.arg(1));
        if (!a.cart.removeIf(it -> it.id == id)) throw new ApiError(404, "cart item " + id + " not found");
        return answer(true, null);
    }

    JsonElement cart(ShopServer.Request r) {
        Account a = user(r);
        city(r.arg(0));
        JsonArray items = new JsonArray();
        for (Item it : a.cart) items.add(itemJson(it));
        BigDecimal sum = total(a.cart), minimum = dec(shop, "minimumCartItemsPrice");
        return json("items", items, "prices", prices(sum, BigDecimal.ZERO, BigDecimal.ZERO, false), "price", money(sum),
                "priceItems", money(sum), "discountPrice", money(BigDecimal.ZERO), "minimumCartItemsPrice", money(minimum),
                "isAvailableToPurchase", !a.cart.isEmpty() && sum.compareTo(minimum) >= 0);
    }

    JsonElement cartPrice(ShopServer.Request r) {
        Account a = user(r);
        int city = city(r.arg(0));
        if (a.cart.isEmpty()) throw new ApiError(400, "cart is empty");
        JsonObject[] chosen = delivery(city, object(r.json(), "shipping"));
        return prices(total(a.cart), dec(chosen[1] != null ? chosen[1] : chosen[0], "cost"), BigDecimal.ZERO, false);
    }

    private JsonObject itemJson(Item it) {
        return json("id", it.id, "materialId", it.materialId, "title", it.title, "quantity", it.quantity,
                "itemPrice", money(it.itemPrice), "price", money(it.price));
    }

    private static BigDecimal total(List<Item> items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Item it : items) sum = sum.add(it.price);
        return sum;
    }

    private JsonObject prices(BigDecimal items, BigDecimal delivery, BigDecimal paid, boolean payable) {
        BigDecimal total = items.add(delivery), due = total.subtract(paid);
        return json("itemsPrice", money(items), "deliveryPrice", money(delivery), "discountPrice", money(BigDecimal.ZERO),
                "totalPrice", money(total), "paidPrice", money(paid), "amountToPay", money(due),
                "availablePayments", payable && due.signum() > 0 ? shop.getAsJsonArray("availablePayments") : new JsonArray());
    }

    // ---- orders, comments, feedback, payments

    JsonElement createOrder(ShopServer.Request r) {
        Account a = signedUser(r);
        int city = city(r.arg(0));
        if (a.cart.isEmpty()) throw new ApiError(400, "cart is empty");
        BigDecimal sum = total(a.cart);
        if (sum.compareTo(dec(shop, "minimumCartItemsPrice")) < 0)
            throw new ApiError(400, "minimum order price is " + money(dec(shop, "minimumCartItemsPrice")));
        JsonObject b = r.json();
        JsonObject input = object(b, "shipping");
        JsonObject[] chosen = delivery(city, input);
        String title = s(chosen[0], "title");
        if (num(chosen[0], "type", 0) == 2) {
            JsonObject address = object(input, "address");
            List<String> required = new ArrayList<>(List.of("street", "house"));
            if (bool(chosen[0], "isIndexRequired")) required.add("zipCode");
            if (bool(chosen[0], "isRegionRequired")) required.add("state");
            for (String field : required) {
                if (s(address, field).isEmpty()) throw new ApiError(400, "address field " + field + " is required");
            }
            String town = s(address, "city").isEmpty() ? s(chosen[0], "city") : s(address, "city");
            title += ": " + town + ", " + s(address, "street") + ", " + s(address, "house")
                    + (s(address, "flat").isEmpty() ? "" : ", " + s(address, "flat"));
        } else {
            JsonObject point = chosen[1] != null ? chosen[1] : chosen[0];
            title += ": " + s(point, "fullAddress");
        }
        Order o = new Order();
        o.accountId = a.id;
        o.city = city;
        o.items = new ArrayList<>(a.cart);
        o.itemsPrice = sum;
        o.deliveryPrice = dec(chosen[1] != null ? chosen[1] : chosen[0], "cost");
        o.deliveryTitle = title;
        o.comment = s(b, "comment");
        a.cart.clear();
        return created(o);
    }

    JsonElement orders(ShopServer.Request r) {
        Account a = user(r);
        int city = city(r.arg(0));
        JsonArray out = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.accountId == a.id && o.city == city) out.add(orderJson(o));
        }
        return out;
    }

    JsonElement cancelOrder(ShopServer.Request r) {
        Order o = order(r, user(r), r.arg(1));
        if (!"cancelled".equals(r.q("status"))) throw new ApiError(400, "unknown status: " + r.q("status"));
        if (o.cancelled || o.paid.signum() > 0) throw new ApiError(400, "order " + (1000 + o.id) + " can not be cancelled");
        o.cancelled = true;
        return json("isSuccess", true);
    }

    JsonElement duplicateOrder(ShopServer.Request r) {
        Order old = order(r, user(r), r.arg(1));
        Order o = new Order();
        o.accountId = old.accountId;
        o.city = old.city;
        o.items = old.items;
        o.itemsPrice = old.itemsPrice;
        o.deliveryPrice = old.deliveryPrice;
        o.deliveryTitle = old.deliveryTitle;
        o.comment = old.comment;
        return created(o);
    }

    JsonElement comments(ShopServer.Request r) {
        Order o = order(r, user(r), r.arg(1));
        JsonArray out = new JsonArray();
        for (int i = o.comments.size() - 1; i >= 0; i--) out.add(o.comments.get(i));
        return out;
    }

    /** The body is the comment text, as a JSON string (Gson converter) or as plain text. */
    JsonElement addComment(ShopServer.Request r) {
        Account a = user(r);
        Order o = order(r, a, r.arg(1));
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonPrimitive()) text = e.getAsString().trim();
        } catch (RuntimeException notJson) {
            // plain text body
        }
        if (text.isEmpty()) throw new ApiError(400, "comment is empty");
        JsonObject c = json("id", nextId++, "body", text, "createdUser", (a.firstName + " " + a.lastName).trim(),
                "createdDate", DATE.format(Instant.now()), "unread", false, "isUser", true);
        o.comments.add(c);
        return json("success", true, "id", c.get("id"));
    }

    /** A comment of the shop's staff on an order, as the shop's back office adds it; returns its id. */
    int staffComment(int orderId, String text) {
        for (Order o : orders) {
            if (o.id == orderId) {
                JsonObject c = json("id", nextId++, "body", text, "createdUser", s(config, "companyName"),
                        "createdDate", DATE.format(Instant.now()), "unread", true, "isUser", false);
                o.comments.add(c);
                return c.get("id").getAsInt();
            }
        }
        throw new ApiError(404, "order " + orderId + " not found");
    }

    JsonElement feedback(ShopServer.Request r) {
        user(r);
        city(r.arg(0));
        JsonObject b = r.json();
        if (s(b, "message").isEmpty()) throw new ApiError(400, "message is empty");
        if (s(b, "authorEmail").isEmpty() && s(b, "authorPhone").isEmpty())
            throw new ApiError(400, "authorEmail or authorPhone is required");
        b.addProperty("id", nextId++);
        feedback.add(b);
        return json("id", b.get("id"), "isSuccess", true);
    }

    /** Bonus payment: the balance and what of it can pay this order. Other methods: what their SDK starts with. */
    JsonElement initPayment(ShopServer.Request r) {
        Account a = user(r);
        Order o = payableOrder(r, a);
        if (bonuses(r)) return json("userBalance", a.balance, "availablePrice", a.balance.min(due(o)), "amountToPay", due(o));
        JsonObject merchant = shop.getAsJsonObject("merchant");
        String number = String.valueOf(1000 + o.id), currency = s(shop, "currencyCode");
        switch (r.arg(1).toUpperCase(Locale.ROOT)) {
            case "YOOKASSAAPI", "YANDEXKASSAAPI":
                return json("shopId", s(merchant, "id"), "clientApplicationKey", s(merchant, "key"), "shopName", s(config, "companyName"),
                        "title", "Заказ № " + number, "subTitle", orderJson(o).get("title"), "amount", json("value", due(o), "currency", currency));
            case "ASSIST":
                return json("host", r.base + "assist/", "merchantId", s(merchant, "id"), "orderNumber", number,
                        "amount", due(o).toPlainString(), "currency", currency);
            case "CCAVENUEV2":
                return json("accessCode", s(merchant, "key"), "merchantId", s(merchant, "id"), "invoiceId", number, "currency", currency,
                        "amount", due(o), "redirectUrl", r.base + "pay/success.aspx", "cancelUrl", r.base + "pay/fail.aspx");
            case "IYZICO":
                return json("content", payForm(r.base, o));
            case "WAYFORPAY":
                return json("url", r.base + "pay/page?orderid=" + o.id);
            case "STRIPE":
                return json("amount", due(o), "invoiceId", o.id, "publishKey", "pk_test_" + s(merchant, "key"),
                        "secretKey", "pi_" + number + "_secret_" + s(merchant, "key"));
            default:
                throw new ApiError(400, "payment " + r.arg(1) + " declined: order not paid");
        }
    }

    /** A web method's payment page for the order of ?orderid=: the amount due and a pay link the stand-in declines. */
    String payPage(ShopServer.Request r) {
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(r.q("orderid"))) return "<!DOCTYPE html><html><body>" + payForm(r.base, o) + "</body></html>";
        }
        throw new ApiError(404, "order " + r.q("orderid") + " not found");
    }

    private String payForm(String base, Order o) {
        return "<p>Заказ № " + (1000 + o.id) + ": " + escape(money(due(o))) + "</p><a href=\"" + base + "pay/fail.aspx?orderid=" + o.id + "\">Оплатить</a>";
    }

    /** Bonus payment moves bonuses from the profile to the order; any other method answers not paid. */
    JsonElement processPayment(ShopServer.Request r) {
        Account a = user(r);
        Order o = payableOrder(r, a);
        BigDecimal amount = bonuses(r) ? a.balance.min(due(o)) : BigDecimal.ZERO;
        if (amount.signum() <= 0) return json("isSuccess", false, "error", bonuses(r) ? "not paid: no bonuses" : "not paid");
        a.balance = a.balance.subtract(amount);
        o.paid = o.paid.add(amount);
        return json("isSuccess", true);
    }

    private boolean bonuses(ShopServer.Request r) {
        return r.arg(1).equalsIgnoreCase(s(shop, "bonusPayment"));
    }

    /** The order of ?orderid=, if the payment type is one it offers and something is left to pay. */
    private Order payableOrder(ShopServer.Request r, Account a) {
        Order o = order(r, a, r.q("orderid"));
        boolean offered = false;
        for (JsonElement e : shop.getAsJsonArray("availablePayments")) offered |= e.getAsString().equalsIgnoreCase(r.arg(1));
        if (!offered) throw new ApiError(400, "payment type " + r.arg(1) + " is not available");
        if (o.cancelled || due(o).signum() <= 0) throw new ApiError(400, "order " + (1000 + o.id) + " is not payable");
        return o;
    }

    private static BigDecimal due(Order o) {
        return o.itemsPrice.add(o.deliveryPrice).subtract(o.paid);
    }

    private JsonObject created(Order o) {
        o.id = nextId++;
        o.created = Instant.now();
        o.ready = o.created.plus(Duration.ofDays(num(shop, "readyInDays", 2)));
        orders.add(o);
        return json("success", true, "id", o.id);
    }

    /** The order with this id of this account in the city of the path. */
    private Order order(ShopServer.Request r, Account a, String id) {
        int city = city(r.arg(0));
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(id) && o.accountId == a.id && o.city == city) return o;
        }
        throw new ApiError(404, "order " + id + " not found");
    }

    private JsonObject orderJson(Order o) {
        BigDecimal due = due(o);
        StringBuilder title = new StringBuilder();
        JsonArray items = new JsonArray();
        for (Item it : o.items) {
            items.add(json("title", it.title + " × " + it.quantity, "price", money(it.price)));
            title.append(title.length() > 0 ? ", " : "").append(it.title);
        }
        return json("id", o.id, "number", String.valueOf(1000 + o.id), "title", title,
                "status", s(shop.getAsJsonObject("statuses"), o.cancelled ? "cancelled" : "new"),
                "paymentStatus", s(shop.getAsJsonObject("paymentStatuses"), due.signum() <= 0 ? "paid" : o.paid.signum() > 0 ? "partly" : "unpaid"),
                "createdDate", DATE.format(o.created), "readyDate", DATE.format(o.ready), "deliveryTitle", o.deliveryTitle,
                "comment", o.comment, "commentsCount", o.comments.size(), "isActive", !o.cancelled,
                "canBeCancelled", !o.cancelled && o.paid.signum() == 0, "availablePayment", !o.cancelled && due.signum() > 0,
                "items", items, "prices", prices(o.itemsPrice, o.deliveryPrice, o.paid, !o.cancelled));
    }

    /** {shipping, pickup point or null} for a ShippingInput: a transport company needs postalAddressId. */
    private JsonObject[] delivery(int city, JsonObject input) {
        if (input.size() == 0) throw new ApiError(400, "shipping is required");
        int id = num(input, "id", -1), pointId = num(input, "postalAddressId", -1);
        for (JsonElement e : shippings) {
            JsonObject company = e.getAsJsonObject();
            if (num(company, "photolabId", 0) != city || !company.has("locations")) continue;
            for (JsonElement l : company.getAsJsonArray("locations")) {
                for (JsonElement p : l.getAsJsonObject().getAsJsonArray("points")) {
                    int pid = num(p.getAsJsonObject(), "id", 0);
                    if ((num(company, "id", 0) == id && pid == pointId) || (pid == id && pointId < 0))
                        return new JsonObject[]{company, p.getAsJsonObject()};
                }
            }
        }
        JsonObject shipping = shipping(city, id);
        if (num(shipping, "type", 0) == 3) throw new ApiError(pointId < 0 ? 400 : 404,
                pointId < 0 ? "postalAddressId is required" : "pickup point " + pointId + " not found");
        return new JsonObject[]{shipping, null};
    }

    private JsonObject shipping(int city, int id) {
        for (JsonElement e : shippings) {
            JsonObject sh = e.getAsJsonObject();
            if (num(sh, "id", 0) == id && num(sh, "photolabId", 0) == city) return sh;
        }
        throw new ApiError(404, "shipping " + id + " not found");
    }

    /** A shipping (or a transport company's pickup point) as the app reads it: price as text, no locations. */
    private JsonObject shippingJson(JsonObject data, JsonObject company) {
        JsonObject o = data.deepCopy();
        o.remove("locations");
        o.remove("cost");
        o.addProperty("price", money(dec(data, "cost")));
        if (company != null) {
            o.addProperty("type", 3);
            o.add("photolabId", company.get("photolabId"));
            o.add("photolabTitle", company.get("photolabTitle"));
            o.add("companyName", company.get("title"));
        }
        return o;
    }

    private JsonObject product(int id) {
        for (JsonElement c : categories) {
            for (JsonElement p : array(c.getAsJsonObject(), "products")) {
                if (num(p.getAsJsonObject(), "id", 0) == id) return p.getAsJsonObject();
            }
        }
        throw new ApiError(404, "product " + id + " not found");
    }

    /** The id of a known city (frontend) given in the path or query. */
    private int city(String id) {
        for (JsonElement e : cities) {
            if (String.valueOf(num(e.getAsJsonObject(), "id", 0)).equals(id)) return Integer.parseInt(id);
        }
        throw new ApiError(404, "frontend " + id + " not found");
    }

    // ---- helpers

    private static JsonObject answer(boolean success, String error) {
        return json("success", success, "error", error);
    }

    /** An object of key, value pairs; null values are left out. */
    private static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement e) o.add((String) pairs[i], e.deepCopy());
            else if (v instanceof Number n) o.addProperty((String) pairs[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) pairs[i], b);
            else if (v != null) o.addProperty((String) pairs[i], v.toString());
        }
        return o;
    }

    private String money(BigDecimal value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0.00", symbols).format(value) + " " + s(shop, "currency");
    }

    private String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A deep copy with "{base}" in every string replaced by the server's base URL. */
    private static JsonElement copy(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), copy(en.getValue(), base)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(copy(x, base)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString())
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        return e;
    }

    /** Kilometres between a point and something with latitude/longitude. */
    private static double distance(double lat, double lon, JsonObject place) {
        double lat2 = Math.toRadians(dec(place, "latitude").doubleValue()), lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1, dLon = Math.toRadians(dec(place, "longitude").doubleValue() - lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            throw new ApiError(400, "not a number: " + text);
        }
    }

    /** The first of the keys holding a non-empty value, trimmed; "" if none. */
    static String s(JsonObject o, String... keys) {
        for (String key : keys) {
            JsonElement e = o == null ? null : o.get(key);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) return e.getAsString().trim();
        }
        return "";
    }

    private static int num(JsonObject o, String key, int otherwise) {
        String v = s(o, key);
        return v.isEmpty() ? otherwise : (int) number(v);
    }

    private static BigDecimal dec(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? BigDecimal.ZERO : BigDecimal.valueOf(number(v));
    }

    private static boolean bool(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    private static JsonObject object(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
