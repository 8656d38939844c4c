/*
 * Holds seven menu flags as Boolean wrappers with no defaults, so each getter returns null until
 * its setter runs or deserialization sets it, and null is distinct from false. Unboxing a null
 * result, as in if (menu.isCart()), throws NullPointerException, so callers need a null check or
 * Boolean.TRUE.equals. The fields carry no @Expose annotation, unlike the Configuration field that
 * holds this object.
 */
package demo.pixlpark.mylibrary.models.config;

public class MenuElements {
    private Boolean store;
    private Boolean cart;
    private Boolean orders;
    private Boolean shippings;
    private Boolean news;
    private Boolean profile;
    private Boolean about;

    public Boolean isStore() {
        return store;
    }

    public void setStore(Boolean store) {
        this.store = store;
    }

    public Boolean isCart() {
        return cart;
    }

    public void setCart(Boolean cart) {
        this.cart = cart;
    }

    public Boolean isOrders() {
        return orders;
    }

    public void setOrders(Boolean orders) {
        this.orders = orders;
    }

    public Boolean isShippings() {
        return shippings;
    }

    public void setShippings(Boolean shippings) {
        this.shippings = shippings;
    }

    public Boolean isNews() {
        return news;
    }

    public void setNews(Boolean news) {
        this.news = news;
    }

    public Boolean isProfile() {
        return profile;
    }

    public void setProfile(Boolean profile) {
        this.profile = profile;
    }

    public Boolean isAbout() {
        return about;
    }

    public void setAbout(Boolean about) {
        this.about = about;
    }

    @Override
    public String toString() {
        // The label starts with lower-case menuElements rather than the class name.
        return "menuElements{" +
                "store=" + store +
                ", cart=" + cart +
                ", orders=" + orders +
                ", shippings=" + shippings +
                ", news=" + news +
                ", profile=" + profile +
                ", about=" + about +
                '}';
    }
}
