/*
 * Holds payment dialog captions and error texts plus four bonus-related strings, and exposes them
 * only through getters. No constructor or setter in the class assigns any field, so every value
 * stays null until something writes the private fields directly, for example by reflection while
 * parsing JSON. Payments holds one instance of it as its dialog.
 */
package demo.pixlpark.mylibrary.models.config.localization.payment;

/**
 * Dialog with messages and errors
 */
public class Dialog {

    /**
     * Title for event
     */
    private String title;

    /**
     * Title for Pay later Button
     */
    private String payLater;

    /**
     * Title for success
     */
    private String succseddTitle;

    /**
     * Title for wait result
     */

    private String waitTitle;
    /**
     * Title for process
     */
    private String processingTitle;

    /**
     * Title for error init payment
     */
    private String initError;

    /**
     * Title for error confirm token
     */
    private String tokenError;

    /**
     * Title for error confirm payment
     */
    private String confirmError;


    /**
     * Bonus-related strings that toString does not print; they are reachable only through their
     * getters and are null until filled from outside the class.
     */
    private String noBonuses;
    private String totalBonuses;
    private String paidBonuses;
    private String leftPaid;

    public String getPaidBonuses() {
        return paidBonuses;
    }

    public String getTotalBonuses() {
        return totalBonuses;
    }

    public String getLeftPaid() {
        return leftPaid;
    }

    public String getNoBonuses() {
        return noBonuses;
    }

    public String getTitle() {
        return title;
    }

    public String getPayLater() {
        return payLater;
    }

    public String getSuccseddTitle() {
        return succseddTitle;
    }

    public String getWaitTitle() {
        return waitTitle;
    }

    public String getProcessingTitle() {
        return processingTitle;
    }

    public String getInitError() {
        return initError;
    }

    public String getTokenError() {
        return tokenError;
    }

    public String getConfirmError() {
        return confirmError;
    }

    /**
     * Builds a one-line debug text of the eight title and error fields, each wrapped in single
     * quotes; a null field prints as the word null inside the quotes, e.g. title='null'.
     */
    @Override
    public String toString() {
        return "Dialog{" +
                "title='" + title + '\'' +
                ", payLater='" + payLater + '\'' +
                ", succseddTitle='" + succseddTitle + '\'' +
                ", waitTitle='" + waitTitle + '\'' +
                ", processingTitle='" + processingTitle + '\'' +
                ", initError='" + initError + '\'' +
                ", tokenError='" + tokenError + '\'' +
                ", confirmError='" + confirmError + '\'' +
                '}';
    }
}
