/*
 * Holds two start-up texts that Gson can fill from JSON, and each keeps its default when its key
 * is absent.
 */
package demo.pixlpark.mylibrary.models.config.localization;

import com.google.gson.annotations.Expose;

public class Start {
    /**
     * The default is a single space, so the text is non-empty though it shows nothing visible.
     */
    @Expose
    private String selectStore = " ";
    @Expose
    private String confirm = "OK";

    public String getSelectStore() {
        return selectStore;
    }

    public void setSelectStore(String selectStore) {
        this.selectStore = selectStore;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    @Override
    public String toString() {
        return "Start{" +
                "selectStore='" + selectStore + '\'' +
                ", confirm='" + confirm + '\'' +
                '}';
    }
}
