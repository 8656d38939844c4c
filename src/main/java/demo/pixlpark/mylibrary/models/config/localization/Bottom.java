/*
 * Holds the captions of the bottom section as six strings, each with a built-in default, which
 * Gson reads from and writes to JSON through the @Expose fields. When Gson builds it through the
 * implicit no-argument constructor, keys missing from the JSON keep their defaults and keys
 * present replace them. The setters can replace any caption later.
 */
package demo.pixlpark.mylibrary.models.config.localization;

import com.google.gson.annotations.Expose;

public class Bottom {
    @Expose
    private String store = "магазин";
    @Expose
    private String shippings = "Доставка";
    @Expose
    private String cart = "Cart";
    @Expose
    private String orders = "заказы";
    @Expose
    private String profile = "профиль";
    @Expose
    private String news = "Новости";

    public String getShippings() {
        return shippings;
    }

    public void setShippings(String shippings) {
        this.shippings = shippings;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getCart() {
        return cart;
    }

    public void setCart(String cart) {
        this.cart = cart;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    /**
     * Each caption is quoted, so a null set through a setter shows as 'null'.
     */
    @Override
    public String toString() {
        return "Bottom{" +
                "store='" + store + '\'' +
                ", shippings='" + shippings + '\'' +
                ", cart='" + cart + '\'' +
                ", orders='" + orders + '\'' +
                ", profile='" + profile + '\'' +
                ", news='" + news + '\'' +
                '}';
    }
}
