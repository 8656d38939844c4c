/*
 * Keeps a phone field in the converter's format as the user types. Each edit is sorted into a
 * deletion, a single-character insertion or a bulk change, and a new string is rebuilt from that.
 * The string is passed through PhoneConverter.format, whose pair gives the entered part and a
 * remaining template tail that is shown in gray. The ignore flag stops setText from reacting to
 * the text changes it makes itself.
 */
package demo.pixlpark.ru.ui.custom.phoneResponder;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import com.google.android.material.textfield.TextInputEditText;

import demo.pixlpark.ru.utils.phoneConverter.PhoneConverter;

public class PhoneTextWatcher implements TextWatcher {

    private PhoneConverter converter;
    private boolean ignore = false;
    private boolean isDelete = false;
    private String stringForDelete = "";
    private String stringBefore = "";
    private String add = "";
    private TextInputEditText sender;

    public PhoneTextWatcher(PhoneConverter converter, TextInputEditText sender){
        this.converter = converter;
        this.sender = sender;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int before, int count) {
        // A change that inserts no characters counts as a deletion; the text before it is kept for
        // afterTextChanged.
        isDelete = count == 0;
        stringBefore = cs.toString();
        stringForDelete = stringBefore;
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // An edit starting at or after the formatted country-code prefix, or inserting more than
        // one character, uses the whole new text. A single character typed inside that prefix is
        // appended to the old text: with a 3-character prefix, typing at index 1 adds the
        // character to the end.
        if (start >= converter.format(converter.getSelectedInput().countryCode).first.length() || count > 1) {
            add = null;
        }
        else if(count > 0 && stringBefore.length() >= count) {
            add = cs.subSequence(start, start + count).toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(ignore) return;

        if(isDelete) {
            // The deleted position is not used; the replacement is taken from the text before the
            // edit through getStringBeforeLastDigit.
            setText(PhoneConverter.getStringBeforeLastDigit(stringForDelete));
        }
        else if(add == null){
            setText(s.toString());
        }
        else {
             setText(stringBefore + add);
        }
    }

    /**
     * Setting the text fires this watcher again; ignore makes afterTextChanged return early until
     * formatting is done.
     */
    public void setText(String text) {
        ignore = true;

        Pair<String, String> p = converter.format(text);

        sender.setText(p.first + p.second);

        // Only the template tail after p.first gets the gray span; the text is set a second time
        // to apply it.
        if (p.second.length() > 0){
            ForegroundColorSpan fcsDigitSpan = new ForegroundColorSpan(Color.GRAY);
            SpannableStringBuilder ssb = new SpannableStringBuilder(sender.getText());

            ssb.setSpan(
                    fcsDigitSpan,
                    p.first.length(),
                    ssb.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            sender.setText(ssb);
        }

        // The cursor goes after the entered part, before the gray tail, so typing continues there.
        if (p.first.length() > 0)
            sender.setSelection(p.first.length());

        ignore = false;
    }
}
