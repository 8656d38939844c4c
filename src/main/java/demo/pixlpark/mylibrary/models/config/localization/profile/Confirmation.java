/*
 * Holds six text values read from JSON by Gson, each field bound to the key named in its
 * @SerializedName. The class has plain getters and setters and no logic, and any key absent from
 * the input leaves its field null.
 */
package demo.pixlpark.mylibrary.models.config.localization.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Confirmation {

    @Expose
    @SerializedName("confirmTitle")
    private String confirmTitle;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("registerButton")
    private String registerButton;
    @Expose
    @SerializedName("authButton")
    private String authButton;
    @Expose
    @SerializedName("orderButton")
    private String orderButton;
    /**
     * The JSON key keeps a trailing underscore while the field and its accessors drop it, so the
     * input must use "description_"; a plain "description" key is not matched and the field stays
     * null.
     */
    @Expose
    @SerializedName("description_")
    private String description;

    public String getConfirmTitle() {
        return confirmTitle;
    }

    public void setConfirmTitle(String confirmTitle) {
        this.confirmTitle = confirmTitle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRegisterButton() {
        return registerButton;
    }

    public void setRegisterButton(String registerButton) {
        this.registerButton = registerButton;
    }

    public String getAuthButton() {
        return authButton;
    }

    public void setAuthButton(String authButton) {
        this.authButton = authButton;
    }

    public String getOrderButton() {
        return orderButton;
    }

    public void setOrderButton(String orderButton) {
        this.orderButton = orderButton;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
