/*
 * Carries two optional notes, one for after a category and one for before it, filled from JSON by
 * Gson. Neither field has an initializer, so each stays null until the JSON or a setter supplies
 * it.
 */
package demo.pixlpark.mylibrary.models.config.localization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Defaults {

    @SerializedName("noteAfterCategory")
    @Expose
    private String noteAfterCategory;
    @SerializedName("noteBeforeCategory")
    @Expose
    private String noteBeforeCategory;

    public String getNoteAfterCategory() {
        return noteAfterCategory;
    }

    public void setNoteAfterCategory(String noteAfterCategory) {
        this.noteAfterCategory = noteAfterCategory;
    }

    public String getNoteBeforeCategory() {
        return noteBeforeCategory;
    }

    public void setNoteBeforeCategory(String noteBeforeCategory) {
        this.noteBeforeCategory = noteBeforeCategory;
    }

    @Override
    public String toString() {
        return "Defaults{" +
                "noteAfterCategory='" + noteAfterCategory + '\'' +
                ", noteBeforeCategory='" + noteBeforeCategory + '\'' +
                '}';
    }
}
