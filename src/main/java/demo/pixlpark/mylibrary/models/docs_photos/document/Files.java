/*
 * Wraps a list of Document objects, plus device info, for Gson under the key "files" and
 * implements AbstractFile over that list. getFiles, getList and getAbstractFileList all return the
 * same live list, so changes made through them show up here, while newList stores a copy.
 */
package demo.pixlpark.mylibrary.models.docs_photos.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import demo.pixlpark.mylibrary.models.DeviceInfo;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

public class Files implements AbstractFile {
    @Expose
    @SerializedName("files")
    private ArrayList<Document> files;

    public ArrayList<Document> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<Document> files) {
        this.files = files;
    }

    public Files() {
        this.files = new ArrayList<>();
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Not set by the constructor; stays null until setDeviceInfo or deserialization fills it.
     */
    @Expose
    @SerializedName("deviceInfo")
    DeviceInfo deviceInfo;

    public void clear() {
        this.files.clear();
    }

    public int size() {
        return this.files.size();
    }

    public void add(Document document) {
        this.files.add(document);
    }

    public void addAllFiles(Files files) {
        this.files.addAll(files.getList());
    }

    public void addFilesList(ArrayList<Document> documents) {
        this.files.addAll(documents);
    }

    public ArrayList<Document> getList() {
        return files;
    }

    /**
     * Copies the argument, so later changes to the caller's list do not reach this one.
     */
    public void newList(ArrayList<Document> _files) {
        this.files = new ArrayList<>(_files);
    }

    public Document get(int index) {
        return files.get(index);
    }

    /**
     * Removes by position, shifting later items down; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void remove(final int index) {
        files.remove(index);
        files.trimToSize();
    }

    @Override
    public void removeAllElements() {
        files.clear();
    }


    /**
     * Changes only the path of the Document at that position; the object itself stays.
     */
    public void set(int index, String filePath) {
        files.get(index).setFilePath(filePath);
    }

    /**
     * Linear scan returning the first match or null; Objects.equals lets a null uuid match a
     * document whose uuid is null.
     */
    public Document getByUUID(UUID uuid) {
        for (int a = 0; a < files.size(); a++) {
            if (Objects.equals(files.get(a).getUuid(), uuid)) {
                return files.get(a);
            }
        }
        return null;
    }

    @Override
    public ArrayList<Document> getAbstractFileList() {
        return files;
    }

    @Override
    public int getProductId(int position) {
        return files.get(position).getProductId();
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Files{");
        sb.append("files=").append(files);
        sb.append('}');
        return sb.toString();
    }
}
