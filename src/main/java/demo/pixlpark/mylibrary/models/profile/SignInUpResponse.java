/*
 * Gson model of a sign-in or sign-up reply; success reads false when absent.
 */
package demo.pixlpark.mylibrary.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInUpResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null whenever the reply carries no userToken key.
     */
    @SerializedName("userToken")
    @Expose
    private String userToken;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getError() {
        return error;
    }
}
