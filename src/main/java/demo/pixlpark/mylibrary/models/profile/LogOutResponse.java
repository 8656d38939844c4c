/*
 * Gson model of a log out reply; a missing success key reads as false.
 */
package demo.pixlpark.mylibrary.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogOutResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
