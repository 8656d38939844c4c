/*
 * Callback that the negative button of a Dialoger dialog calls when clicked.
 */
package demo.pixlpark.mylibrary.dialoger;

public interface CancelClickListener {

    void clickCancel();
}
