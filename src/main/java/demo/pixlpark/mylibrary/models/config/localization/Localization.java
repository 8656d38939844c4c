/*
 * Gathers every localized section of the configuration into one object that Gson fills from JSON,
 * with one @Expose field per section. Sections without an initializer stay null when the JSON
 * omits them. bottom, start, photoEditor, errors and common start as fresh default instances, so
 * their getters return an object with built-in texts until replaced. Each section is its own
 * class, so Gson builds a nested JSON object through that class's constructor, and the section
 * keeps that class's defaults for any keys it leaves out. Setters swap a whole section, and common
 * is replaced through the method named Common.
 */
package demo.pixlpark.mylibrary.models.config.localization;

import com.google.gson.annotations.Expose;

import demo.pixlpark.mylibrary.models.config.localization.cart.Cart;
import demo.pixlpark.mylibrary.models.config.localization.checkout.Checkout;
import demo.pixlpark.mylibrary.models.config.localization.custom_editor.CustomEditor;
import demo.pixlpark.mylibrary.models.config.localization.orders.Orders;
import demo.pixlpark.mylibrary.models.config.localization.payment.Payments;
import demo.pixlpark.mylibrary.models.config.localization.photo_editor.PhotoEditor;
import demo.pixlpark.mylibrary.models.config.localization.profile.Profile;
import demo.pixlpark.mylibrary.models.config.localization.store.Store;

public class Localization {
    /**
     * These eleven sections have no initializer, so callers must check their getters for null when
     * the JSON lacks the section.
     */
    @Expose
    private About about;
    @Expose
    private Cart cart;
    @Expose
    private Checkout checkout;
    @Expose
    private CustomEditor customEditor;
    @Expose
    private Defaults defaults;
    @Expose
    private Feedback feedback;
    @Expose
    private News news;
    @Expose
    private Orders orders;
    @Expose
    private Payments payments;
    @Expose
    private Profile profile;
    @Expose
    private Store store;
    /**
     * With JSON {"bottom":{"store":"X"}}, Gson builds a new Bottom and sets only store, so
     * getBottom().getCart() still returns its default. An explicit null for the key replaces the
     * default instance with null.
     */
    @Expose
    private Bottom bottom = new Bottom();
    @Expose
    private Start start = new Start();
    @Expose
    private PhotoEditor photoEditor = new PhotoEditor();
    @Expose
    private Errors errors = new Errors();
    @Expose
    private Common common = new Common();

    public About getAbout() {
        return about;
    }

    public void setAbout(About about) {
        this.about = about;
    }

    public Feedback getFeedback() {
        return feedback;
    }

    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    public Payments getPayments() {
        return payments;
    }

    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    public Common getCommon() {
        return common;
    }

    /**
     * Serves as the setter for common; there is no setCommon, so it must be called by this name.
     */
    public void Common(Common common) {
        this.common = common;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public Bottom getBottom() {
        return bottom;
    }

    public void setBottom(Bottom bottom) {
        this.bottom = bottom;
    }

    public Start getStart() {
        return start;
    }

    public void setStart(Start start) {
        this.start = start;
    }

    public PhotoEditor getPhotoEditor() {
        return photoEditor;
    }

    public void setPhotoEditor(PhotoEditor photoEditor) {
        this.photoEditor = photoEditor;
    }

    public CustomEditor getCustomEditor() {
        return customEditor;
    }

    public void setCustomEditor(CustomEditor customEditor) {
        this.customEditor = customEditor;
    }

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public Checkout getCheckout() {
        return checkout;
    }

    public void setCheckout(Checkout checkout) {
        this.checkout = checkout;
    }

    public Orders getOrders() {
        return orders;
    }

    public void setOrders(Orders orders) {
        this.orders = orders;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    public Defaults getDefaults() {
        return defaults;
    }

    public void setDefaults(Defaults defaults) {
        this.defaults = defaults;
    }

    /**
     * The text covers fourteen sections and leaves out about and feedback; each section that is
     * present adds its own toString output.
     */
    @Override
    public String toString() {
        return "Localization{" +
                "bottom=" + bottom +
                ", start=" + start +
                ", photoEditor=" + photoEditor +
                ", customEditor=" + customEditor +
                ", cart=" + cart +
                ", checkout=" + checkout +
                ", orders=" + orders +
                ", profile=" + profile +
                ", news=" + news +
                ", errors=" + errors +
                ", defaults=" + defaults +
                ", store=" + store +
                ", common=" + common +
                ", payments=" + payments +
                '}';
    }
}
