/*
 * Gson model of an uploaded document's id, upload flag, page count and error text, giving 0, false
 * and null when keys are missing.
 */
package demo.pixlpark.mylibrary.models.docs_photos.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /files/upload for a document.
 */
public class DocumentResponse {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The key is isUploaded, while the photo reply uses uploaded; the getter is getIsUploaded.
     */
    @SerializedName("isUploaded")
    @Expose
    private boolean isUploaded;
    @SerializedName("pagesCount")
    @Expose
    private int pagesCount;
    @SerializedName("error")
    @Expose
    private String error;

    public int getId() {
        return id;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public String getError() {
        return error;
    }
}
