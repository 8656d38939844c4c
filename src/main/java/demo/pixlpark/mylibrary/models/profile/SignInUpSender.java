/*
 * Gson request body whose constructors fill only the fields one request needs; the rest stay null,
 * and setters add more. Gson leaves null fields out of its output unless serializeNulls is set, so
 * each body carries just the keys that were set.
 */
package demo.pixlpark.mylibrary.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-in, sign-up, code and profile edit requests. photolabId is the city id.
 */
public class SignInUpSender {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Integer, unlike the constructors' int parameters, which are boxed into it; the no-argument
     * constructor leaves it null.
     */
    @SerializedName("photolabId")
    @Expose
    private Integer photolabId;
    @SerializedName("anonymousToken")
    @Expose
    private String anonymousToken;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    /**
     * verificationCode and securityStamp are set by no constructor; callers set them on an
     * existing body.
     */
    @SerializedName("verificationCode")
    @Expose
    private String verificationCode;
    @SerializedName("securityStamp")
    @Expose
    private String securityStamp;
    /**
     * Integer, so it can be left out; setType is the only way to set it.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("affiliateCodeString")
    @Expose
    private String affiliateCodeString;

    /**
     * Leaves every field null, for bodies built entirely through setters.
     */
    public SignInUpSender() {
    }

    /**
     * Email and password with the city id; phone and names stay null.
     */
    public SignInUpSender(String email, String password, int cityId) {
        this.email = email;
        this.password = password;
        this.photolabId = cityId;
    }

    /**
     * Phone with the city id only; with cityId 5 the body holds phone and photolabId 5 alone under
     * default Gson settings.
     */
    public SignInUpSender(String phone, int cityId) {
        this.phone = phone;
        this.photolabId = cityId;
    }

    /**
     * Profile fields plus the city id; password stays null, so this body does not carry one.
     */
    public SignInUpSender(String phone, String email, String firstName, String lastName, int cityId) {
        this.phone = phone;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.photolabId = cityId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getPhotolabId() {
        return photolabId;
    }

    public void setPhotolabId(Integer photolabId) {
        this.photolabId = photolabId;
    }

    public String getAnonymousToken() {
        return anonymousToken;
    }

    public void setAnonymousToken(String anonymousToken) {
        this.anonymousToken = anonymousToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getSecurityStamp() {
        return securityStamp;
    }

    public void setSecurityStamp(String securityStamp) {
        this.securityStamp = securityStamp;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * There is no getter, so the value leaves the object only through serialization.
     */
    public void setAffiliateCodeString(String affiliateCodeString) {
        this.affiliateCodeString = affiliateCodeString;
    }
}
