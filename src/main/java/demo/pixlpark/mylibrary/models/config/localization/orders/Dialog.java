/*
 * Gson model for the orders screen's dialog texts. No field has @SerializedName, so each JSON key
 * is the field name under Gson's default naming, and absent keys leave null.
 */
package demo.pixlpark.mylibrary.models.config.localization.orders;

import com.google.gson.annotations.Expose;

@SuppressWarnings("unused")
public class Dialog {

    /**
     * A null text here means the key was absent; callers that show it need their own fallback.
     */
    @Expose
    private String cancelTitle;

    @Expose
    private String errorMessage;
    @Expose
    private String cancelMessage;
    /**
     * duplicateTitle and duplicateMessage have no setters, so only Gson's reflection fills them.
     */
    @Expose
    private String duplicateTitle;
    @Expose
    private String duplicateMessage;

    public String getCancelTitle() {
        return cancelTitle;
    }

    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getCancelMessage() {
        return cancelMessage;
    }

    public void setCancelMessage(String cancelMessage) {
        this.cancelMessage = cancelMessage;
    }

    public String getDuplicateTitle() {
        return duplicateTitle;
    }

    public String getDuplicateMessage() {
        return duplicateMessage;
    }

    @Override
    public String toString() {
        // Prints cancelTitle, errorMessage and cancelMessage only; duplicateTitle and
        // duplicateMessage are not part of the text.
        return "Dialog{" +
                "cancelTitle='" + cancelTitle + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", cancelMessage='" + cancelMessage + '\'' +
                '}';
    }
}
