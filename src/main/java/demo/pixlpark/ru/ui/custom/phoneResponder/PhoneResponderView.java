/*
 * Phone number field that shows either a single plain input or an input with a flag spinner,
 * chosen by how many inputs the shared PhoneConverter instance has. Every constructor runs init,
 * which inflates the layout, clears both text fields and calls configure. configure attaches a
 * PhoneTextWatcher to the active field and clears it through setNumber before creating the spinner
 * adapter, whose selection handler relies on the watcher and converter. Text, validation, hint and
 * error calls are routed to whichever field is active.
 */
package demo.pixlpark.ru.ui.custom.phoneResponder;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.utils.phoneConverter.PhoneConverter;

import java.util.Objects;

public class PhoneResponderView extends LinearLayout {

    TextInputEditText standardInputEditText;
    TextInputLayout standardInputLayout;

    LinearLayout phoneInputLayout;
    Spinner flagSpinner;
    TextInputLayout phoneTextInputLayout;
    TextInputEditText phoneInputEditText;

    PhoneTextWatcher watcher;
    boolean isStandard;

    public PhoneResponderView(Context context) {
        super(context);
        init();
    }

    public PhoneResponderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneResponderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = layoutInflater.inflate(R.layout.phone_responder_view, this);

        standardInputLayout = v.findViewById(R.id.standard_input_layout);
        standardInputEditText = v.findViewById(R.id.standard_input_edit_text);
        // Both fields are cleared, but only the active one receives the watcher in configure.
        Objects.requireNonNull(standardInputEditText.getText()).clear();

        phoneInputLayout = v.findViewById(R.id.phone_input_layout);
        flagSpinner = v.findViewById(R.id.flag_spinner);
        phoneTextInputLayout = v.findViewById(R.id.phone_text_input_layout);
        phoneInputEditText = v.findViewById(R.id.phone_input_edit_text);
        Objects.requireNonNull(phoneInputEditText.getText()).clear();

        configure(PhoneConverter.getInstance());
    }

    public void initSpinnerAdapter() {
        // A new adapter is created on each call, and it attaches itself to flagSpinner.
        flagSpinnerAdapter = new FlagSpinnerAdapter(getContext(), converter.getFlagStrings(), flagSpinner, this);
    }

    public void setEnabledSpinner(Boolean isEnabled) {
        if(flagSpinner != null) {
            flagSpinner.setEnabled(isEnabled);
        }
    }

    private void configure(PhoneConverter converter) {
        this.converter = converter;

        // With exactly one input, the plain field is shown and the spinner row is hidden;
        // otherwise the reverse.
        isStandard = converter.getInputsCount() == 1;
        Log.d(getClass().getSimpleName(), "configure isStandard " + isStandard);

        standardInputLayout.setVisibility(isStandard ? VISIBLE : GONE);
        phoneInputLayout.setVisibility(isStandard ? GONE : VISIBLE);

        // The watcher must exist before setNumber below, which calls watcher.setText.
        watcher = new PhoneTextWatcher(converter, getInput());
        getInput().addTextChangedListener(watcher);
        getInput().setInputType(InputType.TYPE_CLASS_PHONE);

        setNumber("");
        initSpinnerAdapter();
    }

    public TextInputEditText getInput() {
        return isStandard ? standardInputEditText : phoneInputEditText;
    }

    public String getText() {
        return Objects.toString(getInput().getText(), "");
    }

    /**
     * An empty or null number keeps the current spinner selection; any other number lets the
     * converter pick the matching input and moves the spinner to its index before the text is
     * formatted.
     */
    public void setNumber(String number) {
        if(!TextUtils.isEmpty(number)) {
            int index = converter.setActualInputFrom(number);
            flagSpinner.setSelection(index);
        }
        watcher.setText(number);
    }

    public void setHint(String hint) {
        getInputLayout().setHint(hint);
    }

    public void setError(String error) {
        getInputLayout().setError(error);
    }

    private TextInputLayout getInputLayout() {
        return isStandard ? standardInputLayout : phoneTextInputLayout;

    }
    public String getOnlyNumbers() {
        return PhoneConverter.getOnlyNumbersFrom(getText());
    }

    /**
     * Returns "" whenever converter.isValid rejects the current text, otherwise the digits from
     * getOnlyNumbers.
     */
    public String getValidPhoneNumber() {
        return isValid() ? getOnlyNumbers() : "";
    }

    public boolean isValid() {
        return converter.isValid(getText());
    }

    /**
     * Set in configure and shared with FlagSpinnerAdapter and PhoneTextWatcher.
     */
    PhoneConverter converter;
    FlagSpinnerAdapter flagSpinnerAdapter;
}
