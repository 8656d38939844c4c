/*
 * Holds the texts of the discussion section that Orders exposes through getDiscuss, filled by Gson
 * from the nested "discuss" object. Each field maps to the JSON key of the same spelling, and a
 * key absent from the JSON leaves its field null. The setters let code replace a text after
 * parsing; they assign the value as given, with no checks.
 */
package demo.pixlpark.mylibrary.models.config.localization.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Discuss {

    @SerializedName("sendError")
    @Expose
    private String sendError ;
    /**
     * The config key is spelled reapetSend, and the annotation must keep that exact spelling to
     * match existing JSON; the field and accessor names can change freely.
     */
    @SerializedName("reapetSend")
    @Expose
    private String reapetSend ;
    @SerializedName("cancelSend")
    @Expose
    private String cancelSend ;
    @SerializedName("sendHint")
    @Expose
    private String sendHint ;
    @SerializedName("newMessage")
    @Expose
    private String newMessage ;
    @SerializedName("empty")
    @Expose
    private String empty ;

    public String getSendError() {
        return sendError;
    }

    public void setSendError(String sendError) {
        this.sendError = sendError;
    }

    public String getReapetSend() {
        return reapetSend;
    }

    public void setReapetSend(String reapetSend) {
        this.reapetSend = reapetSend;
    }

    public String getCancelSend() {
        return cancelSend;
    }

    public void setCancelSend(String cancelSend) {
        this.cancelSend = cancelSend;
    }

    public String getSendHint() {
        return sendHint;
    }

    public void setSendHint(String sendHint) {
        this.sendHint = sendHint;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    @Override
    public String toString() {
        // Every value is quoted, so a missing key shows as sendError='null' rather than
        // disappearing from the output.
        return "Discuss{" +
                "sendError='" + sendError + '\'' +
                ", reapetSend='" + reapetSend + '\'' +
                ", cancelSend='" + cancelSend + '\'' +
                ", sendHint='" + sendHint + '\'' +
                ", newMessage='" + newMessage + '\'' +
                ", empty='" + empty + '\'' +
                '}';
    }
}
