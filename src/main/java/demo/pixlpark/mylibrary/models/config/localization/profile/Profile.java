/*
 * Holds the text values of one JSON section, mapped by Gson through @SerializedName keys into
 * String fields plus four nested objects: Confirmation, Dialog from this package, About and
 * Feedback. Gson fills the object when parsing, and callers then read it through getters or
 * replace parts with setters. No field depends on another. toString renders every field,
 * delegating each nested object to its own toString.
 */
package demo.pixlpark.mylibrary.models.config.localization.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    /**
     * A field without an initializer stays null when the JSON omits its key, and its getter then
     * returns null, so callers must handle a missing entry.
     */
    @Expose
    @SerializedName("frontend")
    private String frontend;
    @Expose
    @SerializedName("shipping")
    private String shipping;
    @Expose
    @SerializedName("bonuses_")
    private String bonuses_;
    @Expose
    @SerializedName("exitProfile")
    private String exitProfile;
    /**
     * About and Feedback are read as nested JSON objects. If the key holds a non-object value,
     * such as a plain string, Gson fails the whole parse with a syntax exception rather than
     * leaving the field null.
     */
    @Expose
    @SerializedName("about")
    private About about;
    @Expose
    @SerializedName("feedback")
    private Feedback feedback;
    /**
     * The key is "affiliateCode_" with an underscore, while the field and its accessors drop it.
     * JSON that uses a plain "affiliateCode" key leaves this field null.
     */
    @Expose
    @SerializedName("affiliateCode_")
    private String affiliateCode;
    @Expose
    @SerializedName("affiliateButton")
    private String affiliateButton;
    /**
     * From here through confirmEdit, each field is a plain string whose key matches its name
     * exactly, declared in the same order that toString prints them first.
     */
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("auth")
    private String auth;
    @Expose
    @SerializedName("register")
    private String register;
    @Expose
    @SerializedName("changeTown")
    private String changeTown;
    @Expose
    @SerializedName("edit")
    private String edit;
    @Expose
    @SerializedName("clearCache")
    private String clearCache;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("authTitle")
    private String authTitle;
    @Expose
    @SerializedName("enterViaPhone")
    private String enterViaPhone;
    @Expose
    @SerializedName("enterViaEmail")
    private String enterViaEmail;
    /**
     * Holds whatever text the JSON supplies under "password", and toString prints it in full like
     * the other strings.
     */
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("enter")
    private String enter;
    @Expose
    @SerializedName("confirm")
    private String confirm;
    @Expose
    @SerializedName("registerTitle")
    private String registerTitle;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("confirmLabel")
    private String confirmLabel;
    @Expose
    @SerializedName("next")
    private String next;
    @Expose
    @SerializedName("editTitle")
    private String editTitle;
    @Expose
    @SerializedName("confirmEdit")
    private String confirmEdit;
    /**
     * The declared type is Dialog from this package, not the store package's Dialog. The two
     * classes bind different keys.
     */
    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;
    /**
     * Gson fills this from the object under "dialog" using the keys confirmButton, confirmMessage
     * and affiliate. A missing key leaves it null, so callers of getDialog must check before
     * reading.
     */
    @Expose
    @SerializedName("dialog")
    private Dialog dialog;

    public String getFrontend() {
        return frontend;
    }

    /**
     * Each setter only replaces its field, with no validation and no effect on other fields.
     * Passing null is accepted, and toString later shows that field as null.
     */
    public void setFrontend(String frontend) {
        this.frontend = frontend;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    /**
     * Gson reads and writes the fields directly by reflection, so accessor names, with or without
     * an underscore, have no effect on the JSON keys.
     */
    public String getBonuses_() {
        return bonuses_;
    }

    public void setBonuses_(String bonuses_) {
        this.bonuses_ = bonuses_;
    }

    public String getExitProfile() {
        return exitProfile;
    }

    public void setExitProfile(String exitProfile) {
        this.exitProfile = exitProfile;
    }

    /**
     * Returns the stored nested object itself rather than a copy, so changes made to it are seen
     * by this Profile and by its toString.
     */
    public About getAbout() {
        return about;
    }

    public void setAbout(About about) {
        this.about = about;
    }

    public Feedback getFeedback() {
        return feedback;
    }

    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    public String getAffiliateCode() {
        return affiliateCode;
    }

    public void setAffiliateCode(String affiliateCode) {
        this.affiliateCode = affiliateCode;
    }

    public String getAffiliateButton() {
        return affiliateButton;
    }

    public void setAffiliateButton(String affiliateButton) {
        this.affiliateButton = affiliateButton;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getChangeTown() {
        return changeTown;
    }

    public void setChangeTown(String changeTown) {
        this.changeTown = changeTown;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getClearCache() {
        return clearCache;
    }

    public void setClearCache(String clearCache) {
        this.clearCache = clearCache;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAuthTitle() {
        return authTitle;
    }

    public void setAuthTitle(String authTitle) {
        this.authTitle = authTitle;
    }

    public String getEnterViaPhone() {
        return enterViaPhone;
    }

    public void setEnterViaPhone(String enterViaPhone) {
        this.enterViaPhone = enterViaPhone;
    }

    public String getEnterViaEmail() {
        return enterViaEmail;
    }

    public void setEnterViaEmail(String enterViaEmail) {
        this.enterViaEmail = enterViaEmail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEnter() {
        return enter;
    }

    public void setEnter(String enter) {
        this.enter = enter;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getRegisterTitle() {
        return registerTitle;
    }

    public void setRegisterTitle(String registerTitle) {
        this.registerTitle = registerTitle;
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

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public void setConfirmLabel(String confirmLabel) {
        this.confirmLabel = confirmLabel;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getEditTitle() {
        return editTitle;
    }

    public void setEditTitle(String editTitle) {
        this.editTitle = editTitle;
    }

    public String getConfirmEdit() {
        return confirmEdit;
    }

    public void setConfirmEdit(String confirmEdit) {
        this.confirmEdit = confirmEdit;
    }

    /**
     * Returns null when the JSON has no "confirmation" object. A present but empty object, {},
     * yields a Confirmation whose six strings are all null.
     */
    public Confirmation getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    /**
     * Returns the same Dialog instance on every call until setDialog replaces it.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Builds the text in a fixed order: the strings from title to confirmEdit, then confirmation
     * and dialog, then the affiliate, frontend, shipping, bonuses and exitProfile strings, and
     * finally about and feedback. String values are quoted and nested objects are not, and a null
     * field of either kind prints as null. Confirmation declares no toString, so it prints as its
     * class name and hexadecimal hash code, while Dialog prints its three fields.
     */
    @Override
    public String toString() {
        return new StringBuffer("Profile{")
                .append("title='").append(title).append('\'')
                .append(", auth='").append(auth).append('\'')
                .append(", register='").append(register).append('\'')
                .append(", changeTown='").append(changeTown).append('\'')
                .append(", edit='").append(edit).append('\'')
                .append(", clearCache='").append(clearCache).append('\'')
                .append(", phone='").append(phone).append('\'')
                .append(", email='").append(email).append('\'')
                .append(", authTitle='").append(authTitle).append('\'')
                .append(", enterViaPhone='").append(enterViaPhone).append('\'')
                .append(", enterViaEmail='").append(enterViaEmail).append('\'')
                .append(", password='").append(password).append('\'')
                .append(", enter='").append(enter).append('\'')
                .append(", confirm='").append(confirm).append('\'')
                .append(", registerTitle='").append(registerTitle).append('\'')
                .append(", firstName='").append(firstName).append('\'')
                .append(", lastName='").append(lastName).append('\'')
                .append(", confirmLabel='").append(confirmLabel).append('\'')
                .append(", next='").append(next).append('\'')
                .append(", editTitle='").append(editTitle).append('\'')
                .append(", confirmEdit='").append(confirmEdit).append('\'')
                .append(", confirmation=").append(confirmation)
                .append(", dialog=").append(dialog)
                .append(", affiliateCode='").append(affiliateCode).append('\'')
                .append(", affiliateButton='").append(affiliateButton).append('\'')
                .append(", frontend='").append(frontend).append('\'')
                .append(", shipping='").append(shipping).append('\'')
                .append(", bonuses_='").append(bonuses_).append('\'')
                .append(", exitProfile='").append(exitProfile).append('\'')
                .append(", about=").append(about)
                .append(", feedback=").append(feedback)
                .append('}')
                .toString();
    }
}
