/*
 * Courier address form labels whose built-in defaults survive parsing: the implicit no-argument
 * constructor runs the initializers, and Gson overwrites only the keys present in the JSON.
 */
package demo.pixlpark.mylibrary.models.config.localization.checkout;

import com.google.gson.annotations.Expose;

/**
 * Labels of the courier address form. "$cost" in cost_ is replaced by the delivery price.
 */
public class Courier {
    @Expose
    private String state = "Регион";
    @Expose
    private String city = "Город";
    @Expose
    private String zipCode = "Индекс";
    @Expose
    private String street = "Улица";
    @Expose
    private String house = "Дом";
    @Expose
    private String flat = "Квартира";
    @Expose
    private String cost_ = "Стоимость доставки: $cost";

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse() {
        return house;
    }

    public String getFlat() {
        return flat;
    }

    /**
     * Returns the template with $cost still in it, as in the default text; the substitution is
     * left to the caller.
     */
    public String getCost_() {
        return cost_;
    }
}
