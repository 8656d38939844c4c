/*
 * Holds five texts for the news section, named title, refreshText, empty, expand and collaps. Gson
 * maps each one to the JSON key given in its @SerializedName. No field has a default, so each
 * getter returns null until the JSON or a setter supplies a value.
 */
package demo.pixlpark.mylibrary.models.config.localization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {

    @SerializedName("expand")
    @Expose
    private String expand;
    /**
     * The key is spelled collaps, like the field, and the JSON must use that exact spelling for
     * the value to load.
     */
    @SerializedName("collaps")
    @Expose
    private String collaps;
    @SerializedName("empty")
    @Expose
    private String empty;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("refreshText")
    @Expose
    private String refreshText;

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getCollaps() {
        return collaps;
    }

    public void setCollaps(String collaps) {
        this.collaps = collaps;
    }

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRefreshText() {
        return refreshText;
    }

    public void setRefreshText(String refreshText) {
        this.refreshText = refreshText;
    }

    @Override
    public String toString() {
        return "News{" +
                "title='" + title + '\'' +
                ", refreshText='" + refreshText + '\'' +
                ", empty='" + empty + '\'' +
                ", expand='" + expand + '\'' +
                ", collaps='" + collaps + '\'' +
                '}';
    }
}
