/*
 * Chooses each sheet button's theme, text tint and container in SheetAlertDialog.
 */
package demo.pixlpark.ru.ui.custom.sheetAlertDialog;

public enum ButtonStyle {
    Normal,
    Alert,
    Cancel
}
