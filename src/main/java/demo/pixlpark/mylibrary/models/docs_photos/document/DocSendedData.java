/*
 * Payload carrying a material id, a skipMerge flag, a Files result and an optional map of fields,
 * plus device info captured when the object is built.
 */
package demo.pixlpark.mylibrary.models.docs_photos.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import demo.pixlpark.mylibrary.models.DeviceInfo;
import demo.pixlpark.mylibrary.models.docs_photos.SendedData;

import java.util.HashMap;

public class DocSendedData implements SendedData {

    @Expose
    private HashMap<String, String> fields;

    /**
     * Under Gson's default naming the key is the field name, so it stays capitalized as
     * MaterialId.
     */
    @Expose
    private String MaterialId;
    /**
     * Primitive, so it is never null and defaults to false.
     */
    @Expose
    private boolean skipMerge;
    @Expose
    private Files CustomEditorResult;

    @Expose
    @SerializedName("deviceInfo")
    DeviceInfo deviceInfo;

    /**
     * fields stays null until setFields is called; deviceInfo is created anew for every payload.
     */
    public DocSendedData(String materialId, boolean _skipMerge, Files customEditorResult) {
        this.MaterialId = materialId;
        this.skipMerge = _skipMerge;
        this.CustomEditorResult = customEditorResult;
        deviceInfo = new DeviceInfo();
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

    public Files getCustomEditorResult() {
        return CustomEditorResult;
    }

    public void setCustomEditorResult(Files customEditorResult) {
        CustomEditorResult = customEditorResult;
    }

    @Override
    public String toString() {
        // Leaves out fields and deviceInfo; the Files result prints through its own toString.
        final StringBuffer sb = new StringBuffer("DocSendedData{");
        sb.append("MaterialId='").append(MaterialId).append('\'');
        sb.append(", skipMerge=").append(skipMerge);
        sb.append(", CustomEditorResult=").append(CustomEditorResult);
        sb.append('}');
        return sb.toString();
    }
}
