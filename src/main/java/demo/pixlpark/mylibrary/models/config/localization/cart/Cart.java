/*
 * Holds the cart screen's text labels as plain strings, plus a nested Dialog, which Gson fills
 * from a localization JSON object and callers read back through getters. No field has an
 * initializer, so each label stays null when its key is missing from the JSON.
 */
package demo.pixlpark.mylibrary.models.config.localization.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cart {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("okButton")
    @Expose
    private String okButton;
    /**
     * The JSON key has a trailing underscore that the field name drops, so the data key
     * "emptyLabel_" fills emptyLabel and is returned by getEmptyLabel. Changing the annotation
     * value would stop that key from loading.
     */
    @SerializedName("emptyLabel_")
    @Expose
    private String emptyLabel;
    @SerializedName("edit")
    @Expose
    private String edit;
    /**
     * Here the key, the field and both accessors all keep the trailing underscore.
     */
    @SerializedName("minimumPrice_")
    @Expose
    private String minimumPrice_;
    /**
     * Gson builds a Dialog from the nested "dialog" object, and the field stays null when that key
     * is absent.
     */
    @SerializedName("dialog")
    @Expose
    private Dialog dialog;

    public String getMinimumPrice_() {
        return minimumPrice_;
    }

    public void setMinimumPrice_(String minimumPrice_) {
        this.minimumPrice_ = minimumPrice_;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getOkButton() {
        return okButton;
    }

    public void setOkButton(String okButton) {
        this.okButton = okButton;
    }

    public String getEmptyLabel() {
        return emptyLabel;
    }

    public void setEmptyLabel(String emptyLabel) {
        this.emptyLabel = emptyLabel;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Joins every field into one string, with strings in single quotes. A label that was never
     * loaded prints as the text null, and dialog is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "Cart{" +
                "title='" + title + '\'' +
                ", discount='" + discount + '\'' +
                ", total='" + total + '\'' +
                ", okButton='" + okButton + '\'' +
                ", emptyLabel='" + emptyLabel + '\'' +
                ", edit='" + edit + '\'' +
                ", minimumPrice_='" + minimumPrice_ + '\'' +
                ", dialog=" + dialog +
                '}';
    }


}
