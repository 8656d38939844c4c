package demo.pixlpark.mylibrary.models.config.phoneConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// при выводе - как конвертировать
public class PhoneOutputRule {
    // Маска для вывода. CCC - код страны, NNN... - номер телефона
    @Expose
    @SerializedName("phoneOutputMask")
    public String phoneOutputMask;

    public PhoneOutputRule(String phoneOutputMask) {
        this.phoneOutputMask = phoneOutputMask;
    }


    // На вход оригинальная маска телефона
    public static PhoneOutputRule getFrom(String phoneMask) {
        // Новая маска
        StringBuilder newMask = new StringBuilder();

        // Digits become 'C', '#' becomes 'N', and any other character is kept as it is. Example:
        // "+7 (###)" gives "+C (NNN)", and after the final append it gives "+C (NNN)N".
        for (int i = 0; i < phoneMask.length(); i++) {
            char c = phoneMask.charAt(i);
            if (Character.isDigit(c)) {
                newMask.append('C');
            } else if (c == '#') {
                newMask.append('N');
            } else {
                newMask.append(c);
            }
        }
        // Last char n
        newMask.append('N');
        // The result always has one more 'N' than the input mask has '#'.
        return new PhoneOutputRule(newMask.toString());
    }

    final public static PhoneOutputRule getDefault() {
        return new PhoneOutputRule("+CCC (NNN) NNN NN-NNNNNNNNNNN");
    }
}
