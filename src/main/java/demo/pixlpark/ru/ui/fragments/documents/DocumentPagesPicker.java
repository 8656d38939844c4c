/*
 * Builds and shows a dialog in which the user picks a page range with two side-by-side
 * NumberPickers, both bounded from 1 to the count the Listener reports. Each picker's change
 * listener pulls its own value back so that from never exceeds to. The confirm button reports the
 * pickers' values to the Listener, and the negative button reports the Listener's own from and to
 * values. Button texts come from the localization in Settings, and both buttons are recolored only
 * after the dialog is shown.
 */
package demo.pixlpark.ru.ui.fragments.documents;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import demo.pixlpark.mylibrary.Settings;

public class DocumentPagesPicker {

    public static void showDialog(Context context, int color, Listener listener) {

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // Bounds are set before the initial values, so setValue works within the final 1..count
        // range.
        NumberPicker fromNumberPicker = new NumberPicker(context);
        fromNumberPicker.setMaxValue(listener.getCount());
        fromNumberPicker.setMinValue(1);

        NumberPicker toNumberPicker = new NumberPicker(context);
        toNumberPicker.setMaxValue(listener.getCount());
        toNumberPicker.setMinValue(1);

        fromNumberPicker.setValue(listener.getFromValue());
        toNumberPicker.setValue(listener.getToValue());

        // Only the picker that moved is corrected: with to at 3, scrolling from to 5 snaps from
        // back to 3.
        fromNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                if (fromNumberPicker.getValue() > toNumberPicker.getValue()) {
                    fromNumberPicker.setValue(toNumberPicker.getValue());
                }
            }
        });

        toNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Mirror of the rule above: with from at 4, scrolling to down to 2 pulls it back
                // up to 4.
                if (toNumberPicker.getValue() < fromNumberPicker.getValue()) {
                    toNumberPicker.setValue(fromNumberPicker.getValue());
                }

            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
        params.gravity = Gravity.CENTER;
        // Both pickers get MATCH_PARENT width with weight 1, so they split the row equally.
        LinearLayout.LayoutParams fromParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        fromParam.weight = 1;

        LinearLayout.LayoutParams toParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        toParam.weight = 1;
        layout.setLayoutParams(params);
        layout.addView(fromNumberPicker, fromParam);
        layout.addView(toNumberPicker, toParam);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton(Settings.getInstance().getConfiguration().getLocalization().getCustomEditor().getDialog().getConfirm(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The listeners above have already kept the pair ordered, so from is at most to
                // here.
                listener.selectedPages(fromNumberPicker.getValue(), toNumberPicker.getValue());
            }
        });

        builder.setNegativeButton(Settings.getInstance().getConfiguration().getLocalization().getCustomEditor().getAllPages(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Reports the Listener's current from and to rather than the pickers' values, so
                // any scrolling done in the dialog is discarded.
                listener.selectedPages(listener.getFromValue(), listener.getToValue());
            }
        });

        builder.setTitle(Settings.getLocalization().getCustomEditor().getDialog().getPagesInterval());
        builder.setView(layout);
        AlertDialog alertDialog = builder.show();

        // AlertDialog creates its buttons only once shown, which is why coloring happens after
        // show(); before that getButton returns null.
        Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (btn != null) {
            if (Settings.getInstance().getConfiguration() != null)
                btn.setTextColor(color);
        }

        Button btn2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (btn2 != null) {
            if (Settings.getInstance().getConfiguration() != null)
                btn2.setTextColor(color);
        }
    }

    /**
     * getCount sets the picker maximum, and getFromValue and getToValue give the starting values;
     * the last two are read again when the negative button is pressed. selectedPages receives the
     * chosen range.
     */
    interface Listener {
        void selectedPages(int from, int to);

        int getCount();

        int getFromValue();

        int getToValue();
    }
}
