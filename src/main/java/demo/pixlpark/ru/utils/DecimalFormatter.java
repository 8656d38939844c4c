/*
 * Formats prices from a free-form pattern that may carry a quoted currency mark on either side and
 * any grouping and decimal marks, by rewriting it into a standard DecimalFormat pattern with
 * matching symbols. The detected decimal mark, the currency text and the last pattern are kept in
 * static fields. getPriceFromString depends on them, so parsing assumes the pattern from the most
 * recent format call.
 */
package demo.pixlpark.ru.utils;

import android.text.TextUtils;

import demo.pixlpark.mylibrary.LogMy;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class DecimalFormatter {

    private static final String LOG_TAG = DecimalFormatter.class.getSimpleName();

    static StringBuilder string;
    private static int indexDecimal = 0;
    private static Character decimalSeparator = '.';
    public static String currencyCharacter;
    private static final String DEFAULT_FORMAT = "###,###,###,##0.00";
    private static String format;

    /**
     * Example with the default pattern: the currency is the quoted tail, the group mark is a space
     * and the decimal mark is the dot at index 15. The pattern becomes ###,###,###,##0.00, and
     * 1234.5 prints as 1 234.50 followed by a space and the currency. For ### ###,00 the comma at
     * index 7 is the decimal mark and the pattern becomes ###,###.00.
     */
    public static String format(String newFormat, BigDecimal price) {

        if (TextUtils.isEmpty(newFormat)) {
            newFormat = "### ### ### ##0.00 '\u20BD'";
        }
        format = newFormat;
        String currency = "";
        try {
            // Without quotes the substring call throws, which is caught, so the currency stays
            // empty and a bare space follows the price.
            currency = getCurrency(newFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isLeftCurrencyCharacter = isLeftCurrencyChar(newFormat);
        String completeFormat = newFormat.replace(currency, "").trim();
        Character groupSeparator = getGroupSeparator(completeFormat);

        defineDecimalSeparatorAndIndex(completeFormat, groupSeparator);
        // DecimalFormat patterns need ',' for grouping and '.' for the decimal point; the real
        // marks are restored through the symbols below.
        completeFormat = completeFormat.replace(groupSeparator, ',');
        StringBuilder completeFormatStringBuilder = new StringBuilder(completeFormat);
        try {
            if (indexDecimal >= 0) {
                completeFormatStringBuilder.setCharAt(indexDecimal, '.');
            }
            completeFormat = completeFormatStringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        DecimalFormat format;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(decimalSeparator);
        symbols.setGroupingSeparator(groupSeparator);

        // A pattern that DecimalFormat rejects falls back to the default pattern with locale
        // symbols.
        try {
            format = new DecimalFormat(completeFormat, symbols);
        } catch (Exception e) {
            e.printStackTrace();
            format = new DecimalFormat(DEFAULT_FORMAT);
        }
        String priceString = format.format(price);

        currencyCharacter = currency.replace("'", "");
        if (isLeftCurrencyCharacter) {
            return currencyCharacter + " " + priceString;
        } else {
            return priceString + " " + currencyCharacter;
        }

    }

    private static String getCurrency(String format) {
        // Spans from the first to the last single quote, quotes included.
        return format.substring(format.indexOf("'"), format.lastIndexOf("'") + 1);
    }

    /**
     * Takes the first "." or "," that is not the group separator as the decimal point. If there is
     * none, the index is -1 and the previous call's separator stays.
     */
    private static void defineDecimalSeparatorAndIndex(String format, Character groupSeparator) {
        indexDecimal = -1;

        for (int i = 0; i < format.length(); i++) {

            Character tempChar = format.charAt(i);
            if ((Character.isLetterOrDigit(tempChar) || tempChar.equals('#')) || tempChar.equals('\'') ||
                    tempChar.equals(groupSeparator)) {
                continue;
            }
            if (tempChar.equals('.') || tempChar.equals(',')) {
                decimalSeparator = tempChar;
                if (Character.isSpaceChar(decimalSeparator)) {
                    decimalSeparator = '.';
                }
                indexDecimal = i;
                break;
            }
        }
    }

    /**
     * The first char that is not a digit, letter, "#", quote or currency symbol is taken as the
     * group separator, unless it is a "." with no "." or "," after it: that is the decimal point.
     * The default is ",".
     */
    private static Character getGroupSeparator(String format) {
        Character groupSeparator = ',';

        for (int i = 0; i < format.length(); i++) {

            Character tempChar = format.charAt(i);
            if ((Character.isLetterOrDigit(tempChar) || tempChar.equals('#')) || tempChar.equals('\'') ||
                    Character.getType(tempChar) == Character.CURRENCY_SYMBOL) {
                continue;
            }
            // A lone dot with no later dot or comma is the decimal point, so the group mark keeps
            // the ',' default, as in 0.00.
            if (tempChar.equals('.') && format.indexOf('.', i + 1) < 0 && format.indexOf(',', i + 1) < 0)
                break;
            groupSeparator = format.charAt(i);
            break;
        }
        return groupSeparator;
    }

    /**
     * Reverses format: drops the currency text, the fixed sign and spaces, and removes whichever
     * of '.' or ',' is not the last decimal mark. It then turns '.' into ',' and parses with
     * French rules, where ',' is decimal. Example after a dot-decimal format: 1 234.50 becomes
     * 1234,50 and parses to 1234.5. Unparsable text gives 0.
     */
    public static BigDecimal getPriceFromString(String priceString) {
        BigDecimal price = BigDecimal.valueOf(0.0);
        if (!TextUtils.isEmpty(priceString)) {
            if (!TextUtils.isEmpty(currencyCharacter)) {
                priceString = priceString.replace(currencyCharacter, "");
            }
            priceString = priceString.replace("\u20BD", "");
            priceString = priceString.replace(" ", "");
            priceString = priceString.replace(decimalSeparator.equals('.') ? "," : ".", "");
            priceString = priceString.replace('.', ',');
            priceString = priceString.trim();

            NumberFormat format = NumberFormat.getInstance(Locale.FRANCE);
            Number number = 0;
            try {
                number = format.parse(priceString);
            } catch (ParseException e) {
                // unparsable input counts as zero
            }
            price = BigDecimal.valueOf(number.doubleValue());
        }
        return price;
    }

    public static String getFormat() {
        return format;
    }

    private static boolean isLeftCurrencyChar(String format) {
        // The currency counts as left only when the pattern starts with a quote.
        String currencyCharacter = format.substring(0, 1);
        if (currencyCharacter.equals("'")) {
            return true;
        }
        return false;
    }

    private static void Log_d(String message, String message1) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message1);
    }
}
