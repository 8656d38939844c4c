/*
 * Same three keys as the profile edit reply, success, securityStamp and error; success reads false
 * and the strings null when the server omits them.
 */
package demo.pixlpark.mylibrary.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMSCodeResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("securityStamp")
    @Expose
    private String securityStamp;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getSecurityStamp() {
        return securityStamp;
    }

    public String getError() {
        return error;
    }
}
