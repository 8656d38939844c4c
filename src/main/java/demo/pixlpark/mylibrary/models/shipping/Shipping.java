/*
 * Gson-filled description of one delivery option as the server lists it: identity, photolab,
 * location, contact, work time, price text, coordinates, and two flags saying whether the address
 * form needs an index and a region. Values arrive through deserialization, and only type and
 * companyName can be changed afterwards. equals and hashCode cover the same fifteen fields, so an
 * unchanged instance works as a set member or map key.
 */
package demo.pixlpark.mylibrary.models.shipping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A pick-up point, courier or transport company. Equal when every field is equal.
 */
public class Shipping {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("photolabId")
    @Expose
    private Integer photolabId;
    @SerializedName("photolabTitle")
    @Expose
    private String photolabTitle;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("fullAddress")
    @Expose
    private String fullAddress;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("workTime")
    @Expose
    private String workTime;
    /**
     * Kept as the server's text. No arithmetic is done on it here.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Latitude and longitude are boxed, so a point without coordinates stays null and callers must
     * null-check before unboxing.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Both flags are primitive booleans, so a key missing from the JSON reads as false.
     */
    @SerializedName("isIndexRequired")
    @Expose
    private boolean isIndexRequired;
    @SerializedName("isRegionRequired")
    @Expose
    private boolean isRegionRequired;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Changing type or companyName changes the hash code, so set them before the object goes into
     * a hash set or map.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPhotolabId() {
        return photolabId;
    }

    public String getPhotolabTitle() {
        return photolabTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCity() {
        return city;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getPrice() {
        return price;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean getIsIndexRequired() {
        return isIndexRequired;
    }

    public boolean getIsRegionRequired() {
        return isRegionRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null and accepts subclasses of Shipping.
        if (!(o instanceof Shipping)) return false;
        Shipping s = (Shipping) o;
        // The primitive flags are compared with ==, and the rest with Objects.equals, which treats
        // two nulls as equal. For example, two shippings that both have null coordinates and
        // otherwise equal fields match.
        return isIndexRequired == s.isIndexRequired && isRegionRequired == s.isRegionRequired
                && Objects.equals(id, s.id) && Objects.equals(title, s.title) && Objects.equals(type, s.type)
                && Objects.equals(photolabId, s.photolabId) && Objects.equals(photolabTitle, s.photolabTitle)
                && Objects.equals(companyName, s.companyName) && Objects.equals(city, s.city)
                && Objects.equals(fullAddress, s.fullAddress) && Objects.equals(phone, s.phone)
                && Objects.equals(workTime, s.workTime) && Objects.equals(price, s.price)
                && Objects.equals(latitude, s.latitude) && Objects.equals(longitude, s.longitude);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the two booleans and combines all fields in a fixed order, which
        // keeps it consistent with equals.
        return Objects.hash(id, title, type, photolabId, photolabTitle, companyName, city, fullAddress, phone,
                workTime, price, latitude, longitude, isIndexRequired, isRegionRequired);
    }
}
