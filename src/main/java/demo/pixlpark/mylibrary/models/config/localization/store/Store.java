/*
 * Holds store text values parsed by Gson, with defaults for costFrom and circulation and a nested
 * Dialog from the same package. With getters only and no setters, values come solely from parsing
 * or the initializers.
 */
package demo.pixlpark.mylibrary.models.config.localization.store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Store {

    /**
     * Read from the key "costFrom_". The initializer value stays when that key is absent, and its
     * "$cost" token is not substituted here.
     */
    @Expose
    @SerializedName("costFrom_")
    private String costFrom = ".От $cost";
    @Expose
    private String dropListHint;
    @Expose
    private String emptyCategories;
    @Expose
    private String backAlert;
    @Expose
    private String emptyProducts;
    @Expose
    private String deletedFile;
    @Expose
    private String circulation = ".Количество:";

    @Expose
    private Dialog dialog;
    @Expose
    @SerializedName("attribute")
    private String attribute;

    public String getDeletedFile() {
        return deletedFile;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getCostFrom() {
        return costFrom;
    }

    public String getDropListHint() {
        return dropListHint;
    }

    public String getEmptyCategories() {
        return emptyCategories;
    }

    public String getBackAlert() {
        return backAlert;
    }

    public String getCirculation() {
        return circulation;
    }

    public String getEmptyProducts() {
        return emptyProducts;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Omits deletedFile, circulation and attribute. The nested dialog prints through
     * Dialog.toString, which shows only emptyRequired.
     */
    @Override
    public String toString() {
        return "Store{" +
                "costFrom='" + costFrom + '\'' +
                ", dropListHint='" + dropListHint + '\'' +
                ", emptyCategories='" + emptyCategories + '\'' +
                ", backAlert='" + backAlert + '\'' +
                ", emptyProducts='" + emptyProducts + '\'' +
                ", dialog=" + dialog +
                '}';
    }
}
