package demo.pixlpark.mylibrary;

import java.util.Locale;

public class FilePathUtils {

    /**
     * The text after the last dot, lower-cased and without the dot: "IMG_1.JPG" gives "jpg". A
     * name without a dot gives an empty string, and null gives null.
     */
    public static String getExtension(String fileName) {
        if (fileName == null) return null;
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot < fileName.lastIndexOf('/')) return "";
        return fileName.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }
}
