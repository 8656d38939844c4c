/*
 * Catalog product built from JSON by Gson: titles, descriptions, editor settings, form fields and
 * circulation settings. It also holds local state that has no @Expose: attributes, visibility
 * flags, photo count and a filter flag. copy and copyList make deep copies by round-tripping
 * through JSON. getPrice picks the rule with the lowest quantity for the active circulation type
 * and adds the additional price to it.
 */
package demo.pixlpark.mylibrary.models.products;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import demo.pixlpark.mylibrary.models.docs_photos.document.CustomEditorSettings;
import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoEditorSettings;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class Product {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("editorTitle")
    @Expose
    private String editorTitle;
    @SerializedName("previewUrl")
    @Expose
    private String previewUrl;
    @SerializedName("descriptions")
    @Expose
    private List<Description> descriptions;
    @Expose
    private PhotoEditorSettings photoEditorSettings;
    @SerializedName("customEditorSettings")
    @Expose
    private CustomEditorSettings customEditorSettings;
    @SerializedName("fields")
    @Expose
    private List<Field> fields = null;
    @SerializedName("circulationSettings")
    @Expose
    private CirculationSettings circulationSettings;


    private String Attribites;

    @Expose
    private Integer fixedCirculation;
    /**
     * Defaults to zero, yet JSON with an explicit null can still set it to null, which is why the
     * getter falls back.
     */
    @SerializedName("additionalPrice")
    @Expose
    private BigDecimal additionalPrice = BigDecimal.ZERO;


    private boolean isVisibleDescription = false;
    /**
     * Keeps insertion order and drops duplicates according to Description's equals and hashCode.
     */
    private LinkedHashSet<Description> isVisibleDescriptions = new LinkedHashSet<>();
    private int photosCount = 0;

    private boolean isFilteredProduct = true;

    public Integer getFixedCirculation() {
        return fixedCirculation;
    }
    public void setFixedCirculation(Integer fixedCirculation) {
        this.fixedCirculation = fixedCirculation;
    }

    public BigDecimal getAdditionalPrice() {
        // Falls back to 0 because JSON can leave the field null. getPrice reads the value through
        // this getter and gets the same fallback.
        return additionalPrice==null?BigDecimal.valueOf(0):additionalPrice;
    }

    public LinkedHashSet<Description> getIsVisibleDescriptions(){
        return isVisibleDescriptions;
    }


    public boolean isVisibleDescription() {
        return isVisibleDescription;
    }

    public void setVisibleDescription(boolean visibleDescription) {
        isVisibleDescription = visibleDescription;
    }

    public String getEditorTitle() {
        return editorTitle;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }


    public CirculationSettings getCirculationSettings() {
        return circulationSettings;
    }

    public void setCirculationSettings(CirculationSettings circulationSettings) {
        this.circulationSettings = circulationSettings;
    }

    public List<Field> getFields() {
        return fields;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public boolean isFilteredProduct() {
        return isFilteredProduct;
    }

    public void setFilteredProduct(boolean filteredProduct) {
        isFilteredProduct = filteredProduct;
    }

    public CustomEditorSettings getCustomEditorSettings() {
        return customEditorSettings;
    }

    public void setCustomEditorSettings(CustomEditorSettings customEditorSettings) {
        this.customEditorSettings = customEditorSettings;
    }


    public String getAttribites() {
        return Attribites;
    }

    public void setAttribites(String attribites) {
        Attribites = attribites;
    }

    public List<Description> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(List<Description> descriptions) {
        this.descriptions = descriptions;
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

    public PhotoEditorSettings getPhotoEditorSettings() {
        return photoEditorSettings;
    }

    public void setPhotoEditorSettings(PhotoEditorSettings photoEditorSettings) {
        this.photoEditorSettings = photoEditorSettings;
    }

    /**
     * @return copy object
     */
    public Product copy(){
        // This Gson ignores @Expose, so every non-transient field, local state included, goes
        // through the round trip. Nulls are left out of the JSON by default, so a null field in
        // the source comes back holding its initializer value: a null additionalPrice becomes
        // BigDecimal.ZERO and isFilteredProduct resets to true only if absent.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(gson.toJson(this), Product.class);
    }
    public static ArrayList<Product> copyList(ArrayList<Product> productList){
        Gson gson = new GsonBuilder().create();
        // The TypeToken keeps the element type, so Gson rebuilds Product objects instead of
        // generic maps.
        Type listType = new TypeToken<ArrayList<Product>>() {}.getType();
        return gson.fromJson(gson.toJson(productList), listType);
    }

    public BigDecimal getPrice() {

        CirculationSettings cs = circulationSettings;
        // Reads through the getter so that a null additionalPrice counts as 0; this local hides
        // the field for the rest of the method.
        BigDecimal additionalPrice = getAdditionalPrice();
        switch (cs.getType()){
            case CirculationSettings.FLOAT_TYPE://Float
                // An empty rule list yields just the additional price.
                if(cs.getFloatRules().size() == 0) return additionalPrice;
                FloatRule cFlRule = cs.getFloatRules().get(0);
                // Strict less-than means the first rule with the smallest minimum wins a tie.
                // Example: minimums 1 at price 30 and 10 at price 25, with additional price 2,
                // give 30 + 2 = 32.
                int cMinForFloat = Integer.MAX_VALUE;

                for (FloatRule fr : cs.getFloatRules()) {
                    if (fr.getQuantityMinimum() < cMinForFloat) {
                        cMinForFloat = fr.getQuantityMinimum();
                        cFlRule = fr;
                    }
                }
            return cFlRule.getItemPrice().add(additionalPrice);

            case CirculationSettings.FIXED_TYPE://Fixed
                if(cs.getFixedRules().size() == 0) return additionalPrice;
                FixedRule cFxRule = cs.getFixedRules().get(0);
                int cMinForFx = Integer.MAX_VALUE;

                for (FixedRule fr : cs.getFixedRules()) {
                    if (fr.getQuantity() < cMinForFx) {
                        cMinForFx = fr.getQuantity();
                        cFxRule = fr;
                    }
                }
            // The additional price is per item, so it is multiplied by the rule's quantity.
            // Example: quantity 10 with total 500 and quantity 20 with total 900, with additional
            // price 5, give 500 + 5 × 10 = 550.
            return cFxRule.getTotalPrice().add(additionalPrice.multiply(BigDecimal.valueOf(cFxRule.getQuantity())));

        }
        // Returned for any type code other than FLOAT_TYPE and FIXED_TYPE.
        return null;
    }

    @Override
    public String toString() {
        // Leaves out fixedCirculation, additionalPrice and the description visibility fields.
        final StringBuffer sb = new StringBuffer("Product{");
        sb.append("id=").append(id);
        sb.append(", title='").append(title).append('\'');
        sb.append(", editorTitle='").append(editorTitle).append('\'');
        sb.append(", previewUrl='").append(previewUrl).append('\'');
        sb.append(", descriptions=").append(descriptions);
        sb.append(", photoEditorSettings=").append(photoEditorSettings);
        sb.append(", customEditorSettings=").append(customEditorSettings);
        sb.append(", fields=").append(fields);
        sb.append(", circulationSettings=").append(circulationSettings);
        sb.append(", photosCount=").append(photosCount);
        sb.append(", Attribites='").append(Attribites).append('\'');
        sb.append(", isFilteredProduct=").append(isFilteredProduct);
        sb.append('}');
        return sb.toString();
    }
}
