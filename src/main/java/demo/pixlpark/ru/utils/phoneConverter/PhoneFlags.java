/*
 * Maps a country code, as used by PhoneConverter.getFlagStrings, to a display string from a fixed
 * table, with a fallback string for codes not in the table.
 */
package demo.pixlpark.ru.utils.phoneConverter;

import java.util.HashMap;
import java.util.Map;

public class PhoneFlags {

    /**
     * Keys are country codes without '+'. The map is filled once, when the class loads.
     */
    static final Map<String,String> all = new HashMap<String,String>(){{
        put("7", "\uD83C\uDDF7\uD83C\uDDFA");
        put("34", "\uD83C\uDDEA\uD83C\uDDF8");
        put("40", "\uD83C\uDDF7\uD83C\uDDF4");
        put("44", "\uD83C\uDDEC\uD83C\uDDE7");
        put("90", "\uD83C\uDDF9\uD83C\uDDF7");
        put("91", "\uD83C\uDDEE\uD83C\uDDF3");
        put("353", "\uD83C\uDDEE\uD83C\uDDEA");
        put("358", "\uD83C\uDDEB\uD83C\uDDEE");
        put("359", "\uD83C\uDDE7\uD83C\uDDEC");
        put("371", "\uD83C\uDDF1\uD83C\uDDFB");
        put("375", "\uD83C\uDDE7\uD83C\uDDFE");
        put("380", "\uD83C\uDDFA\uD83C\uDDE6");
        put("420", "\uD83C\uDDE8\uD83C\uDDFF");
        put("852", "\uD83C\uDDED\uD83C\uDDF0");
        put("998", "\uD83C\uDDFA\uD83C\uDDFF");
    }};


    /**
     * Looks up the exact key, so "7" matches but "+7" or "79" do not. Any other code, including
     * empty or null, gets the same fallback string.
     */
    public static String getFlagFrom(String code){
        String res = all.get(code);
        if (res != null){
            return res;
        } else {
            return "\uD83C\uDFF3\uFE0F";
        }
    }

}
