/*
 * Gson-exposed settings for the custom editor: bounds on the number of files, flags about page
 * counts and copies, and the allowed file formats. Every member uses a wrapper type or a list, so
 * values missing from the data stay null and callers must handle null.
 */
package demo.pixlpark.mylibrary.models.docs_photos.document;

import com.google.gson.annotations.Expose;

import demo.pixlpark.mylibrary.models.docs_photos.FileFormat;

import java.util.List;

public class CustomEditorSettings {

    /**
     * Null when absent, not 0, since the type is Integer.
     */
    @Expose
    private Integer minFilesCount;
    /**
     * Getter sits among the fields but reads canChangePageCopiesPerFiles like the others.
     */
    public Boolean getCanChangePageCopiesPerFiles() {
        return canChangePageCopiesPerFiles;
    }
    @Expose
    private Boolean usePagesCountFromFiles;
    @Expose
    private Boolean canChangePagesCount;
    @Expose
    private Boolean canChangePageCopiesPerFiles;
    @Expose
    private Integer maxFilesCount;
    /**
     * Each FileFormat carries its own extensions, which FileFormat.getExtensions(list) can
     * flatten.
     */
    @Expose
    private List<FileFormat> allowedFileFormats = null;

    public void setCanChangePageCopiesPerFiles(Boolean canChangePageCopiesPerFiles) {
        this.canChangePageCopiesPerFiles = canChangePageCopiesPerFiles;
    }

    public Integer getMinFilesCount() {
        return minFilesCount;
    }

    public void setMinFilesCount(Integer minFilesCount) {
        this.minFilesCount = minFilesCount;
    }

    public Integer getMaxFilesCount() {
        return maxFilesCount;
    }

    public void setMaxFilesCount(Integer maxFilesCount) {
        this.maxFilesCount = maxFilesCount;
    }

    public Boolean getUsePagesCountFromFiles() {
        return usePagesCountFromFiles;
    }

    public void setUsePagesCountFromFiles(Boolean usePagesCountFromFiles) {
        this.usePagesCountFromFiles = usePagesCountFromFiles;
    }

    public Boolean getCanChangePagesCount() {
        return canChangePagesCount;
    }

    public void setCanChangePagesCount(Boolean canChangePagesCount) {
        this.canChangePagesCount = canChangePagesCount;
    }

    public List<FileFormat> getAllowedFileFormats() {
        return allowedFileFormats;
    }

    public void setAllowedFileFormats(List<FileFormat> allowedFileFormats) {
        this.allowedFileFormats = allowedFileFormats;
    }


    @Override
    public String toString() {
        // The format list prints through List.toString, and FileFormat has no toString of its own,
        // so its entries show as class name and hash.
        final StringBuffer sb = new StringBuffer("CustomEditorSettings{");
        sb.append("minFilesCount=").append(minFilesCount);
        sb.append(", maxFilesCount=").append(maxFilesCount);
        sb.append(", usePagesCountFromFiles=").append(usePagesCountFromFiles);
        sb.append(", canChangePagesCount=").append(canChangePagesCount);
        sb.append(", canChangePageCopiesPerFiles=").append(canChangePageCopiesPerFiles);
        sb.append(", allowedFileFormats=").append(allowedFileFormats);
        sb.append('}');
        return sb.toString();
    }
}
