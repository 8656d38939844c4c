/*
 * Stores the photo editor's texts for the photo picker, delete and quality prompts, empty and
 * no-permission states, and upload warnings. Every field carries Gson's @Expose and a built-in
 * default. That default survives when Gson builds the object through the implicit no-argument
 * constructor and the JSON lacks the key. Several defaults hold placeholder tokens (%@, $percent,
 * $count, $total) that callers must replace before display. PhotoEditor creates one instance as
 * its dialog.
 */
package demo.pixlpark.mylibrary.models.config.localization.photo_editor;

import com.google.gson.annotations.Expose;

public class Dialog {

    /**
     * Unlike the other defaults, this one is English, so a config without this key leaves an
     * English label in an otherwise Russian dialog.
     */
    @Expose
    private String allPhotos = "All Images";

    @Expose
    private String deleteDescription = "Выберите действие";

    @Expose
    private String delete = "Убрать это фото";

    @Expose
    private String deleteAll = "Очистить все фотографии";

    @Expose
    private String qualityAlert = "Внимание!";

    @Expose
    private String qualityDescription = "Изображение низкого качества, печать может получиться размытой";

    /**
     * The \n splits this default into two lines when shown.
     */
    @Expose
    private String load = "Подождите,\nидёт загрузка файлов";

    @Expose
    private String pickerCancel = "Вернуться";

    @Expose
    private String pickerDone = "Выбрать";

    @Expose
    private String titleAlbums = "Альбомы";

    @Expose
    private String titleSectionMyAlbums = "Мои Альбомы";

    /**
     * %@ is a placeholder token, but it is not a valid java.util.Formatter conversion, so
     * String.format on this text throws UnknownFormatConversionException; the token has to be
     * replaced as plain text, and the same holds for the three selection titles below.
     */
    @Expose
    private String footerPhotos = "%@ Фото";

    @Expose
    private String titleSelectedPhoto = "%@ Фото Выделено";

    @Expose
    private String titleSelectedPhotos = "%@ Фото Выделено";

    @Expose
    private String titleSelectedItems = "%@ Элементов Выделено";

    @Expose
    private String titleNoItems = "Нет Фото";

    @Expose
    private String messageNoItems = "Вы можете сделать фото, используя камеру.";

    @Expose
    private String messageNoItemsCamera = "Вы можете синхронизовать Ваше устройство через iTunes.";

    @Expose
    private String titleNoPermission = "Приложение не имеет доступ к Вашим фото.";

    @Expose
    private String messageNoPermission = "Вы можете дать доступ через настройки приватности устройства.";


    @Expose
    private String qualityWarning = "В заказе содержатся изображения низкого качества.\nВы уверены, что хотите продолжить?";

    @Expose
    private String cropWarning_ = "В заказе содержатся изображения, обрезанные более чем на $percent%\nВы уверены, что хотите продолжить?";

    @Expose
    private String cropQualityWarning_ = "В заказе содержатся изображения, обрезанные более чем на $percent%, а также изображения низкого качества.\nВы уверены, что хотите продолжить?";

    @Expose
    private String loadError = "Не удалось загрузить фото";

    /**
     * Carries two independent tokens; replacing $count with 2 and $total with 5 gives "Ошибка при
     * загрузке 2 фото из 5". Like the other fields ending in an underscore, its JSON key is the
     * field name as written.
     */
    @Expose
    private String loadErrors_ = "Ошибка при загрузке $count фото из $total";


    public String getAllPhotos() {
        return allPhotos;
    }

    public String getLoadError() {
        return loadError;
    }

    public String getLoadErrors_() {
        return loadErrors_;
    }

    public String getQualityWarning() {
        return qualityWarning;
    }

    public String getCropWarning_() {
        return cropWarning_;
    }

    public String getCropQualityWarning_() {
        return cropQualityWarning_;
    }

    public String getDeleteDescription() {
        return deleteDescription;
    }

    public String getDelete() {
        return delete;
    }

    public String getDeleteAll() {
        return deleteAll;
    }

    public String getQualityAlert() {
        return qualityAlert;
    }

    public String getQualityDescription() {
        return qualityDescription;
    }

    public String getLoad() {
        return load;
    }

    public String getPickerCancel() {
        return pickerCancel;
    }

    public String getPickerDone() {
        return pickerDone;
    }

    public String getTitleAlbums() {
        return titleAlbums;
    }

    public String getTitleSectionMyAlbums() {
        return titleSectionMyAlbums;
    }

    public String getFooterPhotos() {
        return footerPhotos;
    }

    public String getTitleSelectedPhoto() {
        return titleSelectedPhoto;
    }

    public String getTitleSelectedPhotos() {
        return titleSelectedPhotos;
    }

    public String getTitleSelectedItems() {
        return titleSelectedItems;
    }

    public String getTitleNoItems() {
        return titleNoItems;
    }

    public String getMessageNoItems() {
        return messageNoItems;
    }

    public String getMessageNoItemsCamera() {
        return messageNoItemsCamera;
    }

    public String getTitleNoPermission() {
        return titleNoPermission;
    }

    public String getMessageNoPermission() {
        return messageNoPermission;
    }

    /**
     * Builds a debug text of the delete, quality, load, picker, album, selection and empty or
     * no-permission strings. allPhotos and the warning and error texts declared after
     * messageNoPermission are not printed.
     */
    @Override
    public String toString() {
        return "Dialog{" +
                "deleteDescription='" + deleteDescription + '\'' +
                ", delete='" + delete + '\'' +
                ", deleteAll='" + deleteAll + '\'' +
                ", qualityAlert='" + qualityAlert + '\'' +
                ", qualityDescription='" + qualityDescription + '\'' +
                ", load='" + load + '\'' +
                ", pickerCancel='" + pickerCancel + '\'' +
                ", pickerDone='" + pickerDone + '\'' +
                ", titleAlbums='" + titleAlbums + '\'' +
                ", titleSectionMyAlbums='" + titleSectionMyAlbums + '\'' +
                ", footerPhotos='" + footerPhotos + '\'' +
                ", titleSelectedPhoto='" + titleSelectedPhoto + '\'' +
                ", titleSelectedPhotos='" + titleSelectedPhotos + '\'' +
                ", titleSelectedItems='" + titleSelectedItems + '\'' +
                ", titleNoItems='" + titleNoItems + '\'' +
                ", messageNoItems='" + messageNoItems + '\'' +
                ", messageNoItemsCamera='" + messageNoItemsCamera + '\'' +
                ", titleNoPermission='" + titleNoPermission + '\'' +
                ", messageNoPermission='" + messageNoPermission + '\'' +
                '}';
    }
}
