/*
 * Gson model of one news entry with title, text and creation date, all plain strings left null
 * when absent.
 */
package demo.pixlpark.mylibrary.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * The date stays the server's text; no parsing happens here.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
