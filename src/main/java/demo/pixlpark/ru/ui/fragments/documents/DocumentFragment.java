/*
 * Shows a product's document list for a custom editor and turns the uploaded documents into
 * shopping-cart items. Each onResume rebuilds the state from Settings: makePhotoListFromPaths
 * loads the product and its documents, builds the CirculationController and the field form, and
 * starts presenter observation; onPause clears the list and writes field values and the
 * circulation sum back. Upload progress arrives from the presenter through updateSuccessState,
 * updateErrorState and setUploadingState, which patch matching documents by uuid. Ordering runs
 * prepareOrder, which waits until every document is uploaded, then groups documents by copy count
 * and creates one cart item per group, one request after another, before switching to the cart
 * screen.
 */
package demo.pixlpark.ru.ui.fragments.documents;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lib.getpermissions.GetPermissions;

import demo.pixlpark.mylibrary.Brightness;
import demo.pixlpark.mylibrary.ColorUtils;
import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SizeHelper;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.docs_photos.FieldView;
import demo.pixlpark.mylibrary.models.docs_photos.FileFormat;
import demo.pixlpark.mylibrary.models.docs_photos.document.DocSendedData;
import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.mylibrary.models.docs_photos.document.DocumentResponse;
import demo.pixlpark.mylibrary.models.docs_photos.document.Files;
import demo.pixlpark.mylibrary.models.products.CirculationSettings;
import demo.pixlpark.mylibrary.models.products.Field;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCarRemovingResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartCreationResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.VirtualShoppingCart;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.ShoppingCarAPIService;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.mvp.presentation.presenter.DocumentPresenter;
import demo.pixlpark.ru.mvp.presentation.view.DocumentFragmentView;
import demo.pixlpark.ru.ui.custom.FieldsBuilder;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.ui.fragments.EditorDialogs;
import demo.pixlpark.ru.utils.CirculationController;
import demo.pixlpark.ru.utils.DecimalFormatter;
import demo.pixlpark.ru.utils.SettingsKeeper;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import retrofit2.Response;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class DocumentFragment extends BaseFragment implements DocumentFragmentView {
    /**
     * Bundle key under which newInstance stores the column count.
     */
    private static final String ARG_COLUMN_COUNT = "column-count" + "\u0421reatedShoppingCart";
    public static final int GRAY_CIRCULATION_ALERT = Color.parseColor("#8A8989");

    /**
     * Must not be private, because the presenters binder assigns the DocumentPresenter it creates
     * straight into this field.
     */
    @InjectPresenter
    public DocumentPresenter documentPresenter;
    /**
     * Tint colors from the configured palette, resolved in onCreateView; onFilledColor is also the
     * base for the lighter disabled tint in checkMinMaxValues.
     */
    private int onWhiteColor;
    private int onFilledColor;
    private View view;
    private LinearLayout fieldsView;
    private RecyclerView recyclerView;
    private DocumentAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private Button addFileBtn;
    private Button bottomAddBtn;
    private TextView minTextView;
    private TextView topMaxTextView;
    private TextView maxTextView;
    private TextView topMinTextView;
    private ImageView infoSupportedFilesTextView;
    private ImageView startInfoSupportedFilesTextView;
    private ViewGroup bottomViewGroup;
    private ViewGroup startViewGroup;
    private Button toCartBtn;
    private FieldsBuilder fieldsBuilder;
    private Context context;
    private TextView choosePhotoTextView;
    private Snackbar snackbar;
    private EditorDialogs editorDialogs;
    private String LOG_TAG = getClass().getSimpleName();
    private LinearLayout documentLinearLayout;
    /**
     * Documents shown for the current product; the adapter is built on this list, so it is emptied
     * in place with clear and trimToSize instead of being reassigned.
     */
    private ArrayList<Document> docsList = new ArrayList<>();
    /**
     * Read from the product's editor settings in initFields; when false, copies come from one
     * shared copies field instead of per-document values.
     */
    private boolean canChangePageCopiesPerFiles;
    /**
     * Local copy of the cart item being edited; set in makePathsForPhotosForShoppingCart and reset
     * to null by clearTempData, so the next editing resume reloads it.
     */
    private VirtualShoppingCart virtualShoppingCart = null;

    /**
     * True while an order waits for uploads to finish; set through the EditorDialogs semaphore
     * callback and read by updateSuccessState to retry prepareOrder.
     */
    private boolean isWaitingForToAddToCart = false;
    /**
     * Last upload error shown by showErrorLoadingDialog; null makes that dialog treat the failure
     * as a timeout.
     */
    private ErrorResponse documentErrorResponse;
    /**
     * Product being edited, reloaded on every resume; most methods dereference it, so they rely on
     * onResume having run first.
     */
    private Product docProductTmp = null;
    private boolean isErrorUploading = false;
    /**
     * Label to value map of non-copies fields that createShoppingCart attaches to each cart
     * request; cleared in initFields.
     */
    private HashMap<String, String> fields = new HashMap<>();
    /**
     * Both counters are reset in onResume; loadedCount feeds the loading dialog, and
     * createdShoppingCartCount is compared with the group count to detect the last created cart
     * item.
     */
    private volatile int loadedCount = 0;
    private volatile int createdShoppingCartCount = 0;
    /**
     * Tracks the total copy count against the product's circulation limits; rebuilt on each resume
     * in setupCirculationController.
     */
    private CirculationController circController;


    public DocumentFragment() {
    }

    /**
     * Stores the column count in the argument bundle under ARG_COLUMN_COUNT.
     */
    @SuppressWarnings("unused")
    public static DocumentFragment newInstance(int columnCount, FragmentManager childFragmentManager) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Caches the context, tags this fragment with the document fragment id for BaseFragment, and
     * asks for options menu callbacks so the info item appears.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        fragmentId = MyConsts.DOCUMENT_FRAGMENT;
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.document_fragment, container, false);
        fieldsView = view.findViewById(R.id.doc_field_include);

        String onWhite = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        String filled = Settings.getInstance().getConfiguration().getColors().getFilled();


        // An empty color string, or one Color.parseColor rejects with IllegalArgumentException,
        // falls back to light gray; the same holds for the filled color below.
        try {
            onWhiteColor = !TextUtils.isEmpty(onWhite) ? Color.parseColor(onWhite) : Color.LTGRAY;
        } catch (IllegalArgumentException e) {
            onWhiteColor = Color.LTGRAY;
        }

        try {
            onFilledColor = !TextUtils.isEmpty(filled) ? Color.parseColor(filled) : Color.LTGRAY;
        } catch (IllegalArgumentException e) {
            onFilledColor = Color.LTGRAY;
        }

        initRecycler();

        final String toCart = Settings.getLocalization().getPhotoEditor().getToCart();
        infoSupportedFilesTextView = view.findViewById(R.id.infoSuppotedFilesTextView);
        startInfoSupportedFilesTextView = view.findViewById(R.id.startrInfoSuppotedFilesTextView);
        startViewGroup = view.findViewById(R.id.startAddPhotoPanel);
        bottomViewGroup = view.findViewById(R.id.documentBottomLayout);

        toCartBtn = view.findViewById(R.id.bottomDocToCartBtn);
        toCartBtn.setText(toCart);

        // The cart button starts in the filled tint; checkMinMaxValues later switches it between
        // this and a lighter disabled tint.
        toCartBtn.getBackground().setTint(onFilledColor);

        // Clears focus from any field being edited before prepareOrder checks the fields and the
        // circulation.
        toCartBtn.setOnClickListener(v -> {
            view.clearFocus();
            prepareOrder();
        });


        // These lambdas read editorDialogs only when clicked, so it can be created later, in
        // setupDocumentDialogs.
        infoSupportedFilesTextView.setOnClickListener(v -> editorDialogs.showSupportedFilesDialog());
        startInfoSupportedFilesTextView.setOnClickListener(v -> editorDialogs.showSupportedFilesDialog());

        setupAddButtons();

        // Adds a top margin scaled by SizeHelper above the list.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        params.setMargins(0, SizeHelper.getY(5.0), 0, 0);
        recyclerView.setLayoutParams(params);

        choosePhotoTextView = view.findViewById(R.id.choosePhotoLabel);
        choosePhotoTextView.setText(Settings.getLocalization().getCustomEditor().getEmptyLabel());
        setupDocumentDialogs();
        return view;
    }


    /**
     * Rebuilds everything onPause tore down, in a fixed order.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Both counters restart at zero because calculateLoadedCount only adds to loadedCount and
        // setResponse compares createdShoppingCartCount with the number of groups.
        loadedCount = 0;
        createdShoppingCartCount = 0;

        Log_d(LOG_TAG, "onResume---001 ");
        bottomMenuVisible(false);
        isWaitingForToAddToCart = false;
        hideKeyboard();
        // Loads the product and documents and builds the controller and fields; it must run before
        // calculateLoadedCount and showList, which read docsList.
        makePhotoListFromPaths();
        calculateLoadedCount();
        appBarLayoutVisible(true);
        getActivity().invalidateOptionsMenu();
        initSupportedFormats();
        showList();

        // Re-enables the add buttons that the add listener made unclickable.
        addFileBtn.setClickable(true);
        bottomAddBtn.setClickable(true);
        // Scrolls the single-column grid to the last document.
        if (gridLayoutManager != null)
            gridLayoutManager.scrollToPosition(docsList.size() - 1);
    }

    /**
     * Tears down list state that onResume rebuilds, and keeps what the user entered: field views
     * belonging to this product are copied into the product's fields, and the current circulation
     * sum is stored before SettingsKeeper persists the settings.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clears the adapter's data and the list; the guard in populateViewHolder covers binds
        // that happen after this.
        adapter.getData().clear();
        docsList.clear();
        docsList.trimToSize();
        hideKeyboard();
        editorDialogs.dismiss();
        closeKeyboard();

        ArrayList<Field> fields = new ArrayList<>();
        if (fieldsBuilder.getFieldViewsSet() != null) {
            for (FieldView item : fieldsBuilder.getFieldViewsSet()) {
                Field field = new Field(item);
                Log_d(LOG_TAG, "createVirtualShoppingCart field " + field);

                // Keeps field views whose id equals this product's id, the id addFieldsToLayout
                // was given in initFields.
                if (docProductTmp.getId() == field.getId())
                    fields.add(field);
            }
        }

        docProductTmp.setFields(fields);
        Settings.getInstance().setSum(circController.getCurrent());
        SettingsKeeper.save(getContext());

        showLoader(false);
    }

    /**
     * Both add buttons share one listener; the top button is also sized through SizeHelper.
     */
    private void setupAddButtons() {
        final String addFile = Settings.getLocalization().getCustomEditor().getAddFile();
        final View.OnClickListener addDocument = v -> {
            addFileBtn.setClickable(false);
            bottomAddBtn.setClickable(false);

            // When a copies field exists, the current circulation is recomputed as copies times
            // document count, e.g. 3 copies and 4 documents give 12.
            if (fieldsBuilder.getCopies() != null) {
                circController.clearCurrent();
                circController.add(fieldsBuilder.getCopies() * docsList.size());
            }
            // Fixed circulation has no running maximum to check; otherwise adding is allowed while
            // getLeftToMax is zero or more and blocked with the max error when it is negative.
            // Without storage read and write permissions the listener only requests them.
            if (circController.getType() == CirculationController.Type.Fixed || circController.getLeftToMax() >= 0) {
                if (isHasPermissions())
                    addDocument();
                else
                    requestPermissions();
            }
            else
                circController.showMaxError(context);
        };

        addFileBtn = view.findViewById(R.id.buttonДобавитьФото1);
        addFileBtn.setText(addFile);

        addFileBtn.getBackground().setTint(onFilledColor);

        addFileBtn.setOnClickListener(addDocument);
        addFileBtn.getLayoutParams().height = SizeHelper.getY(53.33333206176758);
        addFileBtn.setTextSize(0, SizeHelper.getY(16.66666603088379));

        bottomAddBtn = view.findViewById(R.id.bottomAddBtn);
        bottomAddBtn.setText(addFile);

        bottomAddBtn.getBackground().setTint(onFilledColor);

        bottomAddBtn.setOnClickListener(addDocument);
    }


    /**
     * Bridges EditorDialogs back to this fragment: removal requests, loader and keyboard control,
     * and the upload-wait semaphore.
     */
    private void setupDocumentDialogs() {
        editorDialogs = new EditorDialogs(getContext(), onWhiteColor, new EditorDialogs.Callback() {
            @Override
            public void hideKeyboard() {
                DocumentFragment.this.hideKeyboard();
            }

            @Override
            public void showLoader(boolean show) {
                DocumentFragment.this.showLoader(show);
            }

            @Override
            public void removeOne(Object object) {
                DocumentFragment.this.removeDoc((Document) object);
            }

            @Override
            public void removeAll() {
                DocumentFragment.this.removeAllItems();
            }

            // The semaphore is inverted: open means no order is waiting, and setSemaphore(false)
            // marks an order as waiting for uploads.
            @Override
            public boolean isOpenSemaphore() {
                return !DocumentFragment.this.isWaitingForToAddToCart;
            }

            @Override
            public void setSemaphore(boolean flag) {
                DocumentFragment.this.isWaitingForToAddToCart = !flag;
            }
        });

    }

    /**
     * Fills the min and max labels by replacing $count in the localized templates, e.g. min 2
     * gives the min template with 2. A null limit hides its bottom label; the top labels start
     * hidden and setVisibilityForViews shows them once documents exist.
     */
    private void setupMinMaxViews(final Integer min, final Integer max) {
        minTextView = view.findViewById(R.id.minTextView);
        topMinTextView = view.findViewById(R.id.topMinTextView);
        maxTextView = view.findViewById(R.id.maxTextView);
        topMaxTextView = view.findViewById(R.id.topMaxTextView);
        String minText;
        String maxText;

        if (min != null) {
            minText = Settings.getLocalization().getCustomEditor().getMinFiles().replace("$count", String.valueOf(min));
            minTextView.setText(minText);
            topMinTextView.setText(minText);
        } else
            minTextView.setVisibility(View.GONE);

        topMinTextView.setVisibility(View.GONE);

        if (max != null) {
            maxText = Settings.getLocalization().getCustomEditor().getMaxFiles().replace("$count", String.valueOf(max));
            topMaxTextView.setText(maxText);
            maxTextView.setText(maxText);
        } else
            maxTextView.setVisibility(View.GONE);

        topMaxTextView.setVisibility(View.GONE);

        // When min equals max, e.g. both 3, the max labels hide and the min labels carry the
        // equal-files text instead.
        if (min != null && max != null && min.equals(max)) {
            maxTextView.setVisibility(View.GONE);
            topMaxTextView.setVisibility(View.GONE);
            final String fixedText = Settings.getLocalization().getCustomEditor().getEqualFiles().replace("$count", String.valueOf(max));
            minTextView.setText(fixedText);
            topMinTextView.setText(fixedText);
        }

    }

    /**
     * Hands the documents not yet added to a cart to the gallery through Settings.
     */
    private void addDocument() {
        Settings.getInstance().setAddPhoto(true);

        // Keeps the cart-editing step if it is active; any other step becomes not defined, so the
        // next resume clears docsList and reloads documents from Settings.
        Lib0.step = Lib0.step != MyConsts.SHOPPING_CART_EDITING_STEP ? MyConsts.STEP_IS_NOT_DEFINED : MyConsts.SHOPPING_CART_EDITING_STEP;

        final Gson gson = new GsonBuilder().create();
        final Type type1 = new TypeToken<ArrayList<Document>>() {
        }.getType();
        // A Gson round trip builds new Document objects, so the gallery works on copies rather
        // than on the objects this list and the adapter hold.
        final ArrayList<Document> filesCopy = gson.fromJson(gson.toJson(docsList), type1);
        final ArrayList<Document> documentsList = new ArrayList<>();
        for (Document doc : filesCopy) {
            if (!doc.isAddedToShopCart())
                documentsList.add(doc);
        }

        Settings.getInstance().setDocumentArrayList(documentsList);
        runDocumentGallery();
    }

    /**
     * True only when both external storage read and write permissions are granted.
     */
    private boolean isHasPermissions() {
        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        final GetPermissions getPermissions = new GetPermissions((AppCompatActivity) getActivity());
        getPermissions.add(WRITE_EXTERNAL_STORAGE);
        getPermissions.add(READ_EXTERNAL_STORAGE);
        getPermissions.checkAndRequest();
    }

    /**
     * Called from the cart button and again from updateSuccessState while an order is waiting.
     * Checks run in order: circulation limits, required fields, then uploads, and the first
     * failing check ends the call. Only when every document is uploaded does it clear the wait
     * flag and build the carts.
     */
    public void prepareOrder() {
        // Fixed circulation gives every document the selected fixed quantity as its copy count.
        if (circController.getType() == CirculationController.Type.Fixed) {
            for (Document doc : docsList) {
                doc.setCopies(circController.getMin());
            }
        }
        // Refreshes the total from the copies field before the limit check, as the add listener
        // does.
        if (fieldsBuilder.getCopies() != null) {
            circController.clearCurrent();
            circController.add(fieldsBuilder.getCopies() * docsList.size());
        }
        String circError;
        // Fixed circulation skips the limit check; other types ask the controller for an error
        // text, where null means the total is within limits.
        if (circController.getType() == CirculationController.Type.Fixed) {
            for (Document doc : docsList) {
                doc.setCopies(circController.getMin());
            }
            circError = null;
        }
        else
            circError = circController.getCheckError();

        if (circError != null) {
            editorDialogs.showStatusInfoSnack(getView(), circError);
            return;
        }
        if (!isAllRequiredFieldsFilled()) {
            editorDialogs.showRequiredFieldsDialog();
            return;
        }
        // The loading dialog shows uploaded over total, e.g. 2 of 5; if uploads are still pending
        // the method returns, leaving the dialog open until an upload callback calls prepareOrder
        // again.
        editorDialogs.showLoadingDialog(loadedCount, docsList.size());
        if (!isAllDataSent())
            return;
        Log_d(LOG_TAG, "prepareOrder All data is sended");
        isWaitingForToAddToCart = false;

        buildShoppingCart();
    }


    /**
     * The linear manager is set and then replaced by a one-column GridLayoutManager, which is the
     * manager in use and the one onResume scrolls.
     */
    @SuppressWarnings("ConstantConditions")
    private void initRecycler() {
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        gridLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter shares docsList; binding reads each document by position and hands it with
        // the item view to setDocumentItem.
        adapter = new DocumentAdapter(docsList, R.layout.documents_list) {
            @Override
            protected void populateViewHolder(DocumentAdapter.ViewHolder viewHolder, Object model, int position) {
                // Guards binds that arrive after docsList shrank, e.g. after onPause cleared it.
                if (position >= docsList.size() || docsList.size() == 0)
                    return;
                final Document doc = docsList.get(position);
                setDocumentItem(doc, (DocumentView) model);
            }
        };

        recyclerView.setAdapter(adapter);

    }

    /**
     * Updates panel visibility first, then pushes the current list into the adapter.
     */
    private void showList() {
        setVisibilityForViews();

        if (adapter != null)
            adapter.updateAllData(docsList);
    }

    /**
     * Wires one list item: the remove button opens a confirmation snack, and the item's callbacks
     * write copies and the page range straight into the document.
     */
    private void setDocumentItem(final Document doc, final DocumentView documentView) {
        documentView.documentViewBinding.removeButton.setOnClickListener(view -> editorDialogs.showRemovingSnackDialog(DocumentFragment.this, doc));
        documentView.setDocument(doc, docProductTmp, circController, new DocumentView.Callback() {
            @Override
            public void changeCopies(int copies) {
                doc.setCopies(copies);
            }

            @Override
            public void changePages(int pagesFrom, int pagesTo) {
                doc.setPagesFrom(pagesFrom);
                doc.setPagesTo(pagesTo);
            }

            // An error containing "Unknown file format" opens a dialog whose confirm removes the
            // document; any other error restarts its upload through the presenter.
            @Override
            public void onErrorClick() {
                if (doc.getResponse().getError() != null && doc.getResponse().getError().contains("Unknown file format"))
                    Dialoger.show(context, Settings.getLocalization().getErrors().getCaption(),
                            Settings.getLocalization().getErrors().getBadImage(),
                            Settings.getLocalization().getCustomEditor().getDialog().getDeleteOne(),
                            Settings.getLocalization().getErrors().getOkButton(), false, () -> {
                                removeDoc(doc);
                            });
                else
                    documentPresenter.uploadDocument(doc, context);
            }
        });
    }

    /**
     * Hides the soft keyboard using this fragment's view token; closeKeyboard does the same with
     * the activity's content view.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows nothing unless an upload error was recorded. A stored server error opens the error
     * dialog with Dialoger.okListener set to retry this document; with no stored error the failure
     * is shown as a timeout whose repeat button retries.
     */
    private void showErrorLoadingDialog(final Document doc) {
        Log_d(LOG_TAG, "isErrorUploading showErrorLoadingDialog " + isErrorUploading);
        Log_d(LOG_TAG, "showErrorLoadingDialog " + new GsonBuilder().setPrettyPrinting().create().toJson(docsList));
        if (!isErrorUploading)
            return;

        if (documentErrorResponse != null) {
            Dialoger.okListener = () -> documentPresenter.uploadDocument(doc, getContext());

            Dialoger.showErrorResponseDialog((Activity) context, documentErrorResponse.getCode(),
                    documentErrorResponse.getError(),
                    () -> {
                    });
        }
        else {
            Dialoger.show(context, Settings.getLocalization().getErrors().getTitleTimeOut(),
                    Settings.getLocalization().getErrors().getMessageTimeOut(),
                    Settings.getLocalization().getErrors().getRepeatButton(),
                    Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                        @Override
                        public void clickOK() {
                            documentPresenter.uploadDocument(doc, getContext());
                        }
                    });
        }
    }

    /**
     * A document without a response counts as not uploaded.
     */
    private boolean isDocumentUploaded(Document doc) {
        if (doc.getResponse() == null)
            return false;
        else
            return doc.getResponse().getIsUploaded();
    }

    /**
     * Cancels each document's upload work, tagged with its uuid, then empties Settings' document
     * list, the local list and the edited cart's files, resets the adapter and clears the
     * circulation total.
     */
    private void removeAllItems() {
        for (Document doc : docsList) {
            WorkManager.getInstance(getContext()).cancelAllWorkByTag(String.valueOf(doc.getUuid()));
        }
        Settings.getInstance().getDocumentArrayList().clear();
        docsList.clear();
        docsList.trimToSize();

        if (virtualShoppingCart != null)
            virtualShoppingCart.getFiles().getList().clear();

        adapter.setSize(docsList.size());
        // The full refresh is posted to run later on the main thread, after the size change.
        recyclerView.post(() -> adapter.updateAllData(docsList));
        setVisibilityForViews();
        circController.clearCurrent();
    }

    /**
     * Removes one document from the store the current step uses, the edited cart's files or
     * Settings' document list, matched by uuid. The circulation total drops by its copies times
     * the copies field, e.g. 2 copies with a field of 3 remove 6.
     */
    private void removeDoc(Document doc) {
        WorkManager.getInstance(getContext()).cancelAllWorkByTag(String.valueOf(doc.getUuid()));

        if (MyConsts.SHOPPING_CART_EDITING_STEP == Lib0.step) {
            for (int z = 0; z < virtualShoppingCart.getFiles().size(); z++) {
                if (virtualShoppingCart.getFiles().get(z).getUuid() == doc.getUuid()) {
                    virtualShoppingCart.getFiles().remove(z);
                    virtualShoppingCart.getFiles().getList().trimToSize();
                    break;
                }
            }
        } else {
            final ArrayList<Document> documentArrayList = Settings.getInstance().getDocumentArrayList();
            for (int j = 0; j < documentArrayList.size(); j++) {
                if (documentArrayList.get(j).getUuid() == doc.getUuid()) {
                    documentArrayList.remove(j);
                    documentArrayList.trimToSize();
                    break;
                }
            }
        }
        if (fieldsBuilder.getCopies() != null)
            circController.remove(doc.getCopies() * fieldsBuilder.getCopies());
        else
            circController.remove(doc.getCopies());
        docsList.remove(doc);
        adapter.removeAndUpdateDataByPosition(doc);
        setVisibilityForViews();
    }

    /**
     * With documents, the start panel gives way to the bottom panel, labels and fields; without,
     * the fields and copies view hide and setVisibility picks the panels. checkMinMaxValues then
     * sets the buttons and may show the fields again when min is 0.
     */
    private void setVisibilityForViews() {
        if (docsList.size() > 0) {
            startViewGroup.setVisibility(View.GONE);
            bottomViewGroup.setVisibility(View.VISIBLE);
            topMaxTextView.setVisibility(View.VISIBLE);
            topMinTextView.setVisibility(View.VISIBLE);

            if (fieldsBuilder.getCopiesView() != null)
                fieldsBuilder.getCopiesView().setVisibility(View.VISIBLE);

            setVisibilityForFields(View.VISIBLE);
        } else {
            setVisibilityForFields(View.GONE);


            if (fieldsBuilder.getCopiesView() != null)
                fieldsBuilder.getCopiesView().setVisibility(View.GONE);

            setVisibility();
        }

        checkMinMaxValues();
    }

    /**
     * Panels follow the fields container: if it is visible the bottom panel shows even with no
     * documents, otherwise the start panel returns.
     */
    private void setVisibility() {
        if (fieldsView.getVisibility() == View.VISIBLE) {
            startViewGroup.setVisibility(View.GONE);
            bottomViewGroup.setVisibility(View.VISIBLE);
            topMaxTextView.setVisibility(View.VISIBLE);
            topMinTextView.setVisibility(View.VISIBLE);
        } else {
            startViewGroup.setVisibility(View.VISIBLE);
            bottomViewGroup.setVisibility(View.GONE);
            topMaxTextView.setVisibility(View.GONE);
            topMinTextView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty fields container is hidden whatever visibility is asked for.
     */
    private void setVisibilityForFields(int visibility) {
        if (fieldsView == null)
            return;
        if (fieldsView.getChildCount() > 0)
            fieldsView.setVisibility(visibility);
        else
            fieldsView.setVisibility(View.GONE);
    }

    /**
     * Missing limits default to 0 and Integer.MAX_VALUE. With min 2 and max 5, one document
     * disables the cart button and five documents disable the bottom add button; disabled buttons
     * get a lightened tint.
     */
    private void checkMinMaxValues() {
        int min = 0;
        int max = Integer.MAX_VALUE;
        final Integer minFilesCount = docProductTmp.getCustomEditorSettings().getMinFilesCount();
        if (minFilesCount != null)
            min = minFilesCount;
        final Integer maxFilesCount = docProductTmp.getCustomEditorSettings().getMaxFilesCount();
        if (maxFilesCount != null)
            max = maxFilesCount;

        int size = docsList.size();

        final int disabledColor = ColorUtils.lighten(onFilledColor);

        // hide the max labels when min and max file counts are equal
        if (min == max) {
            maxTextView.setVisibility(View.GONE);
            topMaxTextView.setVisibility(View.GONE);
        }

        if (size < min) {
            toCartBtn.setEnabled(false);
            toCartBtn.getBackground().setTint(disabledColor);
        } else {
            toCartBtn.setEnabled(true);
            toCartBtn.getBackground().setTint(onFilledColor);
        }

        // No minimum means the fields and bottom panel are shown even with an empty list, and the
        // top min label is hidden.
        if (min == 0) {
            setVisibilityForFields(View.VISIBLE);
            setVisibility();
            topMinTextView.setVisibility(View.GONE);
        }

        // Only the bottom add button is limited here; the start panel's add button is not touched.
        if (size >= max) {
            bottomAddBtn.getBackground().setTint(disabledColor);
            bottomAddBtn.setEnabled(false);
        } else {
            bottomAddBtn.getBackground().setTint(onFilledColor);
            bottomAddBtn.setEnabled(true);
        }
    }


    /**
     * Drops the order's working data after the carts are created or when leaving cart editing;
     * nulling virtualShoppingCart makes the next editing resume reload it from Settings.
     */
    private void clearTempData() {
        Settings.getInstance().getDocumentArrayList().clear();
        Settings.getInstance().getDocumentArrayList().trimToSize();
        docsList.clear();
        docsList.trimToSize();
        virtualShoppingCart = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    // start logic of creating shopping cart and adding documents to shopping cart

    public void buildShoppingCart() {
        // Switches the loading dialog to its load message and hides its positive button while the
        // carts are created. Editing an existing cart item deletes it first and then recreates it;
        // otherwise new items are created directly.
        AlertDialog alertDialog = editorDialogs.getAlertDialog();
        if (alertDialog != null) {
            alertDialog.setMessage(Settings.getLocalization().getPhotoEditor().getDialog().getLoad());
            final Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null)
                button.setVisibility(View.INVISIBLE);
        }

        if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP) {
            Log_d(LOG_TAG, "buildShoppingCart 000 SHOPPING_CART_EDITING_STEP ");
            showLoader(true);
            updateVirtualShoppingCart();
        } else {
            showLoader(true);
            Log_d(LOG_TAG, "buildShoppingCart 000 !SHOPPING_CART_EDITING_STEP ");
            createGroupsAndVirtualShoppingCarts();
        }
    }

    /**
     * Groups the documents by copy count and starts creating one cart item per group.
     */
    private void createGroupsAndVirtualShoppingCarts() {
        final LinkedHashMap<Integer, ArrayList<Document>> docGroupMap = createGroup();
        Log_d(LOG_TAG, "buildShoppingCart" + new GsonBuilder().setPrettyPrinting().create().toJson(docGroupMap));
        int length = docGroupMap.keySet().size();
        createVirtualShoppingCartForEachGroup(docGroupMap);
    }

    /**
     * With groups, the first one is sent and each success sends the next. With no documents, one
     * item without files is created, passing copies 0 so the copies field keeps its own value and
     * length 1 so that single response completes the order.
     */
    private void createVirtualShoppingCartForEachGroup(LinkedHashMap<Integer, ArrayList<Document>> docGroupMap) {
        final Iterator<Map.Entry<Integer, ArrayList<Document>>> iterator = docGroupMap.entrySet().iterator();
        Log_d(LOG_TAG, "createVirtualShoppingCartForEachGroup " + docGroupMap.keySet().size());
        int length = docGroupMap.keySet().size();
        if (length != 0)
            prepareDataAndCreateShoppingCart(iterator, length);
        else {
            Files files = new Files();
            DocSendedData docSendedData = new DocSendedData("" + docProductTmp.getId(), false, files);
            createVirtualShoppingCart(null, 0, docSendedData, 1, null);
        }
    }

    /**
     * Sends the next group, if any. It is called once to start and again from each successful
     * response, so requests go out one at a time in the map's insertion order; an exhausted or
     * null iterator ends the chain.
     */
    private void prepareDataAndCreateShoppingCart(Iterator<Map.Entry<Integer, ArrayList<Document>>> iterator, int length) {
        if (iterator != null && iterator.hasNext()) {
            Log_d(LOG_TAG, "createVirtualShoppingCartForEachGroup " + iterator.hasNext());
            final Map.Entry<Integer, ArrayList<Document>> entry = iterator.next();
            final Files files = createFilesForShoppingCart(entry.getValue());

            DocSendedData docSendedData = new DocSendedData("" + docProductTmp.getId(), false, files);

            createVirtualShoppingCart(files, entry.getKey(), docSendedData, length, iterator);
        }
    }

    /**
     * Builds a map from copy count to documents in first-seen order, e.g. documents with 2, 1 and
     * 2 copies give {2: [first, third], 1: [second]}.
     */
    private LinkedHashMap<Integer, ArrayList<Document>> createGroup() {
        final ArrayList<Field> fields = new ArrayList<>();
        ArrayList<Document> docsListBuf;

        // When copies come from the shared copies field of type -1, every document takes that
        // value first, so all of them fall into one group; an empty value counts as 1.
        if (!canChangePageCopiesPerFiles && (circController.getType() != CirculationController.Type.Fixed)) {
            int copies = 1;
            if (fieldsBuilder.getFieldViewsSet() != null) {
                for (FieldView item : fieldsBuilder.getFieldViewsSet()) {
                    Field field = new Field(item);
                    if (field.getType() == -1)
                        copies = !TextUtils.isEmpty(field.getValue()) ? Integer.parseInt(field.getValue().trim()) : 1;
                    Log_d(LOG_TAG, "createVirtualShoppingCart field " + field);
                    fields.add(field);
                }
            }

            for (Document doc : docsList) {
                doc.setCopies(copies);
                doc.setUploading(false);
            }
        }

        final LinkedHashMap<Integer, ArrayList<Document>> docGroupMap = new LinkedHashMap<>();
        for (Document document : docsList) {
            if (docGroupMap.containsKey(document.getCopies())) {
                docsListBuf = docGroupMap.get(document.getCopies());
            } else
                docsListBuf = new ArrayList<>();

            docsListBuf.add(document);
            docGroupMap.put(document.getCopies(), docsListBuf);
        }

        return docGroupMap;
    }


    /**
     * Returns Gson-made copies of the group's uploaded documents only; documents with no response
     * or not uploaded are left out. The parameter shadows the docsList field.
     */
    private Files createFilesForShoppingCart(ArrayList<Document> docsList) {
        Log_d(LOG_TAG, "createFilesForShoppingCart");

        Files files = new Files();
        for (int f = 0; f < docsList.size(); f++) {
            final Gson gson = new Gson();
            final Document document = docsList.get(f);
            final Document docCopy = gson.fromJson(gson.toJson(document), Document.class);
            if (docCopy.getResponse() != null && document.getResponse().getIsUploaded()) {
                final String doc = new GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation()
                        .create().toJson(docCopy);
                Log_d(LOG_TAG, "createFilesForShoppingCart doc " + doc);

                files.add(docCopy);
            }
        }
        return files;
    }

    /**
     * Builds the local cart item for one group: the copies field set to the group's count, the
     * files stamped with that count, and a copy of the product holding these field values; it then
     * sends the request through createShoppingCart.
     */
    private synchronized void createVirtualShoppingCart(Files files,
                                                        Integer copies,
                                                        DocSendedData docSendedData,
                                                        int length,
                                                        Iterator<Map.Entry<Integer, ArrayList<Document>>> iterator) {
        Log_d(LOG_TAG, "createVirtualShoppingCart ");
        VirtualShoppingCart virtualShoppingCart = new VirtualShoppingCart(docProductTmp.getId());
        virtualShoppingCart.setType(MyConsts.DOCUMENT_TYPE);
        ArrayList<Field> fields = new ArrayList<>();


        if (fieldsBuilder.getFieldViewsSet() != null) {
            for (FieldView item : fieldsBuilder.getFieldViewsSet()) {
                Field field = new Field(item);
                // The copies field takes the group's count; a count of 0 or less keeps the field's
                // own value, and an empty result becomes 1.
                if (field.getType() == -1) {
                    String copiesField;
                    if (copies <= 0)
                        copiesField = field.getValue();
                    else
                        copiesField = String.valueOf(copies);
                    if (TextUtils.isEmpty(copiesField))
                        copiesField = "1";
                    field.setValue(copiesField);
                }
                Log_d(LOG_TAG, "createVirtualShoppingCart field " + field);
                fields.add(field);
            }
        }

        if (files != null) {
            for (Document doc : files.getList()) {
                doc.setCopies(copies);
                doc.setUploading(false);
            }

            for (Document doc : files.getList()) {
                final String doc1 = new GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation()
                        .create().toJson(doc);
                Log_d(LOG_TAG, "createVirtualShoppingCart doc " + doc1);
            }

            virtualShoppingCart.getFiles().addFilesList(files.getList());
        }

        // The fields are stored on the product before it is copied, so the cart item's product
        // carries this group's copies value.
        docProductTmp.setFields(fields);
        Product product = docProductTmp.copy();
        virtualShoppingCart.setProduct(product);
        Gson gson = new Gson();
        Log_d(LOG_TAG, "createVirtualShoppingCart copy product " + gson.toJson(product.getFields()));

        showLoader(true);
        createShoppingCart(docSendedData, virtualShoppingCart, length, iterator);
    }

    /**
     * Adds the product's non-copies field values to the shared fields map, attaches it to the
     * request and posts it. Success records the response and sends the next group; a server error
     * offers a retry with the same arguments, with cancel closing the dialogs; a failure only
     * closes the dialogs, which stops the chain.
     */
    private void createShoppingCart(final DocSendedData docSendedData,
                                    VirtualShoppingCart virtualShoppingCart,
                                    int length,
                                    Iterator<Map.Entry<Integer, ArrayList<Document>>> iterator) {
        for (FieldView fieldView : fieldsBuilder.getFieldViewsSet()) {
            Log_d(LOG_TAG, "createShoppingCart fieldView " + fieldView);
            if (fieldView.getType() != -1
                    && fieldView.getId() == docProductTmp.getId())
                fields.put(fieldView.getLabel(), fieldView.getValue());
        }
        docSendedData.setFields(fields);

        new ShoppingCarAPIService(context.getApplicationContext()).createFilesShoppingCart(docSendedData, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                ShoppingCartCreationResponse shoppingCartCreationResponse = (ShoppingCartCreationResponse) response.body();
                setResponse(shoppingCartCreationResponse, virtualShoppingCart, length);
                prepareDataAndCreateShoppingCart(iterator, length);
            }

            @Override
            public void onErrorResponse(final ErrorResponse response) {
                editorDialogs.dismiss();
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), response.getCode(), response.getError(), () -> {
                    createShoppingCart(docSendedData, virtualShoppingCart, length, iterator);
                });
                Dialoger.cancelListener = () -> {
                    editorDialogs.dismiss();
                    showLoader(false);
                };
            }

            @Override
            public void onFailure() {
                editorDialogs.dismiss();
                showLoader(false);
            }
        });
    }

    private synchronized void countCreatedShoppingCart() {
        createdShoppingCartCount++;
        Log_d(LOG_TAG, "createdShoppingCartCount " + createdShoppingCartCount);
    }

    /**
     * The order is complete once the number of created items equals the group count, e.g. 2 of 2.
     */
    private synchronized boolean isNeedToShoppingCart(int length) {
        return (createdShoppingCartCount == length);
    }


    /**
     * For a non-null body it stores the item id, counts the item, merges any item the server
     * folded it into, stamps the documents and adds the cart to Settings' list; a null body is not
     * counted. After the last item the dialogs close, the unique work named by the product id is
     * cancelled, temporary data is cleared and the cart screen opens.
     */
    private synchronized void setResponse(ShoppingCartCreationResponse response,
                                          VirtualShoppingCart virtualShoppingCart,
                                          int length) {
        if (response != null) {
            // Must precede addResponseToVirtualShoppingCart, which reads the id back from here.
            Lib0.idShoppingCartCreationResult.setItemId(response.getItemId());
            countCreatedShoppingCart();
            checkNeedToMerge(response, virtualShoppingCart);
            addResponseToVirtualShoppingCart(virtualShoppingCart, response.getItemId());
            Settings.getInstance().getVirtualShoppingCartList().add(virtualShoppingCart);
        }

        if (isNeedToShoppingCart(length)) {
            editorDialogs.dismiss();
            WorkManager.getInstance(getContext()).cancelUniqueWork(String.valueOf(docProductTmp.getId()));
            clearTempData();
            runShoppingCart();
        }
    }

    /**
     * If the server merged the new item into an existing one, the local cart with that response id
     * is merged into the new cart and dropped from Settings' list, so one entry remains.
     */
    private void checkNeedToMerge(ShoppingCartCreationResponse response, VirtualShoppingCart virtualShoppingCart) {
        if (response.getMergedWithItemId() != null) {
            final VirtualShoppingCart virtualShoppingCartItem =
                    getMergedVirtualShoppingCartItem(response.getMergedWithItemId());
            if (virtualShoppingCartItem != null)
                virtualShoppingCart.merge(virtualShoppingCartItem);

            Settings.getInstance().getVirtualShoppingCartList().remove(virtualShoppingCartItem);
        }
    }

    /**
     * Marks every file of the cart as added under the new item id; addDocument skips such
     * documents when preparing the gallery list.
     */
    private synchronized void addResponseToVirtualShoppingCart(VirtualShoppingCart virtualShoppingCart,
                                                               int id) {
        for (Document doc : virtualShoppingCart.getFiles().getList()) {
            doc.setShoppingCartId(id);
            doc.setAddedToShopCart(true);
        }
        virtualShoppingCart.setResponseId(Lib0.idShoppingCartCreationResult.getItemId());
    }

    /**
     * Linear search by response id; null when none matches.
     */
    private synchronized VirtualShoppingCart getMergedVirtualShoppingCartItem(int mergedWithItemId) {
        for (VirtualShoppingCart item : Settings.getInstance().getVirtualShoppingCartList())
            if (item.getResponseId() == mergedWithItemId)
                return item;
        return null;
    }

    /**
     * Editing replaces the item: the server item Lib0.shoppingCartItemId is removed and, on
     * success, the documents are regrouped into new items.
     */
    private void updateVirtualShoppingCart() {
        Log_d(LOG_TAG, "creatvsc updateVirtualShoppingCart ");
        removeShoppingCartItem(Lib0.shoppingCartItemId);
    }

    private void removeShoppingCartItem(final int id) {
        new ShoppingCarAPIService(context).removeShoppingCartItem(id, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                ShoppingCarRemovingResponse shoppingCarRemovingResponse = (ShoppingCarRemovingResponse) response.body();
                // Only a body reporting success continues to regrouping and to removing the old
                // local entry.
                if (shoppingCarRemovingResponse != null
                        && shoppingCarRemovingResponse.isSuccess()
                ) {
                    createGroupsAndVirtualShoppingCarts();
                    final VirtualShoppingCart virtualShoppingCartById = getVirtualShoppingCartById(id);
                    if (virtualShoppingCartById != null)
                        Settings.getInstance().getVirtualShoppingCartList().remove(virtualShoppingCartById);
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse response) {
                // A server error offers to retry the removal with the same id.
                Dialoger.showErrorResponseDialog(getActivity(), response.getCode(), response.getError(),
                        new OkClickListener() {
                            @Override
                            public void clickOK() {
                                removeShoppingCartItem(id);
                            }
                        });

            }

            @Override
            public void onFailure() {
                editorDialogs.dismiss();
                showLoader(false);
            }
        });
    }


    //  end logic of creating shopping cart and adding documents to shopping cart


    private void setFragmentTitle() {
        // Title precedence: the product's editor title, else the category title with the product
        // title in parentheses, e.g. Prints (A4), else the product title alone.
        final String editorTitle = docProductTmp.getEditorTitle();
        final String docEditorTitle = docProductTmp.getTitle();

        if (!TextUtils.isEmpty(editorTitle)) {
            setToolbarTitle(editorTitle, true, false, "", true);
            return;
        }

        final String categoryTitle = Settings.getInstance().getChosenCategory().getTitle();
        Log_d(LOG_TAG, " setFragmentTitle categoryTitle" + categoryTitle);
        if (!TextUtils.isEmpty(categoryTitle)) {
            Log_d(LOG_TAG, " setFragmentTitle categoryTitle !.isEmpty" + categoryTitle + " (" +
                    docEditorTitle + ")");
            setToolbarTitle(categoryTitle + " (" +
                    docEditorTitle + ")", true, false, "", true);
        } else {
            Log_d(LOG_TAG, " setFragmentTitle other");
            setToolbarTitle(docEditorTitle, true, false, "", true);
        }
    }

    /**
     * Adds each uploaded document to loadedCount, which onResume reset to zero first.
     */
    private void calculateLoadedCount() {
        for (Document doc : docsList) {
            final DocumentResponse response = doc.getResponse();
            if (response != null && response.getIsUploaded())
                loadedCount++;
        }
    }

    /**
     * Rebuilds the form from the product: a new FieldsBuilder and an empty container each time, a
     * circulation dropdown for fixed circulation, and the synthetic copies field added or removed
     * as the settings require. It reads circController, so setupCirculationController must run
     * first.
     */
    private void initFields() {
        final Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .serializeNulls()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        final String product1 = gson.toJson(docProductTmp);
        Log_d(LOG_TAG, "initFields" + product1);
        setFragmentTitle();
        Log_d(LOG_TAG, "initFields" + docProductTmp);
        fields.clear();
        fieldsBuilder = new FieldsBuilder(getContext(), fieldsView);
        fieldsView.removeAllViews();
        canChangePageCopiesPerFiles = docProductTmp.getCustomEditorSettings().getCanChangePageCopiesPerFiles();
        final List<Field> fields = docProductTmp.getFields();
        // The dropdown lists each fixed quantity with the count suffix and its formatted price;
        // choosing one updates the controller index, the product's fixed circulation and every
        // document's copies.
        if (circController.getType() == CirculationController.Type.Fixed) {
            final List<String> values = new ArrayList<>();
            final List<String> prices = new ArrayList<>();
            for (int val : circController.getFixedQuantity()) {
                values.add(val + " " + Settings.getLocalization().getPhotoEditor().getCountSuffix());
            }
            for (BigDecimal val : circController.getPriceArray()) {
                prices.add(DecimalFormatter.format(Settings.configuration().getPriceFormat(), val));
            }
            fieldsBuilder.addExtendedDropDown(Settings.getLocalization().getStore().getCirculation(),
                    values, prices, circController.getFixedIndex(), position -> {
                        circController.setFixedIndex(position);
                        docProductTmp.setFixedCirculation(circController.getMin());
                        for (Document doc : docsList) {
                            doc.setCopies(circController.getMin());
                        }
                    });
        }
        if (fields != null) {
            // show additional field where you can enter copies
            if (!canChangePageCopiesPerFiles && circController.getType() != CirculationController.Type.Fixed) {
                // The synthetic copies field has type -1 and value 1 and is placed first; an
                // existing type -1 field is kept, so it is added at most once.
                if (fields.size() == 0 || !isCopiesField(fields)) {
                    Field field = new Field();
                    field.setType(-1);
                    field.setValue("1");
                    field.setLabel("CopiesField");
                    fields.add(0, field);
                }
            } else {
                // remove the copies field
                for (Field field : fields) {
                    // Only the first type -1 field is removed; breaking right after the removal
                    // also stops the for-each before it continues over a modified list, which
                    // would throw ConcurrentModificationException.
                    if (field.getType() == -1) {
                        fields.remove(field);
                        break;
                    }
                }
            }
            // Field views are tagged with the product id, which onPause and createShoppingCart
            // filter on.
            fieldsBuilder.addFieldsToLayout(fields, docProductTmp.getId());
        }
        Log_d(LOG_TAG, "fieldsView.getChildCount() != 0 " + fieldsView.getChildCount());
    }

    private boolean isCopiesField(List<Field> fields) {
        for (Field field : fields) {
            if (field.getType() == -1)
                return true;
        }
        return false;
    }

    /**
     * Runs check on every field view, even after one has failed, passing whether per-file copies
     * are allowed.
     */
    private boolean isAllRequiredFieldsFilled() {
        boolean result = true;
        if (fieldsBuilder.getFieldViewsSet() != null) {
            for (FieldView fieldView : fieldsBuilder.getFieldViewsSet()) {
                final boolean pass = fieldView.check(canChangePageCopiesPerFiles);
                if (!pass) result = false;
            }
        }
        return result;
    }

    private void initSupportedFormats() {
        final List<String> extensionList = FileFormat.getExtensions(docProductTmp.getCustomEditorSettings().getAllowedFileFormats());
        Settings.getInstance().setAllSupportedFileExtensions(extensionList);
        Log_d(LOG_TAG, "initSupportedFormats " + TextUtils.join(", ", extensionList));
    }

    /**
     * Order matters: the step decides where documents come from, the editing step may swap in the
     * cart's product, documents are added before the controller sums their copies, and the
     * controller exists before initFields reads its type.
     */
    private void makePhotoListFromPaths() {
        docProductTmp = Settings.getInstance().getProductTmp();

        if (Lib0.step == MyConsts.STEP_IS_NOT_DEFINED) {
            Log_d(LOG_TAG, "makePhotoListFromPaths---002  Files.getSize()=");
            makePathsForEditedFiles();
        }
        if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP) {
            Log_d(LOG_TAG, "makePhotoListFromPaths---003  Filess.getSize()=");
            makePathsForPhotosForShoppingCart();
        }

        setupMinMaxViews(docProductTmp.getCustomEditorSettings().getMinFilesCount(),
                docProductTmp.getCustomEditorSettings().getMaxFilesCount());
        addSuitableDocs();
        setupCirculationController();
        initFields();
        observeAllFiles();
    }

    /**
     * The controller starts from the product's circulation settings and fixed circulation; its
     * change listener only logs.
     */
    private void setupCirculationController() {
        circController = new CirculationController(docProductTmp.getCirculationSettings(),
                                                    docProductTmp.getFixedCirculation(), circulation -> {
            Log_d(LOG_TAG, "\ncirculation: " + circulation);
        });

        // Every document in docsList is counted. fieldsBuilder is the one from the previous
        // initFields, or null on the first resume.
        for (Document doc : docsList) {
            int copies = doc.getCopies();
            if (fieldsBuilder != null && fieldsBuilder.getCopies() != null) copies *= fieldsBuilder.getCopies();
            circController.add(copies);
        }
    }

    private void checkUploadedDocuments() {
        final ArrayList<Document> documentArrayList = Settings.getInstance().getUploadedDocumentssList();
        Log_d(LOG_TAG, "checkUploadedPrints" + new Gson().toJson(documentArrayList));
        checkDocuments(documentArrayList);
    }

    /**
     * Copies upload state from Settings' uploaded list into the documents with the same uuid and
     * removes each consumed entry.
     */
    private void checkDocuments(ArrayList<Document> documentArrayList) {
        for (Document doc : docsList) {
            for (int i = 0; i < documentArrayList.size(); i++) {
                final Document docInarray = documentArrayList.get(i);
                if (doc.getUuid().equals(docInarray.getUuid())) {
                    doc.setUploading(docInarray.isUploading());
                    doc.setErrorUploading(docInarray.isErrorUploading());
                    doc.setResponse(docInarray.getResponse());
                    documentArrayList.remove(docInarray);
                }
            }
        }
    }

    private void observeAllFiles() {
        for (Document doc : docsList) {
            documentPresenter.observeLoadingResult(doc, getViewLifecycleOwner(), getContext());
        }
    }

    private void makePathsForEditedFiles() {
        docsList.clear();
        docsList.trimToSize();
    }

    /**
     * Adds the Settings documents that belong to this product, refreshes their upload state, then
     * has the presenter load them all.
     */
    private void addSuitableDocs() {
        for (Document document : Settings.getInstance().getDocumentArrayList()) {
            if (docProductTmp.getId() == document.getProductId()) {
                docsList.add(document);
            }
        }
        checkUploadedDocuments();
        documentPresenter.loadAllFiles(docsList, requireContext().getApplicationContext());
    }

    /**
     * On the first editing resume the list is built from a VirtualShoppingCart made from the
     * Settings item with Lib0.shoppingCartItemId; later resumes reuse the cached cart. The product
     * then becomes the cart's product, and for fixed circulation its fixed value is taken from the
     * first document's copies.
     */
    private void makePathsForPhotosForShoppingCart() {
        if (virtualShoppingCart == null) {
            docsList.clear();
            docsList.trimToSize();
            virtualShoppingCart = new VirtualShoppingCart(getVirtualShoppingCartById(Lib0.shoppingCartItemId));
            Log_d(LOG_TAG, "makePathsForPhotosForShoppingCart 0" + virtualShoppingCart
                    + " Lib0.itemMaterialId " + Lib0.shoppingCartItemId);
            docsList.addAll(virtualShoppingCart.getFiles().getList());
        } else {
            docsList.addAll(virtualShoppingCart.getFiles().getList());
            Log_d(LOG_TAG, "makePathsForPhotosForShoppingCart 1" + virtualShoppingCart
                    + " Lib0.itemMaterialId " + Lib0.shoppingCartItemId);
        }
        docProductTmp = virtualShoppingCart.getProduct();
        if (docProductTmp.getCirculationSettings().getType() == CirculationSettings.FIXED_TYPE
                               &&  docsList.size() > 0) {
            docProductTmp.setFixedCirculation(docsList.get(0).getCopies());
        }
    }

    @SuppressWarnings("Duplicates")
    private VirtualShoppingCart getVirtualShoppingCartById(int itemId) {
        for (int item = 0; item < Settings.getInstance().getVirtualShoppingCartList().size(); item++) {
            if (itemId == Settings.getInstance().getVirtualShoppingCartList().get(item).getResponseId()) {
                return Settings.getInstance().getVirtualShoppingCartList().get(item);
            }
        }
        return null;
    }


    /**
     * False as soon as a document is still uploading or lacks a successful upload; an empty list
     * counts as sent. Only a full pass clears the recorded upload error.
     */
    private boolean isAllDataSent() {
        for (Document doc : docsList) {
            Log_d(LOG_TAG, "isAllDataSended " + doc.getFilePath() + " " + doc.getResponse());
            if (doc.isUploading())
                return false;

            if (!isDocumentUploaded(doc)) {
                return false;
            }
        }
        isErrorUploading = false;
        documentErrorResponse = null;
        return true;
    }


    protected void closeKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(getActivity()
                .findViewById(android.R.id.content).getWindowToken(), 0);
    }


    /**
     * Leaving cart editing drops the working data; the list is cleared in every step.
     */
    public void backPress() {
        if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP) {
            clearTempData();
            virtualShoppingCart = null;
        }
        docsList.clear();
        docsList.trimToSize();
    }


    /**
     * Logs through LogMy with LOG_TAG as the tag and as a prefix of the message.
     */
    private void Log_d(String logTag, String s) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + s);
    }

    // uploading state logic
    @Override
    public synchronized void updateSuccessState(final Document doc) {
        // Applies a finished upload to its document; if an order is waiting, prepareOrder runs
        // again and goes on once no upload is pending.
        checkStatePrints(Settings.getInstance().getUploadedDocumentssList(), doc);
        if (isWaitingForToAddToCart)
            prepareOrder();
    }

    @Override
    public synchronized void updateErrorState(final Document doc, ErrorResponse errorResponse) {
        // An error cancels any waiting order, records the error for the dialog, and closes the
        // loading dialog only if an order was waiting.
        final boolean wasWaiting = isWaitingForToAddToCart;
        isWaitingForToAddToCart = false;
        isErrorUploading = true;
        documentErrorResponse = errorResponse;
        if (adapter != null)
            checkStatePrints(Settings.getInstance().getUploadedDocumentssList(), doc);
        if (wasWaiting)
            editorDialogs.dismiss();
        showErrorLoadingDialog(doc);
    }

    private synchronized void checkStatePrints(ArrayList<Document> uploadedDocumentssList, Document docUploaded) {
        for (Document doc : docsList) {
            checkStatePrint(uploadedDocumentssList, doc, docUploaded);
        }
    }

    /**
     * Copies state and server id from the reported document into the list entry with the same
     * uuid, drops the report from the uploaded list, and posts the row refresh through
     * recyclerView.post so it runs on the main thread.
     */
    private synchronized void checkStatePrint(ArrayList<Document> uploadedDocumentssList, final Document doc, Document docUploaded) {
        if (doc.getUuid().equals(docUploaded.getUuid())) {
            doc.setUploading(docUploaded.isUploading());
            doc.setErrorUploading(docUploaded.isErrorUploading());
            doc.setResponse(docUploaded.getResponse());
            doc.setId(docUploaded.getId());
            uploadedDocumentssList.remove(docUploaded);

            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.updatePosition(doc);
                }
            });
        }
    }

    @Override
    public synchronized void setUploadingState(final Document document) {
        // Marks the matching document as uploading with no error and refreshes its row on the main
        // thread.
        for (final Document doc : docsList) {
            if (doc.getUuid().equals(document.getUuid())) {
                doc.setUploading(true);
                doc.setErrorUploading(false);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updatePosition(doc);
                    }
                });
            }
        }
    }

    // end uploading state logic


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The info icon is tinted with a contrast color computed from the configured top bar
        // color.
        inflater.inflate(R.menu.editor_menu, menu);
        final String hexTop = Settings.getInstance().getConfiguration().getColors().getTop();
        final int brightColor = Brightness.getContrast(hexTop);
        final Drawable icon = menu.findItem(R.id.attr_info).getIcon();
        icon.setTint(brightColor);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The info item opens the product's attributes dialog; other items go to the superclass.
        int id = item.getItemId();
        if (id == R.id.attr_info) {
            editorDialogs.showAttributesDialog(docProductTmp);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
