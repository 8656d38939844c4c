/*
 * Result of processing a YandexKassa payment: a success flag, an optional confirmation URL and an
 * error message.
 */
package demo.pixlpark.mylibrary.models.payments.YandexKassa;

public class ProcessResponse {
    /**
     * Boxed, so it may be null when the response omits it.
     */
    public Boolean isSuccess;
    public String confirmationUrl;
    /**
     * Private with no setter, so other classes can only read it through getError.
     */
    private String error;

    public String getError() {
        return error;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public String getConfirmationUrl() {
        return confirmationUrl;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ProcessResponse{");
        sb.append("isSuccess=").append(isSuccess);
        sb.append(", confirmationUrl='").append(confirmationUrl).append('\'');
        sb.append(", error='").append(error).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
