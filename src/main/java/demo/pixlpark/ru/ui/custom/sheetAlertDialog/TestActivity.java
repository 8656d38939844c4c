/*
 * Demo screen that opens a SheetAlertDialog with one button of each style.
 */
package demo.pixlpark.ru.ui.custom.sheetAlertDialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The public method taking a View matches the signature an android:onClick layout attribute
     * calls.
     */
    public void showBottomSheet(View view){
        SheetAlertDialog sheetAlertDialog = SheetAlertDialog
                .newInstance("Title",Color.rgb (100, 250, 50));

        sheetAlertDialog.addAction("First", ButtonStyle.Normal, v -> {
            Toast.makeText(getBaseContext(), "Normal", Toast.LENGTH_SHORT).show();
        });

        sheetAlertDialog.addAction("Second", ButtonStyle.Alert, v -> {
            Toast.makeText(getBaseContext(), "Alert", Toast.LENGTH_SHORT).show();
        });

        // Passing null here makes addAction install a listener that only dismisses the dialog.
        sheetAlertDialog.addAction("Third", ButtonStyle.Cancel, null);

        // "First" and "Third" show in the green tint; "Second" keeps its Alert style color;
        // "Third" sits alone in the bottom container.
        sheetAlertDialog.show(getSupportFragmentManager(), SheetAlertDialog.TAG);
    }
}
