/*
 * Holds the photo editor's button captions, counter suffix and photo-count limit messages, each
 * with a Russian default, plus a nested Dialog for its pop-up texts. The dialog starts as a new
 * Dialog, so its own defaults apply even when the JSON has no dialog object; setDialog replaces it
 * wholesale. Three limit messages use @SerializedName so JSON keys ending in an underscore map
 * onto fields without one.
 */
package demo.pixlpark.mylibrary.models.config.localization.photo_editor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoEditor {

    @Expose
    private String addPhoto = "Добавить фото";

    @Expose
    private String toCart = "В корзину";
    @Expose
    private String cancel = "Отмена";
    @Expose
    private String cropOk = "Применить";

    @Expose
    private String select = "Выбрать";

    @Expose
    private String countSuffix = "шт.";

    @Expose
    private String emptyLabel = "Нажмите кнопку ниже, чтобы добавить фото";

    /**
     * Set at construction so a default-built editor never returns null from getDialog; passing
     * null to setDialog undoes that.
     */
    @Expose
    private Dialog dialog = new Dialog();


    /**
     * Read from and written to the JSON key minFiles_; a caller replaces $count with the limit,
     * e.g. 3 gives "Минимум фото: 3", and the two fields below work the same way.
     */
    @Expose
    @SerializedName("minFiles_")
    private String minFiles = "Минимум фото: $count";

    @Expose
    @SerializedName("maxFiles_")
    private String maxFiles = "Максимум фото: $count";

    @Expose
    @SerializedName("equalFiles_")
    private String equalFiles = "Необходимо $count фото";

    @Expose
    private String toggleFields = "Добавить/убрать поля";

    @Expose
    private String rotateCrop = "Повернуть рамку";
    @Expose
    private String cropWarning_ = "Обрезка ($percent%)";


    public String getCropWarning_() {
        return cropWarning_;
    }

    public String getToggleFields() {
        return toggleFields;
    }

    public String getRotateCrop() {
        return rotateCrop;
    }


    public String getMinFiles() {
        return minFiles;
    }

    public String getMaxFiles() {
        return maxFiles;
    }

    public String getEqualFiles() {
        return equalFiles;
    }

    public String getAddPhoto() {
        return addPhoto;
    }

    public String getToCart() {
        return toCart;
    }

    public String getCancel() {
        return cancel;
    }

    public String getCropOk() {
        return cropOk;
    }

    public String getSelect() {
        return select;
    }

    public String getCountSuffix() {
        return countSuffix;
    }

    public String getEmptyLabel() {
        return emptyLabel;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Lists the captions, the nested dialog through Dialog.toString and the three limit messages,
     * which are printed without quotes; toggleFields, rotateCrop and cropWarning_ are not printed.
     */
    @Override
    public String toString() {
        return "PhotoEditor{" +
                "addPhoto='" + addPhoto + '\'' +
                ", toCart='" + toCart + '\'' +
                ", cancel='" + cancel + '\'' +
                ", cropOk='" + cropOk + '\'' +
                ", select='" + select + '\'' +
                ", countSuffix='" + countSuffix + '\'' +
                ", emptyLabel='" + emptyLabel + '\'' +
                ", dialog=" + dialog +
                ", minFiles=" + minFiles +
                ", maxFiles=" + maxFiles +
                ", equalFiles=" + equalFiles +
                '}';
    }
}
