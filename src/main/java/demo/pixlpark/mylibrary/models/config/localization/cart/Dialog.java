/*
 * Five cart dialog texts, each with a getter and a setter, so code can read a text or replace it
 * after Gson has filled the object; toString renders all five for logging.
 */
package demo.pixlpark.mylibrary.models.config.localization.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the cart dialog's strings, filled from Cart's "dialog" object. Every field starts
 * as null and stays null if its key is absent from the JSON.
 */
public class Dialog {
    /**
     * Each field maps the key of the same name, and the fields are independent, so a missing key
     * nulls only its own text.
     */
    @SerializedName("deleteDescription")
    @Expose
    private String deleteDescription;
    @SerializedName("delete")
    @Expose
    private String delete;
    @SerializedName("notFoundTitle")
    @Expose
    private String notFoundTitle;
    @SerializedName("cancel")
    @Expose
    private String cancel;
    @SerializedName("notFoundMessage")
    @Expose
    private String notFoundMessage;

    /**
     * Returns null when the JSON had no deleteDescription key, so callers must supply a fallback.
     */
    public String getDeleteDescription() {
        return deleteDescription;
    }

    public void setDeleteDescription(String deleteDescription) {
        this.deleteDescription = deleteDescription;
    }

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public String getNotFoundTitle() {
        return notFoundTitle;
    }

    public void setNotFoundTitle(String notFoundTitle) {
        this.notFoundTitle = notFoundTitle;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getNotFoundMessage() {
        return notFoundMessage;
    }

    public void setNotFoundMessage(String notFoundMessage) {
        this.notFoundMessage = notFoundMessage;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so the output shows which keys were
        // missing, e.g. notFoundTitle='null'.
        return "Dialog{" +
                "deleteDescription='" + deleteDescription + '\'' +
                ", delete='" + delete + '\'' +
                ", notFoundTitle='" + notFoundTitle + '\'' +
                ", cancel='" + cancel + '\'' +
                ", notFoundMessage='" + notFoundMessage + '\'' +
                '}';
    }
}
