package demo.pixlpark.mylibrary.models.config.localization;

import com.google.gson.annotations.Expose;

/**
 * Shared labels. taxPrice has no default, so screens keep their own label when it is missing.
 */
public class Common {
    @Expose
    private String exitConfirm = "Выйти из приложения?";
    @Expose
    private String yes = "Да";
    @Expose
    private String no = "Нет";
    @Expose
    private String taxPrice;

    public String getExitConfirm() {
        return exitConfirm;
    }

    public String getYes() {
        return yes;
    }

    public String getNo() {
        return no;
    }

    public String getTaxPrice() {
        return taxPrice;
    }
}
