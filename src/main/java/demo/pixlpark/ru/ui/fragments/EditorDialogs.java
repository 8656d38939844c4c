/*
 * Builds and shows the editor's dialogs and snackbars, taking most texts from the localization in
 * Settings and handing user choices back through the Callback. The host supplies a Context, a tint
 * color and a Callback. The Callback's semaphore keeps a second loading dialog from opening until
 * the first is cancelled, and its removeOne and removeAll receive the choices made in the removal
 * sheet. The loading dialog is kept in alertDialog so dismiss() can close it later, and a single
 * snackbar field means each new snackbar replaces the previous one.
 */
package demo.pixlpark.ru.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.products.Description;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.sheetAlertDialog.ButtonStyle;
import demo.pixlpark.ru.ui.custom.sheetAlertDialog.SheetAlertDialog;
import demo.pixlpark.ru.ui.fragments.documents.DocumentFragment;
import demo.pixlpark.ru.ui.fragments.photos.PhotoFragment;

public class EditorDialogs {
    private Context context;
    /**
     * At most one snackbar is tracked, and showSnack dismisses it before making another.
     */
    private Snackbar snackbar;
    /**
     * Color used for the loading progress tint and for the bad-quality dialog's button text.
     */
    private int onWhiteColor;
    /**
     * Holds only the most recent loading dialog; the other dialogs shown here are not stored.
     */
    private AlertDialog alertDialog;
    private Callback callback;

    public AlertDialog getAlertDialog() {return alertDialog;}

    public EditorDialogs(Context context, int onWhiteColor, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.onWhiteColor = onWhiteColor;
    }

    public void dismiss(){
        if(alertDialog != null) alertDialog.dismiss();
    }

    /**
     * Shows a non-cancelable loading dialog with a progress count, but only when the callback
     * reports the semaphore open. It closes the semaphore first, so a second call does nothing
     * until Cancel reopens it. For loadPhoto 3 and uploadPhoto 10 the message ends in " 3/10".
     * When the semaphore is closed, nothing is shown and alertDialog keeps its earlier value.
     */
    public void showLoadingDialog(int loadPhoto, int uploadPhoto) {
        callback.hideKeyboard();
        if (callback.isOpenSemaphore()) {
            callback.setSemaphore(false);
            ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progress.setIndeterminate(true);
            progress.setVisibility(View.VISIBLE);
            progress.getIndeterminateDrawable().setTint(onWhiteColor);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins and padding mix raw pixel values with a dimension resource that is converted
            // to pixels.
            params.setMargins(24, context.getResources().getDimensionPixelOffset(R.dimen._20sdp), 24, 0);
            progress.setLayoutParams(params);
            progress.setPadding(32, context.getResources().getDimensionPixelOffset(R.dimen._20sdp), 32, 0);
            params.weight = 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(Settings.getLocalization().getPhotoEditor().getDialog().getLoad() + " " + loadPhoto + "/" + uploadPhoto);
            // Because the dialog is not cancelable, this button is the only way out; it hides the
            // loader and reopens the semaphore before dismissing.
            builder.setPositiveButton(Settings.getLocalization().getErrors().getCancelButton(), (dialog1, which) -> {
                callback.showLoader(false);
                callback.setSemaphore(true);
                dialog1.dismiss();
            });
            builder.setView(progress);
            builder.setCancelable(false);
            alertDialog = builder.show();
        }
    }


    /**
     * Lists every supported file extension joined by comma and space, so two extensions a and b
     * give "a, b".
     */
    public void showSupportedFilesDialog() {
        Dialoger.show(context,
                Settings.getInstance()
                        .getConfiguration()
                        .getLocalization()
                        .getCustomEditor()
                        .getDialog()
                        .getAllowsFormats(),
                TextUtils.join(", ", Settings.getInstance().getAllSupportedFileExtensions()),
                Settings.getLocalization().getErrors().getOkButton(), null, true, null
        );
    }

    /**
     * Builds one "title: value" line per product description, with newlines only between lines.
     * Two descriptions give "A: 1\nB: 2", and none give an empty message.
     */
    public void showAttributesDialog(Product product) {
        StringBuilder attributes = new StringBuilder();
        for (int i = 0; i < product.getDescriptions().size(); i++) {
            if (i > 0) {
                attributes.append('\n');
            }
            Description description = product.getDescriptions().get(i);
            attributes.append(description.getTitle());
            attributes.append(": ");
            attributes.append(description.getValue());
        }
        // Falls back to the app's string resource when the shared OK text is null or empty.
        String btnText = Dialoger.OK_BUTTON;
        if (TextUtils.isEmpty(btnText)) {
            btnText = context.getString(R.string.okBtnString);
        }

        Dialoger.show(
                context, product.getTitle(), attributes.toString(), btnText, null, true, null);
    }

    /**
     * Shows a bottom sheet offering to delete this item or everything. The texts depend on whether
     * the fragment is a DocumentFragment or a PhotoFragment, and any other fragment gets empty
     * texts. The fragment must be attached, since its activity's fragment manager hosts the sheet.
     */
    public void showRemovingSnackDialog(BaseFragment fragment, Object item) {
        Localization temp = Settings.getLocalization();
        String title = "";
        String removeOne = "";
        String removeAll = "";
        if (fragment instanceof DocumentFragment) {
            title = temp.getCustomEditor().getDialog().getDeleteCaption();
            removeOne = temp.getCustomEditor().getDialog().getDeleteOne();
            removeAll = temp.getCustomEditor().getDialog().getDeleteAll();
        } else if (fragment instanceof PhotoFragment) {
            title = temp.getPhotoEditor().getDialog().getDeleteDescription();
            removeOne = temp.getPhotoEditor().getDialog().getDelete();
            removeAll = temp.getPhotoEditor().getDialog().getDeleteAll();
        }
        String onWhite = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        // An empty or missing configured color falls back to light gray. Any other value must be a
        // format Color.parseColor accepts, or it throws.
        final SheetAlertDialog sheetAlertDialog = SheetAlertDialog.newInstance(title, TextUtils.isEmpty(onWhite) ? Color.LTGRAY : Color.parseColor(onWhite));
        String cancel = temp.getErrors().getCancelButton();
        // Each delete action calls the callback before dismissing the sheet, while Cancel has no
        // listener and only closes it.
        sheetAlertDialog.addAction(removeOne, ButtonStyle.Normal, v -> {
            callback.removeOne(item);
            sheetAlertDialog.dismiss();
        });
        sheetAlertDialog.addAction(removeAll, ButtonStyle.Alert, v -> {
            callback.removeAll();
            sheetAlertDialog.dismiss();
        });
        sheetAlertDialog.addAction(cancel, ButtonStyle.Cancel, null);
        sheetAlertDialog.show(fragment.getActivity().getSupportFragmentManager(), SheetAlertDialog.TAG);
    }


    public void showRequiredFieldsDialog() {
        Dialoger.show(context, Settings.getLocalization().getErrors().getAlert(), Settings.getLocalization().getErrors().getEmptyRequiredFields(), Settings.getLocalization().getErrors().getOkButton(), null, true, null);
    }

    public void showStatusInfoSnack(View rooView, String statusInfo) {
        // Status text uses the fixed gray from DocumentFragment and has no extra click action.
        showSnack(rooView, statusInfo, DocumentFragment.GRAY_CIRCULATION_ALERT, null);
    }

    /**
     * Replaces any current snackbar with an indefinite one that stays until its message is tapped.
     * Tapping runs delete, if given, then dismisses. A null root view still dismisses the old
     * snackbar but shows nothing.
     */
    public void showSnack(View rooView, String msg, int backgroundColor, final View.OnClickListener delete) {
        callback.hideKeyboard();
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (rooView == null) return;
        snackbar = Snackbar.make(rooView, msg, Snackbar.LENGTH_INDEFINITE);
        ViewGroup layout = (ViewGroup) snackbar.getView();

        layout.setBackgroundColor(backgroundColor);

        // The message TextView is reached through the content layout, which is the snackbar view's
        // first child. It allows up to six lines and shows a close icon at its end as the tap
        // hint.
        TextView tv = ((SnackbarContentLayout) layout.getChildAt(0)).getMessageView();
        tv.setMaxLines(6);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_payment_24dp, 0);
        tv.setOnClickListener(view -> {
            if (delete != null) {
                delete.onClick(view);
            }
            snackbar.dismiss();
        });
        snackbar.show();
    }

    /**
     * Uses the platform AlertDialog builder. The positive button exists only after show(), so it
     * is fetched from the shown dialog and tinted after a null check.
     */
    public void showBadQualityDialog() {
        String btnText = Settings.getLocalization().getErrors().getOkButton();
        Button defaultButton = new android.app.AlertDialog.Builder(context)
                .setTitle(Settings.getLocalization().getPhotoEditor().getDialog().getQualityAlert())
                .setMessage(Settings.getLocalization().getPhotoEditor().getDialog().getQualityDescription())
                .setCancelable(true)
                .setPositiveButton(btnText, (dialog, id) -> dialog.cancel())
                .show().getButton(AlertDialog.BUTTON_POSITIVE);
        if (defaultButton != null) {
            defaultButton.setTextColor(onWhiteColor);
        }
    }

    /**
     * Host hooks: a semaphore flag guarding the loading dialog, loader and keyboard control, and
     * the delete actions chosen in the removal sheet.
     */
    public interface Callback {
        boolean isOpenSemaphore();
        void setSemaphore(boolean open);
        void showLoader(boolean show);
        void hideKeyboard();
        void removeOne(Object page);
        void removeAll();
    }
}
