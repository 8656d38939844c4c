/*
 * Holds the checkout screen's labels, with Russian default text set in field initializers so that
 * a Checkout has usable values before or without localization data. Gson builds the object through
 * the implicit no-arg constructor, so the initializers run first. It then overwrites only the
 * fields whose keys appear in the JSON, and with no @SerializedName and Gson's default naming
 * those keys equal the field names. The nested Shipping and Courier objects are created eagerly
 * and so start non-null, while postal starts null.
 */
package demo.pixlpark.mylibrary.models.config.localization.checkout;

import com.google.gson.annotations.Expose;

public class Checkout {
    @Expose
    private String title = "Оформление";
    @Expose
    private String shippingTitle = "Адрес самовывоза";
    @Expose
    private String changeShipping = "Выбрать другой пункт выдачи";
    /**
     * Starts as an empty string rather than null, so getChooseShipping returns a non-null value
     * even when the JSON lacks this key.
     */
    @Expose
    private String chooseShipping = "";

    public String getOurShippingsSwitch() {
        return ourShippingsSwitch;
    }

    public void setOurShippingsSwitch(String ourShippingsSwitch) {
        this.ourShippingsSwitch = ourShippingsSwitch;
    }

    /**
     * Like chooseShipping, this field and the transportCompanySwitch and cityNotFound fields below
     * start empty instead of null.
     */
    @Expose
    private String ourShippingsSwitch = "";


    public String getTransportCompanySwitch() {
        return transportCompanySwitch;
    }

    public void setTransportCompanySwitch(String transportCompanySwitch) {
        this.transportCompanySwitch = transportCompanySwitch;
    }

    @Expose
    private String transportCompanySwitch = "";

    public String getCityNotFound() {
        return cityNotFound;
    }

    public void setCityNotFound(String cityNotFound) {
        this.cityNotFound = cityNotFound;
    }

    @Expose
    private String cityNotFound = "";

    /**
     * From here on the defaults are display text. A JSON value under the same key replaces the
     * default, and an absent key leaves it unchanged.
     */
    @Expose
    private String customerTitle = "Данные покупателя";
    @Expose
    private String firstName = "Имя";
    @Expose
    private String lastName = "Фамилия";
    @Expose
    private String phone = "Телефон";
    @Expose
    private String confirmLabel = "На телефон придёт код подтверждения заказа";
    @Expose
    private String commentTitle = "Комментарий";
    @Expose
    private String comment = "Комментарий к заказу";
    @Expose
    private String paymentTitle = "Иформация об оплате";
    @Expose
    private String cost = "Стоимость позиций";
    @Expose
    private String shippingCost = "Доставка";
    @Expose
    private String discount = "Скидка";
    @Expose
    private String total = "Итого к оплате";
    @Expose
    private String confirmAndOrder = "Подтвердить и заказать";
    /**
     * Has no initializer, so postal is null until the JSON supplies a "postal" object, and callers
     * of getPostal must allow for null.
     */
    @Expose
    private Postal postal;

    public Postal getPostal() {
        return postal;
    }

    public void setPostal(Postal postal) {
        this.postal = postal;
    }

    @Expose
    private String cartExist = "У выбранного пользователя в корзине содержатся товары";

    @Expose
    private String shippingSwitch = "Самовывоз";
    @Expose
    private String courierSwitch = "Курьер";
    @Expose
    private String affiliateCodeHint = "Код партнёра";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShippingTitle() {
        return shippingTitle;
    }

    public void setShippingTitle(String shippingTitle) {
        this.shippingTitle = shippingTitle;
    }

    public String getChangeShipping() {
        return changeShipping;
    }

    public void setChangeShipping(String changeShipping) {
        this.changeShipping = changeShipping;
    }

    /**
     * There is no matching setter in this class. The value therefore comes only from the
     * initializer or from Gson, which writes fields directly by reflection.
     */
    public String getChooseShipping() {
        return chooseShipping;
    }


    public String getCustomerTitle() {
        return customerTitle;
    }

    public void setCustomerTitle(String customerTitle) {
        this.customerTitle = customerTitle;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public void setConfirmLabel(String confirmLabel) {
        this.confirmLabel = confirmLabel;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getConfirmAndOrder() {
        return confirmAndOrder;
    }

    public void setConfirmAndOrder(String confirmAndOrder) {
        this.confirmAndOrder = confirmAndOrder;
    }

    public String getCartExist() {
        return cartExist;
    }

    public void setCartExist(String cartExist) {
        this.cartExist = cartExist;
    }

    public String getShippingSwitch() {
        return shippingSwitch;
    }

    public void setShippingSwitch(String shippingSwitch) {
        this.shippingSwitch = shippingSwitch;
    }

    public String getCourierSwitch() {
        return courierSwitch;
    }

    public void setCourierSwitch(String courierSwitch) {
        this.courierSwitch = courierSwitch;
    }

    public String getAffiliateCodeHint() {
        return affiliateCodeHint;
    }

    public void setAffiliateCodeHint(String affiliateCodeHint) {
        this.affiliateCodeHint = affiliateCodeHint;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public Courier getCourier() {
        return courier;
    }

    public void setCourier(Courier courier) {
        this.courier = courier;
    }

    /**
     * Created eagerly so that getShipping and getCourier return objects carrying their own
     * defaults when the JSON omits these keys. When the JSON does contain an object for either
     * key, Gson builds a fresh instance from it and replaces the default one.
     */
    @Expose
    private Shipping shipping = new Shipping();
    @Expose
    private Courier courier = new Courier();

    /**
     * Quotes string fields and renders shipping and courier through their own toString. postal is
     * also wrapped in quotes, so a postal that was never loaded prints as postal='null'.
     */
    @Override
    public String toString() {
        return "Checkout{" +
                "title='" + title + '\'' +
                ", shippingTitle='" + shippingTitle + '\'' +
                ", changeShipping='" + changeShipping + '\'' +
                ", customerTitle='" + customerTitle + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", phone='" + phone + '\'' +
                ", confirmLabel='" + confirmLabel + '\'' +
                ", commentTitle='" + commentTitle + '\'' +
                ", comment='" + comment + '\'' +
                ", paymentTitle='" + paymentTitle + '\'' +
                ", cost='" + cost + '\'' +
                ", shippingCost='" + shippingCost + '\'' +
                ", discount='" + discount + '\'' +
                ", total='" + total + '\'' +
                ", confirmAndOrder='" + confirmAndOrder + '\'' +
                ", cartExist='" + cartExist + '\'' +
                ", shippingSwitch='" + shippingSwitch + '\'' +
                ", courierSwitch='" + courierSwitch + '\'' +
                ", affiliateCodeHint='" + affiliateCodeHint + '\'' +
                ", shipping=" + shipping +
                ", courier=" + courier +
                ", ourShippingsSwitch='" + ourShippingsSwitch + '\'' +
                ", transportCompanySwitch='" + transportCompanySwitch + '\'' +
                ", cityNotFound_='" + cityNotFound + '\'' +
                ", postal='" + postal + '\'' +
                '}';
    }


    /**
     * Getter only. changeCourier keeps its default "Изменить" unless the JSON carries a
     * changeCourier key.
     */
    public String getChangeCourier() {
        return changeCourier;
    }
    @Expose
    private String changeCourier = "Изменить";
}
