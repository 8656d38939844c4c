/*
 * Form field model: label, type and flags come from JSON, while choice strings, the selected
 * choice, a UUID and an id are held locally. The no-arg constructor gives each instance a random
 * UUID. The FieldView constructor copies a view's state back into a Field.
 */
package demo.pixlpark.mylibrary.models.products;

import android.util.Log;

import com.google.gson.annotations.Expose;

import demo.pixlpark.mylibrary.models.docs_photos.FieldView;

import java.util.Arrays;
import java.util.UUID;

public class Field {
    /**
     * Codes stored in type; COPIES is the only negative one and is not listed in the comment on
     * the type field.
     */
    public final static int SINGLELINE = 0;
    public final static int MULTILINE = 1;
    public final static int CHECKBOX = 2;
    public final static int SELECT = 3;
    public final static int COPIES = -1;


    @Expose
    private String label;
    @Expose
    private Integer type; // SINGLELINE = 0, MULTILINE = 1, CHECKBOX = 2, SELECT = 3
    @Expose
    private Boolean isReadOnly;
    @Expose
    private Boolean isHidden;
    @Expose
    private Boolean isRequired;
    @Expose
    private Boolean showOnRegistration;
    @Expose
    private String value;

    private String[] choiceStrings = null;
    private String selectedChoice = null;
    private UUID uuid;

    private int id;

    /**
     * Gson uses this no-arg constructor when one exists, so deserialized fields also receive a
     * fresh random UUID.
     */
    public Field(){
        uuid = UUID.randomUUID();
    }

    /**
     * Copies every value from the view but never assigns uuid, so a Field built here has a null
     * UUID.
     */
    public Field(FieldView fieldView) {
        label = fieldView.getLabel();
        type = fieldView.getType();
        isReadOnly = fieldView.getReadOnly();
        isHidden = fieldView.getHidden();
        isRequired = fieldView.getRequired();
        showOnRegistration = fieldView.getShowOnRegistration();
        // Logs the source view before value and the choice data are copied.
        Log.d(this.getClass().getSimpleName(), this.getClass().getSimpleName() + "Field (FieldView fieldView) "+fieldView);
        value = fieldView.getValue();
        choiceStrings = fieldView.getChoiceStrings();
        selectedChoice = fieldView.getSelectedChoice();
        id = fieldView.getId();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUuid(){ return uuid; }

    public String getSelectedChoice() {
        return selectedChoice;
    }

    public String[] getChoiceStrings() {
        return choiceStrings;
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

    public Boolean getIsReadOnly() {
        return isReadOnly;
    }

    /**
     * Returns the boxed value, which is null when JSON left it out, so unboxing it at the call
     * site can throw.
     */
    public Boolean isHidden(){ return isHidden; }

    public Boolean isRequired(){ return isRequired; }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Field{" +
                "label='" + label + '\'' +
                ", type=" + type +
                ", isReadOnly=" + isReadOnly +
                ", isHidden=" + isHidden +
                ", isRequired=" + isRequired +
                ", showOnRegistration=" + showOnRegistration +
                ", value='" + value + '\'' +
                ", choiceStrings=" + Arrays.toString(choiceStrings) +
                ", selectedChoice='" + selectedChoice + '\'' +
                ", uuid=" + uuid +
                ", id=" + id +
                '}';
    }
}
