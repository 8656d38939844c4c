package demo.pixlpark.mylibrary.models.docs_photos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server id of an uploaded file.
 */
public class FileInfo {
    @SerializedName("id")
    @Expose
    private int id;

    public FileInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
