package demo.pixlpark.mylibrary.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * App token from /app/init. expires is its lifetime in seconds; time is set by the app when
 * the token arrives (seconds since the epoch) and is not part of the server reply.
 */
public class AppToken {
    @SerializedName("appToken")
    @Expose
    private String appToken;
    @SerializedName("expires")
    @Expose
    private int expires;
    private long time;

    public String getAppToken() {
        return appToken;
    }

    public int getExpires() {
        return expires;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
