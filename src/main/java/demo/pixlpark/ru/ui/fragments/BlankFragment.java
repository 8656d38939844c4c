/*
 * Startup fragment that loads everything the app needs and then opens the first real screen. Each
 * resume clears cached catalog data and, if the app was changed, first shows a dialog for picking
 * a server and public key. Then it runs a chain of network calls: app token, anonymous sign-up
 * when the user is unsigned and has no user token, light or full configuration, and then profile
 * and city (front) list. Each step retries itself from its error dialog. The flags isNewUser,
 * firstStart and needLocation, set along the way, decide whether a location lookup runs and which
 * fragment opens at the end.
 */
package demo.pixlpark.ru.ui.fragments;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.CancelClickListener;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.network.ApiSite;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ProfileAPIService;
import demo.pixlpark.mylibrary.network.PublicKey;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.TokenManager;
import demo.pixlpark.mylibrary.photoUtils.PhotoLoader;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.MainActivityViewModel;
import demo.pixlpark.ru.ui.testApp.ApiKey;
import demo.pixlpark.ru.ui.testApp.ApiKeyView;
import demo.pixlpark.ru.ui.testApp.ApikeysAdapter;
import demo.pixlpark.ru.ui.testApp.Site;
import demo.pixlpark.ru.ui.testApp.SitesAdapter;
import demo.pixlpark.ru.utils.DecimalFormatter;
import demo.pixlpark.ru.utils.LocationGettingListener;
import demo.pixlpark.ru.utils.LocationManager;
import demo.pixlpark.ru.utils.phoneConverter.PhoneConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

/**
 * Methods such as showLoader, setToolbarTitle and the run...Fragment calls are not declared here
 * and come from the inherited fragment base.
 */
public class BlankFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private final String LOG_TAG = getClass().getSimpleName();

    private String mParam1;
    private String mParam2;
    /**
     * Read in the single-city branch to choose between the city screen and the category screen.
     * Set to true after anonymous sign-up, and set to false each time
     * checkConfigVersionAndGetConfig runs.
     */
    public boolean isNewUser = true;
    private boolean isGetConfigApp = false;
    /**
     * Lets the location lookup run at most once per fragment instance, so the city list refetched
     * with a location does not trigger another lookup.
     */
    private boolean needLocation = true;
    /**
     * Set only when this instance performed an anonymous sign-up. It enables the location branch
     * and sends multi-city users to the city screen.
     */
    private boolean firstStart = false;

    private ImageView logoImageView;

    /**
     * The host activity, captured in onCreateView and passed to the network helpers and to
     * Firebase setup.
     */
    private Context context;

    /**
     * Scoped to the activity, so the same instance is shared with other fragments hosted by that
     * activity.
     */
    private MainActivityViewModel mainActivityViewModel;


    public static BlankFragment newInstance(String param1, String param2) {
        BlankFragment fragment = new BlankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created without newInstance; the params then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        isGetConfigApp = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log_d("blank pause");
        // Clears any open dialog and the loader when the fragment leaves the screen; onResume
        // restarts the whole chain anyway.
        Dialoger.dismiss();
        showLoader(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_blank, container, false);

        // The dialog layout is inflated once per view creation and kept, so showDialog reuses
        // these views and the lists bound in initRecycleView.
        dialog = inflater.inflate(R.layout.test_app_dialog, container, false);//dialog view

        continueBtn = dialog.findViewById(R.id.continue_dialog_button);


        initRecycleView(dialog);



        // Identifies this screen to the base fragment logic.
        fragmentId = MyConsts.BLANK_FRAGMENT;
        context = getActivity();

        logoImageView = rootView.findViewById(R.id.blank_logo);

        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        return rootView;
    }


    private View dialog;
    private RecyclerView sitesRecyclerView;
    private RecyclerView apikeysRecyclerView;
    private Button continueBtn;
    /**
     * Set either while rows bind (the row already marked chosen) or on click; it stays null until
     * one of these happens.
     */
    Site choosenSite;
    private ApiKey choosenApiKey;

    private View view;

    /**
     * Both lists are single-column grids with vertical dividers. Adapters are attached later, in
     * showDialog, each time it opens.
     */
    private void initRecycleView(View view) {
        sitesRecyclerView = view.findViewById(R.id.sites_recycle);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        sitesRecyclerView.addItemDecoration(mDividerItemDecoration);
        sitesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        apikeysRecyclerView = view.findViewById(R.id.apikeys_recycle);
        DividerItemDecoration mDividerItemDecoration2 = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        apikeysRecyclerView.addItemDecoration(mDividerItemDecoration2);
        apikeysRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
    }


    /**
     * Every resume restarts the whole startup chain: caches are cleared, then token, anonymous
     * sign-up if needed, config, profile and front list, and finally the fragment to open.
     * After the app was changed, the server and key dialog is shown first.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log_d("blank resumefalse");

        showLoader(true);

        bottomMenuVisible(false);
        appBarLayoutVisible(false);


        // Forces the options menu to be rebuilt while the bars are hidden for startup.
        getActivity().invalidateOptionsMenu();

        setToolbarTitle("", true,
                false, "", false);

        setMenuItem(false);


        // Runs before any request so that products, categories, cities or shipping state loaded
        // for a previous server or key are not reused.
        clearCache();

        mainActivityViewModel.setViewsState();

        // A changed app only opens the picker; the token request follows after the dialog is
        // dismissed and onResume runs again.
        if (Settings.getInstance().isChangedApp()) showDialog();
        else requestAppToken();

    }


    private void showDialog() {

        // Cleared before showing the dialog, so that the onResume triggered by dismissal goes
        // straight to requestAppToken instead of reopening the dialog.
        Settings.getInstance().setChangedApp(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setView(dialog);
        builder.setCancelable(true);

        // Every way of closing the dialog, including cancel and the continue button, reruns the
        // full startup in onResume.
        builder.setOnDismissListener(dialog1 -> onResume());


        // Wraps each server entry and marks the one whose key equals the current base URL as
        // chosen, so the list opens with the active server highlighted.
        ArrayList<Site> sitesList = new ArrayList<>();

        List<ApiSite> apiSites = ClientAPI.getApiSitesList();
        for (int id = 0; id < apiSites.size(); id++) {
            Site site = new Site(apiSites.get(id));

            if (TextUtils.equals(ClientAPI.getBaseUrl(), site.getKey())) site.setChoosen(true);
            sitesList.add(site);
        }
        // The row count comes from apiSites.size(), which matches sitesList because the loop adds
        // one Site per entry.
        SitesAdapter sitesAdapter = new SitesAdapter(getContext().getApplicationContext(), apiSites.size(),
                R.layout.test_app_sites_item) {
            @Override
            protected void populateViewHolder(ViewHolder viewHolder, TextView titleTextView, final int position) {
                Site site = sitesList.get(position);
                titleTextView.setText(site.getTitle().trim());
                // Binding a chosen row also records it in choosenSite. The initial selection is
                // therefore known only after that row has been bound.
                if (site.isChoosen()) {
                    choosenSite = sitesList.get(position);
                    titleTextView.setTextColor(Color.RED);
                    titleTextView.setTypeface(null, Typeface.BOLD);
                } else {
                    titleTextView.setTextColor(Color.GRAY);
                    titleTextView.setTypeface(null, Typeface.NORMAL);
                }

                // The selection flags change inside the delayed runnable. The rebind requested
                // there runs on a later layout pass, after the loop in the same runnable has moved
                // the chosen flag to this site.
                titleTextView.setOnClickListener(view -> {
                    notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            choosenSite = site;
                            notifyDataSetChanged();
                            for (Site s : sitesList) {
                                s.setChoosen(false);
                            }
                            site.setChoosen(true);
                        }
                    }, 100);

                });
            }
        };

        // Same marking as for servers: the key equal to the current public key starts chosen.
        ArrayList<ApiKey> keysList = new ArrayList<>();

        List<PublicKey> apiKeys = ClientAPI.getApiKeysList();
        for (int id = 0; id < apiKeys.size(); id++) {
            ApiKey key = new ApiKey(apiKeys.get(id));
            if (TextUtils.equals(ClientAPI.getPublicKey(), key.getKey())) key.setChoosen(true);
            keysList.add(key);
        }

        ApikeysAdapter apikeysAdapter = new ApikeysAdapter(getContext().getApplicationContext(), apiKeys.size(),
                R.layout.test_app_apikey_list) {
            @Override
            protected void populateViewHolder(ApikeysAdapter.ViewHolder viewHolder, ApiKeyView apiKeyTextView, final int position) {
                LogMy.d(LOG_TAG, "apikeys start");

                // Row views are recycled and setChosenState is applied only to the chosen key, so
                // the state is reset first to keep a reused view from showing the wrong highlight.
                apiKeyTextView.resetState();

                ApiKey apiKey = keysList.get(position);
                apiKeyTextView.setApiKey(apiKey.getTitle());
                if (apiKey.isChoosen()) {
                    choosenApiKey = keysList.get(position);
                    apiKeyTextView.setChosenState();
                }


                // Unlike the server list, a key click applies at once. It moves the chosen flag,
                // highlights this view directly and redraws the rest through notifyDataSetChanged.
                apiKeyTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogMy.d(LOG_TAG, "apikeys click");
                        choosenApiKey = apiKey;
                        notifyDataSetChanged();
                        for (ApiKey ap : keysList) {
                            ap.setChoosen(false);
                        }
                        apiKey.setChoosen(true);
                        apiKeyTextView.setChosenState();
                    }
                });

            }
        };

        // The adapters are built fresh on each call, so the lists always reflect the current
        // server and key lists.
        sitesRecyclerView.setAdapter(sitesAdapter);
        apikeysRecyclerView.setAdapter(apikeysAdapter);


        // This local dialog shadows the dialog view field inside the click handler below.
        AlertDialog dialog =  builder.show();
        // The site and key are applied, and the dialog closed, only when both are chosen. The
        // click requests the token only while the dialog stays open; dismissal reruns onResume.
        continueBtn.setOnClickListener(view -> {
            if (dialog !=null){
                if (choosenSite != null && choosenApiKey != null){
                    ClientAPI.setBaseUrl(choosenSite.getKey());
                    ClientAPI.setPublicKey(choosenApiKey.getKey());
                    dialog.dismiss();
                    return;
                }
            }
            requestAppToken();

        });
    }


    /**
     * Resets shared caches held in Settings: prices, products, categories, news, orders, category
     * grouping, the city list and the chosen map shipping with its tab index.
     */
    private void clearCache() {
        Log_d("clearCache");
        Settings.getInstance().setPriceItems(null);
        Settings.getInstance().getCachedProductsSet().clear();
        Settings.getInstance().setCachedCategoriesList(null);
        Settings.getInstance().setCachedNewsList(null);
        Settings.getInstance().setCachedOrdersList(null);

        Settings.getInstance().setGroupCategory(false);
        Settings.getInstance().setCategoryGroupList(null);
        Settings.getInstance().setCategoryList(null);

        // The city list is emptied in place. getFrontList later replaces it with the list from the
        // server.
        Settings.getInstance().getCityArrayList().clear();
        Settings.getInstance().getCityArrayList().trimToSize();

        Settings.getShippingSettings().setChosenMapShipping(null);
        Settings.getShippingSettings().setCurrrentTabItem(0);
    }

    /**
     * First network step. On success it stores the app token and moves on to the authorization
     * check. Both error paths show a dialog whose OK button repeats this same request.
     */
    private void requestAppToken() {
        showLoader(true);
        NetworkServiceHelper.getInstance(context).getAppToken(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {

                showLoader(false);

                TokenManager.updateApptoken(response);
                checkAuthorizationStateAndGetConfig();

            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {

                showLoader(false);

                Log_d("onErrorResponse getUserToken");
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        requestAppToken();
                    }
                });

            }

            @Override
            public void onFailure() {

                showLoader(false);
                // A transport failure has no HTTP code or message, so 0 and null are passed to the
                // dialog.
                Dialoger.showErrorResponseDialog(getActivity(), 0, null, new OkClickListener() {
                    @Override
                    public void clickOK() {
                        requestAppToken();
                    }
                });
            }
        });
    }

    /**
     * A user who is signed in, or already holds an anonymous user token, goes on to configuration.
     * Only an unsigned user with no user token signs up anonymously first; for example, a fresh
     * install takes the sign-up path.
     */
    private void checkAuthorizationStateAndGetConfig() {
        if (!Settings.getInstance().isSigned()) {
            if (Settings.getInstance().getUserToken() == null) {//first anonimous token
                Log_d("checkAuthorizationStateAndGetConfig signUpAnon");
                signUpAnon();
            } else {
                checkConfigVersionAndGetConfig();
            }
        } else {
            checkConfigVersionAndGetConfig();
        }
    }

    /**
     * Without a chosen city there is no topic to subscribe to, so Firebase setup is skipped.
     */
    private void checkCityAndInitFirebase(City city) {
        if (city != null)
            initFirebase(city.getId());
    }

    /**
     * A full configuration is fetched when the stored app version differs from the hard-coded
     * version string or the update flag is set. For example, a fresh install with no stored
     * version takes the full path; otherwise the cheaper light check runs.
     */
    private void checkConfigVersionAndGetConfig() {
        isNewUser = false;
        boolean isUpdate = !"1.5.3".equals(Settings.getInstance().getAppVersion()) || Settings.getInstance().isAppUpdated();
        if (isUpdate) {
            updateAppVersionAndgetConfig();
        } else {
            getConfigLight();
        }
    }

    private void updateAppVersionAndgetConfig() {
        Settings.getInstance().setAppUpdated(false);
        // The version is recorded before the request, so the next start takes the light path even
        // if this full fetch has to be retried.
        Settings.getInstance().setAppVersion("1.5.3");
        clearProductsCache();
        getConfig();
    }

    /**
     * Creates the notification channel on Android O and later, where channels exist. It then logs
     * the extras of the launching intent, subscribes to the city's news topic and stores the
     * instance ID token. Any exception is caught and printed, so the startup flow continues.
     */
    private void initFirebase(int city) {
        Log_d(" initFirebase news-" + city);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = ContextCompat.getSystemService(context, NotificationManager.class);
                NotificationChannel mChannel = new NotificationChannel(
                        "fcm_default_channel", "\u041d\u043e\u0432\u043e\u0441\u0442\u0438", NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(mChannel);
                Intent intent = requireActivity().getIntent();
                if (intent != null && intent.getExtras() != null) {
                    Set bundleSet = getActivity().getIntent().getExtras().keySet();
                    for (Object aBundleSet : bundleSet) {
                        String key = (String) aBundleSet;
                        Object value = getActivity().getIntent().getExtras().get(key);
                        Log_d(" Firebase Key: " + key + "Firebase Value: " + value);
                    }
                }
                mChannel = new NotificationChannel(
                        "fcm_default_channel", "\u041d\u043e\u0432\u043e\u0441\u0442\u0438", NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(mChannel);
            }
            Log_d("news-" + city);
            // The topic name is the prefix plus the city id; for example, city 12 subscribes to
            // "news-12". The outcome is only logged.
            FirebaseMessaging.getInstance().subscribeToTopic("news-" + city)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            String msg = "Firebase OnCompleteListener subscribed to news-" + city;
                            if (!task.isSuccessful()) {
                                msg = "Firebase OnCompleteListener failed subscribed";
                            }
                            Log_d(msg);
                        }
                    });

            //getting firebase token
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                Log.w("ContentValues", "getInstanceId failed", task.getException());
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();
                            // The token is stored in Settings, where other code can read it for
                            // registration.
                            Settings.getInstance().setFirebaseToken(token);
                            Log_d("FirebaseToken " + Settings.getInstance().getFirebaseToken());
                        }
                    })
            ;
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * On success it stores the anonymous user token and marks this run as a first start before
     * continuing to configuration. Both error paths repeat the sign-up from the dialog.
     */
    private void signUpAnon() {
        NetworkServiceHelper.getInstance(context).signUpAnon(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                Settings.getInstance().setUserToken((UserToken) response.body());

                isNewUser = true;
                firstStart = true;
                checkConfigVersionAndGetConfig();
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {

                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        signUpAnon();
                    }
                });
            }

            @Override
            public void onFailure() {
                Dialoger.show(requireActivity(), Settings.getLocalization().getErrors().getTitleTimeOut(), Settings.getLocalization().getErrors().getMessageTimeOut(), Settings.getLocalization().getErrors().getRepeatButton(), Settings.getLocalization().getErrors().getCancelButton(), false, new OkClickListener() {
                    @Override
                    public void clickOK() {
                        signUpAnon();
                    }
                });
            }
        });
    }


    /**
     * Requests the light configuration and compares it with the saved one. A full fetch is made
     * when nothing is saved or the last-modified dates differ. Otherwise the light data is merged
     * into the saved configuration and applied, without downloading the full configuration.
     */
    private void getConfigLight() {
        NetworkServiceHelper.getInstance(context).getConfig(true, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                Configuration configLite = (Configuration) response.body();

                if (Settings.getInstance().getConfiguration() == null) {
                    //No saved configuration
                    getConfig();
                } else if (configLite != null) {
                    if (!configLite.getLastModifiedDate().equals(Settings.getInstance().getConfiguration().getLastModifiedDate())) { //Saved configuration is outdated
                        getConfig();
                    } else {
                        isGetConfigApp = true;
                        // The saved configuration stays the stored object; only its light part is
                        // refreshed from this response.
                        Settings.getInstance().getConfiguration().setConfigLight(configLite);
                        PhoneConverter.setPhoneRules(configLite.getPhoneRules(), configLite.getPhoneMask());

                        DecimalFormatter.format(configLite.getPriceFormat(), BigDecimal.valueOf(0));

                        checkAndLoadLogoImage(configLite);

                        // Profile and city list requests are started one after another without
                        // waiting for each other. The loader turned on by getProfile is turned off
                        // by whichever response comes first.
                        applyConfiguration();
                        getProfile();


                        setToolbarTitle("", true,
                                false, "", false);

                        // The map key sits at the end of a chain of getters that may return null.
                        // A failure is printed, and startup still goes on to the city list.
                        try {
                            initYandexMapKit(configLite.getMaps().getYandex().getApiKey());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getFrontList();
                    }
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), () -> {
                    getConfigLight();
                });

            }

            @Override
            public void onFailure() {

                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), 0, null, () -> {
                    getConfigLight();
                });
            }
        });
    }

    /**
     * A logo is loaded only when the configuration has a non-empty logo string; otherwise the view
     * keeps its current image.
     */
    private void checkAndLoadLogoImage(Configuration configurationLight) {
        if (configurationLight != null) {
            String logoImage = configurationLight.getLogo();

            Uri uri = null;

            if (!TextUtils.isEmpty(logoImage))
                uri = Uri.parse(logoImage);

            if (uri != null) {
                PhotoLoader.loadUriImageWithoutPlaceHolder(uri, logoImageView);
            }
        }
    }

    /**
     * Fetches the full configuration and then runs the same steps as the light path: price format,
     * logo, apply, profile, toolbar, map key and city list.
     */
    private void getConfig() {
        NetworkServiceHelper.getInstance(context).getConfig(false, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                // Set before the configuration is parsed, so it is already true if parsing throws.
                isGetConfigApp = true;
                Configuration configuration = getConfiguration(response);

                DecimalFormatter.format(configuration.getPriceFormat(), BigDecimal.valueOf(0));

                Log_d("GETTING_CONFIG configuration" + configuration);

                checkAndLoadLogoImage(configuration);

                applyConfiguration();
                getProfile();

                setToolbarTitle("", true,
                        false, "", false);

                try {
                    initYandexMapKit(configuration.getMaps().getYandex().getApiKey());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getFrontList();
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {

                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getConfig();
                    }
                });
            }

            @Override
            public void onFailure() {

                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), 0, null, () -> {
                    getConfig();
                });
            }
        });
    }

    /**
     * Expects a non-null body, because phone rules are read from it right after it is saved to
     * Settings. The pretty-printed phone converter state is logged for inspection.
     */
    private Configuration getConfiguration(Response response) {
        Configuration configuration = (Configuration) response.body();
        Settings.getInstance().setConfiguration(configuration);
        PhoneConverter.setPhoneRules(configuration.getPhoneRules(), configuration.getPhoneMask());
        Log.d(LOG_TAG, "blank get config " + new GsonBuilder().
                setPrettyPrinting().create().toJson(PhoneConverter.getInstance()));

        return configuration;
    }

    /**
     * Shows the loader on entry and stores the returned profile in Settings. The failure path uses
     * the generic timeout dialog, with repeat rerunning this request.
     */
    private void getProfile() {
        showLoader(true);
        new ProfileAPIService(context).getProfile(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {

                showLoader(false);
                UserProfile profile = (UserProfile) response.body();
                Settings.getInstance().setUserProfile(profile);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getProfile();
                    }
                });
            }

            @Override
            public void onFailure() {

                showLoader(false);
                Dialoger.show(context, Dialoger.TITLE_TIMEOUT_ERROR, Dialoger.MESSAGE_TIMEOUT_ERROR, Dialoger.REPEAT_BUTTON, Dialoger.CANCEL_BUTTON, false, () -> {
                    getProfile();
                });
            }
        });
    }

    /**
     * Default entry point with no location, used by the configuration paths and by the empty-list
     * dialog.
     */
    private void getFrontList() {
        getFrontList(null);
    }

    /**
     * The location is null except when called from the location listener. Retries from the error
     * dialogs reuse the same location.
     */
    private void getFrontList(Location location) {


        NetworkServiceHelper.getInstance(context).getFrontList(location, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {

                showLoader(false);

                ArrayList<City> citiesList = (ArrayList<City>) response.body();

                // Replaces the city list emptied by clearCache; the decision step below reads its
                // size.
                Settings.getInstance().setCityArrayList(citiesList);

                checkCitiesShippingsAndRunApp();
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {

                showLoader(false);


                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), () -> {
                    getFrontList(location);
                });

            }

            @Override
            public void onFailure() {

                showLoader(false);

                Dialoger.showErrorResponseDialog(getActivity(), 0, "", () -> {
                    getFrontList(location);
                });
            }
        });

    }

    /**
     * Repeat refetches the list without a location; the exit button finishes the hosting activity.
     */
    private void showEmptyCitiesDialog() {
        Dialoger.show(getActivity(), Settings.getLocalization().getErrors().getAlert(), Settings.getLocalization().getErrors().getEmptyFrontends(), Settings.getLocalization().getErrors().getRepeatButton(), Settings.getLocalization().getErrors().getExitButton(), true, () -> {
            getFrontList();
        }, new CancelClickListener() {
            @Override
            public void clickCancel() {
                getActivity().finish();
            }
        });
    }


    /**
     * Picks the next screen from the city list. With no cities it shows the empty dialog. On a
     * first start with more than four cities it first fetches the location once; for example, six
     * cities lead to a lookup, and this method runs again after the list is refetched with that
     * location. Otherwise the saved city must still be in the list, or the city screen opens.
     */
    private void checkCitiesShippingsAndRunApp() {

        showLoader(false);

        int cityListSize = Settings.getInstance().getCitiesListSize();
        if (cityListSize == 0) { //Нет ни одной точки на карте

//empty citieslist
            showEmptyCitiesDialog();

        } else if (firstStart && cityListSize > 4 && needLocation) {

            needLocation = false;

            updateLocation();
            return;

        } else {

            City city = Settings.getInstance().getCity();
            ArrayList<City> citiesInList = Settings.getInstance().getCityArrayList();


            if (city != null && citiesInList.contains(city))

            {

                checkCityAndInitFirebase(city);

                // With one city, that city is forced as the chosen one. Shipping-first
                // configurations open shipping, new users open the city screen, and everyone else
                // goes to categories.
                if (cityListSize == 1) { // Только одна точка на карте
                    City onlyCity = Settings.getInstance().getCityArrayList().get(0);
                    //There is just one city in the list
                    Settings.getInstance().setCity(onlyCity);

                    if (Settings.getInstance().getConfiguration().isFirstSelectShipping()) {
                        runShippingsFragments(true);
                    } else if (isNewUser) {
                        runCityFragment();
                    } else {
                        runCategoryFragment();
                    }

                } else if (cityListSize > 1) { // Несколько точек на карте

                    // The preferred city is applied first and the saved city second, so a saved
                    // choice still in the list wins. For example, with A preferred and B saved,
                    // the result is B.
                    ArrayList<City> cityArrayList = Settings.getInstance().getCityArrayList();

                    checkPreferredCity(cityArrayList);
                    checkChosenCity(city, cityArrayList);
                    checkStateAndRunNeededFragment();

                }
            } else {

                runCityFragment();
            }
        }
    }

    /**
     * Shipping-first: a first start goes to the city screen, a missing shipping choice to the
     * shipping screen, and anything else to categories. Otherwise a first start goes to the city
     * screen and anything else to categories.
     */
    private void checkStateAndRunNeededFragment() {
        if (Settings.getInstance().getConfiguration().isFirstSelectShipping()) {
            if (firstStart) {
                runCityFragment();
            } else if (Settings.getInstance().getChosenShipping() == null) {
                runShippingsFragments(true);
            } else {
                runCategoryFragment();
            }
        } else if (firstStart) {
            runCityFragment();
        } else {
            runCategoryFragment();
        }
    }

    /**
     * Re-stores the given city when an equal one is in the list. A null city returns on the first
     * pass, and an empty list changes nothing.
     */
    private void checkChosenCity(City city, ArrayList<City> arrayList) {

        for (City cit : arrayList) {
            if (city == null) {
                return;
            }
            if (cit.equals(city)) {
                Settings.getInstance().setCity(city);
            }
        }
    }

    /**
     * Only the first city marked preferred is stored. With none preferred, the current city is
     * kept.
     */
    private void checkPreferredCity(ArrayList<City> arrayList) {
        for (City city : arrayList) {
            if (city.getPreferred()) {
                Settings.getInstance().setCity(city);
                break;
            }
        }
    }

    /**
     * Receives the last known location and refetches the city list with it.
     */
    private final LocationGettingListener locationGettingListener = new LocationGettingListener() {

        @Override
        public void onLoaded(Location location) {
            getFrontList(location);
        }
    };

    /**
     * Asks the shared location helper for the last known location; the result arrives through
     * locationGettingListener.
     */
    private void updateLocation() {

        Log.d(LOG_TAG, "getLocation ");

        LocationManager.Companion.getInstance().getLastKnownLocation(requireActivity(), locationGettingListener);
    }


    /**
     * Any permission result, whatever the grant values, marks location permission as accepted and
     * reruns the screen decision. If needLocation was already cleared, this pass goes straight to
     * city selection.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Settings.getInstance().setLocationPermissionAccepted(true);
        checkCitiesShippingsAndRunApp();
    }

    /**
     * Adds the class name to each message before it goes to the library logger.
     */
    public void Log_d(String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);

    }
}
