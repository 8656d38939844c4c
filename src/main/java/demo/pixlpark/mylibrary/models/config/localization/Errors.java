/*
 * Holds the button, validation and failure texts used for errors, which Gson reads from the
 * @Expose fields. Only some fields carry built-in defaults: the four button captions, badImage,
 * and the numbered and time-out titles with their messages. The rest stay null until the JSON
 * provides them. The class has getters only, so after construction the values change only through
 * Gson's reflective field writes, and code that reads a text must allow for null from any field
 * without an initializer.
 */
package demo.pixlpark.mylibrary.models.config.localization;

import com.google.gson.annotations.Expose;

public class Errors {
    /**
     * Defaults apply when Gson builds the object through the implicit no-argument constructor and
     * the JSON has no such key; a key present in the JSON replaces the default.
     */
    @Expose
    private String okButton = "ОK";
    @Expose
    private String cancelButton = "Отмена";
    @Expose
    private String repeatButton = "Повторить запрос";
    @Expose
    private String exitButton = "Выйти из приложения";
    /**
     * caption and alert have no default and read as null when the JSON leaves them out.
     */
    @Expose
    private String caption;
    @Expose
    private String alert;

    /**
     * The validation texts from badPhone to phoneNotFound are null unless sent, except badImage,
     * which has a built-in default.
     */
    @Expose
    private String badPhone;
    @Expose
    private String badName;
    @Expose
    private String badFields;
    @Expose
    private String badEmail;
    @Expose
    private String badPassword;
    @Expose
    private String badUser;
    @Expose
    private String badCode;
    @Expose
    private String badImage = ".Сервер не может прочесть данный файл";
    @Expose
    private String badDocFormat;
    @Expose
    private String phoneNotFound;

    /**
     * None of these nine texts has a default, and each getter returns null when the JSON lacks its
     * key.
     */
    @Expose
    private String register;
    @Expose
    private String auth;
    @Expose
    private String edit;
    @Expose
    private String unknown;
    @Expose
    private String token;
    @Expose
    private String serverConnect;
    @Expose
    private String emptyFrontends;
    @Expose
    private String downloadFile;
    @Expose
    private String downloadImage;

    /**
     * The numbered texts come in title and message pairs that share a number, and each side has
     * its own default. For JSON {"title400":"X"}, getTitle400() returns X while getMessage400()
     * keeps its default.
     */
    @Expose
    private String title200 = "Ошибка преобразования данных";
    @Expose
    private String message200 = "Опишите ваши действия службе поддержки";
    @Expose
    private String title400 = "Соединение потеряно";
    @Expose
    private String message400 = "Повторите попытку подключения";
    @Expose
    private String title500 = "Сервер недоступен";
    @Expose
    private String message500 = "Попробуйте через некоторое время";
    /**
     * titleTimeOut has a default but its partner messageTimeOut does not, so the time-out pair can
     * yield a title with a null message.
     */
    @Expose
    private String titleTimeOut = "Не удалось установить соединение";
    @Expose
    private String messageTimeOut;
    @Expose
    private String emptyRequiredFields;
    @Expose
    private String titleSMS;
    @Expose
    private String messageSMS;

    /**
     * The six texts from userPhoneExists to badEmailField are null unless the JSON supplies them.
     */
    @Expose
    private String userPhoneExists;
    @Expose
    private String userEmailExists;
    @Expose
    private String editPhone;
    @Expose
    private String editEMail;
    @Expose
    private String badInput;
    @Expose
    private String badEmailField;

    public String getBadEmailField() {
        return badEmailField;
    }

    public String getBadInput() {
        return badInput;
    }

    public String getUserPhoneExists() {
        return userPhoneExists;
    }

    public String getUserEmailExists() {
        return userEmailExists;
    }

    public String getEditPhone() {
        return editPhone;
    }

    public String getEditEMail() {
        return editEMail;
    }

    public String getTitleSMS() {
        return titleSMS;
    }

    public String getMessageSMS() {
        return messageSMS;
    }

    public String getEmptyRequiredFields() {
        return emptyRequiredFields;
    }

    public String getOkButton() {
        return okButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getRepeatButton() {
        return repeatButton;
    }

    public String getExitButton() {
        return exitButton;
    }

    public String getCaption() {
        return caption;
    }

    public String getAlert() {
        return alert;
    }

    public String getBadPhone() {
        return badPhone;
    }

    public String getBadName() {
        return badName;
    }

    public String getBadFields() {
        return badFields;
    }

    public String getBadEmail() {
        return badEmail;
    }

    public String getBadPassword() {
        return badPassword;
    }

    public String getBadUser() {
        return badUser;
    }

    public String getBadCode() {
        return badCode;
    }

    /**
     * Returns the built-in default unless the JSON replaced it, unlike the neighbouring validation
     * getters, which yield null.
     */
    public String getBadImage() {
        return badImage;
    }

    public String getBadDocFormat() {
        return badDocFormat;
    }

    public String getPhoneNotFound() {
        return phoneNotFound;
    }

    public String getRegister() {
        return register;
    }

    public String getAuth() {
        return auth;
    }

    public String getEdit() {
        return edit;
    }

    public String getUnknown() {
        return unknown;
    }

    public String getToken() {
        return token;
    }

    public String getServerConnect() {
        return serverConnect;
    }

    public String getEmptyFrontends() {
        return emptyFrontends;
    }

    public String getDownloadFile() {
        return downloadFile;
    }

    public String getDownloadImage() {
        return downloadImage;
    }

    public String getTitle200() {
        return title200;
    }

    public String getMessage200() {
        return message200;
    }

    public String getTitle400() {
        return title400;
    }

    public String getMessage400() {
        return message400;
    }

    public String getTitle500() {
        return title500;
    }

    public String getMessage500() {
        return message500;
    }

    public String getTitleTimeOut() {
        return titleTimeOut;
    }

    public String getMessageTimeOut() {
        return messageTimeOut;
    }

    /**
     * Lists the fields from okButton through messageSMS except badImage. badImage and the six
     * fields declared after messageSMS do not appear, and absent values print as 'null'.
     */
    @Override
    public String toString() {
        return "Errors{" +
                "okButton='" + okButton + '\'' +
                ", cancelButton='" + cancelButton + '\'' +
                ", repeatButton='" + repeatButton + '\'' +
                ", exitButton='" + exitButton + '\'' +
                ", caption='" + caption + '\'' +
                ", alert='" + alert + '\'' +
                ", badPhone='" + badPhone + '\'' +
                ", badName='" + badName + '\'' +
                ", badFields='" + badFields + '\'' +
                ", badEmail='" + badEmail + '\'' +
                ", badPassword='" + badPassword + '\'' +
                ", badUser='" + badUser + '\'' +
                ", badCode='" + badCode + '\'' +
                ", badDocFormat='" + badDocFormat + '\'' +
                ", phoneNotFound='" + phoneNotFound + '\'' +
                ", register='" + register + '\'' +
                ", auth='" + auth + '\'' +
                ", edit='" + edit + '\'' +
                ", unknown='" + unknown + '\'' +
                ", token='" + token + '\'' +
                ", serverConnect='" + serverConnect + '\'' +
                ", emptyFrontends='" + emptyFrontends + '\'' +
                ", downloadFile='" + downloadFile + '\'' +
                ", downloadImage='" + downloadImage + '\'' +
                ", title200='" + title200 + '\'' +
                ", message200='" + message200 + '\'' +
                ", title400='" + title400 + '\'' +
                ", message400='" + message400 + '\'' +
                ", title500='" + title500 + '\'' +
                ", message500='" + message500 + '\'' +
                ", titleTimeOut='" + titleTimeOut + '\'' +
                ", messageTimeOut='" + messageTimeOut + '\'' +
                ", emptyRequiredFields='" + emptyRequiredFields + '\'' +
                ", titleSMS='" + titleSMS + '\'' +
                ", messageSMS='" + messageSMS + '\'' +
                '}';
    }
}
