/*
 * Custom ConstraintLayout that inflates document_view through data binding and shows one Document:
 * name and size, a type icon or image thumbnail, upload progress or error, the page range and the
 * copies count. setDocument must run first, since it stores the document and Callback that the
 * state methods and click handlers read; it runs checkLoadingState and then initViews. User edits
 * leave through Callback: the page dialog calls changePages, the copies field calls changeCopies
 * with the value the CirculationController returns, and the error icon calls onErrorClick.
 * onWhiteColor, resolved once in init, tints the progress bar, edit icon and dialog buttons.
 */
package demo.pixlpark.ru.ui.fragments.documents;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.docs_photos.document.CustomEditorSettings;
import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.databinding.DocumentViewBinding;
import demo.pixlpark.ru.utils.CirculationController;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class DocumentView extends ConstraintLayout {

    public DocumentViewBinding documentViewBinding;
    private Callback callback;
    private final Context context;
    private Document document;
    /**
     * Watcher currently attached to the copies field; kept so it can be removed before a new one
     * is added when the view is bound again.
     */
    private TextWatcher textWatcher;
    /**
     * Parsed from configuration in init; light gray when the configured value is empty or
     * unparsable.
     */
    private int onWhiteColor;
    private static final String LOG_TAG = DocumentView.class.getSimpleName();

    public DocumentView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes this view's own children.
        documentViewBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.document_view,
                this,
                true);
        // The progress bar stays hidden until setUploadingState shows it.
        documentViewBinding.progressBar.setVisibility(View.GONE);

        String onWhiteHex = Settings.getInstance().getConfiguration().getColors().getOnWhite();

        if (TextUtils.isEmpty(onWhiteHex)) {
            onWhiteColor = Color.LTGRAY;
        } else {
            try {
                // parseColor throws IllegalArgumentException on an unrecognized format, which
                // falls back to light gray below.
                onWhiteColor = Color.parseColor(onWhiteHex);
            } catch (IllegalArgumentException e) {
                onWhiteColor = Color.LTGRAY;
            }
        }

        documentViewBinding.progressBar.getIndeterminateDrawable().setTint(onWhiteColor);
    }

    /**
     * The product must carry CustomEditorSettings, since both checkLoadingState and the copies
     * flag read them.
     */
    public void setDocument(Document document, Product product, CirculationController circulationController,
                            @NonNull Callback callback) {
        this.document = document;
        this.callback = callback;

        Log_d(LOG_TAG, "setDocument---001 ");

        checkLoadingState(product);

        boolean canChangeCopiesPerFile = product.getCustomEditorSettings().getCanChangePageCopiesPerFiles();

        initViews(document, circulationController, canChangeCopiesPerFile);
    }

    /**
     * States are tested in priority order: uploading, then upload error, then uploaded. A document
     * matching none leaves the view as it was last drawn.
     */
    public void checkLoadingState(Product product) {
        Log_d(LOG_TAG, "checkLoadingState doc " + document);

        if (document.isUploading()) {
            setUploadingState();
            return;
        }

        if (document.isErrorUploading()) {
            setErrorState(document);
            return;
        }

        if (isDocumentUploaded(document)) {
            setUploadedState(document, product);
        }
    }

    private void setUploadedState(Document document, Product product) {
        Log_d(LOG_TAG, "setUploadedState ");

        documentViewBinding.editButtons.setVisibility(VISIBLE);

        documentViewBinding.editButtons.getDrawable().setTint(onWhiteColor);
        documentViewBinding.pagesTextView.setVisibility(VISIBLE);

        int from = document.getPagesFrom();
        int to = document.getPagesTo();

        // Only the display is adjusted: with from 1 and pagesTo 0, the text shows 1 and 1, while
        // the document keeps 0.
        if (to <= 0) to = 1;

        // The localized template carries literal $from and $to placeholders that are replaced by
        // plain text substitution.
        documentViewBinding.pagesTextView.setText(
                Settings.getLocalization().getCustomEditor()
                        .getManyPages()
                        .replace("$from", String.valueOf(from))
                        .replace("$to", String.valueOf(to)));

        documentViewBinding.editButtons
                .setOnClickListener(view -> {
                    showNumberPickerDialog(document);
                });

        CustomEditorSettings customEditorSettings = product.getCustomEditorSettings();

        Log_d(LOG_TAG, "!customEditorSettings.getCanChangePagesCount() || isImage(document)) " + (!customEditorSettings.getCanChangePagesCount() || isImage(document)));
        Log_d(LOG_TAG, "!customEditorSettings.getCanChangePagesCount() || " + customEditorSettings.getCanChangePagesCount());

        // When the product forbids changing the page count, or the file is an image, the edit
        // button is grayed, disabled and hidden; otherwise it stays visible as set above.
        if (!customEditorSettings.getCanChangePagesCount() || isImage(document)) {
            documentViewBinding.editButtons.getDrawable().setTint(Color.LTGRAY);
            documentViewBinding.editButtons.setEnabled(false);
            documentViewBinding.editButtons.setVisibility(INVISIBLE);
        }

        documentViewBinding.progressBar.getIndeterminateDrawable().setTint(onWhiteColor);
        documentViewBinding.progressBar.setVisibility(INVISIBLE);
    }

    /**
     * Hides the page text and edit button while the progress bar spins.
     */
    public void setUploadingState() {
        documentViewBinding.progressBar.setVisibility(VISIBLE);
        documentViewBinding.editButtons.setVisibility(INVISIBLE);
        documentViewBinding.pagesTextView.setVisibility(INVISIBLE);
    }

    /**
     * Reuses the edit button as an error icon and replaces its page-picker click with
     * onErrorClick; the page text is left untouched.
     */
    private void setErrorState(Document document) {
        documentViewBinding.editButtons.setVisibility(VISIBLE);
        documentViewBinding.progressBar.setVisibility(GONE);

        documentViewBinding.editButtons.setImageResource(R.drawable.doc_uploading_error_24dp);
        documentViewBinding.editButtons.setOnClickListener(view -> {
            callback.onErrorClick();
        });
    }

    private boolean isDocumentUploaded(Document document) {
        // No server response yet counts as not uploaded.
        if (document.getResponse() == null) return false;
        return document.getResponse().getIsUploaded();
    }

    public void showNumberPickerDialog(Document document) {
        showNumberPickerDialog(document, documentViewBinding.pagesTextView);
    }


    /**
     * Requires a non-null response, whose page count is the pickers' maximum. The label is passed
     * in so the chosen range can be written to a TextView other than this view's own.
     */
    public void showNumberPickerDialog(Document document, TextView pagesTextView) {

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        NumberPicker fromNumberPicker = new NumberPicker(context);
        fromNumberPicker.setMaxValue(document.getResponse().getPagesCount());
        fromNumberPicker.setMinValue(1);

        NumberPicker toNumberPicker = new NumberPicker(context);
        toNumberPicker.setMaxValue(document.getResponse().getPagesCount());
        toNumberPicker.setMinValue(1);

        // Starting values come from the document, after the bounds are set.
        fromNumberPicker.setValue(document.getPagesFrom());
        toNumberPicker.setValue(document.getPagesTo());

        // Each picker is pulled back so the range never inverts, e.g. with to at 3, scrolling from
        // to 5 resets from to 3.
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

                if (toNumberPicker.getValue() < fromNumberPicker.getValue()) {
                    toNumberPicker.setValue(fromNumberPicker.getValue());
                }

            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
        params.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams fromParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fromParam.weight = 1;

        LinearLayout.LayoutParams toParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toParam.weight = 1;
        layout.setLayoutParams(params);
        layout.addView(fromNumberPicker, fromParam);
        layout.addView(toNumberPicker, toParam);

        // The theme wrapper gives the dialog the app's NoActionBar style regardless of the context
        // passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme_NoActionBar));
        builder.setPositiveButton(Settings.getInstance().getConfiguration().getLocalization().getCustomEditor().getDialog().getConfirm(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // With from 2 and to 5, the label gets the template filled with 2 and 5, and
                // changePages(2, 5) is reported.
                int from = fromNumberPicker.getValue();
                int to = toNumberPicker.getValue();
                String text = Settings.getInstance().getConfiguration().getLocalization().getCustomEditor().getManyPages()
                        .replace("$from", String.valueOf(from))
                        .replace("$to", String.valueOf(to));

                pagesTextView.setText(text);

                callback.changePages(from, to);
            }
        });
        builder.setNegativeButton(Settings.getInstance().getConfiguration().getLocalization().getCustomEditor().getAllPages(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The label shows the all-pages text, and the full range is reported: a 12-page
                // document gives changePages(1, 12).
                pagesTextView.setText(Settings.getInstance().getConfiguration().getLocalization().getCustomEditor().getAllPages());

                callback.changePages(fromNumberPicker.getMinValue(), toNumberPicker.getMaxValue());
            }
        });

        builder.setTitle(Settings.getInstance().getConfiguration().getLocalization().getCustomEditor().getDialog().getPagesInterval());
        builder.setView(layout);
        AlertDialog alertDialog = builder.show();

        // Buttons exist only after show(), so they are colored here and not on the builder.
        Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (btn != null) {
            if (Settings.getInstance().getConfiguration() != null)
                btn.setTextColor(onWhiteColor);
        }

        Button btn2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (btn2 != null) {
            if (Settings.getInstance().getConfiguration() != null)
                btn2.setTextColor(onWhiteColor);
        }
    }

    /**
     * The icon comes from the first substring match, not the extension. Because contains is used,
     * .doc also matches .docx and .xls also matches .xlsx, and a name like a.pdf.zip gets the PDF
     * icon since pdf is tested first.
     */
    private void initViews(@NonNull Document document, CirculationController circulationController, boolean canChangeCopiesPerFile) {
        if (document.getFileName().contains(".pdf")) {
            documentViewBinding.documentTypeImage.setImageResource(R.drawable.doc_pdf_type);
        } else if (document.getFileName().contains(".doc") || document.getFileName().contains(".docx")) {
            documentViewBinding.documentTypeImage.setImageResource(R.drawable.doc_officedoc_type);
        } else if (document.getFileName().contains(".rar") || document.getFileName().contains(".zip") || document.getFileName().contains(".7z")) {
            documentViewBinding.documentTypeImage.setImageResource(R.drawable.doc_archive_type);
        } else if (document.getFileName().contains(".xls") || document.getFileName().contains(".xlsx")) {
            documentViewBinding.documentTypeImage.setImageResource(R.drawable.doc_excel_type);
        } else {
            documentViewBinding.documentTypeImage.setImageResource(R.drawable.doc_other_type);
        }

        // For images the decoded bitmap replaces the type icon. A missing file shows a
        // placeholder, and the stream is closed in finally whether or not decoding worked.
        if (isImage(document)) {
            InputStream thumbnail = null;
            try {
                thumbnail = context.getApplicationContext().getContentResolver().openInputStream(Uri.parse(document.getUri()));
                Bitmap image = BitmapFactory.decodeStream(thumbnail);
                documentViewBinding.documentTypeImage.setImageBitmap(image);
            } catch (FileNotFoundException e) {
                documentViewBinding.documentTypeImage.setImageResource(R.drawable.image_placeholder);
                e.printStackTrace();
            } finally {
                if (thumbnail != null) {
                    try {
                        thumbnail.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        String size = "";
        // The size is bytes as decimal text; when it is empty, the name shows empty parentheses,
        // e.g. scan.pdf ().
        if (!document.getSize().equals("")) {
            size = getSize(Integer.parseInt(document.getSize()));
        }

        documentViewBinding.name.setText(document.getFileName() + " (" + size + ")");

        if (document.getResponse() != null && document.getResponse().getIsUploaded()) {
            // Uploaded documents tint the edit icon with the configured filled color.
            documentViewBinding.editButtons.getDrawable().setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
            documentViewBinding.editButtons.requestLayout();
        }

        Log_d(LOG_TAG, "initViews canChangePageCopiesPerFiles" + canChangeCopiesPerFile);

        documentViewBinding.copiesLabel.setText(Settings.getLocalization().getCustomEditor().getCopies());

        // The copies field appears only when the product allows per-file copies and the controller
        // type is not Fixed. INVISIBLE rather than GONE keeps the layout space either way.
        if (canChangeCopiesPerFile && circulationController.getType() != CirculationController.Type.Fixed) {
            documentViewBinding.copiesLabel.setVisibility(View.VISIBLE);
            documentViewBinding.amountTextNumber.setVisibility(View.VISIBLE);

            setupAmountEditText(document.getCopies(), circulationController);
        } else {
            documentViewBinding.copiesLabel.setVisibility(INVISIBLE);
            documentViewBinding.amountTextNumber.setVisibility(INVISIBLE);
        }
    }

    /**
     * The old watcher is removed first so rebinding does not leave one holding a stale quantity.
     * The text is also set before the new watcher is added, so the initial value is not reported
     * as a change.
     */
    private void setupAmountEditText(int quantity, CirculationController circulationController) {
        if (textWatcher != null)
            documentViewBinding.amountTextNumber.removeTextChangedListener(textWatcher);

        documentViewBinding.amountTextNumber.setText(String.valueOf(quantity));

        textWatcher = new TextWatcher() {
            // Last accepted quantity, compared with each edit; it shadows the before parameter of
            // onTextChanged.
            int before = quantity;
            // Set while the text is rewritten below, so the change is not handled again
            boolean isChanging = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanging) return;
                int value;

                try {
                    // Non-numeric or empty text counts as 1, so clearing the field asks for one
                    // copy.
                    value = Integer.parseInt(s.toString());
                } catch (Exception err) {
                    value = 1;
                }

                // Nothing is reported if the quantity did not change.
                if (before == value) return;

                // Set before the controller call, because rewriting the field below fires
                // afterTextChanged again, and that call must return at the check above.
                isChanging = true;

                // The controller may return a different quantity than asked. Example: before 5,
                // typed 7, controller returns 10; changeCopies(10) is sent, before becomes 10, and
                // the field is rewritten to 10 with the cursor moved to the end.
                int newValue = circulationController.changeQuantity(before, value);

                callback.changeCopies(newValue);

                before = newValue;

                if (newValue != value) {
                    String text = String.valueOf(newValue);
                    Log_d(LOG_TAG, "\nResult = " + newValue);
                    documentViewBinding.amountTextNumber.setText(text);
                    try {
                        documentViewBinding.amountTextNumber.setSelection(text.length());
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }
                isChanging = false;
            }
        };

        documentViewBinding.amountTextNumber.addTextChangedListener(textWatcher);
    }


    /**
     * Matching is case-sensitive and needs no dot: photo.JPG is not an image, while a name ending
     * in jpg is.
     */
    private boolean isImage(Document document) {
        String[] formats = new String[]{
                "jpg",
                "png",
                "gif",
                "jpeg",
                "bmp"
        };

        boolean isImage = false;
        String file = document.getFileName();

        for (String extension : formats) {
            if (file.endsWith(extension)) {
                isImage = true;
                break;
            }
        }

        return isImage;
    }

    /**
     * Converts bytes to a text size with two decimals. 2048 gives k = 2.0, so the result is 2.00
     * plus the kilobyte suffix; 3145728 gives k = 3072 and m = 3.0, so 3.00 plus the megabyte
     * suffix. 1024 or fewer bytes give k of 1 or less, which yields an empty string.
     */
    public String getSize(int size) {
        String hrSize = "";
        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        DecimalFormat dec = new DecimalFormat("0.00");
        if (k > 1 && k < 1024) {
            hrSize = dec.format(k).concat("КБ");
        } else if (k >= 1024) {
            hrSize = dec.format(m).concat("МБ");
        }

        return hrSize;
    }


    /**
     * Implemented by the host screen. changeCopies gets the quantity after the
     * CirculationController has adjusted it, and changePages gets an ordered range.
     */
    public interface Callback {
        void onErrorClick();

        void changeCopies(int newValue);

        void changePages(int from, int to);
    }

    /**
     * Writes through LogMy, using the class tag both as the tag and as a prefix to the message.
     */
    public void Log_d(String tag, String msg) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + msg);
    }

    private void Log_e(String tag, String msg) {
        LogMy.e(LOG_TAG, LOG_TAG + " " + msg);
    }

    private void Log_i(String tag, String msg) {
        LogMy.i(LOG_TAG, LOG_TAG + " " + msg);
    }
}
