/*
 * Holds the localized texts for the orders screens and is the parent of the nested Discuss, Item
 * and Dialog sections. Gson builds the whole tree in one pass from a single JSON object, creating
 * each child object from its own key. A missing key, or a missing child object, leaves the field
 * null, so callers must check what getDiscuss, getItem and getDialog return before reading through
 * them. The setters replace values or whole sections after parsing, with no checks.
 */
package demo.pixlpark.mylibrary.models.config.localization.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Orders {

    @SerializedName("title")
    @Expose
    private String title ;
    @SerializedName("emptyActive")
    @Expose
    private String emptyActive ;
    @SerializedName("historyTitle")
    @Expose
    private String historyTitle ;
    @SerializedName("readyDate")
    @Expose
    private String readyDate ;
    @SerializedName("emptyCompleted")
    @Expose
    private String emptyCompleted ;
    /**
     * The config key is emptyAll_ with a trailing underscore, unlike the field name. Only the
     * annotation string has to match the JSON, so renaming the field or its accessors does not
     * affect parsing.
     */
    @SerializedName("emptyAll_")
    @Expose
    private String emptyAll ;
    @SerializedName("payButton")
    @Expose
    private String payButton ;
    @SerializedName("discussButton")
    @Expose
    private String discussButton ;
    /**
     * The class Gson instantiates is fixed by the declared field type: these resolve to the orders
     * package without imports. Replacing the whole section through setDiscuss or setItem affects
     * every later reader of this object.
     */
    @SerializedName("discuss")
    @Expose
    private Discuss discuss ;
    @SerializedName("item")
    @Expose
    private Item item ;
    /**
     * The same "dialog" key maps to orders.Dialog here but to custom_editor.Dialog under CustomEditor. The parent
     * object decides which class Gson fills.
     */
    @SerializedName("dialog")
    @Expose
    private Dialog dialog ;

    public String getPayButton() {
        return payButton;
    }

    public void setPayButton(String payButton) {
        this.payButton = payButton;
    }

    public String getReadyDate() {
        return readyDate;
    }

    public void setReadyDate(String readyDate) {
        this.readyDate = readyDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmptyActive() {
        return emptyActive;
    }

    public void setEmptyActive(String emptyActive) {
        this.emptyActive = emptyActive;
    }

    public String getHistoryTitle() {
        return historyTitle;
    }

    public void setHistoryTitle(String historyTitle) {
        this.historyTitle = historyTitle;
    }

    public String getEmptyCompleted() {
        return emptyCompleted;
    }

    public void setEmptyCompleted(String emptyCompleted) {
        this.emptyCompleted = emptyCompleted;
    }

    public String getEmptyAll() {
        return emptyAll;
    }

    public void setEmptyAll(String emptyAll) {
        this.emptyAll = emptyAll;
    }

    public String getDiscussButton() {
        return discussButton;
    }

    public void setDiscussButton(String discussButton) {
        this.discussButton = discussButton;
    }

    public Discuss getDiscuss() {
        return discuss;
    }

    /**
     * Passing null removes the section, so later calls to getDiscuss return null just as when the
     * JSON lacks the key.
     */
    public void setDiscuss(Discuss discuss) {
        this.discuss = discuss;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public String toString() {
        // Nested sections print through their own toString methods. A present discuss therefore
        // expands inline as Discuss{sendError='…', …}, while an absent one prints as discuss=null.
        return "Orders{" +
                "title='" + title + '\'' +
                ", emptyActive='" + emptyActive + '\'' +
                ", historyTitle='" + historyTitle + '\'' +
                ", readyDate='" + readyDate + '\'' +
                ", emptyCompleted='" + emptyCompleted + '\'' +
                ", emptyAll='" + emptyAll + '\'' +
                ", discussButton='" + discussButton + '\'' +
                ", discuss=" + discuss +
                ", item=" + item +
                ", dialog=" + dialog +
                '}';
    }
}
