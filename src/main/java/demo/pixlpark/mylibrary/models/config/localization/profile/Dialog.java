/*
 * Holds three strings that Gson binds to the keys confirmButton, confirmMessage and affiliate,
 * exposes them through getters and setters, and renders them in toString.
 */
package demo.pixlpark.mylibrary.models.config.localization.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dialog {

    @Expose
    @SerializedName("confirmButton")
    private String confirmButton;
    @Expose
    @SerializedName("confirmMessage")
    private String confirmMessage;
    @Expose
    @SerializedName("affiliate")
    private String affiliate;

    public String getAffiliate() {
        return affiliate;
    }

    public void setAffiliate(String affiliate) {
        this.affiliate = affiliate;
    }

    public String getConfirmButton() {
        return confirmButton;
    }

    public void setConfirmButton(String confirmButton) {
        this.confirmButton = confirmButton;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public void setConfirmMessage(String confirmMessage) {
        this.confirmMessage = confirmMessage;
    }

    /**
     * Each value is wrapped in single quotes, and a null field prints as confirmButton='null'
     * because StringBuffer.append writes the word null for a null String.
     */
    @Override
    public String toString() {
        return new StringBuffer("Dialog{")
                .append("confirmButton='").append(confirmButton).append('\'')
                .append(", confirmMessage='").append(confirmMessage).append('\'')
                .append(", affiliate='").append(affiliate).append('\'')
                .append('}')
                .toString();
    }
}
