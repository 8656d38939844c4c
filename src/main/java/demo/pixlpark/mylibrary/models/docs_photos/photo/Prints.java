/*
 * Keeps an ordered, mutable list of Print objects together with device info, and serves it to Gson
 * under the key prints and to AbstractFile callers. Lookups scan the list in order and return the
 * first match or null. getList and getAbstractFileList hand out the live list, so changes made
 * through them affect this object.
 */
package demo.pixlpark.mylibrary.models.docs_photos.photo;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import demo.pixlpark.mylibrary.models.DeviceInfo;
import demo.pixlpark.mylibrary.models.docs_photos.document.AbstractFile;

import java.util.ArrayList;
import java.util.UUID;

public class Prints implements AbstractFile {

    @SerializedName("prints")
    @Expose
    private ArrayList<Print> prints;

    @Expose
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Prints() {
        prints = new ArrayList<>();
    }

    public void clear() {
        prints.clear();
    }

    public int size() {
        return prints.size();
    }

    public void add(Print print) {
        this.prints.add(print);
    }

    /**
     * Appends the other collection's current elements; later additions or removals in either list
     * stay separate.
     */
    public void addAllPrints(Prints prints) {
        this.prints.addAll(prints.getList());
    }
    public void addAllPrintList(ArrayList<Print> printsList){
        this.prints.addAll(printsList);
    }

    public ArrayList<Print> getList() {
        return prints;
    }

    /**
     * Replaces the list with a copy, so later changes to the argument do not reach this object.
     */
    public void newList(ArrayList<Print> list) {
        this.prints = new ArrayList<>(list);
    }

    public Print get(int index) {
        return prints.get(index);
    }

    public void remove(int index) {
        prints.remove(index);
    }

    @Override
    public void removeAllElements() {
        prints.clear();
    }

    /**
     * Removes only the first print whose file info id and product id both match; prints without
     * file info are skipped, and nothing happens when none match.
     */
    public void remove(int id, int fileInfoId) {
        for (int i = 0; i < prints.size(); i++) {
            Print print = prints.get(i);
            if (print.getFileInfo() != null && print.getFileInfo().getId() == fileInfoId && print.getProductId() == id) {
                prints.remove(i);
                break;
            }
        }
    }

    /**
     * Logs the match before returning it; every stored print needs a non-null uuid here.
     */
    public Print getByUUID(UUID uuid) {
        for (int i = 0; i < prints.size(); i++) {
            Print print = prints.get(i);
            if (print.getUuid().equals(uuid)) {
                Log.d(getClass().getSimpleName(), "getByUUID: " + print);
                return prints.get(i);}
        }
        return null;
    }

    public Print getByFileInfoId(int fileId) {
        for (int i = 0; i < prints.size(); i++) {
            Print print = prints.get(i);
            if (print.getFileInfo() != null && print.getFileInfo().getId() == fileId)
                return prints.get(i);
        }
        return null;
    }

    @Override
    public ArrayList getAbstractFileList() {
        return prints;
    }

    /**
     * Throws IndexOutOfBoundsException from ArrayList.get when index is outside 0 to size minus 1.
     */
    @Override
    public int getProductId(int index) {
        return prints.get(index).getProductId();
    }

    @Override
    public String toString() {
        return "Prints{" +
                "prints=" + prints +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
