/*
 * Gson model of three reply fields; error stays null when the key is absent.
 */
package demo.pixlpark.mylibrary.models.docs_photos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /files/upload for a photo.
 */
public class PhotoResponse {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The key is uploaded, unlike isUploaded in the document reply; a missing key reads as false,
     * and a missing id as 0.
     */
    @SerializedName("uploaded")
    @Expose
    private boolean uploaded;
    @SerializedName("error")
    @Expose
    private String error;

    public int getId() {
        return id;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public String getError() {
        return error;
    }
}
