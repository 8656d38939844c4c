/*
 * Callback for the positive button; it also runs after a token refresh.
 */
package demo.pixlpark.mylibrary.dialoger;

public interface OkClickListener {

    void clickOK();
}
