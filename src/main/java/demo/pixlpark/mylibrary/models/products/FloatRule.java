/*
 * One price tier of a float circulation: a quantity range from quantityMinimum to quantityMaximum
 * and a per-item price. Gson fills it from JSON keys that match the field names.
 * CirculationSettings and Product read the boxed Integers by unboxing them, so a missing key
 * leaves a null that those comparisons cannot handle.
 */
package demo.pixlpark.mylibrary.models.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class FloatRule {

    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("quantityMinimum")
    @Expose
    private Integer quantityMinimum;
    @SerializedName("quantityMaximum")
    @Expose
    private Integer quantityMaximum;
    /**
     * Price per item. Product.getPrice adds the product's additional price to the item price of
     * the tier with the lowest minimum.
     */
    @SerializedName("itemPrice")
    @Expose
    private BigDecimal itemPrice;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getQuantityMinimum() {
        return quantityMinimum;
    }

    public void setQuantityMinimum(Integer quantityMinimum) {
        this.quantityMinimum = quantityMinimum;
    }

    public Integer getQuantityMaximum() {
        return quantityMaximum;
    }

    public void setQuantityMaximum(Integer quantityMaximum) {
        this.quantityMaximum = quantityMaximum;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    @Override
    public String toString() {
        // Formats every field, nulls included, for logs.
        final StringBuffer sb = new StringBuffer("FloatRule{");
        sb.append("type=").append(type);
        sb.append(", quantityMinimum=").append(quantityMinimum);
        sb.append(", quantityMaximum=").append(quantityMaximum);
        sb.append(", itemPrice=").append(itemPrice);
        sb.append('}');
        return sb.toString();
    }
}
