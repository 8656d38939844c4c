/*
 * Runs the photo-print editor screen: a list of chosen photos with per-photo quantity, crop and
 * delete controls, product fields, min/max hints and a to-cart button. On each resume, photoList
 * and currentPhotoProduct are rebuilt from shared Settings state according to Lib0.step, a
 * CirculationController is rebuilt from the prints, and the presenter is asked to upload and
 * observe every print. The presenter reports back through setUploadingPhotoState,
 * updateSuccessPhotoState and updateErrorPhotoState, which copy upload state into photoList and
 * drive the loaded counter. The to-cart path runs the checks in prepareOrder, waits until every
 * print is uploaded, then sends the order through ShoppingCarAPIService and records it in the
 * virtual shopping cart list held in Settings. onPause writes the list and field values back into
 * Settings so that the gallery and crop flows started from here, and the next resume, can pick
 * them up.
 */
package demo.pixlpark.ru.ui.fragments.photos;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import app.lib.numberview.MyListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lib.getpermissions.GetPermissions;

import demo.pixlpark.mylibrary.Brightness;
import demo.pixlpark.mylibrary.ColorUtils;
import demo.pixlpark.mylibrary.FilePath;
import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SizeHelper;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.DeviceInfo;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.docs_photos.FieldView;
import demo.pixlpark.mylibrary.models.docs_photos.FileInfo;
import demo.pixlpark.mylibrary.models.docs_photos.PhotoResponse;
import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoSendedData;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Prints;
import demo.pixlpark.mylibrary.models.products.CirculationSettings;
import demo.pixlpark.mylibrary.models.products.Field;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCarRemovingResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartCreationResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartItem;
import demo.pixlpark.mylibrary.models.shoppingCart.VirtualShoppingCart;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.ShoppingCarAPIService;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.mvp.presentation.presenter.PhotoFragmentPresenter;
import demo.pixlpark.ru.mvp.presentation.view.PhotoFragmentView;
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
import java.util.List;

import moxy.presenter.InjectPresenter;

import retrofit2.Response;

public class PhotoFragment extends BaseFragment implements PhotoFragmentView {

    private ScrollView scrollView;
    private RelativeLayout photoLayout;
    private LinearLayout fieldsView;
    private Button bottomAddBtn;
    private Button addPhotoBtn;
    private FrameLayout startAddBtnViewGroup;
    private ViewGroup addCartBtnViewGroup;
    private static final String ARG_COLUMN_COUNT = "column-count";
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private PhotoAdapter adapter;
    /**
     * Prints shown and ordered on this screen. The adapter is built with this list and refreshed
     * with it, and most methods read or mutate it. It is cleared in onPause and rebuilt by
     * makePhotoListFromPaths.
     */
    private ArrayList<Print> photoList = new ArrayList<>();
    private TextView choosePhotoTextView, minTextView, topMinTextView, maxTextView, topMaxTextView;
    private Context context;
    private View view;
    private Button toCartBtn;
    /**
     * Local copy of the cart item being edited. It is set only in the cart-editing branches of
     * makePhotoListFromPaths and is reset to null by clearTempData.
     */
    private VirtualShoppingCart virtualShoppingCart = null;
    private Product currentPhotoProduct;
    /**
     * Sent as the merge flag in PhotoSendedData. It becomes true when the list reaches exactly
     * maxFiles in showList, or when any stored cart item reports isMerge, and nothing in this
     * class sets it back to false.
     */
    private boolean isMerge = false;
    /**
     * True while an order waits for uploads to finish. EditorDialogs reads and sets it as a
     * semaphore through the callback, where open means false. updateSuccessPhotoState retries the
     * order while it is true, and both a completed upload check and an upload error clear it.
     */
    private boolean isWaitingForToAddToCart = false;
    private EditorDialogs editorDialogs;
    FieldsBuilder fieldsBuilder;
    private PhotoSendedData photoSendedData;
    /**
     * Map from field label to value that is sent with the order. createShoppingCart fills it and
     * initFields clears it, so a duplicate label keeps only the last value.
     */
    private HashMap<String, String> fields = new HashMap<>();
    /**
     * Set by updateErrorPhotoState and cleared when isAllDataSent finds every print uploaded.
     */
    private boolean isErrorUploading = false;
    /**
     * Number of uploaded prints, shown as loaded/total in the loading dialog. It is zeroed
     * directly in onResume; otherwise it changes only through the synchronized countLoadedFiles
     * overloads.
     */
    private volatile int loadedCount = 0;
    /**
     * These two colors are parsed from the configured colors in onCreateView; an empty or
     * unparsable string falls back to light gray.
     */
    private int onWhiteColor;
    private int onFilledColor;
    /**
     * Tracks the total circulation of all prints. It is replaced on every makePhotoListFromPaths
     * call, so it exists before initFields, the add listener and removePhoto use it.
     */
    private CirculationController circController;
    /**
     * Set when a print with zero width or height is copied for the order; buildShoppingCart then
     * shows the unknown-error dialog instead of sending. onResume and onPause reset it.
     */
    private boolean isUnknownError = false;
    private String LOG_TAG = getClass().getSimpleName();


    //Moxy
    @InjectPresenter
    public PhotoFragmentPresenter presenter;

    public static PhotoFragment newInstance(int columnCount, FragmentManager fragmentManager) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        fragmentId = MyConsts.PHOTO_FRAGMENT;
        // Required for onCreateOptionsMenu to be called, which adds the attributes info item.
        setHasOptionsMenu(true);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Log_d("photo onCreateView");
        // Builds photoList, currentPhotoProduct and circController before anything else, because
        // initRecycle, the add listener, setFragmentTitle and initFields all read them.
        makePhotoListFromPaths();
        view = inflater.inflate(R.layout.photo_fragment, container, false);

        String onWhiteStr = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        String onFilledStr = Settings.getInstance().getConfiguration().getColors().getFilled();
        // Color.parseColor throws IllegalArgumentException on a malformed string. Each color is
        // caught separately, so one bad value does not reset the other.
        try {
            onWhiteColor = !TextUtils.isEmpty(onWhiteStr) ? Color.parseColor(onWhiteStr) : Color.LTGRAY;
        } catch (IllegalArgumentException e) {
            onWhiteColor = Color.LTGRAY;
        }
        try {
            onFilledColor = !TextUtils.isEmpty(onFilledStr) ? Color.parseColor(onFilledStr) : Color.LTGRAY;
        } catch (IllegalArgumentException e) {
            onFilledColor = Color.LTGRAY;
        }


        // In the cart-editing step the button uses the localized edit label, otherwise the to-cart
        // label. An empty localized label falls back to the string resource.
        String cartBtnLabel = Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP ? Settings.getLocalization().getCart().getEdit() : Settings.getLocalization().getPhotoEditor().getToCart();
        cartBtnLabel = TextUtils.isEmpty(cartBtnLabel) ? getString(R.string.toCart) : cartBtnLabel;
        photoLayout = view.findViewById(R.id.photo_layout_include);
        fieldsView = photoLayout.findViewById(R.id.field);

        initRecycle();

        toCartBtn = view.findViewById(R.id.bottomToCartBtn);
        toCartBtn.setText(cartBtnLabel);
        toCartBtn.getBackground().setTint(onFilledColor);
        startAddBtnViewGroup = view.findViewById(R.id.startAddPhotoPanel);
        addCartBtnViewGroup = view.findViewById(R.id.buttons_panel);

        // Clears focus from the whole screen before prepareOrder runs its checks on the current
        // field values.
        toCartBtn.setOnClickListener(v -> {
            PhotoFragment.this.view.clearFocus();
            prepareOrder();
        });
        toCartBtn.getBackground().setTint(onFilledColor);
        choosePhotoTextView = view.findViewById(R.id.choosePhotoLabel);
        choosePhotoTextView.setText(Settings.getLocalization().getPhotoEditor().getEmptyLabel());
        // The add buttons and the dialogs need the colors parsed above, and initFields needs
        // circController and currentPhotoProduct from makePhotoListFromPaths.
        setupAddButtons();
        setupDocumentDialogs();
        initFields();
        return view;
    }

    private void setupAddButtons() {
        // Both add buttons become unclickable on the first tap to block a double launch. onResume
        // makes them clickable again, as does the max error branch.
        View.OnClickListener addListener = v -> {
            addPhotoBtn.setClickable(false);
            bottomAddBtn.setClickable(false);
            // A negative getLeftToMax means the circulation is already past its maximum. In that
            // case the error is shown and both buttons are made clickable again, since no gallery
            // or permission request starts.
            if (circController.getLeftToMax() < 0) {
                circController.showMaxError(context);
                addPhotoBtn.setClickable(true);
                bottomAddBtn.setClickable(true);
            } else if (isHasPermissons()) addPhoto();
            else requestPermissions();
        };
        addPhotoBtn = view.findViewById(R.id.buttonДобавитьФото1);
        addPhotoBtn.setText(Settings.getLocalization().getPhotoEditor().getAddPhoto());
        addPhotoBtn.getBackground().setTint(onFilledColor);
        addPhotoBtn.setOnClickListener(addListener);
        addPhotoBtn.getLayoutParams().height = SizeHelper.getY(53.33333206176758);
        addPhotoBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(16.66666603088379));
        bottomAddBtn = view.findViewById(R.id.bottomAddBtn);
        bottomAddBtn.setText(Settings.getLocalization().getPhotoEditor().getAddPhoto());
        bottomAddBtn.setOnClickListener(addListener);
    }

    /**
     * Gives EditorDialogs a callback into this fragment: hide the keyboard, toggle the loader,
     * remove one print or all of them, and read or set the order semaphore, which is backed by
     * isWaitingForToAddToCart in inverted form.
     */
    private void setupDocumentDialogs() {
        editorDialogs = new EditorDialogs(getContext(), onWhiteColor, new EditorDialogs.Callback() {
            @Override
            public void hideKeyboard() {
                PhotoFragment.this.hideKeyboard();
            }

            @Override
            public void showLoader(boolean show) {
                PhotoFragment.this.showLoader(show);
            }

            @Override
            public void removeOne(Object o) {
                // The object is cast to Print, so EditorDialogs must pass a Print here.
                PhotoFragment.this.removePhoto((Print) o);
            }


            @Override
            public void removeAll() {
                PhotoFragment.this.removeAllItems();
            }

            @Override
            public boolean isOpenSemaphore() {
                return !isWaitingForToAddToCart;
            }

            @Override
            public void setSemaphore(boolean open) {
                isWaitingForToAddToCart = !open;
            }

        });
    }

    /**
     * Hides the start panel and publishes the product with the current photo count to Settings
     * before the gallery opens.
     */
    private void addPhoto() {
        startAddBtnViewGroup.setVisibility(View.GONE);
        Settings.getInstance().setProductTmp(currentPhotoProduct);
        Settings.getInstance().getProductTmp().setPhotosCount(photoList.size());
        addPhotoFromGallery();
    }

    /**
     * Both storage permissions must be granted; if either is missing, the add listener requests
     * both.
     */
    private boolean isHasPermissons() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Rebuilds the field panel from scratch. For a fixed circulation it first adds a drop-down
     * that pairs each fixed quantity, such as "10 " plus the count suffix, with a formatted price,
     * in the order the controller returns them. Picking an entry sets the controller's fixed index
     * and stores the controller's minimum as the product's fixed circulation. The product's own
     * fields follow, and a panel with no children is hidden.
     */
    private void initFields() {
        setFragmentTitle();
        fields.clear();
        fieldsBuilder = new FieldsBuilder(context, fieldsView);
        fieldsView.removeAllViews();
        if (circController.getType() == CirculationController.Type.Fixed) {
            final List<String> quantityNames = new ArrayList<>();
            final List<String> prices = new ArrayList<>();
            for (int count : circController.getFixedQuantity())
                quantityNames.add(count + " " + Settings.getLocalization().getPhotoEditor().getCountSuffix());
            for (BigDecimal price : circController.getPriceArray())
                prices.add(DecimalFormatter.format(Settings.configuration().getPriceFormat(), price));
            fieldsBuilder.addExtendedDropDown(Settings.getLocalization().getStore().getCirculation(),
                    quantityNames, prices, circController.getFixedIndex()
                    , index -> {
                        circController.setFixedIndex(index);
                        currentPhotoProduct.setFixedCirculation(circController.getMin());
                    });
        }

        if (currentPhotoProduct != null && currentPhotoProduct.getFields() != null && currentPhotoProduct.getFields().size() > 0) {
            fieldsBuilder.addFieldsToLayout(currentPhotoProduct.getFields(), currentPhotoProduct.getId());
        }
        if (fieldsView.getChildCount() == 0) {
            fieldsView.setVisibility(View.GONE);
        } else {
            photoLayout.setVisibility(View.VISIBLE);

        }
        Log.d("initFields_fields_size", String.valueOf(currentPhotoProduct.getFields() != null ? currentPhotoProduct.getFields().size() : 0));
    }

    private void requestPermissions() {
        // The cast requires the host activity to be an AppCompatActivity; both storage permissions
        // are requested together.
        GetPermissions getPermissions = new GetPermissions((AppCompatActivity) getActivity());
        getPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        getPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        getPermissions.checkAndRequest();
    }

    /**
     * Marks an add as in progress and keeps the cart-editing step, with the after-crop editing
     * step folded back into plain editing; any other step is reset to undefined. The gallery side
     * receives copies of photoList made by a Gson round-trip, so only the fields Gson serializes
     * survive.
     */
    private void addPhotoFromGallery() {
        Settings.getInstance().setAddPhoto(true);
        boolean isEdit = Lib0.step == MyConsts.SHOPPING_CART_EDITING_AFTER_CROP_STEP || Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP;
        Lib0.step = !isEdit ? MyConsts.STEP_IS_NOT_DEFINED : MyConsts.SHOPPING_CART_EDITING_STEP;
        Gson gson = new GsonBuilder().create();
        Type listType = new TypeToken<ArrayList<Print>>() {
        }.getType();
        ArrayList<Print> target = gson.fromJson(gson.toJson(photoList), listType);
        Settings.getInstance().setPhotoPrints(target);
        Settings.getInstance().setProductTmp(currentPhotoProduct);
        Integer minFilesCount = currentPhotoProduct.getPhotoEditorSettings().getMinFiles();
        Integer maxFilesCount = currentPhotoProduct.getPhotoEditorSettings().getMaxFiles();
        // The gallery gets the room that is left: maxFiles 10 with 3 photos gives 7. A null max
        // stays null.
        Integer maxFiles = maxFilesCount != null ? maxFilesCount - photoList.size() : null;
        runImageGallery(minFilesCount, maxFiles);
    }

    /**
     * Fills the min/max hint labels by replacing $count in the localized templates with the
     * product's limits. A pair of labels is hidden when either its template or its limit is
     * missing. The top copies are set hidden here, and setVisibilityForViews shows them once
     * photos exist.
     */
    private void setupMinMaxViews() {
        minTextView = view.findViewById(R.id.minTextView);
        topMinTextView = view.findViewById(R.id.topMinTextView);
        maxTextView = view.findViewById(R.id.maxTextView);
        topMaxTextView = view.findViewById(R.id.topMaxTextView);
        String maxString = Settings.getLocalization().getPhotoEditor().getMaxFiles();
        String minString = null;
        Integer maxFiles = null, minFiles = null;

        // Exceptions from the max branch are only printed. maxFiles then stays null, so the
        // equal-limits case below is skipped.
        try {
            if (maxString != null && currentPhotoProduct.getPhotoEditorSettings().getMaxFiles() != null) {
                maxFiles = currentPhotoProduct.getPhotoEditorSettings().getMaxFiles();
                maxString = maxString.replace("$count", String.valueOf(maxFiles));
                topMaxTextView.setText(maxString);
                maxTextView.setText(maxString);
                topMaxTextView.setVisibility(View.GONE);

            } else {
                topMaxTextView.setVisibility(View.GONE);
                maxTextView.setVisibility(View.GONE);
                maxString = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Settings.getLocalization().getPhotoEditor().getMinFiles() != null) {
            minString = Settings.getLocalization().getPhotoEditor().getMinFiles();
        } else {
            minTextView.setVisibility(View.GONE);
        }
        if (minString != null && currentPhotoProduct.getPhotoEditorSettings().getMinFiles() != null) {
            minFiles = currentPhotoProduct.getPhotoEditorSettings().getMinFiles();
            minString = minString.replace("$count", String.valueOf(currentPhotoProduct.getPhotoEditorSettings().getMinFiles()));
            minTextView.setText(minString);
            topMinTextView.setText(minString);
            topMinTextView.setVisibility(View.GONE);
        } else {
            topMinTextView.setVisibility(View.GONE);
            minTextView.setVisibility(View.GONE);
            minString = null;

        }
        Log_d("String max " + maxFiles);
        Log_d("String min " + minFiles);

        // Setting the text again means that a missing min template leaves the min label empty.
        minTextView.setText(minString);
        // When the limits are equal, for example min 5 and max 5, the max labels are hidden and
        // both min labels show the equal-files text with $count replaced by 5.
        if (minFiles != null && maxFiles != null) {
            if (minFiles.equals(maxFiles)) {
                maxTextView.setVisibility(View.GONE);
                topMaxTextView.setVisibility(View.GONE);
                String equal = Settings.getInstance().getConfiguration().getLocalization().getPhotoEditor().getEqualFiles();
                equal = equal.replace("$count", String.valueOf(currentPhotoProduct.getPhotoEditorSettings().getMaxFiles()));
                minTextView.setText(equal);
                topMinTextView.setText(equal);
            }
        }
    }

    /**
     * Calls check(true) on every field view without stopping at the first failure, so each field
     * is checked. With no field views the result is true.
     */
    private boolean isAllRequiredFieldsFilled() {
        boolean allFieldsFilled = true;
        if (fieldsBuilder.getFieldViewsSet() != null) {
            for (FieldView fieldView : fieldsBuilder.getFieldViewsSet()) {
                if (!fieldView.check(true)) {
                    allFieldsFilled = false;
                }
            }
        }
        return allFieldsFilled;
    }


    /**
     * Вызывается из событий на кнопках "в корзину" или "изменить"
     */
    public synchronized void prepareOrder() {
        // The checks run in this order: a circulation error snack, then required fields, then the
        // quality and crop warnings. Each check returns early, so only a fully passed chain, or
        // the action passed to the warning dialog, reaches checkFilesAndBuildShoppingCart.
        String circulationError = circController.getCheckError();
        if (circulationError != null) {
            editorDialogs.showStatusInfoSnack(getView(), circulationError);
            return;
        }

        if (!isAllRequiredFieldsFilled()) {
            showRequiredFieldsDialog();
            return;
        }

        Float warningThreshold = currentPhotoProduct.getPhotoEditorSettings().getCutWarningThreshold();
        boolean isLowQuality = isBadQuality();
        boolean isCropped = isLargeCropping(warningThreshold);
        // The threshold is a fraction: 0.3 becomes "30" for $percent, and isLargeCropping compares
        // each print's cropping percent against 30.
        String percent = String.valueOf(Math.round(warningThreshold * 100));
        // When a print is both low quality and heavily cropped, the combined message replaces the
        // two single ones, so only one dialog appears per attempt.
        if (isLowQuality && isCropped) {
            String message = Settings.getLocalization().getPhotoEditor().getDialog().getCropQualityWarning_().replace("$percent", percent);
            showCropQualityWarningDialog(message);
            return;
        }
        if (isLowQuality) {
            String message = Settings.getLocalization().getPhotoEditor().getDialog().getQualityWarning();
            showCropQualityWarningDialog(message);
            return;
        }
        if (isCropped) {
            String message = Settings.getLocalization().getPhotoEditor().getDialog().getCropWarning_().replace("$percent", percent);
            showCropQualityWarningDialog(message);
            return;
        }

        checkFilesAndBuildShoppingCart();
    }

    /**
     * Returns true at the first print whose cropping percent is strictly above threshold × 100.
     * With a threshold of 0.25, a print cropped 26 percent returns true and one cropped exactly 25
     * percent does not.
     */
    private boolean isLargeCropping(Float warningThreshold) {
        for (Print photo : photoList) {
            if (photo.getCroppingPercent() > warningThreshold * 100) {
                return true;
            }
        }
        return false;
    }

    private boolean isBadQuality() {
        for (Print photo : photoList) {
            if (photo.isBadQuality()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Titles and button labels come from the localization. checkFilesAndBuildShoppingCart is
     * handed to Dialoger as the dialog's action, which continues the order despite the warning.
     */
    private void showCropQualityWarningDialog(String message) {
        Localization localization = Settings.getLocalization();
        String title = localization.getPhotoEditor().getDialog().getQualityAlert();
        String AGREE_BTN_LABEL = localization.getErrors().getOkButton();
        String CANCEL_BTN_LABEL = localization.getErrors().getCancelButton();
        Dialoger.show(getContext(), title, message, AGREE_BTN_LABEL, CANCEL_BTN_LABEL, false, this::checkFilesAndBuildShoppingCart);
    }

    /**
     * Shows loaded/total progress. Then it either asks the presenter to load all files or, once
     * every print already has an uploaded response, clears the waiting flag and builds the order.
     * While the waiting flag is set, each successful upload re-enters this method through
     * updateSuccessPhotoState.
     */
    private synchronized void checkFilesAndBuildShoppingCart() {
        editorDialogs.showLoadingDialog(loadedCount, photoList.size());
        boolean isAllDataSended = isAllDataSent();
        if (!isAllDataSended) {
            presenter.loadAllFiles(photoList,getContext());
        } else {
            isWaitingForToAddToCart = false;
            Log_d("prepareOrder All data is sended");
            buildShoppingCart();
        }
    }

    /**
     * Ties each print's upload result to the view lifecycle. onResume calls this last, after
     * photoList has been rebuilt.
     */
    private void observeAllFiles() {
        for (Print print : photoList) {
            presenter.observeLoadingResult(print, getViewLifecycleOwner(),getContext());
        }
    }

    private void showRequiredFieldsDialog() {
        Dialoger.show(getActivity(),
                Settings.getLocalization().getErrors().getAlert(),
                Settings.getLocalization().getErrors().getEmptyRequiredFields(),
                Settings.getLocalization().getErrors().getOkButton(),
                null, true, null);
    }


    /**
     * Sets up a one-column grid. The adapter is built on photoList and binds each row through
     * setPhotoItem; it skips binds while the fragment is not resumed or the list is empty. The
     * view cache size lets up to 1000 off-screen rows stay bound instead of being rebound.
     */
    private void initRecycle() {
        Log_d("recyclerView null");
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        gridLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemViewCacheSize(1000);
        Log_d("photoadapte null");
        adapter = new PhotoAdapter(photoList, R.layout.photo_list) {
            @Override
            protected void populateViewHolder(ViewHolder holder, Object object, ArrayList<Print> photoList, int position) {
                if (!isResumed() || photoList == null || photoList.size() <= 0) {
                    return;
                }
                Print photo = photoList.get(position);
                PhotoViewWidget photoViewWidget = (PhotoViewWidget) object;

                setPhotoItem(position, photo, photoViewWidget);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Trims photoList to maxFiles by removing items from the tail: max 5 with 7 photos removes
     * indices 6 and then 5. Reaching exactly max turns on isMerge. The adapter is then refreshed
     * with the trimmed list.
     */
    public void showList() {
        setVisibilityForViews();
        if (currentPhotoProduct.getPhotoEditorSettings().getMaxFiles() != null) {
            int max = currentPhotoProduct.getPhotoEditorSettings().getMaxFiles();
            if (max < photoList.size()) {
                for (int i = photoList.size() - 1; i >= max; i--) {
                    photoList.remove(i);
                }
            }
            Log_d("max size" + max);
            Log_d("photoList.size() " + photoList.size());
            if (max == photoList.size()) {
                isMerge = true;
            }
        }
        if (adapter != null) {

            Log_d("photoList. " + new GsonBuilder()
                    .setPrettyPrinting().excludeFieldsWithoutExposeAnnotation().create().toJson(photoList));
            adapter.refreshAllData(photoList);
        }
    }

    /**
     * Wires one row. Tapping the image or the crop button disables that control against repeat
     * taps and opens cropping for this print. Binding the last position makes the list visible,
     * and every bind records its position in Settings as the current doc position.
     */
    private void setPhotoItem(int position, Print photo, PhotoViewWidget photoViewWidget) {
        photoViewWidget.setLifecycleOwner(getViewLifecycleOwner());
        photoViewWidget.photoViewBinding.include.imageViewPhoto.setEnabled(true);
        photoViewWidget.photoViewBinding.cropButton.setEnabled(true);
        photoViewWidget.photoViewBinding.cropButton.setOnClickListener(view -> {
            photoViewWidget.photoViewBinding.cropButton.setEnabled(false);
            Settings.getInstance().setProductTmp(currentPhotoProduct);
            runCrop(photo, position);
        });
        photoViewWidget.photoViewBinding.include.imageViewPhoto.setOnClickListener(v -> {
            photoViewWidget.photoViewBinding.include.imageViewPhoto.setEnabled(false);
            Settings.getInstance().setProductTmp(currentPhotoProduct);
            runCrop(photo, position);
        });

        photoViewWidget.photoViewBinding.include.imageViewQuality.setOnClickListener(v -> {
            editorDialogs.showBadQualityDialog();
        });
        // A value below 1 is raised to 1. The controller then gets the old and the wanted count
        // and returns the count it accepts, which is stored on the print and returned to the view.
        // For example, old 2 and wanted 0 asks for 1.
        MyListener listener = value -> {
            int val = value < 1 ? 1 : value;
            val = circController.changeQuantity(photo.getPrintsCount(), val);
            photo.setPrintsCount(val);
            return val;
        };
        photoViewWidget.photoViewBinding.quantityView.setListener(listener);

        photoViewWidget.photoViewBinding.imageButtonDelete.setOnClickListener((v) -> editorDialogs.showRemovingSnackDialog(this, photo));
        if (position == photoList.size() - 1) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        photoViewWidget.setPhoto(photo, currentPhotoProduct, presenter);
        Settings.getInstance().setCurrentDocPosition(position);
    }

    /**
     * Hands the crop flow the chosen print, a Gson copy of the whole list, the print's uuid and
     * index, and the flag that makes defineItemPosition scroll back to it. The builder options
     * keep null fields and NaN or infinite floats in the copy.
     */
    private void runCrop(Print keptPrint, int position) {
        Gson gson =
                new GsonBuilder().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create();
        Type listType = new TypeToken<ArrayList<Print>>() {
        }.getType();
        ArrayList<Print> target = gson.fromJson(gson.toJson(photoList), listType);
        Settings.getInstance().setCroppedPrint(keptPrint);
        Settings.getInstance().setPhotoPrints(target);
        Settings.getInstance().setUUIDChosenFile(keptPrint.getUuid());
        Settings.getInstance().setChosenFileIndex(position);
        Settings.getInstance().setPhotoChosenForCrop(true);

        runCropImage(keptPrint);
    }

    public void hideKeyboard() {
        // Uses the window token of the inflated root view, so this runs only after onCreateView.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Cancels every print's WorkManager jobs, tagged by uuid, and empties the shared prints, the
     * local list and the cart copy. It then resets circulation and the loaded counter to zero. The
     * adapter refresh is posted to the RecyclerView so it runs on a later pass.
     */
    private void removeAllItems() {
        for (Print photo : photoList) {
            String uuid = String.valueOf(photo.getUuid());
            WorkManager.getInstance(getContext()).cancelAllWorkByTag(uuid);
        }
        Settings.getInstance().getPrints().removeAllElements();
        photoList.clear();

        if (virtualShoppingCart != null) {
            virtualShoppingCart.getPrints().getList().clear();
        }
        recyclerView.post(() -> adapter.refreshAllData(photoList));
        setVisibilityForViews();
        hideKeyboard();
        circController.clearCurrent();
        countLoadedFiles(0, true);
    }

    /**
     * Cancels the print's tagged upload work and decrements the loaded counter by one if the print
     * was uploaded. Only the first print with a matching uuid is removed from each list.
     */
    private void removePhoto(Print print) {
        String uuid = String.valueOf(print.getUuid());
        WorkManager.getInstance(getContext()).cancelAllWorkByTag(uuid);
        if (isPrintUploaded(print)) {
            countLoadedFiles(-1, false);
        }
        // In cart editing the print is also dropped from the local cart copy; outside editing only
        // the shared prints change.
        if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP) {
            for (int i = 0; i < Settings.getInstance().getPrints().size(); i++) {
                if (Settings.getInstance().getPrints().get(i).getUuid().equals(print.getUuid())) {
                    Settings.getInstance().getPrints().remove(i);
                    Settings.getInstance().getPrints().getList().trimToSize();
                    break;
                }
            }
            for (int i = 0; i < virtualShoppingCart.getPrints().size(); i++) {
                if (virtualShoppingCart.getPrints().get(i).getUuid().equals(print.getUuid())) {
                    virtualShoppingCart.getPrints().remove(i);
                    virtualShoppingCart.getPrints().getList().trimToSize();
                    break;
                }
            }
        } else {
            for (int i = 0; i < Settings.getInstance().getPrints().size(); i++) {
                if (Settings.getInstance().getPrints().get(i).getUuid().equals(print.getUuid())) {
                    Log_d("removePhoto---001 " + Settings.getInstance().getPrints().get(i).getUuid());
                    Settings.getInstance().getPrints().remove(i);
                    Settings.getInstance().getPrints().getList().trimToSize();
                    break;
                }
            }
        }
        // The print's count times copies is subtracted from the circulation before the print
        // leaves the list.
        circController.remove(circulationCount(print));
        photoList.remove(print);
        adapter.removeByPosition(print);
        recyclerView.invalidate();
        recyclerView.requestLayout();
        hideKeyboard();
        setVisibilityForViews();
    }

    /**
     * With photos, the start panel is hidden and the fields, top hints and button row are shown.
     * Without photos, the button row still shows when the fields panel is visible, so fields can
     * be filled first; otherwise the start panel comes back. checkMinMaxValues then sets the
     * to-cart state.
     */
    private void setVisibilityForViews() {
        if (photoList.size() > 0) {
            startAddBtnViewGroup.setVisibility(View.GONE);
            setVisibilityForFields(View.VISIBLE);

            if (currentPhotoProduct.getPhotoEditorSettings().getMaxFiles() != null)
                topMaxTextView.setVisibility(View.VISIBLE);
            if (currentPhotoProduct.getPhotoEditorSettings().getMinFiles() != null)
                topMinTextView.setVisibility(View.VISIBLE);
            addCartBtnViewGroup.setVisibility(View.VISIBLE);
        } else {
            setVisibilityForFields(View.GONE);
            if (fieldsView.getVisibility() == View.VISIBLE) {
                startAddBtnViewGroup.setVisibility(View.GONE);
                addCartBtnViewGroup.setVisibility(View.VISIBLE);
            } else {
                startAddBtnViewGroup.setVisibility(View.VISIBLE);
                addCartBtnViewGroup.setVisibility(View.GONE);
            }

            topMinTextView.setVisibility(View.GONE);
            topMaxTextView.setVisibility(View.GONE);
            startAddBtnViewGroup.invalidate();
            view.invalidate();
        }
        checkMinMaxValues();
        bottomAddBtn.getBackground().setTint(onFilledColor);
        bottomAddBtn.setEnabled(true);
        // The bottom add button is dimmed with a lighter tint and disabled once the count reaches
        // maxFiles, for example 10 photos with max 10. Below max it is restored.
        int disable = ColorUtils.lighten(onFilledColor);
        if (photoList.size() >= 1 && currentPhotoProduct.getPhotoEditorSettings().getMaxFiles() != null) {
            if (photoList.size() >= currentPhotoProduct.getPhotoEditorSettings().getMaxFiles()) {
                Log_d("showList---002 getMaxFilesCount" + currentPhotoProduct.getPhotoEditorSettings().getMaxFiles());
                Log_d("showList---002 docsList.size()" + photoList.size());
                bottomAddBtn.getBackground().setTint(disable);
                bottomAddBtn.setEnabled(false);
            } else {
                Log_d("showList---002 getMaxFilesCount" + currentPhotoProduct.getPhotoEditorSettings().getMaxFiles());
                Log_d("showList---002 docsList.size()" + photoList.size());
                bottomAddBtn.getBackground().setTint(onFilledColor);
                bottomAddBtn.setEnabled(true);
                bottomAddBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only while the fields panel is attached. An empty panel stays hidden whatever
     * visibility is asked for, and it gets a minimum height.
     */
    private void setVisibilityForFields(int visibility) {
        if (fieldsView != null && fieldsView.isAttachedToWindow()) {
            if (fieldsView.getChildCount() > 0) {
                fieldsView.setVisibility(visibility);
            } else {
                fieldsView.setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen._180sdp));
                fieldsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dims and disables the to-cart button while photos are fewer than minFiles, for example 2
     * photos with min 3, and re-enables it otherwise. With no min the button is left as it is.
     * When min equals max and the fields panel is visible, only the top min label shows.
     */
    private void checkMinMaxValues() {
        Integer maxFilesCount = currentPhotoProduct.getPhotoEditorSettings().getMaxFiles();
        Integer minFilesCount = currentPhotoProduct.getPhotoEditorSettings().getMinFiles();
        int disable = ColorUtils.lighten(onFilledColor);
        if (minFilesCount != null && maxFilesCount != null) {
            if (minFilesCount.equals(maxFilesCount)) {
                if (fieldsView.getVisibility() == View.VISIBLE) {
                    maxTextView.setVisibility(View.GONE);
                    topMaxTextView.setVisibility(View.GONE);
                    topMinTextView.setVisibility(View.VISIBLE);
                }
                if (photoList.size() < minFilesCount) {
                    toCartBtn.setEnabled(false);
                    toCartBtn.getBackground().setTint(disable);
                }
            }
        }
        if (minFilesCount != null) {
            if (minFilesCount > photoList.size()) {
                toCartBtn.setEnabled(false);
                toCartBtn.getBackground().setTint(disable);
            } else {
                toCartBtn.setEnabled(true);
                toCartBtn.getBackground().setTint(onFilledColor);
            }
        }
    }

    /**
     * Uses the editor title when it is set. Otherwise it uses "category (product)" when the chosen
     * category has a title, and the bare product title when it does not.
     */
    private void setFragmentTitle() {
        String editorTitle = currentPhotoProduct.getEditorTitle();
        String productTitle = currentPhotoProduct.getTitle();
        if (!TextUtils.isEmpty(editorTitle)) {
            setToolbarTitle(editorTitle, true, false, "", true);
        } else {
            String categoryTitle = Settings.getInstance().getChosenCategory().getTitle();
            if (!TextUtils.isEmpty(categoryTitle))
                setToolbarTitle(categoryTitle + " (" + productTitle + ")", true, false, "", true);
            else
                setToolbarTitle(productTitle, true, false, "", true);
        }
    }

    /**
     * Drops the shared prints, the local list and the cart copy. It runs after a successful order,
     * on back press during cart editing, and when Settings asks for a clear.
     */
    public void clearTempData() {
        Settings.getInstance().getPrints().getList().clear();
        Settings.getInstance().getPrints().getList().trimToSize();
        photoList.clear();
        virtualShoppingCart = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Switches the loading dialog to the load message and hides its positive button. It then
     * builds the uploaded prints and the request data with device info. It either creates a new
     * cart item or, in both cart-editing steps, replaces the existing one by removing it first. If
     * a zero-size print set isUnknownError, the unknown-error dialog is shown and nothing is sent.
     */
    private void buildShoppingCart() {
        AlertDialog alertDialog = editorDialogs.getAlertDialog();

        if (alertDialog != null) {
            alertDialog.setMessage(Settings.getLocalization().getPhotoEditor().getDialog().getLoad());
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) positiveButton.setVisibility(View.INVISIBLE);

        }
        adapter.notifyDataSetChanged();

        Prints prints = createPrintsForShoppingCart();
        photoSendedData = new PhotoSendedData(currentPhotoProduct.getId() + "", isMerge, prints);
        DeviceInfo deviceInfo = new DeviceInfo();
        photoSendedData.setDeviceInfo(deviceInfo);
        if (isUnknownError) {
            String TITLE = Dialoger.ALERT_TITLE;
            String UNKNOWN_ERROR = Settings.getLocalization().getErrors().getUnknown();
            Dialoger.show(getContext(), TITLE, UNKNOWN_ERROR, Dialoger.OK_BUTTON, null, false, null);
        } else if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP || Lib0.step == MyConsts.SHOPPING_CART_EDITING_AFTER_CROP_STEP) {
            updateVirtualShoppingCart1(prints, Lib0.shoppingCartItemId);
        } else {
            createVirtualShoppingCart(prints);
        }
    }

    /**
     * Each print is copied through Gson before it is marked as added to the cart, so the objects
     * in photoList keep their own flag. Prints without an uploaded response are left out. A zero
     * width or height sets isUnknownError, which stays set until onResume or onPause.
     */
    private Prints createPrintsForShoppingCart() {
        Prints resultPrints = new Prints();

        for (int i = 0; i < photoList.size(); i++) {
            Gson gson = new GsonBuilder().serializeNulls().serializeSpecialFloatingPointValues().create();
            Print print = gson.fromJson(gson.toJson(photoList.get(i)), Print.class);
            print.setAddedToShopCart(true);
            if (!(Double.compare(print.getItemHeight(), 0) == 0 || Double.compare(print.getItemWidth(), 0) == 0)) {
            } else {
                isUnknownError = true;
            }
            if (print.getPhotoResponse() != null) {
                if (print.getPhotoResponse().isUploaded()) {
                    resultPrints.add(print);
                }
            }
        }
        return resultPrints;
    }

    /**
     * Builds a local cart item holding the prints, the photo type, the current field values and a
     * product copy, adds it to the shared list, then sends the request. The success callback finds
     * this item as the one whose response id is still 0.
     */
    private void createVirtualShoppingCart(Prints prints) {
        VirtualShoppingCart shoppingCartItem = new VirtualShoppingCart(currentPhotoProduct.getId().intValue());
        shoppingCartItem.getPrints().addAllPrints(prints);
        shoppingCartItem.setType(MyConsts.PHOTO_TYPE);

        ArrayList<Field> fields = new ArrayList<>();
        if (fieldsBuilder.getFieldViewsSet() != null) {
            for (FieldView fieldView : fieldsBuilder.getFieldViewsSet()) {
                Field field = new Field(fieldView);
                fields.add(field);
            }
        }
        // The product's fields are replaced by snapshots of the current field views before the
        // copy, so the cart item keeps the entered values.
        currentPhotoProduct.setFields(fields);
        shoppingCartItem.setProduct(currentPhotoProduct.copy());
        Settings.getInstance().getVirtualShoppingCartList().add(shoppingCartItem);
        createShoppingCart(photoSendedData);
    }

    /**
     * On success, the returned item id is stored and given to the first local item with response
     * id 0. If the server merged the order into another item, that item's local copy is merged in
     * and removed from the list. The dialog then closes, the product's unique work is cancelled,
     * temp data is cleared and the cart opens.
     */
    private void createShoppingCart(PhotoSendedData photoSendedData) {
        for (FieldView fieldView : fieldsBuilder.getFieldViewsSet()) {
            fields.put(fieldView.getLabel(), fieldView.getValue());
        }

        photoSendedData.setFields(fields);
        ShoppingCarAPIService shoppingCarAPIService = new ShoppingCarAPIService(context);
        shoppingCarAPIService.createPhotosShoppingCart(photoSendedData, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                ShoppingCartCreationResponse shoppingCartCreationResponse = (ShoppingCartCreationResponse) response.body();
                if (shoppingCartCreationResponse != null) {
                    Lib0.idShoppingCartCreationResult.setItemId(shoppingCartCreationResponse.getItemId());
                    VirtualShoppingCart virtualShoppingCartItem = getVirtualShoppingCartItemWithoutId();
                    if (virtualShoppingCartItem != null) {
                        if (shoppingCartCreationResponse.getMergedWithItemId() != null) {
                            VirtualShoppingCart mergedVirtualShoppingCartItem =
                                    getMergedVirtualShoppingCartItem(shoppingCartCreationResponse.getMergedWithItemId());
                            //** merge VirtualShoppingCart */
                            addResponseToVirtualShoppingCart(virtualShoppingCartItem, shoppingCartCreationResponse.getItemId());
                            if (mergedVirtualShoppingCartItem != null) {
                                virtualShoppingCartItem.merge(mergedVirtualShoppingCartItem);
                            }
                            Settings.getInstance().getVirtualShoppingCartList().remove(mergedVirtualShoppingCartItem);
                        } else {
                            addResponseToVirtualShoppingCart(virtualShoppingCartItem, shoppingCartCreationResponse.getItemId());
                        }
                    }
                }
                editorDialogs.dismiss();
                WorkManager.getInstance(getContext()).cancelUniqueWork(String.valueOf(currentPhotoProduct.getId()));
                clearTempData();
                runShoppingCart();
            }

            // An error response offers a retry that shows progress again and resends the same
            // data, while a plain failure only closes the dialog and the loader.
            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                editorDialogs.dismiss();
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), () -> {
                    editorDialogs.showLoadingDialog(loadedCount, photoList.size());
                    createShoppingCart(photoSendedData);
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

    /**
     * Stamps every print with the new cart id and status 1, which takes them out of the status -1
     * set that makePathsForEditedFiles and makePathsForPhotosFromShoppingCart read. The response
     * id comes from Lib0.idShoppingCartCreationResult, which the caller has just set to the same
     * item id.
     */
    private void addResponseToVirtualShoppingCart(VirtualShoppingCart virtualShoppingCartItem, int id) {
        for (Print print : virtualShoppingCartItem.getPrints().getList()) {
            print.setShoppingCartId(id);
            print.setStatus(1);
        }
        virtualShoppingCartItem.setResponseId(Lib0.idShoppingCartCreationResult.getItemId());
    }

    /**
     * Returns the first stored item whose response id is 0, meaning one that has not yet been
     * confirmed; it returns null if there is none.
     */
    private VirtualShoppingCart getVirtualShoppingCartItemWithoutId() {
        for (VirtualShoppingCart shoppingItem : Settings.getInstance().getVirtualShoppingCartList()) {
            if (shoppingItem.getResponseId() == 0) {
                return shoppingItem;
            }
        }
        return null;
    }

    /**
     * Returns the first stored item whose response id matches, or null.
     */
    private VirtualShoppingCart getMergedVirtualShoppingCartItem(int id) {
        for (VirtualShoppingCart shoppingItem : Settings.getInstance().getVirtualShoppingCartList()) {
            if (shoppingItem.getResponseId() == id) {
                return shoppingItem;
            }
        }
        return null;
    }

    /**
     * An item is edited by deleting it and creating it again. After the server confirms the
     * removal, the local item with that id is dropped and a new cart item is built from prints. An
     * error response offers to retry the removal, and an unsuccessful or empty body stops here.
     */
    private void removeShoppingCart(final int id, final Prints prints) {
        ShoppingCarAPIService shoppingCarAPIService = new ShoppingCarAPIService(context);
        shoppingCarAPIService.removeShoppingCartItem(id, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                ShoppingCarRemovingResponse removingResponse = (ShoppingCarRemovingResponse) response.body();
                if (removingResponse != null && removingResponse.isSuccess()) {
                    VirtualShoppingCart virtualShoppingCartItem = getVirtualShoppingCartById(id);
                    if (virtualShoppingCartItem != null) {
                        Settings.getInstance().getVirtualShoppingCartList().remove(virtualShoppingCartItem);
                    }
                    createVirtualShoppingCart(prints);
                }

            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        removeShoppingCart(id, prints);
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

    /**
     * Returns the first stored item whose response id matches, or null.
     */
    private VirtualShoppingCart getVirtualShoppingCartById(int id) {
        for (VirtualShoppingCart shoppingItem : Settings.getInstance().getVirtualShoppingCartList()) {
            if (shoppingItem.getResponseId() == id) {
                return shoppingItem;
            }
        }
        return null;
    }

    private void updateVirtualShoppingCart1(Prints prints, int id) {
        removeShoppingCart(id, prints);
    }

    /**
     * The order matters. The list is rebuilt first, upload states from Settings are copied onto
     * it, and the merge state is read. Uploads are then started, labels, visibility and the loaded
     * count are set, and the list is trimmed, shown and scrolled. Finally each print is observed
     * and the add buttons become clickable again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isUnknownError = false;
        bottomMenuVisible(false);
        // The counter is zeroed here, and calculateLoadedCount below recounts it from the rebuilt
        // list.
        loadedCount = 0;
        hideKeyboard();
        makePhotoListFromPaths();
        checkUploadedPrints();
        checkShoppingCart();
        presenter.loadAllFiles(photoList,getContext());
        setupMinMaxViews();
        setVisibilityForViews();
        calculateLoadedCount();
        appBarLayoutVisible(true);
        getActivity().invalidateOptionsMenu();
        showList();
        defineItemPosition();
        recyclerView.setVisibility(View.VISIBLE);
        observeAllFiles();
        addPhotoBtn.setClickable(true);
        bottomAddBtn.setClickable(true);
    }

    /**
     * Turns the picked uris into new prints; a uri with no resolvable path is skipped. The seconds
     * timestamp t is put before the extension, so /x/IMG.jpg becomes IMG_t.jpg and a name without
     * a dot becomes name_t. New prints go into the shared Settings prints, where the next
     * makePhotoListFromPaths reads them. The chosen index and uuid end up pointing at the last
     * print added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log_d("photo onActivityResult");
        if (resultCode != AppCompatActivity.RESULT_OK) return;
        ArrayList<Uri> uris = data.getParcelableArrayListExtra("intent_path");
        if (uris == null || uris.isEmpty()) return;
        for (Uri uri : uris) {
            String path = FilePath.getPath(context, uri);
            if (path == null) continue;
            String name = path.substring(path.lastIndexOf('/') + 1);
            int dotIndex = name.lastIndexOf(".");
            String baseName = dotIndex >= 0 ? name.substring(0, dotIndex) : name;
            String extension = dotIndex >= 0 ? name.substring(dotIndex) : "";
            name = baseName + "_" + System.currentTimeMillis() / 1000 + extension;
            Log_d(" String name = image.getName()" + name);
            final Print newPrint = new Print(path, Settings.getInstance().getProductTmp().getPhotoEditorSettings());
            newPrint.setUri(uri);
            newPrint.setFileName(name);
            newPrint.setProductId(Settings.getInstance().getProductTmp().getId());
            setPrintAttributes(newPrint);
            Settings.getInstance().getPrints().add(newPrint);
            Settings.getInstance().setChosenFileIndex(Settings.getInstance().getPrints().size() - 1);
            Settings.getInstance().setUUIDChosenFile(newPrint.getUuid());
        }
    }

    /**
     * Outside cart editing, the file info gets 50. In cart editing, the print takes the cart item
     * and material ids, and the file info gets the cart item id.
     */
    private void setPrintAttributes(Print print) {
        int shoppingCartItemId = 50;
        if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP) {
            print.setShoppingCartId(Lib0.shoppingCartItemId);
            print.setProductId(Lib0.itemMaterialId);
            shoppingCartItemId = Lib0.shoppingCartItemId;
        }
        print.setFileInfo(new FileInfo(shoppingCartItemId));
    }


    /**
     * Resets the counter, then adds one for each print with an uploaded response. Each step also
     * updates an open loading dialog.
     */
    private synchronized void calculateLoadedCount() {
        countLoadedFiles(0, true);
        for (Print photo : photoList) {
            PhotoResponse photoResponse = photo.getPhotoResponse();
            if (photoResponse != null) {
                if (photoResponse.isUploaded()) {
                    countLoadedFiles(1, false);
                }
            }
        }
    }

    /**
     * After a crop it scrolls to the chosen index and clears the crop flag; otherwise it scrolls
     * to the last item.
     */
    private void defineItemPosition() {
        if (Settings.getInstance().isPhotoChosenForCrop()) {
            gridLayoutManager.scrollToPosition(Settings.getInstance().getChosenPhotoIndex());
            Settings.getInstance().setPhotoChosenForCrop(false);
        } else {
            gridLayoutManager.scrollToPosition(photoList.size() - 1);
        }
    }


    /**
     * Any stored cart item with isMerge turns isMerge on. A null list leaves the flag unchanged.
     */
    private void checkShoppingCart() {
        ArrayList<ShoppingCartItem> shoppingCarItemstList = Settings.getInstance().getShoppingCarItemstList().getList();
        if (shoppingCarItemstList == null) {
            return;
        }
        boolean isContainsMergedItem = false;
        for (ShoppingCartItem item : shoppingCarItemstList) {
            if (item.isMerge()) {
                isContainsMergedItem = true;
                break;
            }
        }
        if (isContainsMergedItem) {
            isMerge = true;
        }
    }

    /**
     * Переносим состояние загрузки ранее загруженных файлов в photoList
     */
    private synchronized void checkUploadedPrints() {
        ArrayList<Print> uploadingPhotos;
        uploadingPhotos = Settings.getInstance().getUploadedPrintsList();
        checkPrints(uploadingPhotos);
    }

    /**
     * For each print in photoList, copies the upload flags, file info and response from the shared
     * entry with the same uuid, and removes that entry from the shared list.
     */
    private void checkPrints(ArrayList<Print> uploadingPrints) {
        for (Print printForCart : photoList) {
            for (int i = 0; i < uploadingPrints.size(); i++) {
                Print uploadingPrint = uploadingPrints.get(i);
                if (printForCart.getUuid().equals(uploadingPrint.getUuid())) {
                    printForCart.setUploading(uploadingPrint.isUploading());
                    printForCart.setErrorUploading(uploadingPrint.isErrorUploading());
                    printForCart.setFileInfo(uploadingPrint.getFileInfo());
                    printForCart.setPhotoResponse(uploadingPrint.getPhotoResponse());
                    uploadingPrints.remove(uploadingPrint);
                }
            }
        }
    }


    /**
     * Chooses where photoList and currentPhotoProduct come from according to Lib0.step. Both crop
     * branches move the step back to its non-crop value, so a later call reads the normal source.
     * Any other step leaves the list as it was. The circulation controller is rebuilt afterwards
     * whichever branch runs.
     */
    public void makePhotoListFromPaths() {
        switch (Lib0.step) {
            case MyConsts.STEP_IS_NOT_DEFINED:
                makePathsForEditedFiles();
                break;
            case MyConsts.SHOPPING_CART_EDITING_STEP:
                makePathsForPhotosFromShoppingCart();
                break;
            case MyConsts.SHOPPING_CART_EDITING_AFTER_CROP_STEP:
                makePathsForCropShoppingCartFiles();
                break;
            case MyConsts.AFTER_CROP_STEP:
                makePathsForCropFiles();
                break;
        }
        setupCirculationController();
    }

    /**
     * A new controller starts from the product's circulation settings and fixed circulation, then
     * adds each print's count times copies. For example, two prints of 3 with 2 copies add 6 and
     * 6, giving 12. The listener only logs the new total.
     */
    private void setupCirculationController() {
        Log_d("setupCirculationController");
        circController = new CirculationController(currentPhotoProduct.getCirculationSettings()
                , currentPhotoProduct.getFixedCirculation()
                , count -> {
            Log_d("\ncirculation: " + circController.getCurrent());
        });

        for (Print photo : photoList) {
            circController.add(circulationCount(photo));
        }
    }

    /** The print's prints count times the copies field; without fieldsBuilder copies are not applied. */
    private int circulationCount(Print print) {
        int totalCount = print.getPrintsCount();
        if (fieldsBuilder != null && fieldsBuilder.getCopies() != null) {
            totalCount *= fieldsBuilder.getCopies();
        }
        return totalCount;
    }

    /**
     * After a plain crop, both the list and the shared prints are replaced by the prints the crop
     * flow left in Settings, and the product comes from the temp product.
     */
    private void makePathsForCropFiles() {
        photoList.clear();
        photoList.addAll(Settings.getInstance().getPhotoPrints());
        Settings.getInstance().getPrints().getList().clear();
        for (Print print : photoList) {
            Settings.getInstance().getPrints().add(print);
        }
        Settings.getInstance().getPrints().getList().trimToSize();
        currentPhotoProduct = Settings.getInstance().getProductTmp();
        Lib0.step = MyConsts.STEP_IS_NOT_DEFINED;
    }


    /**
     * After a crop during cart editing, the cart copy gets the cropped prints and the list mirrors
     * them. If no copy is held yet, one is made from the stored item through Gson first. The step
     * then returns to cart editing.
     */
    private void makePathsForCropShoppingCartFiles() {
        photoList.clear();
        if (virtualShoppingCart == null) {
            Gson gson = new Gson();
            String json = gson.toJson(getVirtualShoppingCartById(Lib0.shoppingCartItemId));
            VirtualShoppingCart shopCart = gson.fromJson(json, VirtualShoppingCart.class);
            virtualShoppingCart = new VirtualShoppingCart(shopCart);
        }
        virtualShoppingCart.getPrints().getList().clear();
        virtualShoppingCart.getPrints().getList().addAll(Settings.getInstance().getPhotoPrints());
        photoList.addAll(virtualShoppingCart.getPrints().getList());
        currentPhotoProduct = virtualShoppingCart.getProduct();
        Lib0.step = MyConsts.SHOPPING_CART_EDITING_STEP;
    }

    /**
     * Outside cart editing, photoList holds the shared prints of the current product whose status
     * is -1, that is, not yet marked as ordered.
     */
    private void makePathsForEditedFiles() {
        photoList.clear();
        currentPhotoProduct = Settings.getInstance().getProductTmp();
        for (int i = 0; i < Settings.getInstance().getPrints().size(); i++) {
            Print print = Settings.getInstance().getPrints().get(i);
            if (print.getProductId() == currentPhotoProduct.getId().intValue() && print.getStatus() == -1) {
                photoList.add(print);
            }
        }
    }

    /**
     * Loads the cart item's prints, from the held copy or from a Gson copy of the stored item with
     * Lib0.shoppingCartItemId. It then adds Gson copies of shared prints tied to that item that
     * are not added to the cart and still have status -1.
     */
    private void makePathsForPhotosFromShoppingCart() {
        photoList.clear();
        if (Settings.getInstance().isNeedToClearTempData()) {
            clearTempData();
            Settings.getInstance().setNeedToClearTempData(false);
        }
        if (virtualShoppingCart == null) {
            Gson gson = new Gson();
            String json = gson.toJson(getVirtualShoppingCartById(Lib0.shoppingCartItemId));
            VirtualShoppingCart shopCart = gson.fromJson(json, VirtualShoppingCart.class);
            if (shopCart != null) {
                virtualShoppingCart = shopCart;
                photoList.addAll(shopCart.getPrints().getList());
            }
        } else {
            photoList.addAll(virtualShoppingCart.getPrints().getList());
        }

        if (Settings.getInstance().getPrints().size() > 0) {
            for (int i = 0; i < Settings.getInstance().getPrints().size(); i++) {
                Print print = Settings.getInstance().getPrints().get(i);
                Gson gson = new Gson();
                String json = gson.toJson(print);
                Print printCopy = gson.fromJson(json, Print.class);
                if (printCopy.getShoppingCartId() == virtualShoppingCart.getResponseId()) {
                    if (!printCopy.isAddedToShopCart() && printCopy.getStatus() == -1) {
                        photoList.add(printCopy);
                    }
                }
            }
        }
        if (virtualShoppingCart != null) {
            currentPhotoProduct = virtualShoppingCart.getProduct();
        }
        // For a fixed circulation, the product's fixed circulation becomes the sum of print
        // counts: counts 2, 3 and 5 give 10. An empty list leaves it unchanged.
        if (currentPhotoProduct.getCirculationSettings().getType() == CirculationSettings.FIXED_TYPE) {
            if (photoList.size() > 0) {
                int circulation = 0;
                for (Print print : photoList) circulation += print.getPrintsCount();
                currentPhotoProduct.setFixedCirculation(circulation);
            }
        }

    }

    private synchronized void countLoadedFiles(int count) {
        loadedCount += count;
    }

    /**
     * Adds count to the counter, or sets it when isFullReset is true. Either way an open loading
     * dialog shows the load message with n/total, for example 3/8.
     */
    private synchronized void countLoadedFiles(int count, boolean isFullReset) {
        if (isFullReset) {
            loadedCount = count;
        } else {
            countLoadedFiles(count);
        }
        if (editorDialogs.getAlertDialog() != null) {
            editorDialogs.getAlertDialog().setMessage(Settings.getLocalization().getPhotoEditor().getDialog().getLoad() + " " + loadedCount + "/" + photoList.size());
        }
    }

    private boolean isPrintUploaded(Print print) {
        PhotoResponse photoResponse = print.getPhotoResponse();
        if (photoResponse == null)
            return false;
        else return photoResponse.isUploaded();
    }

    /**
     * True only when every print has an uploaded response, so an empty list counts as all sent.
     * Returning true also clears isErrorUploading.
     */
    private boolean isAllDataSent() {

        for (int i = 0; i < photoList.size(); i++) {
            boolean isRight = isPrintUploaded(photoList.get(i));
            if (!isRight) {
                return false;
            }
        }

        Log_d("isErrorUploading isAllDataSended 1" + isErrorUploading);
        isErrorUploading = false;
        return true;
    }


    /**
     * Hands the list to Settings and then clears it. It snapshots the current field values into
     * the product, stores the product as the temp product, and saves Settings through
     * SettingsKeeper so the next screen and the next resume read the same state.
     */
    @Override
    public void onPause() {
        super.onPause();
        isUnknownError = false;
        hideKeyboard();
        Settings.getInstance().setCurrentPhotolist(photoList);
        photoList.clear();
        ArrayList<Field> fields = new ArrayList<>();
        Log_d("onpause photofrag createVirtualShoppingCart field list" + fields.size());
        if (fieldsBuilder.getFieldViewsSet() != null) {
            for (FieldView fieldView : fieldsBuilder.getFieldViewsSet()) {
                Field field = new Field(fieldView);
                Log_d("createVirtualShoppingCart field " + field);
                fields.add(field);
            }
        }
        currentPhotoProduct.setFields(fields);
        Settings.getInstance().setProductTmp(currentPhotoProduct);


        SettingsKeeper.save(getContext());
        showLoader(false);
    }



    /**
     * Outside cart editing only the local list is cleared. During editing, the shared prints and
     * the cart copy are dropped as well.
     */
    public void backPress() {
        if (Lib0.step != MyConsts.SHOPPING_CART_EDITING_STEP) {
            photoList.clear();
        } else {
            clearTempData();
        }
    }

    void Log_d(String msg) { LogMy.d(LOG_TAG, LOG_TAG + " " + msg); }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.editor_menu, menu);
        // The info icon is tinted with the contrast color computed from the configured top bar
        // color.
        int menuItemColor = Brightness.getContrast(Settings.getInstance().getConfiguration().getColors().getTop());
        menu.findItem(R.id.attr_info).getIcon().setTint(menuItemColor);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.attr_info) {
            editorDialogs.showAttributesDialog(currentPhotoProduct);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    // runs for each successfully loaded print
    @Override
    public synchronized void updateSuccessPhotoState(Print print) {
        // Recounts from scratch instead of adding one, so repeated callbacks for the same print do
        // not inflate the count. It then copies the print's state into photoList and, if an order
        // is waiting, tries it again.
        calculateLoadedCount();
        checkStatePrints(Settings.getInstance().getUploadedPrintsList(), print);

        if (isWaitingForToAddToCart) {
            checkFilesAndBuildShoppingCart();
        }
    }

    @Override
    public synchronized void updateErrorPhotoState(Print print, ErrorResponse errorResponse) {
        Log_d("updateErrorPhotoState" + print);
        isErrorUploading = true;
        showLoader(false);
        if (adapter != null) {
            checkStatePrints(Settings.getInstance().getUploadedPrintsList(), print);
        }
        Log_d("updateErrorPhotoState isWaitingForToAddToCart" + isWaitingForToAddToCart);
        if (isWaitingForToAddToCart) {
            editorDialogs.dismiss();
        }
        int errorCount = 0;
        for (Print item : photoList) {
            if (item.isErrorUploading()) errorCount += 1;
        }
        String message = errorCount > 1 ? Settings.getLocalization().getPhotoEditor().getDialog().getLoadErrors_() : Settings.getLocalization().getPhotoEditor().getDialog().getLoadError();
        message = message.replace("$count", String.valueOf(errorCount)).replace("$total", String.valueOf(photoList.size()));
        editorDialogs.showSnack(view, message, Color.RED, (v) -> {
            presenter.loadAllFiles(photoList,getContext());
        });

        isWaitingForToAddToCart = false;
    }

    /** UPDATES_STATE */
    private synchronized void checkStatePrints(ArrayList<Print> uploadingPhotos, Print currentPrint) {
        for (Print printForCart : photoList) {
            checkStatePrint(uploadingPhotos, printForCart, currentPrint);
        }
    }

    /**
     * Copies the upload state of the callback's print onto the photoList entry with the same uuid.
     * It removes the callback's print from the shared uploaded list and refreshes that row.
     */
    private synchronized void checkStatePrint(ArrayList<Print> uploadingPrints, Print printForCart, Print currentPrint) {
        if (printForCart.getUuid().equals(currentPrint.getUuid())) {
            printForCart.setUploading(currentPrint.isUploading());
            printForCart.setErrorUploading(currentPrint.isErrorUploading());
            printForCart.setFileInfo(currentPrint.getFileInfo());
            printForCart.setPhotoResponse(currentPrint.getPhotoResponse());
            uploadingPrints.remove(currentPrint);
            adapter.updateByPosition(printForCart);
        }
    }

    @Override
    public synchronized void setUploadingPhotoState(Print currentPrint) {
        for (Print print : photoList) {
            if (print.getUuid().equals(currentPrint.getUuid())) {
                print.setUploading(true);
                print.setErrorUploading(false);
                adapter.updateByPosition(print);
            }
        }
    }
}
