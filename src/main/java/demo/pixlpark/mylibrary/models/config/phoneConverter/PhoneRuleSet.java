/*
 * Groups lists of input and output phone rules for Gson; from builds a set holding one of each,
 * both derived from the same mask.
 */
package demo.pixlpark.mylibrary.models.config.phoneConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhoneRuleSet {
    // Правила при вводе
    @Expose
    @SerializedName("inputRules")
    public List<PhoneInputRule> inputRules;
    // Правила при выводе
    @Expose
    @SerializedName("outputRules")
    public List<PhoneOutputRule> outputRules;

    public static PhoneRuleSet from(String phoneMask) {
        PhoneRuleSet rules = new PhoneRuleSet();
        // Relies on the no-argument constructor having created both lists.
        rules.inputRules.add(PhoneInputRule.getFrom(phoneMask));
        rules.outputRules.add(PhoneOutputRule.getFrom(phoneMask));
        return rules;
    }

    public PhoneRuleSet() {
        super();
        inputRules = new ArrayList<>();
        outputRules = new ArrayList<>();
    }

    public PhoneRuleSet(List<PhoneInputRule> inRules, List<PhoneOutputRule> outRules) {
        super();
        // Lists are stored as passed; a null argument is not replaced with an empty list.
        this.inputRules = inRules;
        this.outputRules = outRules;
    }

}
