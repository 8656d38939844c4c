/*
 * Splits an output mask into a country part, which ends at its last 'C', and a number part. For
 * each input rule it derives a number template in which the area-code 'A' slots either become 'N'
 * digit slots or are removed. PhoneConverter fills the 'C' and 'N' positions using the index lists
 * this class exposes. The number template and its indices are shared fields that are rebuilt only
 * when the rule changes, so calling getNumberString and getNumberIndices with the same rule
 * returns a matching pair.
 */
package demo.pixlpark.ru.utils.phoneConverter;

import demo.pixlpark.mylibrary.models.config.phoneConverter.PhoneInputRule;
import demo.pixlpark.mylibrary.models.config.phoneConverter.PhoneOutputRule;

import java.util.ArrayList;
import java.util.List;

public class PhoneOutputInfo {
    /**
     * Positions of each 'C' in countryString, in ascending order.
     */
    private List<Integer> countryIndices;
    private String countryString;

    /**
     * The number part as cut from the mask, still holding its 'A' slots; numberString is rebuilt
     * from it for each rule.
     */
    private String fullNumberString;
    private List<Integer> numberIndices;
    private String numberString;

    private String lastCountryCode;
    private int lastAreaCodeMinLength;

    public PhoneOutputInfo(PhoneOutputRule outputSpec) {
        String fullTemplate = outputSpec.phoneOutputMask;

        countryIndices = new ArrayList<>();
        // The mask is split after the last 'C'. With no 'C' the index stays -1, so the country
        // part is empty and the whole mask goes to the number part.
        int lastIndexOfC = -1;
        for (int i = 0; i < fullTemplate.length(); i++) {
            if (fullTemplate.charAt(i) == 'C'){
                lastIndexOfC = i;
            }
        }

        // For "+C (AAA) NNN-NN-NN" the country part is "+C" and the number part is " (AAA)
        // NNN-NN-NN", so literals after the last 'C' go with the number.
        countryString = fullTemplate.substring(0, lastIndexOfC + 1);
        fullNumberString = numberString = fullTemplate.substring(lastIndexOfC + 1);

        for (int i = 0; i < countryString.length(); i++) {
            if (countryString.charAt(i) == 'C'){
                countryIndices.add(i);
            }
        }
    }

    public String getCountryString() {
        return countryString;
    }

    public List<Integer> getCountryIndices() {
        return countryIndices;
    }

    public String getNumberString(PhoneInputRule input) {
        setNumberPart(input);
        return numberString;
    }

    public List<Integer> getNumberIndices(PhoneInputRule input) {
        setNumberPart(input);
        return numberIndices;
    }

    private void setNumberPart(PhoneInputRule input)  {
        // Cached by country code and minimum area-code length.
        // lastCountryCode starts null, so the first call always computes.
        if (input.countryCode.equals(lastCountryCode) && input.areaCodeMinLength == lastAreaCodeMinLength){
            return;
        } else{
            lastCountryCode = input.countryCode;
            lastAreaCodeMinLength = input.areaCodeMinLength;
        }
        numberString = fullNumberString;
        int areaCodesInTemplate = 0;
        // Only the 'A's between the first '(' and the first ')' are counted. If either bracket is
        // missing, the counted region extends to the start or the end of the string.
        int templateStart = numberString.indexOf('(');
        if (templateStart < 0){
            templateStart = 0;
        }
        int areaStringEnd = numberString.indexOf(')');
        if (areaStringEnd < 0){
            areaStringEnd = numberString.length();
        }
        String areaCode = numberString.substring(templateStart, areaStringEnd);
        for (char c: areaCode.toCharArray()
             ) {
            if (c == 'A'){
                areaCodesInTemplate++;
            }
        }
        // Up to areaCodeMinLength of the 'A's become 'N', starting from the left of the whole
        // string, and every remaining 'A' is deleted. "(AAAA) NNN-NN-NN" with a minimum of 3 gives
        // "(NNN) NNN-NN-NN".
        int realLength = (areaCodesInTemplate < input.areaCodeMinLength)  ? (areaCodesInTemplate) : (input.areaCodeMinLength);
        for (int i = 0; i < realLength; i++) {
            numberString = numberString.replaceFirst("A", "N");
        }
        numberString = numberString.replace("A", "");

        // Digit slots in ascending order; PhoneConverter fills them left to right.
        numberIndices = new ArrayList<>();
        for (int i = 0; i < numberString.length(); i++) {
            if (numberString.charAt(i) == 'N'){
                numberIndices.add(i);
            }
        }
    }
}
