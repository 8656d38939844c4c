/*
 * Holds app-wide settings parsed from JSON: branding, colours, phone, price and date formats,
 * feature flags, and nested menu, profile, map and auth settings. Field initializers give defaults
 * that stay for any key absent from the JSON, while nested objects without initializers stay null
 * until set. setConfigLight copies a subset of these values from another instance into this one.
 * Several flags have two getter or setter names that read and write the same field.
 */
package demo.pixlpark.mylibrary.models.config;

import com.google.gson.annotations.Expose;

import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.config.maps.Maps;
import demo.pixlpark.mylibrary.models.config.phoneConverter.PhoneRuleSet;

public class Configuration {
    @Expose
    private Localization localization = new Localization();

    @Expose
    private String logo ="http://cdn.fotoline.example/data2/accounts//222/mobile-app/logo/865549f27047faa09c1262be1e4c1770.jpg";
    @Expose
    private String companyName = "Fotoline";
    @Expose
    private String lastModifiedDate = "";
    @Expose
    private Colors colors = new Colors();
    @Expose
    private boolean isNewsAvailable = true;
    @Expose
    private boolean isFirstSelectShipping = false;
    @Expose
    private String phoneMask = "+7 (###) ###-##-##";
    /**
     * Has no default and stays null until set, so code reading getPhoneRules must handle null
     * alongside the fixed phoneMask default.
     */
    @Expose
    private PhoneRuleSet phoneRules = null;
    /**
     * Number pattern with grouped digits, two fixed decimal places and a quoted literal suffix; it
     * is only stored here, and no formatting happens in this class.
     */
    @Expose
    private String priceFormat = "### ### ### ##0.00 '₽'";
    @Expose
    private String dateFormat = "HH:mm dd.MM.yyyy";
    @Expose
    private String aboutUrl = "";
    @Expose
    private boolean isAffiliateAvailable = false;
    @Expose
    private boolean isDuplicateAvailable = false;
    @Expose
    private boolean notEditablePhone = false;

    /**
     * These four nested settings have no initializer, so their getters return null until a setter
     * or deserialization fills them.
     */
    @Expose
    private MenuElements menuElements;
    @Expose
    private ProfileElements profileElements;
    @Expose
    private Maps maps;
    @Expose
    private AuthSettings authSettings;

    /**
     * Boxes the primitive field, so it never returns null; isFirstSelectShipping returns the same
     * value.
     */
    public Boolean getFirstSelectShipping() {
        return isFirstSelectShipping;
    }

    /**
     * Same field as getIsAffiliateAvailable and setIsAffiliateAvailable.
     */
    public boolean isAffiliateAvailable() {
        return isAffiliateAvailable;
    }

    public void setAffiliateAvailable(boolean affiliateAvailable) {
        isAffiliateAvailable = affiliateAvailable;
    }

    public AuthSettings getAuthSettings() {
        return authSettings;
    }

    public void setAuthSettings(AuthSettings authSettings) {
        this.authSettings = authSettings;
    }

    /**
     * Both methods box primitive fields, so neither returns null. Neither flag has a setter, and
     * setConfigLight does not copy either one.
     */
    public Boolean getIsDuplicateAvailable() { return isDuplicateAvailable; }

    public Boolean isNotEditablePhone() { return notEditablePhone; }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public Maps getMaps() {
        return maps;
    }

    public void setMaps(Maps maps) {
        this.maps = maps;
    }



    public void setPhoneRules(PhoneRuleSet phoneRules) {
        this.phoneRules = phoneRules;
    }

    public MenuElements getMenuElements() {
        return menuElements;
    }

    public void setMenuElements(MenuElements menuElements) {
        this.menuElements = menuElements;
    }

    public ProfileElements getProfileElements() {
        return profileElements;
    }

    public void setProfileElements(ProfileElements profileElements) {
        this.profileElements = profileElements;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getPriceFormat() {
        return priceFormat;
    }

    public void setPriceFormat(String priceFormat) {
        this.priceFormat = priceFormat;
    }

    public boolean getIsAffiliateAvailable() {
        return isAffiliateAvailable;
    }

    public void setIsAffiliateAvailable(boolean isAffiliateAvailable) {
        this.isAffiliateAvailable = isAffiliateAvailable;
    }

    public String getPhoneMask() {
        return phoneMask;
    }

    public void setPhoneMask(String phoneMask) {
        this.phoneMask = phoneMask;
    }

    public PhoneRuleSet getPhoneRules() {
        return phoneRules;
    }

    /**
     * isNewsAvailable/setNewsAvailable and isIsNewsAvailable/setIsNewsAvailable all act on the one
     * isNewsAvailable field.
     */
    public boolean isNewsAvailable() {
        return isNewsAvailable;
    }

    public void setNewsAvailable(boolean newsAvailable) {
        isNewsAvailable = newsAvailable;
    }

    public Boolean isFirstSelectShipping() {
        return isFirstSelectShipping;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setFirstSelectShipping(Boolean firstSelectShipping) {
        isFirstSelectShipping = firstSelectShipping;
    }

    public Localization getLocalization() {
        return localization;
    }

    public void setLocalization(Localization localization) {
        this.localization = localization;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Colors getColors() {
        return colors;
    }

    public void setColors(Colors colors) {
        this.colors = colors;
    }

    public boolean isIsNewsAvailable() {
        return isNewsAvailable;
    }

    public void setIsNewsAvailable(boolean isNewsAvailable) {
        this.isNewsAvailable = isNewsAvailable;
    }

    /**
     * Overwrites this instance's settings with those of the given configuration, one setter at a
     * time. Objects such as colors, maps, menuElements and authSettings are shared by reference,
     * not copied, so later changes to them show in both configurations. Localization,
     * lastModifiedDate, isDuplicateAvailable and notEditablePhone keep their current values. The
     * argument must be non-null. Its isFirstSelectShipping value comes from a primitive field, so
     * the Boolean setter never receives null.
     */
    public void setConfigLight(Configuration configuration) {
        setLogo(configuration.getLogo());
        setCompanyName(configuration.getCompanyName());
        setPhoneMask(configuration.getPhoneMask());
        setColors(configuration.getColors());
        setDateFormat(configuration.getDateFormat());
        setPriceFormat(configuration.getPriceFormat());
        setProfileElements(configuration.getProfileElements());
        setMenuElements(configuration.getMenuElements());
        setFirstSelectShipping(configuration.isFirstSelectShipping());
        setIsAffiliateAvailable(configuration.getIsAffiliateAvailable());

        setPhoneMask(configuration.getPhoneMask());
        setPhoneRules(configuration.getPhoneRules());
        setMaps(configuration.getMaps());
        setNewsAvailable(configuration.isNewsAvailable());
        setFirstSelectShipping(configuration.isFirstSelectShipping());
        setAboutUrl(configuration.getAboutUrl());
        setAuthSettings(configuration.getAuthSettings());
    }

    @Override
    public String toString() {
        // Omits aboutUrl, isDuplicateAvailable, notEditablePhone, maps and authSettings from the
        // text.
        return "Configuration{" +
                "localization=" + localization +
                ", logo='" + logo + '\'' +
                ", companyName='" + companyName + '\'' +
                ", lastModifiedDate='" + lastModifiedDate + '\'' +
                ", colors=" + colors +
                ", isNewsAvailable=" + isNewsAvailable +
                ", isFirstSelectShipping=" + isFirstSelectShipping +
                ", phoneMask='" + phoneMask + '\'' +
                ", phoneRules=" + phoneRules +
                ", priceFormat='" + priceFormat + '\'' +
                ", dateFormat='" + dateFormat + '\'' +
                ", isAffiliateAvailable=" + isAffiliateAvailable +
                ", menuElements=" + menuElements +
                ", profileElements=" + profileElements +
                '}';
    }
}
