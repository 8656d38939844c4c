/*
 * Request body that pairs a Prints collection with a material id, a skip-merge flag, optional
 * extra string fields and device info, for Gson to serialize through the @Expose fields. The
 * constructor fills the three core values, and the fields map and device info are set afterwards
 * through setters.
 */
package demo.pixlpark.mylibrary.models.docs_photos.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import demo.pixlpark.mylibrary.models.DeviceInfo;
import demo.pixlpark.mylibrary.models.docs_photos.SendedData;

import java.util.HashMap;

public class PhotoSendedData implements SendedData {

    @Expose
    private Prints PhotoEditorResult;

    @Expose
    private HashMap<String, String> fields;

    @Expose
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    @Expose
    private String MaterialId;

    /**
     * Has no getter or setter, so it keeps the value given at construction.
     */
    @Expose
    private boolean skipMerge;

    public PhotoSendedData(String materialId, boolean skipMerge, Prints prints) {
        MaterialId = materialId;
        this.skipMerge = skipMerge;
        this.PhotoEditorResult = prints;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public HashMap<String, String> getFields() {
        return fields;
    }

    public void setFields(HashMap<String, String> fields) {
        this.fields = fields;
    }

    public String getMaterialId() {
        return MaterialId;
    }

    public void setMaterialId(String materialId) {
        MaterialId = materialId;
    }

    public Prints getPhotoEditorResult() {
        return PhotoEditorResult;
    }

    public void setPhotoEditorResult(Prints prints) {
        this.PhotoEditorResult = prints;
    }

    @Override
    public String toString() {
        return "PhotoSendedData{" +
                "MaterialId='" + MaterialId + '\'' +
                ", skipMerge=" + skipMerge +
                ", photoEditorResult=" + PhotoEditorResult +
                ", fields=" + fields +
                '}';
    }
}
