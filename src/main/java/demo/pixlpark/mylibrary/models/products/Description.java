/*
 * Gson model of one product attribute, a title and a value, with equality by both.
 */
package demo.pixlpark.mylibrary.models.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Description {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** Equal title and value: AttributeBuilder.filter matches a chip's description against the products' ones. */
    @Override
    public boolean equals(Object o) {
        // instanceof rejects null; equal titles match only with equal values too, e.g. Size with
        // 10x15 against Size with 10x20 is unequal, and null matches null.
        if (!(o instanceof Description)) return false;
        Description other = (Description) o;
        return Objects.equals(title, other.title) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal descriptions share a hash.
        return Objects.hash(title, value);
    }
}
