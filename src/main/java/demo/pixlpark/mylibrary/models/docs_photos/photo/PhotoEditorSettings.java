/*
 * Holds the print-area and upload rules for the photo editor, which Gson fills from JSON through
 * the @Expose fields. When a Print is built, it reads the width, height, auto-rotate flag and
 * allowed formats to fit its image to the print area and to pick an extension. The other getters
 * expose warning thresholds and file-count limits.
 */
package demo.pixlpark.mylibrary.models.docs_photos.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import demo.pixlpark.mylibrary.models.docs_photos.FileFormat;

import java.util.List;

public class PhotoEditorSettings {

    @Expose
    private float height;
    @Expose
    private float width;
    @Expose
    private float dpi;
    @Expose
    private Boolean showDpiWarning;
    @Expose
    private Double dpiWarningThreshold;
    /**
     * Defaults to 1 and keeps that value when the JSON leaves the field out.
     */
    @Expose
    private Float cutWarningThreshold = 1f;
    @Expose
    private Boolean allowPrintWithBorders;
    @Expose
    private Boolean disableAutoRotate;

    /**
     * Mapped to the JSON key minFilesCount; maxFilesCount maps to maxFiles below in the same way.
     */
    @SerializedName("minFilesCount")
    @Expose
    private Integer minFiles;

    @SerializedName("maxFilesCount")
    @Expose
    private Integer maxFiles;

    /**
     * Starts as the standard image formats, and Print treats a null list as allowing any
     * extension.
     */
    @Expose
    private List<FileFormat> allowedFileFormats = FileFormat.getStandardImages();

    public Float getCutWarningThreshold() {
        return cutWarningThreshold;
    }

    public Boolean getDisableAutoRotate() {
        return disableAutoRotate;
    }

    public Integer getMinFiles() {
        return minFiles;
    }

    public Integer getMaxFiles() {
        return maxFiles;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getDpi() {
        return dpi;
    }

    public Boolean getShowDpiWarning() {
        return showDpiWarning;
    }

    public Double getDpiWarningThreshold() {
        return dpiWarningThreshold;
    }

    public Boolean getAllowPrintWithBorders() {
        return allowPrintWithBorders;
    }

    public List<FileFormat> getAllowedFileFormats() {
        return allowedFileFormats;
    }

    /**
     * True only when height is strictly greater than width, so a square area such as 10 by 10
     * counts as not vertical.
     */
    public boolean isVertical() {
        return height > width;
    }

    @Override
    public String toString() {
        return "PhotoEditorSettings{" +
                "height=" + height +
                ", width=" + width +
                ", dpi=" + dpi +
                ", showDpiWarning=" + showDpiWarning +
                ", dpiWarningThreshold=" + dpiWarningThreshold +
                ", allowPrintWithBorders=" + allowPrintWithBorders +
                ", disableAutoRotate=" + disableAutoRotate +
                ", minFiles=" + minFiles +
                ", maxFiles=" + maxFiles +
                '}';
    }
}
