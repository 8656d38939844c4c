/*
 * Gson model for the custom editor dialog's eight texts, each with a getter and a setter. The
 * class shares the simple name Dialog with the cart, orders and profile models, so imports must
 * name this package. No field has a default, so each stays null when its key is missing.
 */
package demo.pixlpark.mylibrary.models.config.localization.custom_editor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Dialog {

    @SerializedName("allPages")
    @Expose
    private String allPages;
    @SerializedName("confirm")
    @Expose
    private String confirm ;
    @SerializedName("pagesInterval")
    @Expose
    private String pagesInterval ;
    /**
     * Held as one string; no list of formats is split or parsed here.
     */
    @SerializedName("allowsFormats")
    @Expose
    private String allowsFormats ;
    /**
     * deleteCaption, deleteOne, deleteAll and deleteCancel are separate keys; each missing one is
     * null on its own.
     */
    @SerializedName("deleteCaption")
    @Expose
    private String deleteCaption ;
    @SerializedName("deleteOne")
    @Expose
    private String deleteOne ;
    @SerializedName("deleteAll")
    @Expose
    private String deleteAll ;
    @SerializedName("deleteCancel")
    @Expose
    private String deleteCancel ;

    /**
     * Getters are declared in a different order than the fields; the order has no effect on Gson,
     * which binds by key.
     */
    public String getPagesInterval() {
        return pagesInterval;
    }

    public void setPagesInterval(String pagesInterval) {
        this.pagesInterval = pagesInterval;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getAllPages() {
        return allPages;
    }

    public void setAllPages(String allPages) {
        this.allPages = allPages;
    }

    public String getAllowsFormats() {
        return allowsFormats;
    }

    public void setAllowsFormats(String allowsFormats) {
        this.allowsFormats = allowsFormats;
    }

    public String getDeleteCaption() {
        return deleteCaption;
    }

    public void setDeleteCaption(String deleteCaption) {
        this.deleteCaption = deleteCaption;
    }

    public String getDeleteOne() {
        return deleteOne;
    }

    public void setDeleteOne(String deleteOne) {
        this.deleteOne = deleteOne;
    }

    public String getDeleteAll() {
        return deleteAll;
    }

    public void setDeleteAll(String deleteAll) {
        this.deleteAll = deleteAll;
    }

    public String getDeleteCancel() {
        return deleteCancel;
    }

    public void setDeleteCancel(String deleteCancel) {
        this.deleteCancel = deleteCancel;
    }

    /**
     * The output field order differs from the declaration order; neither affects parsing.
     */
    @Override
    public String toString() {
        return "Dialog{" +
                "pagesInterval='" + pagesInterval + '\'' +
                ", confirm='" + confirm + '\'' +
                ", allPages='" + allPages + '\'' +
                ", allowsFormats='" + allowsFormats + '\'' +
                ", deleteCaption='" + deleteCaption + '\'' +
                ", deleteOne='" + deleteOne + '\'' +
                ", deleteAll='" + deleteAll + '\'' +
                ", deleteCancel='" + deleteCancel + '\'' +
                '}';
    }
}
