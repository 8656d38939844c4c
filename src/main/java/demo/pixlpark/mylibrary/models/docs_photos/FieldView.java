/*
 * Pairs a form field's data, copied from a Field, with the Android View that displays it. The
 * exposed members hold what Gson serializes, while view, choiceStrings, selectedChoice, uuid and
 * id carry no @Expose. check validates a required field by reading the text of that view, so
 * setView has to be called before check for such fields. equals treats two instances as the same
 * field when type and uuid match.
 */
package demo.pixlpark.mylibrary.models.docs_photos;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.annotations.Expose;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.products.Field;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public class FieldView {

    @Expose
    private String label;
    @Expose
    private Integer type;
    @Expose
    private Boolean isReadOnly;
    @Expose
    private Boolean isHidden;
    @Expose
    private Boolean isRequired;

    /**
     * Not set by the Field constructor; only setShowOnRegistration or deserialization fills it.
     */
    @Expose
    private Boolean showOnRegistration;

    @Expose
    private String value;
    /**
     * Expected to be a TextInputLayout whenever check reads it.
     */
    private View view;

    private String[] choiceStrings = null;
    private String selectedChoice = null;

    private UUID uuid;

    private int id;

    public FieldView() {

    }

    /**
     * Each optional value is copied only when non-null, so absent values leave the field null;
     * uuid and id are taken unconditionally.
     */
    public FieldView(Field field) {
        uuid = field.getUuid();
        if (field != null) {
            label = field.getLabel();
        }
        if (field.getType() != null) {
            type = field.getType();
        }
        if (field.getIsReadOnly() != null) {
            isReadOnly = field.getIsReadOnly();
        }
        if (field.isHidden() != null) {
            isHidden = field.isHidden();
        }
        if (field.isRequired() != null) {
            isRequired = field.isRequired();
        }
        if (field.getValue() != null) {
            value = field.getValue();
        }
        if (field.getChoiceStrings() != null) {
            choiceStrings = field.getChoiceStrings();
        }
        if (field.getSelectedChoice() != null) {
            selectedChoice = field.getSelectedChoice();
        }
        id = field.getId();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSelectedChoice() {
        return selectedChoice;
    }

    public void setSelectedChoice(String selectedChoice) {
        this.selectedChoice = selectedChoice;
    }

    public String[] getChoiceStrings() {
        return choiceStrings;
    }

    public void setChoiceStrings(String[] choiceStrings) {
        this.choiceStrings = choiceStrings;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(Boolean readOnly) {
        isReadOnly = readOnly;
    }

    public Boolean getHidden() {
        return isHidden;
    }

    public void setHidden(Boolean hidden) {
        isHidden = hidden;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    public Boolean getShowOnRegistration() {
        return showOnRegistration;
    }

    public void setShowOnRegistration(Boolean v) {
        showOnRegistration = v;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Returns true unless the field is required and its type is not 2. For type -1 with
     * checkHidden set it passes without touching the view; otherwise the trimmed text of the
     * layout's EditText fails when empty or equal to the store's drop-list hint from Settings
     * localization, e.g. "   " trims to "" and fails.
     */
    public boolean check(boolean checkHidden) {

        if (isRequired && type != 2) {    //если поле обязательное и его тип не 2

            if (type == -1 && checkHidden) {
                return true;
            }

            TextInputLayout inputView = ((TextInputLayout) view);
            String str = inputView.getEditText().getText().toString().trim();

            //проверяем значение для выпадающего списка, если там установлен хинт
            String dropListHint = Settings.getLocalization().getStore().getDropListHint();
            if (TextUtils.isEmpty(str) || dropListHint.equals(str)) {
                // A non-empty blank message puts TextInputLayout into its error state with no
                // visible text, while the empty string below clears the error.
                inputView.setError("   ");
                return false;
            } else {
                inputView.setError("");
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        FieldView otherField = (FieldView) obj;
        // Label, value and flags are ignored: two views with equal type and uuid (null counts as
        // equal to null through Objects.equals) are equal even when their values differ.
        return !Objects.equals(type, otherField.type) || !Objects.equals(uuid, otherField.uuid) ? false : true;
    }

    @Override
    public String toString() {
        // Includes the view's own toString and the choice array's contents through
        // Arrays.toString.
        return "FieldView{" +
                "label='" + label + '\'' +
                ", type=" + type +
                ", isReadOnly=" + isReadOnly +
                ", isHidden=" + isHidden +
                ", isRequired=" + isRequired +
                ", showOnRegistration=" + showOnRegistration +
                ", value='" + value + '\'' +
                ", view=" + view +
                ", choiceStrings=" + Arrays.toString(choiceStrings) +
                ", selectedChoice='" + selectedChoice + '\'' +
                ", uuid=" + uuid +
                ", id=" + id +
                '}';
    }
}
