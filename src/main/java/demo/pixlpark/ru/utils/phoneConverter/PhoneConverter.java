/*
 * Formats and checks phone numbers as they are typed, using a set of input rules and a mask built
 * from the first output rule. One shared instance holds these rules, and setPhoneRules replaces
 * that instance. format and isValid work on the rule that selectedInputNumber points to.
 * setActualInputFrom, or actualFormat, which calls it, must choose that rule first, or the first
 * rule is used. format removes a matching country code or trunk prefix, puts the remaining digits
 * into the number template from PhoneOutputInfo, and returns the filled text along with the
 * still-empty tail of the template.
 */
package demo.pixlpark.ru.utils.phoneConverter;

import android.text.TextUtils;
import android.util.Pair;

import demo.pixlpark.mylibrary.models.config.phoneConverter.PhoneInputRule;
import demo.pixlpark.mylibrary.models.config.phoneConverter.PhoneOutputRule;
import demo.pixlpark.mylibrary.models.config.phoneConverter.PhoneRuleSet;

import java.util.Iterator;
import java.util.List;

public class PhoneConverter {

    /**
     * Shared instance returned by getInstance. setPhoneRules swaps in a new object, so references
     * taken earlier keep the old rules and the old selection.
     */
    private static PhoneConverter instance;
    private PhoneRuleSet phoneRules;
    /**
     * Index into phoneRules.inputRules of the rule used by getSelectedInput, format and isValid.
     * setActualInputFrom changes it, and the constructor sets it to 0.
     */
    public int selectedInputNumber;
    /**
     * Built from the first output rule only; the other output rules are not read here.
     */
    private PhoneOutputInfo output;

    public static PhoneConverter getInstance(){
        if (instance == null){
            instance = new PhoneConverter(null, null);
        }
        return instance;
    }

    public PhoneInputRule getSelectedInput(){
        return phoneRules.inputRules.get(selectedInputNumber);
    }

    public int getInputsCount(){
        return phoneRules.inputRules.size();
    }

    /**
     * Rules come from the object if one is given, otherwise they are parsed from rulesString,
     * otherwise a default set of one empty input rule and the default output rule is used. An
     * empty input list gets an empty rule added, so index 0 is valid for getSelectedInput.
     * outputRules needs at least one rule for the output template built below.
     */
    private PhoneConverter(PhoneRuleSet rules, String rulesString) {
        if (rules != null){
            phoneRules = rules;
        } else {
            if (rulesString != null){
                phoneRules = PhoneRuleSet.from(rulesString);
            } else {
                phoneRules = new PhoneRuleSet();
                phoneRules.inputRules.add(PhoneInputRule.getEmpty());
                phoneRules.outputRules.add(PhoneOutputRule.getDefault());
            }
        }
        if (phoneRules.inputRules.size() == 0){
            phoneRules.inputRules.add(PhoneInputRule.getEmpty());
        }
        selectedInputNumber = 0;
        output = new PhoneOutputInfo(phoneRules.outputRules.get(0));
    }

    public static void setPhoneRules(PhoneRuleSet rules, String rulesString){
        instance = new PhoneConverter(rules, rulesString);
    }

    /**
     * Works on the digits only, in three passes: first a rule whose country code starts them, then
     * one whose trunk prefix does, then the first rule with no country code. List order breaks
     * ties, so "+7 (912)" reduces to "7912" and picks the first rule with code "7". Returns the
     * index, or -1 for empty input or no match, and in that case leaves the selection unchanged.
     */
    public int setActualInputFrom(String fullPhone) {
        if (TextUtils.isEmpty(fullPhone)){
            return -1;
        }
        fullPhone = getOnlyNumbersFrom(fullPhone);
        int inputCount = phoneRules.inputRules.size();
        String code;
        //поиск по номеру страны
        for (int i = 0; i < inputCount; i++) {
            code = phoneRules.inputRules.get(i).countryCode;
            if (!code.isEmpty() && fullPhone.startsWith(code)) {
                selectedInputNumber = i;
                return i;
            }
        }
        //поиск по префиксу
        for (int i = 0; i < inputCount; i++) {
            code =  phoneRules.inputRules.get(i).trunkPrefix;
            if (!code.isEmpty() && fullPhone.startsWith(code)) {
                selectedInputNumber = i;
                return i;
            }
        }
        //выбираем по умолчанию
        for (int i = 0; i < inputCount; i++) {
            if (phoneRules.inputRules.get(i).countryCode.isEmpty()) {
                selectedInputNumber = i;
                return i;
            }
        }
        return -1;
    }


    /**
     * Runs the same three tests as setActualInputFrom without changing the selection. Because the
     * tests run rule by rule, any rule with an empty country code makes every non-empty input
     * return true.
     */
    public boolean checkActualInputFrom(String fullPhone) {
        if (TextUtils.isEmpty(fullPhone)){
            return false;
        }
        fullPhone = getOnlyNumbersFrom(fullPhone);

        //поиск по номеру страны
        String code;
        for (PhoneInputRule inputRule : phoneRules.inputRules){
            code = inputRule.countryCode;
            if (!code.isEmpty() && fullPhone.startsWith(code)) {
                return true;
            }
            //поиск по префиксу
            code =  inputRule.trunkPrefix;
            if (!code.isEmpty() && fullPhone.startsWith(code)) {
                return true;
            }
            //выбираем по умолчанию
            if (inputRule.countryCode.isEmpty()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Keeps every character for which Character.isDigit is true, which includes non-ASCII digits.
     * Null or empty input gives an empty string.
     */
    public static String getOnlyNumbersFrom(String notNumbers){
        if (TextUtils.isEmpty(notNumbers)){
            return "";
        }
        StringBuilder res = new StringBuilder();
        char[] chars = notNumbers.toCharArray();
        char c;
        for (int i = 0, length = chars.length; i < length; i++) {
            c = chars[i];
            if (Character.isDigit(c)){
                res.append(c);
            }
        }
        return res.toString();
    }

    /**
     * Drops the last digit and everything after it, as when one digit is deleted: "+7 (91" gives
     * "+7 (9". With no digit, or with the last digit at index 0, the result is empty.
     */
    public static String getStringBeforeLastDigit(String input) {
        int lastIndexOfDigit = input.length() - 1;
        while (lastIndexOfDigit >= 0 && !Character.isDigit(input.charAt(lastIndexOfDigit))){
            lastIndexOfDigit--;
        }
        if (lastIndexOfDigit < 1){
            return "";
        }
        return input.substring(0, lastIndexOfDigit);
    }

    public static String removeAfterLastDigit(String input) {
        int lastIndexOfDigit = input.length() - 1;
        while (lastIndexOfDigit >= 0 && !Character.isDigit(input.charAt(lastIndexOfDigit))){
            lastIndexOfDigit--;
        }
        // Keeps everything through the last digit, so "+7 (912) " gives "+7 (912". A lone digit at
        // index 0 is kept.
        if (lastIndexOfDigit < 0){
            return "";
        }
        if (lastIndexOfDigit == input.length() - 1){
            return input;
        }
        return input.substring(0, lastIndexOfDigit + 1);
    }

    /**
     * Gives one entry per input rule in list order, so an index here equals the matching
     * selectedInputNumber. Code "7" gives its flag string followed by " +7", and an empty code
     * gives the fallback string followed by " +".
     */
    public String[] getFlagStrings() {
        String[] result = new String [phoneRules.inputRules.size()];
        int i = 0;
        for (PhoneInputRule inputRule : phoneRules.inputRules){
            result[i] = PhoneFlags.getFlagFrom(inputRule.countryCode) + " +" + inputRule.countryCode;
            i++;
        }
        return result;
    }

    /**
     * Chooses a rule from the input and returns only the filled text. If no rule matches, the
     * input comes back unchanged.
     */
    public String actualFormat(String fullPhone) {
        String display;
        if (setActualInputFrom(fullPhone) < 0){
            display = fullPhone;
        } else {
            display = format(fullPhone).first;
        }
        return display;
    }

    /**
     * Returns the filled text first, and second the unfilled rest of the number template with each
     * slot shown as '_'. Both are worked out for the selected rule.
     */
    public Pair<String, String> format(String fullPhone) {
        // Input that no rule claims and that is longer than the selected country code is returned
        // as is, with an empty template. The && is evaluated before the ||.
        if (phoneRules.inputRules.size() == 0 || !checkActualInputFrom(fullPhone) && fullPhone.trim().length() > getSelectedInput().countryCode.length()){
            return new Pair<>(fullPhone, "");
        }
        fullPhone = getOnlyNumbersFrom(fullPhone);
        // A rule with no country code gets plain digits with '_' padding instead of a mask.
        if (getSelectedInput().countryCode.isEmpty()){
            return formatEmpty(fullPhone, getSelectedInput());
        }
        // There are too few digits to hold the country code, so the code alone is formatted. Empty
        // input under code "7" therefore shows the country part and the whole number template as
        // placeholders.
        if (fullPhone.length() < getSelectedInput().countryCode.length()){
            return format(getSelectedInput().countryCode);
        }

        // The prefix is searched across all rules, not only the selected one, and is removed
        // before the digits are placed.
        String prefix = actualPrefixFrom(fullPhone);
        fullPhone = fullPhone.substring(prefix.length());

        int activeNumberLength = getSelectedInput().getNumberMaxLength();
        if (fullPhone.length() > activeNumberLength){
            fullPhone = fullPhone.substring(0, activeNumberLength);
        }

        String numberTemplate = output.getNumberString(getSelectedInput());
        List<Integer> numberIndices = output.getNumberIndices(getSelectedInput());
        StringBuilder startPhone = new StringBuilder(numberTemplate);

        // cut at the first template position left unfilled
        int charsNumber = 0;
        // indexToCut stays at the template length when every 'N' slot receives a digit.
        int indexToCut = numberTemplate.length();
        for (Integer index : numberIndices) {
            if (charsNumber >= fullPhone.length()){
                indexToCut = index;
                break;
            }
            startPhone.setCharAt(index, fullPhone.charAt(charsNumber));
            charsNumber++;
        }
        // With template "(NNN) NNN-NN-NN" and digits "9123", slots 1, 2, 3 and 6 are filled and
        // the cut falls at 7. That gives "(912) 3" and a tail of "NN-NN-NN", shown as "__-__-__".
        String excessLength = startPhone.substring(0, indexToCut);
        String fullTemplate = numberTemplate.substring(indexToCut).replace('N', '_');

        int activeCharsCount = numberIndices.size();
        int minPhoneLength = getSelectedInput().getNumberMinLength();
        // Placeholders beyond the typed digits are dropped from the end, one slot and any literals
        // after it per step. This stops once the slot count reaches the larger of the rule's
        // minimum and the digit count. With 10 slots, a minimum of 7 and 4 digits, "__-__-__"
        // becomes "__-_" after three steps.
        while (activeCharsCount > minPhoneLength && activeCharsCount > fullPhone.length()) {
            activeCharsCount--;
            int lastIndex = fullTemplate.lastIndexOf("_");
            if (lastIndex < 0){
                break;
            }
            fullTemplate = fullTemplate.substring(0, lastIndex);
        }

        // When no placeholder is left, literals after the last digit are removed. With 8 digits
        // and a minimum of 7, "(912) 345-67-" with an empty tail becomes "(912) 345-67".
        if (fullTemplate.isEmpty()) {
            excessLength = removeAfterLastDigit(excessLength);
        }

        // The country part comes from the selected rule's code, not from the prefix that was
        // removed.
        return new Pair<>(createCountryPart(getSelectedInput().countryCode) + excessLength, fullTemplate);
    }



    /**
     * Pads with '_' up to phoneMinLength, counted before the digits are cut to phoneMaxLength. A
     * minimum of 5 and digits "12" give "12" and "___".
     */
    public Pair<String,String> formatEmpty(String fullPhone, PhoneInputRule inputRule) {
        StringBuilder fullTemplate = new StringBuilder();
        while (fullTemplate.length() + fullPhone.length() < inputRule.phoneMinLength) {
            fullTemplate.append('_');
        }
        int maxLength = inputRule.phoneMaxLength;
        if (fullPhone.length() > maxLength){
            fullPhone = fullPhone.substring(0, maxLength);
        }
        return new Pair<>(fullPhone, fullTemplate.toString());
    }



    /**
     * Returns the matched country code or trunk prefix itself, using the same first-match order as
     * setActualInputFrom, or empty when nothing matches.
     */
    private String actualPrefixFrom(String fullPhone) {
        int inputCount = phoneRules.inputRules.size();
        String code;
        //ищем по номеру страны
        for (int i = 0; i < inputCount; i++) {
            code = phoneRules.inputRules.get(i).countryCode;
            if (!code.isEmpty() && fullPhone.startsWith(code)) {
                return code;
            }
        }
        //ищем по префиксу страны
        for (int i = 0; i < inputCount; i++) {
            code =  phoneRules.inputRules.get(i).trunkPrefix;
            if (!code.isEmpty() && fullPhone.startsWith(code)) {
                return code;
            }
        }
        return "";
    }

    /**
     * Writes the code into the 'C' slots of the country mask and cuts at the first slot left
     * unfilled: mask "+CCC" with code "7" becomes "+7CC" and then "+7". If no 'C' is left, or one
     * sits at index 0, the whole string is kept.
     */
    private String createCountryPart(String code) {
        String fullTemplate = fillMask(code, output.getCountryString(), output.getCountryIndices());
        int underscoreIndex = fullTemplate.indexOf('C');
        if (underscoreIndex <= 0){
            underscoreIndex = fullTemplate.length();
        }
        fullTemplate = fullTemplate.substring(0, underscoreIndex);
        return fullTemplate;
    }

    /**
     * Puts one filler character into each listed position in order and stops when either the
     * characters or the positions run out. Extra characters are dropped.
     */
    private String fillMask(String filler, String template, List<Integer> nonstaticIndexes) {
        char[] chars = filler.toCharArray();
        StringBuilder startCountry = new StringBuilder(template);

        char  c;
        Iterator<Integer> iterator = nonstaticIndexes.iterator();
        Integer tmpIndex;
        for (char c_tmp : chars) {
            c = c_tmp;
            if (iterator.hasNext()){
                tmpIndex = iterator.next();
                startCountry.setCharAt(tmpIndex, c);
            } else {
                break;
            }
        }
        return startCountry.toString();
    }

    /**
     * Counts every digit in the field, country code included, and checks that count against the
     * selected rule's phoneMinLength and phoneMaxLength, both inclusive.
     */
    public boolean isValid(String filledTemplateField) {
        if (TextUtils.isEmpty(filledTemplateField)){
            return false;
        }
        String onlyNumbers = getOnlyNumbersFrom(filledTemplateField);
        int length = onlyNumbers.length();
        if (length < getSelectedInput().phoneMinLength || length > getSelectedInput().phoneMaxLength){
            return false;
        }
        return true;
    }
}
