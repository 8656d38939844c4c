/*
 * Holds one button's style, label and click handler until SheetAlertDialog builds it.
 */
package demo.pixlpark.ru.ui.custom.sheetAlertDialog;

import android.view.View;

class ButtonData{
    ButtonStyle style ;
    String title;
    View.OnClickListener onClickListener;
}
