/*
 * Shows payment status as an indefinite snackbar on a given view, colored per status from the Data
 * holder. Only one snackbar is kept: each show dismisses the previous one before building the
 * next. The user closes it by tapping its text, which carries a close icon at its end.
 */
package demo.pixlpark.ru.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import demo.pixlpark.ru.R;

public class StatusSnackbar {
    private View view;
    private Snackbar snackbar;
    private Data data;

    public StatusSnackbar(View view, Data data) {
        this.view = view;
        this.data = data;
    }

    public void showSuccess() {
        show(data.successValue, data.successColor);
    }

    public void showFail(String title) {
        // A failure whose title is exactly this fixed message is shown in the process color
        // instead of the fail color.
        if (title.equals("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0441\u0442\u0430\u0442\u0443\u0441 \u043f\u043b\u0430\u0442\u0435\u0436\u0430, \u043f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0441\u0442\u0430\u0442\u0443\u0441 \u043e\u043f\u043b\u0430\u0442\u044b \u043f\u043e\u0437\u0436\u0435")) {
            show(title, data.processColor);
        } else {
            show(title, data.failColor);
        }
    }

    public void showProcess() {
        show(data.processValue, data.processColor);
    }

    private void show(String value, int color) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        try {
            snackbar = Snackbar.make(view, value, Snackbar.LENGTH_INDEFINITE);
            ViewGroup group = (ViewGroup) snackbar.getView();
            group.setBackgroundColor(color);

            // The message view is reached through the snackbar's first child; if that layout
            // differs, the cast fails and the catch below only logs it, so nothing is shown.
            TextView textView = ((SnackbarContentLayout) group.getChildAt(0)).getMessageView();
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_payment_24dp, 0);
            textView.setOnClickListener(v -> snackbar.dismiss());

            snackbar.show();
        } catch (Exception e) {
            Log.e("Snackbar", e.getLocalizedMessage());
        }
    }

    /**
     * Colors are color values passed straight to setBackgroundColor, not resource ids.
     */
    public static class Data {
        String successValue;
        int successColor;
        int failColor;
        String processValue;
        int processColor;

        public Data(String successValue, int successColor, int failColor, String processValue, int processColor) {
            this.successValue = successValue;
            this.successColor = successColor;
            this.failColor = failColor;
            this.processValue = processValue;
            this.processColor = processColor;
        }
    }
}
