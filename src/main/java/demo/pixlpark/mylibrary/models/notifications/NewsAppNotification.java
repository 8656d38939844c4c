/*
 * Gson-mapped notification model for a news item, holding the news and frontend ids read from JSON
 * keys of the same names.
 */
package demo.pixlpark.mylibrary.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no equals or hashCode override, so NotificationList treats each instance as distinct by
 * identity.
 */
public class NewsAppNotification extends AppNotification {
    @SerializedName("newsId")
    @Expose
    private int newsId;
    @SerializedName("frontendId")
    @Expose
    private int frontendId;

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getFrontendId() {
        return frontendId;
    }

    public void setFrontendId(int frontendId) {
        this.frontendId = frontendId;
    }

    @Override
    public String toString() {
        return "NewsAppNotification{" +
                "newsId=" + newsId +
                ", frontendId=" + frontendId +
                '}';
    }
}
