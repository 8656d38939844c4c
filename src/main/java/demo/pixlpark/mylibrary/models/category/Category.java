/*
 * Models one product category as a mutable bean whose fields map to JSON through Gson, including
 * its list of Field entries. Most accessors read and write a field directly, while getGroupName
 * and isEmptyNameAndGroup trim their values. copyList makes independent copies through a JSON
 * round trip. Wrapper fields such as Boolean and Integer stay null when a value was never set or
 * was absent from the parsed JSON.
 */
package demo.pixlpark.mylibrary.models.category;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import demo.pixlpark.mylibrary.models.products.Field;

import java.util.ArrayList;
import java.util.List;

public class Category {
    @Expose
    private String editorTabTitle;
    @Expose
    private String fieldsTabTitle;
    @Expose
    private Boolean hidePrice;
    @Expose
    private Integer id;
    @Expose
    private String title;
    @Expose
    private String previewUrl;
    @Expose
    private String productDefaultPreviewUrl;
    @Expose
    private String noteBefore;
    @Expose
    private String noteAfter;
    @Expose
    private String groupName;
    @Expose
    private String editorType;
    @Expose
    private Boolean sortAttributes;
    @Expose
    private Boolean isFirstSelected;
    /**
     * Stays null until set or filled by deserialization, so callers of getFields must handle null.
     */
    @Expose
    private List<Field> fields = null;

    public String getEditorTabTitle() {
        return editorTabTitle;
    }

    public void setEditorTabTitle(String editorTabTitle) {
        this.editorTabTitle = editorTabTitle;
    }

    public String getFieldsTabTitle() {
        return fieldsTabTitle;
    }

    public void setFieldsTabTitle(String fieldsTabTitle) {
        this.fieldsTabTitle = fieldsTabTitle;
    }

    public Boolean getHidePrice() {
        return hidePrice;
    }

    public void setHidePrice(Boolean hidePrice) {
        this.hidePrice = hidePrice;
    }

    public List<Field> getFields() {
        return fields;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getProductDefaultPreviewUrl() {
        return productDefaultPreviewUrl;
    }

    public void setProductDefaultPreviewUrl(String productDefaultPreviewUrl) {
        this.productDefaultPreviewUrl = productDefaultPreviewUrl;
    }

    public String getNoteBefore() {
        return noteBefore;
    }

    public void setNoteBefore(String noteBefore) {
        this.noteBefore = noteBefore;
    }

    public String getNoteAfter() {
        return noteAfter;
    }

    public void setNoteAfter(String noteAfter) {
        this.noteAfter = noteAfter;
    }

    /**
     * Returns the group name without leading or trailing whitespace, e.g. " Frames " gives
     * "Frames", while the stored value and toString keep the raw text. A null groupName makes trim
     * throw NullPointerException.
     */
    public String getGroupName() {
        return groupName.trim();
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getEditorType() {
        return editorType;
    }

    public void setEditorType(String editorType) {
        this.editorType = editorType;
    }

    public Boolean getSortAttributes() {
        return sortAttributes;
    }

    public void setSortAttributes(Boolean sortAttributes) {
        this.sortAttributes = sortAttributes;
    }

    public Boolean getIsFirstSelected() {
        return isFirstSelected;
    }

    public void setIsFirstSelected(Boolean isFirstSelected) {
        this.isFirstSelected = isFirstSelected;
    }

    /**
     * Second accessor pair for the same isFirstSelected field as getIsFirstSelected and
     * setIsFirstSelected, so either pair reads and writes one value.
     */
    public Boolean getFirstSelected() {
        return isFirstSelected;
    }

    public void setFirstSelected(Boolean isFirstSelected) {
        this.isFirstSelected = isFirstSelected;
    }
    public static ArrayList<Category> copyList(ArrayList<Category> categoryList){
        return new Gson().fromJson(new Gson().toJson(categoryList), new TypeToken<ArrayList<Category>>(){}.getType());
    }

    /**
     * True only when both title and group name are blank after trimming: title " " with groupName
     * "" gives true, and title "A" gives false without reading groupName. A null title throws, as
     * does a null groupName once it is reached.
     */
    public Boolean isEmptyNameAndGroup() {
        return title.trim().isEmpty() && groupName.trim().isEmpty();
    }

    @Override
    public String toString() {
        return "Category{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", productDefaultPreviewUrl='" + productDefaultPreviewUrl + '\'' +
                ", noteBefore='" + noteBefore + '\'' +
                ", noteAfter='" + noteAfter + '\'' +
                ", groupName='" + groupName + '\'' +
                ", editorType='" + editorType + '\'' +
                ", sortAttributes=" + sortAttributes +
                ", isFirstSelected=" + isFirstSelected+
                ", hidePrice=" + hidePrice+
                ", fields=" + fields +
                '}';
    }
}
