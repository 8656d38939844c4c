/*
 * A named file format with its list of extensions, plus static helpers that flatten extensions
 * from several formats and build the standard image set.
 */
package demo.pixlpark.mylibrary.models.docs_photos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Поддерживаемы форматы файлов
public class FileFormat {
    @Expose
    @SerializedName("extensions")
    private List<String> extensions = null;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * The varargs are copied into a new list, so no arguments give an empty list.
     */
    public FileFormat(String title, String ... exts) {
        this.title = title;
        this.extensions = new ArrayList<>();
        Collections.addAll(extensions, exts);
    }

    public List<String> getExtensions() {
        return extensions;
    }

    /**
     * Plain extension names without a dot, as in the lists built below.
     */
    public static final String JPG = "jpg";
    public static final String PNG = "png";

    public void setExtensions(List<String> extensions) {
        this.extensions = extensions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /// Вернуть все расширения форматов
    public static List<String> getExtensions(List<FileFormat> formats) {
        // Keeps order and duplicates; for the standard images it yields jpg, jpeg, tiff, png.
        List<String> exts = new ArrayList<>();
        for (FileFormat format : formats) {
            exts.addAll(format.extensions);
        }
        return exts;
    }

    /// Все стандартные Photo форматы
    public static List<FileFormat> getStandardImages() {
        // Builds a fresh list on every call, so a caller's changes do not affect later calls.
        List<FileFormat> formats = new ArrayList<>();
        formats.add(new FileFormat("Jpeg", "jpg", "jpeg"));
        formats.add(new FileFormat("Tiff", "tiff"));
        formats.add(new FileFormat("PNG", "png"));
        return formats;
    }

}
