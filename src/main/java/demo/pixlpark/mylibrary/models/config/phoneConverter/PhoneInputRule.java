/*
 * Describes how a typed phone number is checked: a country code, an optional trunk prefix, and
 * minimum and maximum total lengths that count the country code digits. The static presets build
 * fixed rules, while getFrom derives one from a mask. getNumberMinLength and getNumberMaxLength
 * turn the totals into national-number lengths by subtracting the country code length, so
 * countryCode must be non-null; the empty preset uses "" for that.
 */
package demo.pixlpark.mylibrary.models.config.phoneConverter;

import com.google.gson.annotations.Expose;

///  правила что использовать и как конвертировать
/// при вводе ввели - как конвертировать
public class PhoneInputRule {
    /// Заголовок
    @Expose
    public String title;
    // Код страны
    @Expose
    public String countryCode;
    /// Префикс выхода на междугороднюю связь, например 8
    @Expose
    public String trunkPrefix;


    /// Минимальная длина номера телефона вместе с кодом страны
    @Expose
    public int phoneMinLength;
    ///  Максимальная длина номера телефона
    @Expose
    public int phoneMaxLength;
    /// Минимальная длина кода города
    @Expose
    public int areaCodeMinLength;

    /**
     * The second argument becomes countryCode, and trunkPrefix may be "" where no prefix applies.
     */
    public PhoneInputRule(String _title, String _areaCallingCode, String _trunkPrefix, int _minPhoneLength, int _maxPhoneLength) {
        super();
        title = _title;
        countryCode = _areaCallingCode;
        trunkPrefix = _trunkPrefix;
        phoneMinLength = _minPhoneLength;
        phoneMaxLength = _maxPhoneLength;
        // Not a parameter, so every rule built through this constructor gets 5.
        areaCodeMinLength = 5;
    }

    /**
     * For example the Czech preset gives 9 - 3 = 6, and the Russian one 11 - 1 = 10.
     */
    public int getNumberMinLength() {
        return phoneMinLength - countryCode.length();
    }

    public int getNumberMaxLength() {
        return phoneMaxLength - countryCode.length();
    }


    public static PhoneInputRule getFrom(String phoneMask) {
        /// Цифры маски составляют код страны, длина номера = цифры + символы '#'
        String countryCodeDigit = "";
        // Counts every digit and every '#', while '+', spaces, brackets and dashes add nothing;
        // e.g. "+7 (###) ###-##-##" yields code "7" and count 1 + 10 = 11, used as both minimum
        // and maximum.
        int N_count = 0;

        for (int i = 0; i < phoneMask.length(); i++) {
            char c = phoneMask.charAt(i);
            if (Character.isDigit(c)) {
                countryCodeDigit += c;
                N_count++;
            }
            if (c == '#') {
                N_count++;
            }
        }
        return new PhoneInputRule("", countryCodeDigit, "", N_count, N_count);
    }

    public final static PhoneInputRule getEmpty() {
        // No country code, so the national limits equal the totals, 3 to 15.
        return new PhoneInputRule("Empty", "", "", 3, 15);
    }


    public final static PhoneInputRule getRussian() {
        return new PhoneInputRule("Russian", "7", "8", 2 + 8 + 1, 2 + 8 + 1);
    }

    public final static PhoneInputRule getCzech() {
        return new PhoneInputRule("Czech", "420", "", 9, 15);
    }

    public final static PhoneInputRule getHongKong() {
        return new PhoneInputRule("HongKong", "852", "", 3 + 2 + 6, 11);
    }

    public final static PhoneInputRule getIndian() {
        // Totals 9 to 15 minus the two code digits give national lengths 7 to 13.
        return new PhoneInputRule("Indian", "91", "0", 2 + 1 + 6, 11 + 4);
    }

    public final static PhoneInputRule getIreland() {
        return new PhoneInputRule("Ireland", "353", "0", 3 + 2 + 5, 14);
    }

    public final static PhoneInputRule getLatvian() {
        return new PhoneInputRule("Latvian", "371", "", 10, 11);
    }

    public final static PhoneInputRule getRomanian() {
        return new PhoneInputRule("Romanian", "40", "0", 2 + 1 + 8, 11);
    }

    public final static PhoneInputRule getSpanish() {
        return new PhoneInputRule("Spanish", "34", "", 2 + 9, 11);
    }

    public final static PhoneInputRule getTurkish() {
        return new PhoneInputRule("Turkish", "90", "0", 2 + 1 + 9, 12);
    }

    public final static PhoneInputRule getUkraine() {
        return new PhoneInputRule("Ukraine", "380", "0", 3 + 2 + 7, 12);
    }

    public final static PhoneInputRule getUzbek() {
        return new PhoneInputRule("Uzbek", "998", "8", 12, 12);
    }

    public final static PhoneInputRule getBelarus() {
        return new PhoneInputRule("Belarus", "375", "8", 3 + 9, 13);
    }
}
