/*
 * Holds the localized texts for the custom editor as Gson reads them from a JSON localization
 * config: each String field takes the value of the key named in its @SerializedName, and the
 * "dialog" key becomes a nested Dialog object. There are no setters, so after parsing, calling
 * code can only read the values through the getters, and toString joins them into one line for
 * logging.
 */
package demo.pixlpark.mylibrary.models.config.localization.custom_editor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CustomEditor {

    @SerializedName("addFile")
    @Expose
    private String addFile;
    @SerializedName("emptyLabel")
    @Expose
    private String emptyLabel;

    @SerializedName("minFiles_")
    @Expose
    private String minFiles;
    @SerializedName("maxFiles_")
    @Expose
    private String maxFiles;
    @SerializedName("keyboardOk")
    @Expose
    private String keyboardOk;
    @SerializedName("onePage_")
    @Expose
    private String onePage;
    @SerializedName("manyPages_")
    @Expose
    private String manyPages;
    @SerializedName("allPages")
    @Expose
    private String allPages;
    /**
     * The default is kept only when the JSON has no "copies" key, because Gson builds the object
     * through the implicit no-arg constructor, which runs this initializer first. Any other field
     * whose key is missing stays null.
     */
    @SerializedName("copies")
    @Expose
    private String copies = "Копий:";
    @SerializedName("bytesName")
    @Expose
    private String bytesName;
    @SerializedName("equalFiles_")
    @Expose
    private String equalFiles;
    @SerializedName("dialog")
    @Expose
    private Dialog dialog;


    public String getEqualFiles() {
        return equalFiles;
    }

    public String getAddFile() {
        return addFile;
    }

    public String getEmptyLabel() {
        return emptyLabel;
    }

    public String getMinFiles() {
        return minFiles;
    }

    public String getMaxFiles() {
        return maxFiles;
    }

    public String getKeyboardOk() {
        return keyboardOk;
    }

    public String getOnePage() {
        return onePage;
    }

    public String getManyPages() {
        return manyPages;
    }

    public String getAllPages() {
        return allPages;
    }

    public String getCopies() {
        return copies;
    }

    public String getBytesName() {
        return bytesName;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public String toString() {
        // A null value prints as the text null, for example addFile='null', and an absent dialog
        // prints as dialog=null, because string concatenation converts null references instead of
        // throwing.
        return "CustomEditor{" +
                "addFile='" + addFile + '\'' +
                ", emptyLabel='" + emptyLabel + '\'' +
                ", minFiles='" + minFiles + '\'' +
                ", maxFiles='" + maxFiles + '\'' +
                ", keyboardOk='" + keyboardOk + '\'' +
                ", onePage='" + onePage + '\'' +
                ", manyPages='" + manyPages + '\'' +
                ", allPages='" + allPages + '\'' +
                ", copies='" + copies + '\'' +
                ", bytesName='" + bytesName + '\'' +
                ", dialog=" + dialog +
                '}';
    }
}
