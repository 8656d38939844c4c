/*
 * Hosts every screen of the app as fragments swapped into R.id.fragment_container, and builds the
 * bottom navigation bar from the remote configuration held in the Settings singleton. Startup runs
 * a Google Play in-app update check. Whatever its outcome, the flow ends in blankFragment, and
 * later screens are opened by fragments calling the run* methods through the listener interface.
 * Back presses are routed by the current fragment's fragmentId together with the static Lib0.step,
 * which the bottom-menu items and the crop flow write. Push notifications come in two ways: as
 * launch intent extras, which are flagged in onNewIntent and parsed in onResume, and as local
 * "firebase_event" broadcasts. Both feed Settings' notification list and the bottom-menu badges.
 * Image crop, image gallery, document picker and update results all return through
 * onActivityResult, which dispatches on request code.
 */
package demo.pixlpark.ru.ui;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.GsonBuilder;
import com.lib.getpermissions.GetPermissions;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropConfiguration;
import com.yalantis.ucrop.UCropLocalization;
import com.yandex.mapkit.MapKitFactory;

import demo.pixlpark.mylibrary.Brightness;
import demo.pixlpark.mylibrary.FilePathUtils;
import demo.pixlpark.mylibrary.FileUtils;
import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.PathBuilder;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SettingsHelper;
import demo.pixlpark.mylibrary.SizeHelper;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.models.config.Colors;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.config.MenuElements;
import demo.pixlpark.mylibrary.models.config.ProfileElements;
import demo.pixlpark.mylibrary.models.config.localization.photo_editor.PhotoEditor;
import demo.pixlpark.mylibrary.models.docs_photos.FileInfo;
import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.models.notifications.AppNotification;
import demo.pixlpark.mylibrary.models.notifications.CommentAppNotification;
import demo.pixlpark.mylibrary.models.notifications.NewsAppNotification;
import demo.pixlpark.mylibrary.models.notifications.OrderStatusAppNotification;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData;
import demo.pixlpark.mylibrary.photoUtils.PhotoLoader;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.databinding.ActivityMainBinding;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.ui.fragments.BlankFragment;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.city.CityFragment;
import demo.pixlpark.ru.ui.fragments.comments.OrderCommentFragment;
import demo.pixlpark.ru.ui.fragments.documents.DocumentFragment;
import demo.pixlpark.ru.ui.fragments.news.NewsFragment;
import demo.pixlpark.ru.ui.fragments.order_forming.OrderFormingFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderFragment;
import demo.pixlpark.ru.ui.fragments.photos.PhotoFragment;
import demo.pixlpark.ru.ui.fragments.products.ProductFragment;
import demo.pixlpark.ru.ui.fragments.profile.ProfileEditingFragment;
import demo.pixlpark.ru.ui.fragments.profile.SignInFragment;
import demo.pixlpark.ru.ui.fragments.profile.UserProfileFragment;
import demo.pixlpark.ru.ui.fragments.profile.about.AboutCompanyFragment;
import demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeFragment;
import demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackFragment;
import demo.pixlpark.ru.ui.fragments.profile.regisration.RegistrationFragment;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsFragment;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingFragment;
import demo.pixlpark.ru.ui.fragments.shippings.maps.yandex.YandexMapFragment;
import demo.pixlpark.ru.ui.fragments.shopping_cart.ShoppingCartFragment;
import demo.pixlpark.ru.utils.LocationManager;
import demo.pixlpark.ru.utils.SettingsKeeper;
import demo.pixlpark.ru.utils.colorUtils.ColorConverter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most public methods here override BaseFragment.OnListFragmentInteractionListener, so fragments
 * navigate and change the toolbar or bottom menu by calling back into this activity rather than
 * touching the FragmentManager themselves.
 */
public class MainActivity extends AppCompatActivity implements BaseFragment.OnListFragmentInteractionListener {
    /**
     * Request code handed to the Play update flow; onActivityResult matches it and hands the
     * result code to responseStart.
     */
    public static final int REQUEST_START = 11221;
    /**
     * NEWS_ITEM (3) and ORDER_ITEM (2) serve twice: as the type selector for the badge methods and
     * getBottomMenuIndex, and as the system notification ids passed to NotificationManager.cancel.
     */
    public static final int NEWS_ITEM = 3;
    public static final int ORDER_ITEM = 2;
    /**
     * Operation codes for notificationBadge: ADD inflates and attaches a badge view, DELETE
     * removes the child at index 2 of the menu item view.
     */
    public static final int ADD_BADGE_OPERATION = 0;
    public static final int DELETE_BADGE_OPERATION = 1;

    /**
     * Cached fragment instances. Most run* methods create one lazily and reuse it.
     * runShippingsFragments and runConfirmationFragment build a new one on every call, and
     * runCategoryFragment sometimes replaces its cached instance.
     */
    CategoryFragment categoryFragment;
    ProductFragment productFragment;
    PhotoFragment photoFragment;
    DocumentFragment documentFragment;
    ShippingsFragment shippingsFragment;
    ShoppingCartFragment shoppingCartFragment;
    UserProfileFragment userProfileFragment;
    SignInFragment signInFragment;
    BlankFragment blankFragment;
    AboutCompanyFragment aboutCompanyFragment;
    ConfirmationCodeFragment confirmationCodeFragment;
    ShippingFragment shippingFragment;
    OrderFragment orderFragment;
    OrderFormingFragment orderFormingFragment;
    NewsFragment newsFragment;
    OrderCommentFragment orderCommentFragment;
    CityFragment cityFragment;
    YandexMapFragment yandexMapFragment;
    RegistrationFragment registrationFragment;
    FeedbackFragment feedbackFragment;
    ProfileEditingFragment profileEditingFragment;

    /**
     * Request codes for the system document chooser (runDocumentGallery) and the FishBun image
     * picker (runImageGallery), matched in onActivityResult.
     */
    private static final int PICK_DOCUMENT = 4;
    private static final int PICK_IMAGE = 5;
    private Button backButton, retryButton;
    private TextView forwardButton;
    private ProgressBar progressBar;
    /**
     * Self reference assigned in onCreate and used to reach system services (notification, input
     * method) and as the Dialoger context.
     */
    private MainActivity context;
    public BottomNavigationView bottomNavigationView;
    private View view;
    private AppBarLayout appBarLayout;
    /**
     * Source and output paths of the current crop, set by runCropImage just before UCrop is
     * started.
     */
    private String filePath, filePathCrop;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    /**
     * Shared transaction field that each run* method overwrites with a fresh beginTransaction()
     * before committing it.
     */
    private FragmentTransaction fragmentTransaction;
    private AppUpdateManager appUpdateManager;
    private ImageView imageViewBack;
    private String LOG_TAG = getClass().getSimpleName();
    private String ip;
    private boolean isGetAppToket = false;
    private MenuItem menuItem;
    /**
     * Public flag reset to false in onCreate on every activity creation.
     */
    public boolean isGetConfigApp = false;

    private MainActivityViewModel mainActivityViewModel;
    /**
     * Public flag that starts as true; no code shown here changes it.
     */
    public boolean isNewUser = true;
    /**
     * Set by responseStart when the update flow returns result code -1; the same value is also
     * stored in Settings.
     */
    private boolean isAppUpdated = false;
    /**
     * Every fragment attached to this activity is appended in onAttachFragment. Weak references
     * let detached fragments be collected while the list still holds entries.
     */
    private List<WeakReference<Fragment>> fragmentsList = new ArrayList<>();
    /**
     * Set by onNewIntent when the intent extras look like a push payload, read in onResume, and
     * cleared by checkNotifications only after a payload for the current city has been stored.
     */
    private boolean isNeedtoCheckNotification = false;
    /**
     * True when runCategoryFragment has just created the category fragment, false when it found a
     * cached one.
     */
    private boolean isFirstAdded = true;
    private SharedViewModel sharedViewModel;
    ActivityMainBinding binding;
    @Override
    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public void selectBottomMenu(int type, int orderType) {
        try {

            unselectBottomMenu(0);
            bottomNavigationView.getMenu().getItem(orderType).setCheckable(true);
            bottomNavigationView.getMenu().getItem(orderType).setChecked(true);
            bottomNavigationView.invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unselectBottomMenu(int pos) {
        try {
            for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {

                bottomNavigationView.getMenu().getItem(i).setCheckable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisibilityForCategoryAndShoppingCartFromBM() {
        bottomNavigationView.getMenu().getItem(0).setVisible(true);
        bottomNavigationView.getMenu().getItem(1).setVisible(true);
    }

    /**
     * poz is a menu position; a value at or beyond the menu size throws from getItem, and nothing
     * here catches it.
     */
    public void setVisibilityBottomMenuItem(int poz, boolean visibility) {
        bottomNavigationView.getMenu().getItem(poz).setVisible(visibility);
    }

    @Override
    public void hideCategoryAndShoppingCartFromBM() {
        bottomNavigationView.getMenu().getItem(0).setVisible(false);
        bottomNavigationView.getMenu().getItem(1).setVisible(false);
    }

    /**
     * Starts Google Play's IMMEDIATE (blocking, full-screen) update flow for the info obtained in
     * onCreate. A SendIntentException is only printed, and then no result arrives and
     * blankFragment is not reached from this path.
     */
    private void requestUpdate(AppUpdateInfo result) {
        try {
            // The outcome arrives in onActivityResult with REQUEST_START.
            appUpdateManager.startUpdateFlowForResult(
                    result,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_START);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Recursively deletes the app's cache directory through deleteDir. The boolean result is only
     * logged, and any exception is swallowed.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            boolean isDeleted = deleteDir(dir);
            Log_d(LOG_TAG, "onCreate main isdeleted " + isDeleted);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It stops at the
     * first child that cannot be deleted and returns false, leaving the remaining children and the
     * directory in place. A plain file is deleted directly, and null or a path that does not exist
     * returns false. An empty directory has no children to visit and is deleted at once.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before the layout is inflated, or the
        // inflated views would take the manifest theme.
        this.setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        // The view model has to exist before binding.setMainViewModel on the next lines. The
        // ViewModelProvider keyed on this activity returns the same instance across configuration
        // changes.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setLifecycleOwner(this);
        binding.setMainViewModel(mainActivityViewModel);
        // The launch intent is passed through the same onNewIntent code as later intents, so a
        // push payload that started the app sets isNeedtoCheckNotification before the first
        // onResume.
        onNewIntent(getIntent());
        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);

        context = MainActivity.this;
        isGetConfigApp = false;
        // Stores the first non-loopback IPv4 address in the static Lib0.ip; getLocalIpAddress
        // gives null when none is found.
        Lib0.ip = getLocalIpAddress();
        Log_d(LOG_TAG, "onCreate main");
        // Each permission is added to GetPermissions and then checked and requested in one call;
        // the result reaches onRequestPermissionsResult.
        GetPermissions getPermissions = new GetPermissions(this);
        getPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        getPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        getPermissions.add(Manifest.permission.INTERNET);
        getPermissions.add(Manifest.permission.MANAGE_DOCUMENTS);
        getPermissions.checkAndRequest();
        // Pushes forwarded as local "firebase_event" broadcasts reach broadcastReceiver. The
        // registration is paired with unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(broadcastReceiver, new IntentFilter("firebase_event"));
        Log_d(LOG_TAG, "onCreate---001" + " Lib0.ip=" + Lib0.ip + " Lib0.android_id=" + Lib0.android_id);

        // Screen size in pixels is copied into static Lib0 fields so that code without an activity
        // reference can read it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Lib0.displayHeight = displayMetrics.heightPixels;
        Lib0.displayWidth = displayMetrics.widthPixels;

        view = findViewById(R.id.mainLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        appBarLayout = (AppBarLayout) findViewById(R.id.AppBarLayout);
        // The app bar and toolbar start hidden; appBarLayoutVisible and setToolbarTitle show them
        // once a fragment asks for them.
        appBarLayout.setVisibility(View.INVISIBLE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.INVISIBLE);
        // Toolbar height comes from SizeHelper.getY(65) rather than from the layout XML.
        toolbar.getLayoutParams().height = (SizeHelper.getY(65));
        forwardButton = (TextView) toolbar.findViewById(R.id.forwardBtn);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        PathBuilder.createPaths(MainActivity.this);


        bottomNavigationView = findViewById(R.id.navigation);
        // Only the store and cart ids of the inflated menu are routed here. Items added in code
        // get their own click listeners in the set*BottomMenuItem methods. Returning true for
        // every item lets the bar mark the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.shopping_cart:
                                runShoppingCartFragment();
                                break;
                            case R.id.shop:
                                runCategoryFragment();
                                break;

                        }
                        return true;
                    }
                });

        // Settings are loaded from storage before any code below reads Settings. The skip-news
        // counter is reset to 0, and the bottom bar stays hidden until a later call to
        // bottomMenuVisible(true).
        new SettingsHelper(context).loadSettings();
        Settings.getInstance().setSkipNews(0);
        bottomMenuVisible(false);

        SettingsHelper.clearApplicationData(getApplicationContext());

        // The retry button starts hidden, and clicking it only hides it again.
        retryButton = (Button) findViewById(R.id.buttonПовторить);
        retryButton.setVisibility(View.GONE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               retryButton.setVisibility(View.GONE);
            }
        });

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The update info is fetched asynchronously. Exactly one of the failure or success
        // listeners below runs when the task finishes.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        InstallStateUpdatedListener listener = state -> {
            if ((state.installStatus() != InstallStatus.DOWNLOADED) && (state.installStatus() != InstallStatus.INSTALLED))

                Log.i(getClass().getSimpleName(), "InstallStateUpdatedListener: state: " + state.installStatus());
        };
        PhotoLoader.clearCache(context);

        // If the update info cannot be fetched, the app continues straight to the start screen.
        appUpdateInfoTask.addOnFailureListener(e -> {
            blankFragment();
        });
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo result) {
                Log_d(LOG_TAG, "updateinggg");
                Log_d(LOG_TAG, "updateinggg" + (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE));
                // Check if the update is available and the update type is an immediate update.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    requestUpdate(result);
                } else {
                    blankFragment();
                }
            }
        });
        LocationManager.Companion.newInstance();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent() calls, such as the one in checkNotifications during
        // onResume, see this newest intent rather than the one that first launched the activity.
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getExtras() != null && getIntent().getExtras() != null) {

            // Every extra is wrapped into a JSONObject. Keys whose value JSONObject cannot hold
            // are dropped silently by the empty catch.
            RemoteMessage remoteMessage = (RemoteMessage) getIntent().getExtras().get("remoteMessage");
            JSONObject jsonObject = new JSONObject();
            Bundle intentExtras = getIntent().getExtras();
            for (String key : intentExtras.keySet()) {
                Object value = intentExtras.get(key);
                Log.d(getClass().getSimpleName(), "Key: " + key + "  Value: " + value);
                try {
                    jsonObject.put(key, JSONObject.wrap(value));
                } catch (JSONException e) {

                }
            }
            // The payload type is guessed by substring search on the serialized JSON, so keys and
            // values both count. For example, extras {orderId=5, status=ready} select the first
            // branch. Only the flag is set here; parsing waits for checkNotifications in onResume.
            if (jsonObject.toString().contains("status") && jsonObject.toString().contains("orderId")) {
                isNeedtoCheckNotification = true;
            } else if (jsonObject.toString().contains("commentId") && jsonObject.toString().contains("orderId")) {
                isNeedtoCheckNotification = true;
            } else if (jsonObject.toString().contains("newsId")) {
                isNeedtoCheckNotification = true;
            }
        }

    }

    @Override
    public void bottomMenuVisible(boolean isVisibility) {
        // Hiding uses GONE rather than INVISIBLE, so the fragment container takes over the freed
        // space.
        if (isVisibility) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void appBarLayoutVisible(boolean isVisibility) {
        if (isVisibility) {
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setToolbarTitle(String title, boolean toolbarVisibility, boolean buttonVisibility, String bottomMenuTitle, boolean isPossibleToBack) {
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbarTitle.setText(title);
            Configuration configuration = Settings.getInstance().getConfiguration();

            Colors colorsObj = configuration != null ? configuration.getColors() : null;
            if (colorsObj != null) {
                int brightnessColor = Brightness.getContrast(colorsObj.getTop());
                toolbarTitle.setTextColor(brightnessColor);
            }

            if (toolbarVisibility) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
        // The top color string is converted once here and reused for the forward button background
        // and as the base for the back-arrow tint.
        int color = ColorConverter.convertFromString(Settings.getInstance().getConfiguration().getColors().getTop());
        if (forwardButton != null) {

            forwardButton.setText(bottomMenuTitle);
            if (Settings.getInstance().getConfiguration() != null) {
                forwardButton.setBackgroundColor(color);
            }
            if (buttonVisibility) {
                forwardButton.setVisibility(View.VISIBLE);
            } else {
                forwardButton.setVisibility(View.GONE);

            }
        }
        if (isPossibleToBack) {
            // SRC_ATOP draws the contrast color over the icon's opaque pixels only, which keeps
            // the arrow shape. Brightness.getContrast picks the color from the top color.
            int contrastColor = Brightness.getContrast(color);
            Drawable mNavigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24px00);
            if (mNavigationIcon != null) {
                mNavigationIcon.setColorFilter(contrastColor, PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationIcon(mNavigationIcon);
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24px00);

            }
            toolbar.setNavigationOnClickListener(view -> {
                onBackPressed();
            });
        } else {
            toolbar.setNavigationIcon(null);
        }

    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        // Called for each fragment attached to this activity, so fragmentsList grows with every
        // attach.
        fragmentsList.add(new WeakReference<>(fragment));
    }


    private void checkFragment(int id) {
        // Comment and order screens are pinned to the bottom of the container; every other screen
        // is pinned to the top. Both branches use MATCH_PARENT with weight 1 and differ only in
        // gravity. Callers run this before committing the fragment so that the new screen is laid
        // out with the right gravity.
        LinearLayout ll = (LinearLayout) MainActivity.this.findViewById(R.id.fragment_container);

        if (id == MyConsts.COMMENT_FRAGMENT || id == MyConsts.ORDERS_FRAGMENT
        ) {
            ll.setGravity(Gravity.BOTTOM);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            params.gravity = Gravity.BOTTOM;
            ll.setLayoutParams(params);
            ll.invalidate();
        } else {

            ll.setGravity(Gravity.TOP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            params.gravity = Gravity.TOP;
            ll.setLayoutParams(params);
            ll.invalidate();
        }


    }

    @Override
    public void blankFragment() {

        // Acts as the start screen: it is reached after the update check, after the update flow
        // returns, and on back from itself. The fragment is created once, and if it is already
        // added nothing changes, so a back press on it keeps it on screen. commitAllowingStateLoss
        // lets the commit go through even when it runs from an async update callback after the
        // activity state has been saved.
        if (!isFinishing()) {

            if (blankFragment == null) {
                Log_d(LOG_TAG, " blankFragment new blank");

                blankFragment = BlankFragment.newInstance("String param1", "String param2)");
            }
            if (!blankFragment.isAdded()) {
                Log_d(LOG_TAG, " blankFragment add blank");

                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, blankFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

    }


    @Override
    public void runOrderFormingFragment() {
        Log_d(LOG_TAG, "000 runOrderFormingFragment");
        // currentFragment is looked up but not used in this method.
        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (!isFinishing()) {

            if (orderFormingFragment == null) {
                Log_d(LOG_TAG, "001 runOrderFormingFragment");

                orderFormingFragment = new OrderFormingFragment();
            }
            if (!orderFormingFragment.isAdded()) {

                orderFormingFragment.fragmentId = MyConsts.ORDER_FORMING_FRAGMENT;
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                fragmentTransaction.replace(R.id.fragment_container, orderFormingFragment);
                fragmentTransaction.addToBackStack(String.valueOf(orderFormingFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();

                Log_d(LOG_TAG, "002 OrderFormingFragment");
            }

        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void runShippingsFragments(boolean isBottomMenu) {

        Log_d(LOG_TAG, "000 runShippingsFragments");
        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (!isFinishing()) {
            shippingsFragment  =  ShippingsFragment.Companion.newInstance(isBottomMenu);
            if (!shippingsFragment.isAdded()) {
                shippingsFragment.fragmentId = MyConsts.FRAGMENT_ID_SHIPPING;
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, shippingsFragment);
                fragmentTransaction.addToBackStack(String.valueOf(shippingsFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            }

        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Infers that the soft keyboard is open when the visible window frame is more than 50 dp
     * shorter than the root view. For example, at density 2.0 the threshold is 100 px, and with a
     * root height of 2000 and a visible height of 1400 the difference of 600 returns true. Any
     * exception, such as view still being null before onCreate, yields false.
     */
    public boolean isKeyboardOpen() {
        try {
            Rect r = new Rect();
            view.getRootView().getWindowVisibleDisplayFrame(r);
            //r will be populated with the coordinates of your view that area still visible.
            int screenHeight = view.getRootView().getHeight();
            int heightDiff = screenHeight - r.height();

            final float treshold = MainActivity.this.convertDpToPx(50);

            if (heightDiff > Math.round(treshold)) {

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Converts dp to pixels with the current display density, for example 50 dp at density 3.0
     * gives 150 px. It returns 0 if the resources lookup throws.
     */
    private float convertDpToPx(float sizeDp) {
        float px = 0;

        try {
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    sizeDp, getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return px;
    }

    @Override
    public void runConfirmationFragment(SignInUpSender userDataForSignIn, OrderCreationData orderCreationData, String userPhoneFromSignUp) {
        Log_d(LOG_TAG, "000 runConfirmationFragment");
        if (!isFinishing()) {

            Log_d(LOG_TAG, "001 runConfirmationFragment");

            confirmationCodeFragment = ConfirmationCodeFragment.Companion.newInstance(userDataForSignIn, orderCreationData, userPhoneFromSignUp);
            confirmationCodeFragment.fragmentId = MyConsts.CONFIRMATION_FRAGMENT;

            if (!confirmationCodeFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                fragmentTransaction.replace(R.id.fragment_container, confirmationCodeFragment);
                fragmentTransaction.addToBackStack(String.valueOf(confirmationCodeFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
                Log_d(LOG_TAG, "002 runConfirmationFragment");
            } else {
                confirmationCodeFragment.updateData(userDataForSignIn, orderCreationData, userPhoneFromSignUp);
            }
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void runAboutCompanyFragment() {
        Log_d(LOG_TAG, "000 runConfirmationFragment");
        if (!isFinishing()) {
            if (aboutCompanyFragment == null) {

                Log_d(LOG_TAG, "001 runConfirmationFragment");

                aboutCompanyFragment = AboutCompanyFragment.Companion.newInstance();
            }
            if (!aboutCompanyFragment.isAdded()) {

                aboutCompanyFragment.fragmentId = MyConsts.ABOUT_COMPANY_FRAGMENT;
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                fragmentTransaction.replace(R.id.fragment_container, aboutCompanyFragment);
                fragmentTransaction.addToBackStack(String.valueOf(aboutCompanyFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
                Log_d(LOG_TAG, "002 runConfirmationFragment");
            }
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    @Override
    public void runOrdersFragment() {

        if (!isFinishing()) {
            if (orderFragment == null) {
                Log_d(LOG_TAG, "001 runOrdersFragment");
                orderFragment = new OrderFragment();
            }
            checkFragment(orderFragment.fragmentId);

            if (!orderFragment.isAdded()) {

                if (Settings.getInstance().getNotificationList().getOrderStatusNotification() != null) {
                    notificationBadge(ORDER_ITEM, DELETE_BADGE_OPERATION);
                    ((NotificationManager) MainActivity.this.context.getSystemService(NOTIFICATION_SERVICE)).cancel(ORDER_ITEM);
                }
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, orderFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                Log_d(LOG_TAG, "002 runOrdersFragment");

            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        }
    }

    @Override
    public void runCommentFragment() {

        if (!isFinishing()) {
            if (orderCommentFragment == null) {
                Log_d(LOG_TAG, "001 runCommentFragment");
                orderCommentFragment = OrderCommentFragment.Companion.newInstance();
            }
            checkFragment(orderCommentFragment.fragmentId);
            if (!orderCommentFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, orderCommentFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                CommentAppNotification commentNotification = Settings.getInstance().getNotificationList().getCommentNotiication(Settings.getInstance().getChosenOrderId());
                if (commentNotification != null) {
                    notificationBadge(ORDER_ITEM, DELETE_BADGE_OPERATION);
                    ((NotificationManager) MainActivity.this.context.getSystemService(NOTIFICATION_SERVICE)).cancel(ORDER_ITEM);
                    Settings.getInstance().getNotificationList().remove(commentNotification);
                }
            }
            Log_d(LOG_TAG, "002 runCommentFragment");

        }
    }

    @Override
    public void runNewsFragment() {

        if (!isFinishing()) {

            if (newsFragment == null) {
                Log_d(LOG_TAG, "001 runOrdersFragment");
                newsFragment = new NewsFragment();
            }
            checkFragment(newsFragment.fragmentId);

            if (!newsFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, newsFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                Log_d(LOG_TAG, "002 runOrdersFragment");

            }
            if (Settings.getInstance().getNotificationList().getNewsNotiication() != null) {

                notificationBadge(NEWS_ITEM, DELETE_BADGE_OPERATION);
                if (MainActivity.this.context != null) {

                    ((NotificationManager) MainActivity.this.context.getSystemService(NOTIFICATION_SERVICE)).cancel(NEWS_ITEM);
                }
            }


        }
    }

    @Override
    public void notificationBadge(int type, int operation) {
        int index = getBottomMenuIndex(type);
        // menuView is fetched but not used; the view lookup is repeated below.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        MenuElements menuElements = Settings.getInstance().getConfiguration().getMenuElements();
        ProfileElements profileElements = Settings.getInstance().getConfiguration().getProfileElements();
        if (menuElements != null && profileElements != null) {


            // The visibility values are boxed Booleans taken from the configuration. Only the pair
            // that matches type is filled; the other pair stays false.
            Boolean visibilityNews = false, visibilityOrders = false;
            if (type == ORDER_ITEM) {
                visibilityOrders = menuElements.isOrders();
            } else {
                // News may be left out of a full bottom menu (see setNewsBottomMenuItem).
                visibilityNews = menuElements.isNews() && Settings.getInstance().getBottomMenuelements().containsKey(Settings.getInstance().getLocalization().getBottom().getNews());
            }

            Boolean visibilityProfileNews = false, visibilityProfileOrder = false;
            if (type == ORDER_ITEM) {
                visibilityProfileOrder = profileElements.isOrders();
            } else {
                visibilityProfileNews = profileElements.isNews();
            }
            if ((visibilityOrders || visibilityNews) || (visibilityProfileOrder || visibilityProfileNews)) {
                // Item hidden from the bottom menu but shown in the profile: badge goes on the profile item.
                if ((!visibilityOrders && !visibilityNews) && (visibilityProfileOrder || visibilityProfileNews)) {
                    index = Settings.getInstance().getBottomMenuSize() - 1;
                    if (userProfileFragment != null) {
                        userProfileFragment.checkNotification();
                    }
                }
                View v = bottomNavigationView.getChildAt(0);
                BottomNavigationMenuView itemView = (BottomNavigationMenuView) v;
                // The bar's first child is the menu view, and its children are the item views in
                // menu order, so index selects the item that getBottomMenuIndex resolved. An index
                // beyond the item count gives null from getChildAt, and the next call on itemView2
                // then throws.
                BottomNavigationItemView itemView2 = (BottomNavigationItemView) itemView.getChildAt(index);
                View badge = LayoutInflater.from(this).
                        inflate(R.layout.badge, itemView, false);
                if (badge != null) {
                    if (operation == ADD_BADGE_OPERATION) {
                        // One badge per item, as DELETE removes the single child at index 2.
                        if (itemView2.getChildAt(2) == null) itemView2.addView(badge);
                    } else if (itemView2.getChildAt(2) != null) {
                        itemView2.removeViewAt(2);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Same item choice as notificationBadge, except that news visibility depends only on the
     * config flag and not on the news title being in the bottom-menu map. It always appends a
     * badge view, without checking for an existing child at index 2, and does not ask the profile
     * fragment to recheck.
     */
    private void setOrderNotificationBadge(int type) {
        int index = getBottomMenuIndex(type);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        MenuElements menuElements = Settings.getInstance().getConfiguration().getMenuElements();
        ProfileElements profileElements = Settings.getInstance().getConfiguration().getProfileElements();
        if (menuElements != null && profileElements != null) {


            Boolean visibilityNews = false, visibilityOrders = false;
            if (type == ORDER_ITEM) {
                visibilityOrders = menuElements.isOrders();
            } else {
                visibilityNews = menuElements.isNews();
            }

            Boolean visibilityProfileNews = false, visibilityProfileOrder = false;
            if (type == ORDER_ITEM) {
                visibilityProfileOrder = profileElements.isOrders();
            } else {
                visibilityProfileNews = profileElements.isNews();
            }
            if ((visibilityOrders || visibilityNews) || (visibilityProfileOrder || visibilityProfileNews)) {
                if ((!visibilityOrders && !visibilityNews) && (visibilityProfileOrder || visibilityProfileNews)) {
                    index = Settings.getInstance().getBottomMenuSize() - 1;
                }
                View v = bottomNavigationView.getChildAt(0);
                BottomNavigationMenuView itemView = (BottomNavigationMenuView) v;
                BottomNavigationItemView itemView2 = (BottomNavigationItemView) itemView.getChildAt(index);
                View badge = LayoutInflater.from(this).
                        inflate(R.layout.badge, itemView, false);
                if (badge != null) {
                    itemView2.addView(badge);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Maps a type to a bottom-menu position through the title-to-index map that
     * buildBottomMenuStructure fills. The title is the localized orders or news title. A title
     * that is not a key makes the Integer unboxing throw; the catch then returns 0, the first
     * item.
     */
    private int getBottomMenuIndex(int type) {
        try {
            String itemName;
            if (type == ORDER_ITEM) {
                itemName = Settings.getInstance().getLocalization().getBottom().getOrders();
            } else {
                itemName = Settings.getInstance().getLocalization().getBottom().getNews();
            }
            return Settings.getInstance().getBottomMenuelements().get(itemName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Walks the network interfaces in the order the system reports them and returns the first
     * non-loopback IPv4 address in dotted form. It returns null when no interface has one or when
     * enumeration throws SocketException. IPv6 addresses are skipped by the instanceof check.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Sizes the buffer from available() and fills it with a single read, decoding the bytes with
     * the platform default charset. An IOException returns null.
     */
    public String inputStreamToString(InputStream is) {
        try {
            byte[] bytes = new byte[is.available()];
            is.read(bytes, 0, bytes.length);
            String text = new String(bytes);
            return text;

        } catch (IOException e) {
            return null;
        }
    }


    @Override
    public void runCityFragment() {


        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!isFinishing()) {
            if (cityFragment == null) {
                cityFragment = new CityFragment();
            }

            fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            fragmentTransaction.replace(R.id.fragment_container, cityFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();

        }

    }

    @Override
    public void runProductFragment(boolean isShop) {
        Log_d(LOG_TAG, "runProductFragment---001 ");
        Settings.getInstance().setShowBackArrow(isShop);
        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        setBackgrounds();
        if (!isFinishing()) {
            if (productFragment == null) {
                Log_d(LOG_TAG, "runProductFragment---002 ");

                productFragment = new ProductFragment();
            }
            if (!productFragment.isAdded()) {
                Log_d(LOG_TAG, "runProductFragment---003 ");
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                checkFragment(productFragment.fragmentId);
                fragmentTransaction.replace(R.id.fragment_container, productFragment);
                fragmentTransaction.addToBackStack(String.valueOf(currentFragment.fragmentId));
                fragmentTransaction.commit();
            } else {
                Log_d(LOG_TAG, "runProductFragment---004");
            }
        }
    }


    @Override
    public synchronized void runPhotoFrag() {

        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        setBackgrounds();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (!isFinishing()) {

            if (photoFragment == null) {
                photoFragment = PhotoFragment.newInstance(1, getSupportFragmentManager());
            }
            if (!photoFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, photoFragment);
                fragmentTransaction.addToBackStack(String.valueOf(currentFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();

                forwardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        photoFragment.prepareOrder();
                    }
                });
            }
        }
    }

    @Override
    public void runDocumentFrag() {

        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (!isFinishing()) {

            if (documentFragment == null) {
                documentFragment = DocumentFragment.newInstance(1, getSupportFragmentManager());
            }
            if (!documentFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, documentFragment);
                fragmentTransaction.addToBackStack(String.valueOf(currentFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();

                forwardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        documentFragment.prepareOrder();
                    }
                });
            }
        }

    }

    @Override
    public void runProfileEditingFragment() {
        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (!isFinishing()) {

            if (profileEditingFragment == null) {
                profileEditingFragment = ProfileEditingFragment.newInstance();
            }
            if (!profileEditingFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.animator.slide_in_dawn, R.animator.slide_out_up,
                        R.animator.slide_out_dawn, R.animator.slide_right_up);
                fragmentTransaction.replace(R.id.fragment_container, profileEditingFragment);
                fragmentTransaction.addToBackStack(String.valueOf(currentFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void runShoppingCart() {
        bottomNavigationView.setSelectedItemId(R.id.shopping_cart);
    }

    @Override
    public void runProfileFragment() {

        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (!isFinishing()) {

            if (userProfileFragment == null) {
                userProfileFragment = UserProfileFragment.Companion.newInstance();
            }
            if (!userProfileFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                fragmentTransaction.replace(R.id.fragment_container, userProfileFragment);
                fragmentTransaction.addToBackStack(String.valueOf(currentFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            }
            setBackgrounds();
        }
    }

    @Override
    public void runSignInFragment() {
        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (!isFinishing()) {


            if (signInFragment == null) {

                signInFragment = SignInFragment.newInstance();
            }
            if (!signInFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.animator.slide_in_dawn, R.animator.slide_out_up,
                        R.animator.slide_out_dawn, R.animator.slide_right_up);
                fragmentTransaction.replace(R.id.fragment_container, signInFragment);
                fragmentTransaction.addToBackStack(String.valueOf(currentFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }


    @Override
    public void runYandexMapFragment() {
        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

    }

    @Override
    public void runSignUpFragment() {
        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (!isFinishing()) {

            if (registrationFragment == null) {
                registrationFragment = RegistrationFragment.Companion.newInstance();
            }
            if (!registrationFragment.isAdded()) {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.animator.slide_in_dawn, R.animator.slide_out_up,
                        R.animator.slide_out_dawn, R.animator.slide_right_up);
                fragmentTransaction.replace(R.id.fragment_container, registrationFragment);
                fragmentTransaction.addToBackStack(String.valueOf(currentFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * Not part of the listener interface; the navigation listener, runShoppingCart and
     * onBackPressed (for the order-forming and cart screens) reach it. fragmentId is set before
     * committing so that back from the cart routes to the category screen.
     */
    public void runShoppingCartFragment() {
        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);


        if (!isFinishing()) {

            if (shoppingCartFragment == null) {
                shoppingCartFragment = new ShoppingCartFragment();
            }
            if (!shoppingCartFragment.isAdded()) {
                shoppingCartFragment.fragmentId = MyConsts.SHOPPING_CART_FRAGMENT;
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, shoppingCartFragment);
                fragmentTransaction.addToBackStack(String.valueOf(shoppingCartFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            }
        }


    }


    @Override
    public void runFeedbackFragment() {
        if (!isFinishing()) {

            if (feedbackFragment == null) {
                feedbackFragment = FeedbackFragment.Companion.newInstance();
            }
            if (!feedbackFragment.isAdded()) {
                feedbackFragment.fragmentId = MyConsts.FEEDBACK_FRAGMENT;
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, feedbackFragment);
                fragmentTransaction.addToBackStack(String.valueOf(feedbackFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            }
        }


    }

    @Override
    public void runCategoryFragment() {

        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();

        if (!isFinishing()) {

            if (categoryFragment == null) {
                isFirstAdded = true;
                categoryFragment = new CategoryFragment();

            } else {

                isFirstAdded = false;
            }
            if (categoryFragment.isAdded() || Settings.getInstance().isGroupCategory()) {
                categoryFragment = new CategoryFragment();
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, categoryFragment);
                fragmentTransaction.addToBackStack(String.valueOf(categoryFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, categoryFragment);
                fragmentTransaction.addToBackStack(String.valueOf(categoryFragment.fragmentId));
                fragmentTransaction.commitAllowingStateLoss();
            }

        }
    }

    @Override
    public void onBackPressed() {
        Log_d(LOG_TAG, "step onBackPressed " + Lib0.step);


        FragmentManager fm = getSupportFragmentManager();

        BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        MenuElements menuElements = Settings.getInstance().getConfiguration().getMenuElements();
        ProfileElements profileElements = Settings.getInstance().getConfiguration().getProfileElements();
        if (currentFragment != null) {

            Log_d("", "onBackPressed---004" + " name=" + currentFragment.getClass().getSimpleName() + " fragmentId=" + currentFragment.fragmentId);
            switch (currentFragment.fragmentId) {

                case MyConsts.CITY_FRAGMENT_ID:
                    runCityFragment();
                    break;

                case MyConsts.CATEGORY_FRAGMENT:
                    // In group-category mode the category fragment handles back itself
                    // (pressBack). Otherwise the category screen is treated as the root and the
                    // exit dialog is shown.
                    if (Settings.getInstance().isGroupCategory()) {

                        categoryFragment.pressBack();
                    } else {

                        showExitDialog();
                    }
                    break;
                case MyConsts.PRODUCT_FRAGMENT:
                    // The product screen is a root screen unless it was opened with the back arrow
                    // (runProductFragment(true)).
                    if (Settings.getInstance().isShowBackArrow()) {

                        popBackStack(fm);
                    } else {
                        showExitDialog();
                    }
                    break;
                case MyConsts.PHOTO_FRAGMENT:
                    // The photo fragment gets its own backPress call before the stack is popped,
                    // and the document screen below follows the same pattern.
                    photoFragment.backPress();
                    popBackStack(fm);
                    break;
                case MyConsts.SHOPPING_CART_FRAGMENT:
                    runCategoryFragment();
                    break;

                case MyConsts.FRAGMENT_ID_SHIPPING:
                    Log_d(LOG_TAG, "step SHIPPING " + Lib0.step);
                    // Lib0.step records how the shipping screen was reached.
                    // BOTTOM_MENU_SHIPPING_STEP (set by the bottom item) returns to the category
                    // screen, ORDER_FORMING_STEP returns to order forming, PROFILE_STEP opens the
                    // profile, and any other step opens the city list. For example, step
                    // PROFILE_STEP fails the first two tests and enters the third branch, where it
                    // runs runProfileFragment.
                    if (Lib0.step == MyConsts.BOTTOM_MENU_SHIPPING_STEP)
                        runCategoryFragment();
                    else if (Lib0.step == MyConsts.ORDER_FORMING_STEP) {
                        runOrderFormingFragment();
                    } else if (Lib0.step == MyConsts.ORDER_FORMING_STEP || Lib0.step == MyConsts.PROFILE_STEP) {

                        if (Lib0.step == MyConsts.PROFILE_STEP) {

                            runProfileFragment();
                        } else {

                            runCategoryFragment();
                        }
                    } else runCityFragment();
                    break;

                case MyConsts.ORDER_FORMING_FRAGMENT:

                    // Back from order forming always returns to the cart, whatever the back stack
                    // holds.
                    runShoppingCartFragment();
                    break;

                case MyConsts.PROFILE_FRAGMENT:
                    runCategoryFragment();
                    break;

                case MyConsts.NEWS_FRAGMENT:
                    // News reached from the profile returns to the profile; news reached any other
                    // way pops one entry.
                    if (Lib0.step == MyConsts.PROFILE_STEP)
                        runProfileFragment();
                    else popBackStack(fm);
                    break;
                case MyConsts.DOCUMENT_FRAGMENT:
                    documentFragment.backPress();
                    popBackStack(fm);
                    break;
                case MyConsts.ORDERS_FRAGMENT:
                    Log_d(LOG_TAG, "MyConsts.ORDERS_FRAGMENT step " + Lib0.step);
                    // After an order has just been formed, back goes to the category screen when
                    // orders are in the bottom menu. It goes to the profile, with the last
                    // (profile) item marked checked, when orders appear only in the profile. In
                    // any other case it goes to the category screen. If either config element is
                    // null, nothing is navigated.
                    if (Lib0.step == MyConsts.ORDER_FORMING_STEP) {
                        if (menuElements != null && profileElements != null) {

                            Boolean isExistVisibleOrdersFromMenuElements = false, isExistVisibleOrdersFromProfileElements = false;


                            isExistVisibleOrdersFromMenuElements = menuElements.isOrders();


                            isExistVisibleOrdersFromProfileElements = profileElements.isOrders();


                            if (isExistVisibleOrdersFromMenuElements) {
                                runCategoryFragment();
                            } else if (!isExistVisibleOrdersFromMenuElements && isExistVisibleOrdersFromProfileElements) {
                                // The profile item is appended last by setProfileBottomMenuItem,
                                // so size - 1 addresses it.
                                MenuItem menuItem = bottomNavigationView.getMenu().getItem(bottomNavigationView.getMenu().size() - 1);
                                menuItem.setCheckable(true);
                                menuItem.setChecked(true);
                                runProfileFragment();
                            } else {
                                runCategoryFragment();
                            }
                        }
                    } else if (Lib0.step == MyConsts.PROFILE_STEP) {
                        runProfileFragment();
                    } else {
                        runCategoryFragment();
                    }


                    break;

                case MyConsts.BLANK_FRAGMENT:
                    // blankFragment does nothing while the blank fragment is added, so back on the
                    // start screen leaves it in place.
                    blankFragment();
                    break;
                default:
                    // Screens without a rule of their own pop one back-stack entry, and do nothing
                    // when the stack is empty.
                    popBackStack(fm);

            }
        }
        // After any back routing the keyboard is dismissed and the loader is hidden, so neither
        // outlives the screen that showed it.
        hideKeyboard();
        showLoader(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public void hideKeyboard() {

        // Any window token of this activity works for hiding the keyboard; the bottom bar's token
        // is used here.
        InputMethodManager imm = (InputMethodManager) MainActivity.this.context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(bottomNavigationView.getWindowToken(), 0);
    }

    private void popBackStack(FragmentManager fm) {
        // popBackStack is asynchronous; the count check avoids popping an empty stack.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }


    /**
     * Asks with the localized exit text and yes/no labels; confirming calls finish(), which ends
     * the activity and its fragments.
     */
    public void showExitDialog() {

        String message = Settings.getInstance().getLocalization().getCommon().getExitConfirm();
        Dialoger.show(MainActivity.this.context, "",
                message,
                Settings.getInstance().getLocalization().getCommon().getYes(),
                Settings.getInstance().getLocalization().getCommon().getNo(), true, () -> {
                    finish();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log_d(LOG_TAG, "onActivityResult---001 " + data);
        if (orderFragment != null) {

            orderFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == REQUEST_START) {
            responseStart(resultCode);
        }

        if (requestCode == UCrop.REQUEST_CROP) {
            responseCrop(resultCode, data);
        }
        if (requestCode == PICK_IMAGE) {
            if (photoFragment == null) {
                return;
            }

            photoFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == PICK_DOCUMENT) {
            if (data != null) {
                responsePickDocument(data);
            }
        }
    }

    private void responseStart(int resultCode) {
        // -1 is Activity.RESULT_OK. That code sets the updated flag locally and in Settings, and
        // any other code is only logged. Either way the start screen follows.
        if (resultCode == -1) {
            Log_d(LOG_TAG, "Update flow failed! Result code: " + resultCode);
            isAppUpdated = true;
            Settings.getInstance().setAppUpdated(true);
        } else {
            Log_d(LOG_TAG, "Update is ok " + "Result code: " + resultCode);
        }
        blankFragment();

    }

    /**
     * On success, Lib0.step advances to the after-crop step that matches the flow: the
     * cart-editing step also clears the prints list and trims its capacity. The print whose UUID
     * is the chosen one then takes the crop geometry from UCrop's result extras. If no print
     * matches, an AssertionError is thrown, so the chosen UUID must name an entry of
     * getPhotoPrints.
     */
    private void responseCrop(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(data);
            // This method will be called when an image is successfully cropped
            Log_d(LOG_TAG, "resultUri " + resultUri);

            if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP) {
                Settings.getInstance().getPrints().clear();
                Settings.getInstance().getPrints().getList().trimToSize();
                Lib0.step = MyConsts.SHOPPING_CART_EDITING_AFTER_CROP_STEP;
            } else {

                Lib0.step = MyConsts.AFTER_CROP_STEP;
            }

            Print print = null;
            for (Print p : Settings.getInstance().getPhotoPrints()) {
                if (p.getUuid().equals(Settings.getInstance().getUUIDChosenPhoto())) {
                    print = p;
                    break;
                }

            }

            if (print == null) {
                throw new AssertionError("Print cannot be null");
            }

            // The item size comes from UCrop's ImageHeight and ImageWidth extras (default 1), and
            // the position from the negated offsets (default 0). So an OffsetX of 40 is stored as
            // imageLeft -40, the form runCropImage feeds back into setRectF.
            print.setItemHeight(data.getIntExtra("com.yalantis.ucrop.ImageHeight", 1));
            print.setItemWidth(data.getIntExtra("com.yalantis.ucrop.ImageWidth", 1));
            print.setImageLeft(-data.getIntExtra("com.yalantis.ucrop.OffsetX", 0));
            print.setImageTop(-data.getIntExtra("com.yalantis.ucrop.OffsetY", 0));
            // Borders are needed when the crop box is larger than the source image in either
            // dimension. For example, an image 1000 wide and 800 high with a crop box 700 wide and
            // 900 high gives 900 > 800, so borders are on.
            print.setPrintWithBorders(print.getItemHeight() > print.getImageHeight() || print.getItemWidth() > print.getImageWidth());
            Log_d(LOG_TAG, "onActivityResult---002 UCrop.REQUEST_CROP " + resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Log_e(LOG_TAG, "onActivityResult---003 " + "ERROR UCrop.REQUEST_CROP " + cropError);

        }
    }

    /**
     * A multi-select result (ClipData) walks the items and resolves each name. A single pick is
     * accepted only if its extension, as returned by FilePathUtils.getExtension, is in the
     * supported list. An accepted file becomes a Document that is appended to the Settings list,
     * with the chosen index and UUID pointing at it so that the next screen can open it. A
     * rejected file produces a localized alert dialog.
     */
    private void responsePickDocument(Intent data) {
        Log_d(LOG_TAG, "onActivityResult---005 " + "PICK_DOCUMENT");
        if (data.getClipData() != null) {
            Log_d(LOG_TAG, "onActivityResult---006" + " data.getClipData().getItemCount()=" + data.getClipData().getItemCount());
            int count = data.getClipData().getItemCount();
            int currentItem = 0;
            while (currentItem < count) {
                Uri imageUri = data.getClipData().getItemAt(currentItem).getUri();
                Log_d(LOG_TAG, "onActivityResult---007 " + imageUri);
                String fileName = getFileName(imageUri);
                currentItem = currentItem + 1;
            }
        } else if (data.getData() != null) {
            Log_d(LOG_TAG, "onActivityResult---008 " + data.getData().getPath());
            Uri uri = data.getData();
            String fileName = getFileName(uri);
            String extension = FilePathUtils.getExtension(fileName);
            List<String> list = Settings.getInstance().getAllSupportedFileExtensions();
            if (list.contains(extension)) {
                String fileSize = getFileSIze(uri);
                Document print = new Document(String.valueOf(uri));

                print.setUri(String.valueOf(uri));
                print.setFileName(fileName);
                print.setSize(fileSize);

                String extensionpath = uri.getPath().substring(uri.getPath().lastIndexOf("/"));
                Log_d(LOG_TAG, "getFileName path 1" + uri.getPath());
                Log_d(LOG_TAG, "getFileName path 1" + uri);
                setDocAttributes(print);
                print.setProductId(Settings.getInstance().getProductTmp().getId());

                Settings.getInstance().getDocumentArrayList().add(print);
                // The new document is the last entry, so size - 1 is its index; for example, with
                // two documents already listed, the chosen index becomes 2.
                Settings.getInstance().setChosenFileIndex(Settings.getInstance().getDocumentArrayList().size() - 1);

                Settings.getInstance().setUUIDChosenFile(print.getUuid());

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton(Settings.getInstance().getConfiguration().getLocalization().getCustomEditor().getDialog().getConfirm(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setTitle(Settings.getInstance().getLocalization().getErrors().getAlert());
                builder.setMessage(Settings.getInstance().getLocalization().getErrors().getBadDocFormat());
                builder.show();
            }
        }
    }


    /**
     * In the cart-editing step, the print is tied to the cart item and material held in Lib0, and
     * the cart item id also becomes the FileInfo id. In any other step the FileInfo id is the
     * fixed value 50.
     */
    private void setPrintAttributes(Print print) {

        Log_d(LOG_TAG, "setPrintAttributes---001 " + Lib0.step);
        int fileId;
        if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP) {
            Log_d(LOG_TAG, "setPrintAttributes---002" + " Lib0.shoppingCartItemId=" + Lib0.shoppingCartItemId + " Lib0.itemMaterialId=" + Lib0.itemMaterialId);
            print.setShoppingCartId(Lib0.shoppingCartItemId);
            print.setProductId(Lib0.itemMaterialId);
            fileId = Lib0.shoppingCartItemId;
        } else {

            Log_d(LOG_TAG, "setPrintAttributes---003 ");

            fileId = 50;
        }
        Log_d(LOG_TAG, "setPrintAttributes---004" + " id=" + fileId);
        print.setFileInfo(new FileInfo(fileId));

    }
    /**
     * Follows the same step split as setPrintAttributes for documents. Outside cart editing, the
     * product id comes from Settings.getProductTmp(). The computed fileId is only logged here.
     */
    private void setDocAttributes(Document doc) {

        Log_d(LOG_TAG, "setPrintAttributes---001 " + Lib0.step);
        int fileId;
        if (Lib0.step == MyConsts.SHOPPING_CART_EDITING_STEP) {
            Log_d(LOG_TAG, "setPrintAttributes---002" + " Lib0.shoppingCartItemId=" + Lib0.shoppingCartItemId + " Lib0.itemMaterialId=" + Lib0.itemMaterialId);
            doc.setShoppingCartId(Lib0.shoppingCartItemId);
            doc.setProductId(Lib0.itemMaterialId);
            fileId = Lib0.shoppingCartItemId;
        } else {

            doc.setProductId(Settings.getInstance().getProductTmp().getId());
            Log_d(LOG_TAG, "setPrintAttributes---003 ");

            fileId = 50;
        }
        Log_d(LOG_TAG, "setPrintAttributes---004" + " id=" + fileId);

    }

    public String getFileName(Uri uri) {
        Log_d(LOG_TAG, "String getFileName(Uri uri) ");
        String uriString = uri.toString();
        File myFile2 = new File(uri.getPath());

        String displayName = null;

        if (uriString.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = MainActivity.this.getContentResolver().query(uri, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    return displayName;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (uriString.startsWith("file://")) {

            displayName = myFile2.getName();
            return displayName;
        }
        return "";
    }

    public String getFileSIze(Uri uri) {
        String uriString = uri.toString();
        File myFile2 = new File(uri.getPath());

        String displaySize = null;

        if (uriString.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = MainActivity.this.getContentResolver().query(uri, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    displaySize = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE));
                    return displaySize;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return "";
    }

    @Override
    public void runCropImage(Print print) {
        float rX, rY;
        rX = Settings.getInstance().getProductTmp().getPhotoEditorSettings().getWidth();
        rY = Settings.getInstance().getProductTmp().getPhotoEditorSettings().getHeight();
        Log.d(LOG_TAG, "runCropImage: " + rX + " " + rY);
        // Portrait product or portrait item: swap the aspect ratio.
        if (rY > rX || print.getItemHeight() > print.getItemWidth()) {
            rX = Settings.getInstance().getProductTmp().getPhotoEditorSettings().getHeight();
            rY = Settings.getInstance().getProductTmp().getPhotoEditorSettings().getWidth();

        }

        filePath = print.getFilePath();
        filePathCrop = makePathToCropFile(print.getFileName());
        Log.d(LOG_TAG, "runCropImage: " + rX + " " + rY);


        UCrop.Options options = new UCrop.Options();
        // Left and top are the stored negated offsets and right and bottom add the item size, so a
        // previous crop at left -40, top -20 with a 700 by 900 item becomes the rectangle (-40,
        // -20, 660, 880).
        options.setRectF(print.getImageLeft(), print.getImageTop(), print.getImageLeft() + print.getItemWidth(), print.getImageTop() + print.getItemHeight());

        UCropLocalization localization = new UCropLocalization(
                Settings.getInstance().getProductTmp().getTitle(),
                Settings.getInstance().getLocalization().getPhotoEditor().getCropOk(),
                Settings.getInstance().getLocalization().getPhotoEditor().getToggleFields(),
                Settings.getInstance().getLocalization().getPhotoEditor().getRotateCrop()
        );
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, so
        // the configured onWhite and top colors must be valid color strings.
        UCropConfiguration config = new UCropConfiguration(
                Color.parseColor(Settings.getInstance().getConfiguration().getColors().getOnWhite()),
                Color.parseColor(Settings.getInstance().getConfiguration().getColors().getTop()),
                Settings.getInstance().getProductTmp().getPhotoEditorSettings().getAllowPrintWithBorders(),
                Settings.getInstance().getProductTmp().getPhotoEditorSettings().getDisableAutoRotate());

        Log_d(LOG_TAG, "resultUri runcrop" + getUri(filePathCrop));
        UCrop.of(getUri(filePath), getUri(filePathCrop))
                .withAspectRatio(rX, rY)
                .withOptions(options)
                .withConfiguration(config)
                .withLocalization(localization).start(MainActivity.this);

    }

    /**
     * The output name is the input's base name (text before the last dot) plus "-", the current
     * Unix time in seconds and ".jpg", placed under FileUtils.getPath_program(). For example,
     * "IMG_1.png" at second 1234 becomes "IMG_1-1234.jpg". A name without a dot makes lastIndexOf
     * return -1 and substring throw.
     */
    private String makePathToCropFile(String fileName) {
        FileUtils fileUtils = new FileUtils(MainActivity.this.context);

        String path = fileName.substring(0, fileName.lastIndexOf("."));
        String extension = fileName.substring(fileName.lastIndexOf("."));

        long date = System.currentTimeMillis() / 1000;
        return fileUtils.getPath_program() + path + "-" + date + ".jpg";
    }

    private Uri getUri(String pathToFile) {
        Uri uri = Uri.parse("file://" + pathToFile);

        return uri;
    }


    @Override
    public void runImageGallery(Integer minCount, Integer maxCount) {
        int minPict, maxPict;
        if (maxCount == null)
            maxPict = 100;
        else maxPict = maxCount;

        if (minCount == null)
            minPict = 1;
        else minPict = minCount;

        PhotoEditor item = Settings.getInstance().getLocalization().getPhotoEditor();

        int topColor = Color.parseColor(Settings.getInstance().getConfiguration().getColors().getTop());
        int fontColor = Brightness.getContrast(topColor);
        int primaryDark = Color.parseColor(Settings.getInstance().getConfiguration().getColors().getOnWhite());

        FishBun.with(MainActivity.this)
                .setImageAdapter(new GlideAdapter())
                .setMaxCount(maxPict)
                .setRequestCode(PICK_IMAGE)
                .setCamera(true)
                .setButtonInAlbumActivity(true)
                .setAlbumSpanCount(2, 3)
                .setActionBarColor(topColor, topColor)
                .setSelectCircleStrokeColor(primaryDark)
                .setIsUseDetailView(false)
                .setActionBarTitle(item.getDialog().getTitleAlbums())
                .setMenuDoneText(item.getDialog().getPickerDone())
                .setAllViewTitle(item.getDialog().getAllPhotos())
                .textOnImagesSelectionLimitReached(item.getMaxFiles().replace("$count", maxPict + ""))
                .textOnNothingSelected(item.getMinFiles().replace("$count", minPict + ""))
                .startAlbum();

    }

    @Override
    public void runDocumentGallery() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), PICK_DOCUMENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log_d(LOG_TAG, "main resume");
        // Payloads flagged by onNewIntent are parsed here, once the activity is in the foreground.
        // The flag remains set after a payload for another city, so a later resume tries again.
        if (isNeedtoCheckNotification) {
            checkNotifications();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION))
                Settings.getInstance().setLocationPermissionAccepted(true);
        }
    }


    /**
     * Uses the same key sniffing as onNewIntent. The matching payload is deserialized with Gson
     * and stored only when its frontend id equals the current city's id. In that case the pending
     * flag is copied into Settings (true at this point) and then cleared locally. For a comment
     * payload, the order it refers to also becomes the chosen order, so runCommentFragment can
     * find and consume the notification.
     */
    private void checkNotifications() {
        Intent i = getIntent();
        if (i.getExtras() != null) {

            RemoteMessage remoteMessage = (RemoteMessage) getIntent().getExtras().get("remoteMessage");
            JSONObject jsonObject = new JSONObject();
            Bundle intentExtras = getIntent().getExtras();
            for (String key : intentExtras.keySet()) {
                Object value = intentExtras.get(key);
                Log.d(getClass().getSimpleName(), "Key: " + key + "  Value: " + value);
                try {
                    jsonObject.put(key, JSONObject.wrap(value));
                } catch (JSONException e) {

                }
            }
            Log_d(LOG_TAG, "checkNot jsone " + jsonObject);

            if (jsonObject.toString().contains("status") && jsonObject.toString().contains("orderId")) {
                Log_d(LOG_TAG, "checkNot OrderStatusAppNotification ");
                OrderStatusAppNotification или = new GsonBuilder().create().fromJson(jsonObject.toString(), OrderStatusAppNotification.class);

                // getFrontenndId is the order-status model's accessor for the frontend id; the
                // comment and news models use getFrontendId.
                if (или.getFrontenndId() == Settings.getInstance().getCity().getId()) {
                    Settings.getInstance().getNotificationList().add(или);
                    Settings.getInstance().setNeedtoCheckNotification(isNeedtoCheckNotification);
                    isNeedtoCheckNotification = false;
                }
            } else if (jsonObject.toString().contains("commentId") && jsonObject.toString().contains("orderId")) {
                Log_d(LOG_TAG, "checkNot commentNotification ");


                CommentAppNotification или = new GsonBuilder().create().fromJson(jsonObject.toString(), CommentAppNotification.class);

                if (или.getFrontendId() == Settings.getInstance().getCity().getId()) {
                    Log_d(LOG_TAG, "checkNot commentNotification " + или);

                    Settings.getInstance().getNotificationList().add(или);
                    Settings.getInstance().setChosenOrderId(или.getOrderId());
                    Settings.getInstance().setNeedtoCheckNotification(isNeedtoCheckNotification);
                    isNeedtoCheckNotification = false;
                }
            } else if (jsonObject.toString().contains("newsId")) {
                Log_d(LOG_TAG, "checkNot newsNotification ");

                NewsAppNotification news = new GsonBuilder().create().fromJson(jsonObject.toString(), NewsAppNotification.class);

                if (news.getFrontendId() == Settings.getInstance().getCity().getId()) {
                    Settings.getInstance().getNotificationList().add(news);
                    Log_d(LOG_TAG, "checkNot newsNotification " + news);

                    // Invalidation asks the bar to redraw so that the badge state can update.
                    bottomNavigationView.invalidate();
                    Settings.getInstance().setNeedtoCheckNotification(isNeedtoCheckNotification);
                    isNeedtoCheckNotification = false;
                }
            }

        }
    }

    /**
     * Receives pushes forwarded while the activity is alive. The payload is the "json" extra, and
     * the first matching substring test picks its type. For every type, a payload for another city
     * is ignored. For an accepted payload, the notification is stored, the screen showing that
     * data (orders, comments or news) reloads, and the badges are updated.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FragmentManager fm = getSupportFragmentManager();
            BaseFragment currentFragment = (BaseFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (intent.getExtras() != null) {
                // An intent whose extras lack "json" makes get("json") return null, and the
                // toString call on it throws.
                if (intent.getExtras().get("json").toString().contains("status") && intent.getExtras().get("json").toString().contains("orderId")) {

                    Log_d(LOG_TAG, "onReceive OrderStatusAppNotification ");
                    String json = intent.getExtras().get("json").toString();

                    OrderStatusAppNotification или = new GsonBuilder().create().fromJson(json, OrderStatusAppNotification.class);
                    Log_d(LOG_TAG, "onReceive OrderStatusAppNotification " + или);
                    if (или.getFrontenndId() == Settings.getInstance().getCity().getId()) {

                        Settings.getInstance().getNotificationList().add(или);

                        if (currentFragment != null) {
                            // On the orders screen the list is reloaded and the badge is removed,
                            // then the badge is added again by the next call. On any other screen
                            // only the add applies, so the badge appears as long as some fragment
                            // is shown.
                            if (MyConsts.ORDERS_FRAGMENT == currentFragment.fragmentId) {
                                if (orderFragment != null) {

                                    orderFragment.requestOrders();
                                    notificationBadge(ORDER_ITEM, DELETE_BADGE_OPERATION);
                                }
                            }
                            notificationBadge(ORDER_ITEM, ADD_BADGE_OPERATION);
                            bottomNavigationView.invalidate();

                        }


                    }

                } else if (intent.getExtras().get("json").toString().contains("commentId") && intent.getExtras().get("json").toString().contains("orderId")) {


                    Log_d(LOG_TAG, "onReceive CommentAppNotification ");
                    String json = intent.getExtras().get("json").toString();

                    CommentAppNotification или = new GsonBuilder().create().fromJson(json, CommentAppNotification.class);
                    Log_d(LOG_TAG, "onReceive CommentAppNotification " + или);
                    if (или.getFrontendId() == Settings.getInstance().getCity().getId()) {

                        Settings.getInstance().getNotificationList().add(или);

                        if (currentFragment != null) {
                            notificationBadge(ORDER_ITEM, ADD_BADGE_OPERATION);
                            bottomNavigationView.invalidate();

                            // A badge is added while a screen is present. Id 16 reloads the
                            // comments and clears it when they are the open order's. Id 13 reloads
                            // the order list.
                            if (MyConsts.COMMENT_FRAGMENT == currentFragment.fragmentId) {
                                if (orderCommentFragment != null) {

                                    orderCommentFragment.getComments();

                                    // The loop walks a copy of the notification list so that
                                    // removing entries inside it does not throw
                                    // ConcurrentModificationException. Each comment notification
                                    // for the chosen order clears the badge, cancels system
                                    // notification id 2 and is removed.
                                    for (AppNotification notification : new ArrayList<>(Settings.getInstance().getNotificationList().getList())) {

                                        if (notification instanceof CommentAppNotification && ((CommentAppNotification) notification).getOrderId() == Settings.getInstance().getChosenOrderId()) {

                                            notificationBadge(ORDER_ITEM, DELETE_BADGE_OPERATION);
                                            NotificationManager  notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                            notificationManager.cancel(ORDER_ITEM);

                                            Settings.getInstance().getNotificationList().remove(notification);
                                        }
                                    }
                                }
                            } else if (MyConsts.ORDERS_FRAGMENT == currentFragment.fragmentId) {
                                if (orderFragment != null) {

                                    orderFragment.requestOrders();
                                }
                            }

                        }

                    }

                } else if (intent.getExtras().get("json").toString().contains("newsId")) {


                    Log_d(LOG_TAG, "onReceive newsNotification ");
                    String json = intent.getExtras().get("json").toString();

                    NewsAppNotification или = new GsonBuilder().create().fromJson(json, NewsAppNotification.class);
                    Log_d(LOG_TAG, "onReceive newsNotification " + или);
                    if (или.getFrontendId() == Settings.getInstance().getCity().getId()) {

                        Settings.getInstance().getNotificationList().add(или);
                        if (currentFragment != null) {

                            if (MyConsts.NEWS_FRAGMENT == currentFragment.fragmentId) {
                                if (newsFragment != null) {

                                    newsFragment.getNews();
                                    notificationBadge(NEWS_ITEM, DELETE_BADGE_OPERATION);

                                }
                            }
                        }
                        // The news badge is added after the list is updated, even when no fragment
                        // is in the container, which the order and comment branches require.
                        notificationBadge(NEWS_ITEM, ADD_BADGE_OPERATION);
                        bottomNavigationView.invalidate();

                    }
                }
            }

        }
    };


    @Override
    public void initYandexMapKit(String yandexKey) {

        //set the api key
        try {
            MapKitFactory.setApiKey(yandexKey);

            //Initialize the MapKit
            MapKitFactory.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyConfiguration() {

        setActionBar();
        setBottomNavigationMenu();
        setBackgrounds();
    }

    /**
     * Tints the progress spinner with the onWhite color and the shared button drawables with the
     * filled color. The sign-up background gets a 2 px stroke in that color. It also runs from
     * runProductFragment, runPhotoFrag and runProfileFragment, so those screens show the
     * configured colors.
     */
    private void setBackgrounds() {
        setIcons();
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getOnWhite()), PorterDuff.Mode.SRC_IN);
        getDrawable(R.drawable.profile_sign_in_btn_bg).setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
        getDrawable(R.drawable.choose_shape).setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
        GradientDrawable gradientDrawableSignUp = (GradientDrawable) getDrawable(R.drawable.profile_sign_up_btn_bg);
        gradientDrawableSignUp.setStroke(2, Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
    }

    private void setIcons() {
        setIcon(this, R.drawable.photo_crop_rotate_24dp);
        setIcon(this, R.drawable.ic_add_black_24dp);
        setIcon(this, R.drawable.ic_remove_black_24dp);
        setIcon(this, R.drawable.shopping_cart_edit_btn_icon);
        setIcon(this, R.drawable.product_arrow_right);
    }

    /**
     * Wraps the resource drawable for tinting and applies the filled color, or light gray when
     * that color string is empty. Exceptions, such as an unparsable color, are printed and leave
     * the icon untinted.
     */
    private void setIcon(MainActivity activity, int drawable) {
        try {

            Drawable photoCropRotate = AppCompatResources.getDrawable(activity, drawable);
            photoCropRotate = DrawableCompat.wrap(photoCropRotate);
            String color = Settings.getInstance().getConfiguration().getColors().getFilled();
            DrawableCompat.setTint(photoCropRotate, !TextUtils.isEmpty(color) ? Color.parseColor(color) : Color.LTGRAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setActionBar() {
        // The action bar background and the status bar take the same top color.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getTop())));
        getWindow().setStatusBarColor(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getTop()));
    }

    private void setBottomNavigationMenu() {
        // Order matters: the menu is rebuilt first, then the check-state colors are set on the
        // bar, then the first two items are retitled, which uses positions that must already
        // exist.
        MenuElements menuElements = Settings.getInstance().getConfiguration().getMenuElements();
        checkAndSetAdditionalMenuItemsToBottomMenu(menuElements);
        setColorStyle();
        localizeDefaultMenuElements();
    }

    private void localizeDefaultMenuElements() {
        // Positions 0 and 1 are the store and cart items of the inflated base menu, which are
        // always inflated before any items are appended.
        String storeTitle = Settings.getInstance().getLocalization().getBottom().getStore();
        bottomNavigationView.getMenu().getItem(0).setTitle(storeTitle);
        String cartTitle = Settings.getInstance().getLocalization().getBottom().getCart();
        bottomNavigationView.getMenu().getItem(1).setTitle(cartTitle);
    }

    /**
     * The ColorStateList pairs each state set with a color by position. An enabled unchecked item
     * (the minus sign means the state is absent) is gray, and an enabled checked item takes the
     * onWhite color. The same list colors both the text and the icons.
     */
    private void setColorStyle() {
        final int[] colors = new int[]{
                Color.GRAY,
                ColorConverter.convertFromString(Settings.getInstance().getConfiguration().getColors().getOnWhite())
        };

        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
        };

        bottomNavigationView.setItemTextColor(new ColorStateList(states, colors));
        bottomNavigationView.setItemIconTintList(new ColorStateList(states, colors));
    }


    private void checkAndSetAdditionalMenuItemsToBottomMenu(MenuElements menuElements) {
        // The menu and the title-to-index map are cleared before the rebuild, so repeated
        // configuration does not stack duplicate items. The optional items are appended in a fixed
        // order while there is room: orders, shippings and news while fewer than 4 items exist,
        // then profile while fewer than 5. For example, if the base menu holds two items and all
        // three options are on, orders lands at 2, shippings at 3, news is skipped and profile
        // lands at 4.
        bottomNavigationView.getMenu().clear();
        Settings.getInstance().getBottomMenuelements().clear();
        bottomNavigationView.inflateMenu(R.menu.bottom_navigation_main);
        setOrdersBottomMenuItem(menuElements);
        setShippingsBottomMenuItem(menuElements);
        setNewsBottomMenuItem(menuElements);
        setProfileBottomMenuItem();
        buildBottomMenuStructure();
    }

    /**
     * Records each item's title against its position, which getBottomMenuIndex and
     * notificationBadge read. Two items with the same title keep the later position. The item
     * count is stored too, so the badge code can target the last (profile) item.
     */
    private void buildBottomMenuStructure() {
        try {
            for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
                MenuItem menuItem = bottomNavigationView.getMenu().getItem(i);
                if (menuItem != null) {

                    Settings.getInstance().getBottomMenuelements().put(String.valueOf(menuItem.getTitle()), i);
                }
            }
            Settings.getInstance().setBottomMenuSize(bottomNavigationView.getMenu().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The localized title is preferred and the string resource is the fallback when it is empty.
     * The click sets Lib0.step before opening the screen, because onBackPressed reads the step to
     * route back. Returning false leaves the click unconsumed, so the bar's navigation listener
     * also runs, and its switch matches neither of the base ids for an item added by title.
     */
    private void setOrdersBottomMenuItem(MenuElements menuElements) {
        if (menuElements.isOrders()) {
            int index = bottomNavigationView.getMenu().size();
            if (index < 4) {
                String orderLocalizedTitle = Settings.getInstance().getLocalization().getBottom().getOrders();
                String orderResTitle = getString(R.string.bottomMenuOrder);
                String item = TextUtils.isEmpty(orderLocalizedTitle) ? orderResTitle : orderLocalizedTitle;
                bottomNavigationView.getMenu().add(item);
                bottomNavigationView.getMenu().getItem(index).setIcon(R.drawable.bottom_menu_orders_3x);
                bottomNavigationView.getMenu().getItem(index).setOnMenuItemClickListener(item1 -> {
                    Lib0.step = MyConsts.BOTTOM_MENU_ORDERS_STEP;
                    item1.setCheckable(true);
                    item1.setChecked(true);
                    runOrdersFragment();
                    return false;
                });
            }
        }
    }

    /**
     * Same pattern as the orders item. The step BOTTOM_MENU_SHIPPING_STEP makes back from the
     * shipping screen return to the category screen, and false asks for the non-bottom-menu
     * variant of the shipping fragment.
     */
    private void setShippingsBottomMenuItem(MenuElements menuElements) {
        if (menuElements.isShippings()) {
            int index = bottomNavigationView.getMenu().size();
            if (index < 4) {
                String shippingLocalizedTitle = Settings.getInstance().getLocalization().getBottom().getShippings();
                String shippingsResourceTitle = getString(R.string.bottomMenuShippings);
                String item = TextUtils.isEmpty(shippingLocalizedTitle) ? shippingsResourceTitle : shippingLocalizedTitle;
                bottomNavigationView.getMenu().add(item);
                bottomNavigationView.getMenu().getItem(index).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_location_on_black_24dp));
                bottomNavigationView.getMenu().getItem(index).setOnMenuItemClickListener(item1 -> {
                    item1.setCheckable(true);
                    item1.setChecked(true);
                    Lib0.step = MyConsts.BOTTOM_MENU_SHIPPING_STEP;
                    runShippingsFragments(false);
                    return false;
                });
            }
        }
    }

    /**
     * The news item is added only while fewer than 4 items exist, which is why notificationBadge
     * checks the bottom-menu map before badging it.
     */
    private void setNewsBottomMenuItem(MenuElements menuElements) {
        if (menuElements.isNews()) {
            int index = bottomNavigationView.getMenu().size();
            if (index < 4) {
                String newsLocalizedTitle = Settings.getInstance().getLocalization().getBottom().getNews();
                String newsResourcesTitle = getString(R.string.bottomMenuNews);
                String item = TextUtils.isEmpty(newsLocalizedTitle) ? newsResourcesTitle : newsLocalizedTitle;
                bottomNavigationView.getMenu().add(item);
                bottomNavigationView.getMenu().getItem(index).setIcon(R.drawable.bottom_menu_news_3x);
                bottomNavigationView.getMenu().getItem(index).setOnMenuItemClickListener(item1 -> {
                    Lib0.step = MyConsts.BOTTOM_MENU_NEWS_STEP;
                    item1.setCheckable(true);
                    item1.setChecked(true);

                    runNewsFragment();
                    return false;
                });
            }
        }
    }

    /**
     * The limit of 5 matches the maximum item count a BottomNavigationView accepts. The profile
     * title comes straight from the localization with no resource fallback.
     */
    private void setProfileBottomMenuItem() {
        int index = bottomNavigationView.getMenu().size();
        if (index < 5) {
            String item = Settings.getInstance().getLocalization().getBottom().getProfile();

            bottomNavigationView.getMenu().add(item);
            bottomNavigationView.getMenu().getItem(index).setIcon(R.drawable.bottom_menu_profile_3x);
            bottomNavigationView.getMenu().getItem(index).setOnMenuItemClickListener(item1 -> {
                item1.setCheckable(true);
                item1.setChecked(true);
                runProfileFragment();
                return false;
            });
        }

    }


    /**
     * Group-category mode is switched off on pause, so the category screen leaves that mode once
     * the activity is resumed. SettingsKeeper persists Settings to storage at this point.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log_d(LOG_TAG, "main pause");
        Settings.getInstance().setGroupCategory(false);
        SettingsKeeper.save(getApplicationContext());
    }

    /**
     * Unregisters the receiver registered in onCreate. It also drops the caches kept in the
     * Settings singleton, which can outlive this activity, and resets the shipping tab to 0, so a
     * new activity starts without cached lists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log_d(LOG_TAG, "main onDestroy");
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(broadcastReceiver);
        Settings.getInstance().setPriceItems(null);
        Settings.getInstance().setCachedCategoriesList(null
        );
        Settings.getInstance().setCachedNewsList(null
        );
        Settings.getInstance().getCachedProductsSet().clear();
        Settings.getShippingSettings().setCurrrentTabItem(0);
    }

    /**
     * Posting to the progress bar's message queue lets callers on any thread toggle the loader,
     * because the visibility change runs on the UI thread. Calls made before progressBar is set in
     * onCreate are ignored.
     */
    @Override
    public void showLoader(final boolean enabled) {
        if (this.progressBar != null) {
            this.progressBar.post(new Runnable() {
                @Override
                public void run() {
                    if (enabled) {
                        MainActivity.this.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        MainActivity.this.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * The tag argument is not used: LOG_TAG is passed as the tag and also prefixed to the message.
     * Log_e and Log_i below follow the same pattern.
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

    @Override
    public void runPhotoFragment() {
    }

    @Override
    public void setMenuItem(boolean isVisible) {
    }

}
