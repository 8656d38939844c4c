/*
 * Gson model holding only the user token string; the setter lets the app store or replace a token
 * outside parsing.
 */
package demo.pixlpark.mylibrary.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserToken {
    @SerializedName("userToken")
    @Expose
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
