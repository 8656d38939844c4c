/*
 * Lets the user pick a city from the list stored in Settings, then drives the start-up chain for
 * that city. onStart fills citiesList and settles a default choice, and onResume then builds a
 * fresh adapter whose rows write the tapped city into Settings. Both the next button and the
 * single-city case subscribe to that city's Firebase news topic. The button also clears cached
 * data and runs the profile, configuration and optional shipping requests, each started by the
 * previous one's success and each offering a retry dialog on an error response. The flow ends by
 * opening either the shipping screen or the category screen.
 */
package demo.pixlpark.ru.ui.fragments.city;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.cities.CitiesList;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.models.shipping.Shipping;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ProfileAPIService;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.ShippingAPIService;
import demo.pixlpark.mylibrary.photoUtils.PhotoLoader;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.DecimalFormatter;
import demo.pixlpark.ru.utils.SettingsKeeper;
import demo.pixlpark.ru.utils.colorUtils.ColorConverter;
import demo.pixlpark.ru.utils.phoneConverter.PhoneConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Response;

public class CityFragment extends BaseFragment {

  private String LOG_TAG = getClass().getSimpleName();

    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private CityAdapter cityAdapter;
    /**
     * Holds the cities shown; it is refilled from Settings in checkCitiesList on every onStart and
     * indexed directly by row position.
     */
    private CitiesList citiesList = new CitiesList();
    private RecyclerView recyclerView;
    private ImageView logoImage;
    private Button nextButton;
    private View view;

    private TextView chooseStoreLabel;

    public CityFragment() {
    }

    @SuppressWarnings("unused")
    public static CityFragment newInstance(int columnCount) {
        CityFragment fragment = new CityFragment();
        // The column count travels in the arguments bundle so it survives re-creation of the
        // fragment; onCreate reads it back.
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached here because the network, dialog and Firebase code below uses this field rather
        // than calling getContext() again.
        context = getContext();
        fragmentId = MyConsts.CITY_FRAGMENT_ID;
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    private boolean needLocation = true;

    @Override
    public void onPause() {
        super.onPause();
        if (menu != null) {
            menu.clear();
        }

        // Hides any loader a pending request may have shown, then hands the current settings to
        // SettingsKeeper.save.
        showLoader(false);

        SettingsKeeper.save(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.city_fragment, container, false);

        Context context = view.getContext();
        logoImage = view.findViewById(R.id.logo);

        recyclerView = (RecyclerView) view.findViewById(R.id.city_recycle);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        String logoUrl = Settings.getInstance().getConfiguration().getLogo();
        // TextUtils.isEmpty treats null as empty, so a missing or empty logo URL leaves the image
        // view unchanged.
        Uri logoUri = (TextUtils.isEmpty(logoUrl)) ? null : Uri.parse(logoUrl);
        if (logoUri != null) {
            PhotoLoader.loadUriImageWithoutPlaceHolder(logoUri, logoImage);
        }

        chooseStoreLabel = view.findViewById(R.id.textView2);
        chooseStoreLabel.setText(Settings.getLocalization().getStart().getSelectStore());

        nextButton = (Button) view.findViewById(R.id.buttonДалее);

        // The configured filled colour is parsed once here and reused to tint the button and to
        // highlight the chosen row, so it is only set after onCreateView has run.
        onFilledColor = ColorConverter.convertFromString(Settings.getInstance().getConfiguration().getColors().getFilled());
        nextButton.getBackground().setTint(onFilledColor);

        nextButton.setOnClickListener(v -> {
            City mCity = Settings.getInstance().getCity();
            // A missing city, or one with an id below zero, makes the tap do nothing. Otherwise
            // the order is: subscribe to the city's topic, drop cached data, then start the
            // profile-to-configuration chain.
            if (mCity != null && mCity.getId() > -1) {
                initFirebase(mCity.getId());
                clearCache();
                getProfileAndUpdateConfig();
            }
        });
        nextButton.setText(Settings.getLocalization().getStart().getConfirm());
        return view;
    }

    private void getProfileAndUpdateConfig() {
        // The loader stays up across the profile and configuration requests. It is hidden on each
        // error path below, in the getShippings callback, or in onPause.
        showLoader(true);

        ProfileAPIService profileAPIService = ProfileAPIService.getInstance(requireContext());
        profileAPIService.getProfile(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                // The body is cast straight to UserProfile and stored before the configuration
                // request starts, so that request runs with the profile already in Settings.
                UserProfile userProfile = ((UserProfile) response.body());

                Settings.getInstance().setUserProfile(userProfile);
                updateConfigAndRunApp();
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                // OK re-runs the whole profile step, which shows the loader again.
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse, () -> getProfileAndUpdateConfig());
            }

            @Override
            public void onFailure() {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), new ErrorResponse(), () -> getProfileAndUpdateConfig());
            }
        });
    }


  private void updateConfigAndRunApp() {
    NetworkServiceHelper.getInstance(context).getConfig(false, new ResponseListener() {
      @Override
      public void onSuccessfulResponse(Response response) {
        // getConfiguration stores the configuration in Settings before applyConfiguration and the
        // isFirstSelectShipping check below read it.
        Configuration configuration = getConfiguration(response);
        DecimalFormatter.format(configuration.getPriceFormat(), BigDecimal.valueOf((0)));
        Log_d("GETTING_CONFIG configuration" + configuration.toString());
        applyConfiguration();
        // With isFirstSelectShipping set, shippings are fetched to decide between the shipping and
        // category screens; otherwise the category screen opens directly.
        if (Settings.getInstance().getConfiguration().isFirstSelectShipping()) {
          getShippings();
        } else {
          runCategoryFragment();
        }
      }

      @Override
      public void onErrorResponse(ErrorResponse errorResponse) {
        showLoader(false);
        Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), () -> updateConfigAndRunApp());
      }

      @Override
      public void onFailure() {
        showLoader(false);
        // A failure carries no error body, so the dialog gets code 0 and a null message; OK
        // retries only the configuration step.
        Dialoger.showErrorResponseDialog(getActivity(), 0, null, () -> updateConfigAndRunApp());
      }
    });
  }

  private void getShippings() {
    showLoader(true);


    ShippingAPIService shippingAPIService = new ShippingAPIService(context);

    shippingAPIService.getShippings(new ResponseListener() {
      @Override
      public void onSuccessfulResponse(Response response) {
        showLoader(false);

        ArrayList<Shipping> shippings = new ArrayList<>();
        final ArrayList<Shipping> itemLists = ((ArrayList<Shipping>) response.body());
        // A null body skips every branch, leaving the loader hidden and this screen open.
        if (itemLists != null) {
          for (Shipping shipping : itemLists) {
            // Entries of type 2 are left out of both the company count and the automatic choice
            // below.
            if ((shipping.getType()) != 2) {
              shippings.add(shipping);
            }
          }
          final int companiesSize = getCompaniesSize(shippings);
          // More than one distinct photolab title opens the shipping screen. Example: kept entries
          // titled A, B, A give 2 companies and open it; titles A, A give 1 and fall to the next
          // branch.
          if (companiesSize > 1) {
            runShippingsFragments(true);

          } else if (shippings.size() != 0) {
            // Rescans the unfiltered list with the same type test, so the stored choice is the
            // first kept entry, the same as shippings.get(0).
            for (Shipping shipping : itemLists) {
              if ((shipping.getType()) != 2) {
                Settings.getInstance().setChosenShipping(shipping);
                break;
              }
            }


            runCategoryFragment();
          } else {
            // With no usable shipping at all, any stored choice is cleared and the shipping screen
            // still opens.
            Settings.getInstance().setChosenShipping(null);
            runShippingsFragments(true);
          }
        }
      }

      @Override
      public void onErrorResponse(ErrorResponse errorResponse) {
        showLoader(false);
        Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
          @Override
          public void clickOK() {
            getShippings();
          }
        });
      }

      @Override
      public void onFailure() {
        // A failure without a response only hides the loader; no retry dialog is shown here.
        showLoader(false);
      }
    });
  }

    /**
     * Groups shippings by photolab title in a HashMap, stores the number of distinct titles in
     * Settings and returns it. A null title counts as one key of its own, and an empty list gives
     * 0.
     */
    private int getCompaniesSize(ArrayList<Shipping> shippings) {
        HashMap<String, ArrayList<Shipping>> companies = new HashMap<>();
        for (Shipping shipping : shippings) {
            String photolabTitle = shipping.getPhotolabTitle();
                if (companies.containsKey(photolabTitle)) {
                    ArrayList<Shipping> shippingArrayList = companies.get(photolabTitle);
                    if (shippingArrayList != null) {
                        shippingArrayList.add(shipping);
                    }
                    companies.put(photolabTitle, shippingArrayList);
                } else {
                    ArrayList<Shipping> shippingArrayList = new ArrayList<>();
                    shippingArrayList.add(shipping);
                    companies.put(photolabTitle, shippingArrayList);
                }
        }
        Settings.getInstance().setCompaniesSize(companies.keySet().size());
        return companies.keySet().size();
    }

    private Configuration getConfiguration(Response response) {
        // Casts the body and stores it in Settings first; the phone rules and mask then go to
        // PhoneConverter.
        final Configuration configuration = (Configuration) response.body();
        Settings.getInstance().setConfiguration(configuration);
        PhoneConverter.setPhoneRules(configuration.getPhoneRules(), configuration.getPhoneMask());
        // Any exception while reading the Yandex key path or initializing the map kit is printed
        // and ignored, so a configuration without that section still finishes loading.
        try {
            initYandexMapKit(configuration.getMaps().getYandex().getApiKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configuration;
    }


    /**
     * Resets cached prices, categories, news, orders, products, shipping choices and the company
     * count in Settings, so none of it carries into the chain started for the chosen city. The
     * product set is emptied in place rather than replaced.
     */
    private void clearCache() {
        Settings.getInstance().setPriceItems(null);
        Settings.getInstance().setCachedCategoriesList(null);
        Settings.getInstance().setCachedNewsList(null);
        Settings.getInstance().setCachedOrdersList(null);
        Settings.getInstance().getCachedProductsSet().clear();
        Settings.getInstance().setChosenShipping(null);
        Settings.getInstance().setChosenCourierShipping(null);
        Settings.getInstance().setGroupCategory(false);
        Settings.getInstance().setCategoryGroupList(null);
        Settings.getInstance().setCategoryList(null);
        Settings.getInstance().setCompaniesSize(0);
        Settings.getShippingSettings().setChosenMapShipping(null);
    }

    private void showEmptyCitiesDialog() {
        // Uses the application context and localized alert texts; the only button finishes the
        // activity, since there is no city to continue with.
        Dialoger.show(context.getApplicationContext(), Settings.getLocalization().getErrors().getAlert()
                , Settings.getLocalization().getErrors().getEmptyFrontends(),
                Settings.getLocalization().getErrors().getExitButton(), null, true, new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getActivity().finish();
                    }
                });
        // Hidden at once so the button cannot start the chain without a city.
        nextButton.setVisibility(View.GONE);
    }

    private void checkCitiesList() {
        // Reloads the list from Settings on every onStart and asks the activity to rebuild its
        // options menu.
        citiesList.setList(Settings.getInstance().getCityArrayList());
        getActivity().invalidateOptionsMenu();

        Log_d("handleMessage---104 ");

        // Zero cities shows the exit dialog. One city is chosen automatically, and the flow moves
        // on at once without waiting for the next button. With more cities, the stored choice is
        // kept only if its id is still in the list.
        if (citiesList.size() == 0) {
            showEmptyCitiesDialog();
        } else if (citiesList.size() == 1) {
            nextButton.setVisibility(View.VISIBLE);
            Settings.getInstance().setCity(citiesList.get(0));
            City city = Settings.getInstance().getCity();
            if (city!=null){
            initFirebase(city.getId());}

            // This path opens the next screen straight away; it neither clears the cache nor
            // fetches the profile, unlike the next button.
            if (Settings.getInstance().getConfiguration().isFirstSelectShipping()) {
                runShippingsFragments(true);
            } else {
                runCategoryFragment();
            }

        } else {
            final City city = Settings.getInstance().getCity();
            boolean isExist;
            // A missing choice, or an id below zero, never counts as present.
            if (city == null || Settings.getInstance().getCity().getId() < 0) {
                isExist = false;
            } else {
                isExist = false;

                for (int index = 0; index < citiesList.size(); index++) {
                    if (city.getId().equals((citiesList.get(index).getId()))) {
                        isExist = true;
                        break;
                    }
                }
            }
            // Example: stored id 9 with listed ids 5 and 7 is not found, so the first listed city,
            // id 5, becomes the choice and the button is shown.
            if (!isExist) {

                Log_d("handleMessage---108 ");
                Settings.getInstance().setCity(citiesList.get(0));
                nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void sortCitiesByAlphabetic() {
        // Orders by String.compareTo, which compares character codes, so the order is
        // case-sensitive and follows no locale rules.
        Collections.sort(citiesList.getList(), (city, otherCity) -> city.getTitle().compareTo(otherCity.getTitle()));
    }

    private Menu menu;

    private void showList() {

        // A new adapter is built on every onResume, with its row count fixed to the list size at
        // that moment.
        cityAdapter = new CityAdapter(getContext(), citiesList.size(), R.layout.cities_list) {
            @Override
            protected void populateViewHolder(CityAdapter.ViewHolder holder, CityView itemView, int position) {
                // Rows are recycled, so each bind first clears any highlight left from an earlier
                // city.
                itemView.resetState();
                final City city = citiesList.get(position);
                itemView.setOnClickListener(view -> {
                    // The rebind requested here runs on a later layout pass, after setChosenState
                    // below has stored the tapped city in Settings. Every row is then redrawn, and
                    // only the tapped one matches the stored id.
                    cityAdapter.notifyDataSetChanged();
                    // Clears the chosen flag on every city so that only the tapped one is left
                    // marked.
                    for (City listCity : citiesList.getList()) {
                        listCity.setChosen(false);
                    }
                    city.setChosen(true);
                    itemView.setChosenState(onFilledColor);
                });
                itemView.setCity(city, onFilledColor);
            }
        };
        recyclerView.setAdapter(cityAdapter);
        scrollToChosenCity();
    }

    private void scrollToChosenCity() {
        // On an empty list the loop does not run, so the stored city is never read.
        for (int index = 0; index < citiesList.getList().size(); index++) {
            // The first row whose id equals the stored city's id is scrolled into view; if none
            // matches, the position is left as it is.
            if (citiesList.getList().get(index).getId().equals(Settings.getInstance().getCity().getId())) {
                recyclerView.scrollToPosition(index);
                break;
            }
        }
    }

    private void initFirebase(int cityID) {
        Log_d("initFirebase news-" + cityID);

        // Notification channels exist only from Android 8.0 (API 26), so older versions go
        // straight to the topic subscription.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = ContextCompat.getSystemService(context, NotificationManager.class);

            String channelId = "fcm_default_channel";
            String channelName = "Новости";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);

            // Each extra of the activity's launching intent is logged key by key.
            if (getActivity().getIntent().getExtras() != null) {
                for (String key : getActivity().getIntent().getExtras().keySet()) {
                    Object value = getActivity().getIntent().getExtras().get(key);
                    Log.d("ContentValues", " Firebase Key: " + key + "Firebase Value: " + value);
                }
            }

            channelId = "fcm_default_channel";
            channelName = "Новости";
            importance = NotificationManager.IMPORTANCE_DEFAULT;
            notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Log_d("news-"+cityID);

        // The topic name is news- followed by the city id, e.g. city 12 subscribes to news-12; the
        // outcome is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic("news-"+ cityID)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Firebase OnCompleteListener subscribed to news-"+cityID;
                        if (!task.isSuccessful()) {
                            msg = "Firebase OnCompleteListener failed subscribed";
                        }
                        Log_d(msg);
                    }
                });

        // The instance ID token arrives asynchronously and is stored in Settings; on failure the
        // error is logged and the stored token is left unchanged.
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

                        Log_d("FirebaseToken received");
                        Settings.getInstance().setFirebaseToken(token);
                        Log_d("FirebaseToken stored");
                    }
                });
    }

    /**
     * Parsed filled colour from the configuration, assigned in onCreateView and used by the button
     * and the list rows.
     */
    private int onFilledColor;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // start-screen colour must be in a form it accepts, such as #RRGGBB.
        this.view.setBackground(new ColorDrawable(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getStartScreen())));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before onResume, so citiesList is filled and a default city is chosen before
        // showList builds the adapter.
        checkCitiesList();
    }

    @Override
    public void onResume() {
        super.onResume();
        Lib0.step = MyConsts.CITY_STEP;
        view.setBackground(new ColorDrawable(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getStartScreen())));
        Log_d("Onresume Settings.getInstance().getConfiguration().getColors().getStartScreen())) " + Settings.getInstance().getConfiguration().getColors().getStartScreen());
        bottomMenuVisible(false);
        appBarLayoutVisible(false);
        setToolbarTitle("", false, false, "", false);
        // Visibility follows the list loaded in onStart; an empty list keeps the button hidden
        // behind the exit dialog.
        nextButton.setVisibility(citiesList.size() == 0 ? View.GONE : View.VISIBLE);

        showList();
    }



    private void getDeviceToken() {
        // Makes the same token request as initFirebase, without the log lines.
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

                        Settings.getInstance().setFirebaseToken(token);
                    }
                });
    }


    void Log_d(String s) {

        // Prefixes each message with the class name as well as using it as the tag.
        LogMy.d(LOG_TAG, LOG_TAG + " " + s);
    }

}
