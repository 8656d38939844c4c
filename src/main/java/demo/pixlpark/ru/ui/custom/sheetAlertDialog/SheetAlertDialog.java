/*
 * Shows a bottom-sheet alert with a title and a list of styled buttons. newInstance stores the
 * title and tint color, and each addAction call queues a ButtonData without touching any view.
 * Later, onCreateView inflates the layout, sets the title and empties both button containers.
 * onViewCreated then turns every queued ButtonData into a Button through addButton. Because
 * addAction only queues, actions added after the view exists appear only when the view is next
 * created.
 */
package demo.pixlpark.ru.ui.custom.sheetAlertDialog;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import demo.pixlpark.ru.R;

import java.util.ArrayList;

public class SheetAlertDialog extends BottomSheetDialogFragment {

    public static final String TAG = SheetAlertDialog.class.getSimpleName();

    String title;
    int tintColor;

    LinearLayout sheetAlertDialogTop;
    TextView titleTextView;
    LinearLayout buttonsLayout;
    LinearLayout cancelLayout;
    View space;
    ArrayList<ButtonData> buttonsData = new ArrayList<>();

    View view;

    /**
     * title and tintColor are set only here; an instance built any other way starts with an empty
     * buttonsData.
     */
    public static SheetAlertDialog newInstance(String title, int tintColor) {
        SheetAlertDialog fragment = new SheetAlertDialog();
        fragment.title = title;
        fragment.tintColor = tintColor;
        fragment.buttonsData = new ArrayList<>();
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreateView, so buttonsLayout and cancelLayout are already set when
        // addButton uses them; buttons appear in the order addAction queued them.
        for (ButtonData data:buttonsData) {
            addButton(data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run in onCreate, before the dialog is built, for the custom theme to apply to
        // it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.sheet_alert_dialog, container, false);

        sheetAlertDialogTop = view.findViewById(R.id.sheet_alert_dialog_top);

        titleTextView = view.findViewById(R.id.sheet_alert_dialog_title);
        titleTextView.setText(title);

        buttonsLayout = view.findViewById(R.id.sheet_alert_dialog_buttons);
        // Clearing the container here means it holds only the buttons that onViewCreated adds.
        buttonsLayout.removeAllViews();

        cancelLayout = view.findViewById(R.id.sheet_alert_dialog_bottom);
        // The bottom container is cleared for the same reason; it receives at most the Cancel
        // button.
        cancelLayout.removeAllViews();

        return view;
    }

    public void addAction(String title, ButtonStyle style, View.OnClickListener onClickListener){
        ButtonData data = new ButtonData();
        data.style = style;
        data.title = title;
        data.onClickListener = onClickListener;
        // a cancel button without its own listener just closes the dialog
        if (data.style == ButtonStyle.Cancel && data.onClickListener==null){
            data.onClickListener = v -> {dismiss();};
        }
        buttonsData.add(data);
    }

    /**
     * Builds one Button from queued data, choosing its style resource, text color and container
     * from data.style.
     */
    private void addButton(ButtonData data){

        Button button;

        switch (data.style){
            case Cancel:
                // The style resource is applied by wrapping the context in a theme; a default
                // style attribute of 0 skips the theme's default button style, so the look comes
                // from the chosen resource.
                button = new Button(
                        new ContextThemeWrapper(getContext(),
                                R.style.sheet_alert_dialog_cancel_button), null, 0);

                break;
            case Alert:
                button = new Button(
                        new ContextThemeWrapper(getContext(),
                                R.style.sheet_alert_dialog_alert_button), null, 0);

                break;
            // Normal lands here, along with any style not matched above.
            default:
                button = new Button(
                        new ContextThemeWrapper(getContext(),
                                R.style.sheet_alert_dialog_normal_button), null, 0);

                break;
        }
        button.setText(data.title);
        button.setOnClickListener(data.onClickListener);

        // Alert buttons keep the text color from their style resource, while Normal and Cancel
        // buttons take tintColor, for example rgb(100, 250, 50) in TestActivity.
        if (data.style != ButtonStyle.Alert) {
            button.setTextColor(tintColor);
        }

        if (data.style==ButtonStyle.Cancel){
            // Clearing first means that when several Cancel actions are queued, for example "A"
            // then "B", only the last one added ("B") stays visible.
            cancelLayout.removeAllViews();
            cancelLayout.addView(button);
        }else{
            buttonsLayout.addView(button);
        }
    }

    /**
     * Returns true at the first Cancel entry it finds, and false when buttonsData is empty or
     * holds none.
     */
    private boolean isContainsCancelButtom(){
        for (ButtonData data:buttonsData) {
            if (data.style == ButtonStyle.Cancel){
                return true;
            }
        }

        return false;
    }

    private void check(){
        boolean containsCancelButton = isContainsCancelButtom();
        if (!containsCancelButton){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(0,0,0,0);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Actions added before this call are already in buttonsData when the view is later built.
        super.show(manager, tag);
    }

}
