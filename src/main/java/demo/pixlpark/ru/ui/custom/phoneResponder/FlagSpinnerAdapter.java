/*
 * Drives the country spinner of a PhoneResponderView. The collapsed spinner view always shows the
 * flag of the converter's selected input, while the dropdown rows show the item strings. Selecting
 * an item writes its position into the shared converter and re-formats the current text through
 * the responder's watcher, so the mask follows the chosen country.
 */
package demo.pixlpark.ru.ui.custom.phoneResponder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.utils.phoneConverter.PhoneFlags;

public class FlagSpinnerAdapter extends ArrayAdapter<String> implements AdapterView.OnItemSelectedListener {

    Spinner spinner;
    PhoneResponderView responder;

    Context context;

    /**
     * The spinner stays invisible until the first onItemSelected call; responder must already hold
     * its converter and watcher, because that handler uses both.
     */
    public FlagSpinnerAdapter(final Context context, String[] items, Spinner spinner, PhoneResponderView responder) {
        super(context, R.layout.spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        this.responder = responder;
        spinner.setVisibility(View.INVISIBLE);
        this.spinner = spinner;
        spinner.setAdapter(this);
        this.spinner.setOnItemSelectedListener(this);
        this.spinner.setSelection(0);

        this.context = context;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The spinner position is used directly as the converter's input index, so items must be
        // in the same order as the converter's inputs.
        responder.converter.selectedInputNumber = position;
        // Re-running the current text through the watcher applies the new country's format.
        responder.watcher.setText(responder.getText());
        final TextView childAsTextView = (TextView) parent.getChildAt(0);
        if (childAsTextView != null) {
            childAsTextView.setText(PhoneFlags.getFlagFrom(responder.converter.getSelectedInput().countryCode));
        }
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(android.R.layout.simple_spinner_item, null);
        final TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(PhoneFlags.getFlagFrom(responder.converter.getSelectedInput().countryCode));
        return view;
    }

}
