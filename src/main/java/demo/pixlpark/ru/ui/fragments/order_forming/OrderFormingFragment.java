/*
 * Runs the checkout screen. It collects the customer's name, surname, phone, email, an optional
 * affiliate code and an order comment. It also lets the customer pick a delivery option among
 * pickup points, couriers and transport companies, shows the cart prices for that option, and
 * submits the order. On every resume getShippings loads the shipping list, groups it by type into
 * shippingsMap, rebuilds the tabs and shows one section; each section records shippingCase and
 * calls getCartPrices. The chosen point or transport shipping and the chosen courier live in the
 * shared Settings singleton and ShippingsSettings, which other screens read and write as well. The
 * confirm button validates the inputs and builds OrderCreationData, then creates the order
 * directly, edits the profile first, or requests an SMS code and hands over to a confirmation
 * screen.
 */
package demo.pixlpark.ru.ui.fragments.order_forming;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.CancelClickListener;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.config.localization.Errors;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.config.localization.checkout.Checkout;
import demo.pixlpark.mylibrary.models.config.localization.checkout.Courier;
import demo.pixlpark.mylibrary.models.orders.CreationOrderResponse;
import demo.pixlpark.mylibrary.models.profile.ProfileEditingResponse;
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.models.shipping.Address;
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData;
import demo.pixlpark.mylibrary.models.shipping.Shipping;
import demo.pixlpark.mylibrary.models.shipping.ShippingInput;
import demo.pixlpark.mylibrary.models.shipping.ShippingPrice;
import demo.pixlpark.mylibrary.models.shipping.ShippingsSettings;
import demo.pixlpark.mylibrary.models.shoppingCart.Prices;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ProfileAPIService;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.ShippingAPIService;
import demo.pixlpark.mylibrary.network.ShoppingCarAPIService;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingView;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingsList;
import demo.pixlpark.ru.utils.FieldsValidator;
import demo.pixlpark.ru.utils.SettingsKeeper;
import demo.pixlpark.ru.utils.colorUtils.ColorConverter;
import demo.pixlpark.ru.utils.colorUtils.TransparentRippleColorStateList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

/**
 * Most work happens in network callbacks that write view fields. These fields are all found in
 * onCreateView and onViewCreated, so the callbacks depend on those having run first.
 */
public class OrderFormingFragment extends BaseFragment {
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Values of Shipping.getType() compared throughout this class. They are the keys of
     * shippingsMap and decide which section, tab and selection slot in Settings a shipping belongs
     * to.
     */
    private static final int POINT = 1;
    private static final int COURIER = 2;
    private static final int LOGISTIC = 3;
    private NestedScrollView view;
    private Settings settingsInstance;
    /**
     * One mutable list object holding the shippings of whichever type is currently shown. It is
     * refilled by setShippingsList when tabs are built or selected. Its size decides between the
     * single-courier form and the courier picker, and the couriers adapter is built over this same
     * instance.
     */
    private final ShippingsList shippingsList = new ShippingsList();
    /**
     * Shipping lists keyed by type, in order of each type's first appearance in the server list.
     * For example, types [1,2,1,3] give {1:[a,c], 2:[b], 3:[d]}. The single-type branch of
     * getShippings relies on this by reading the only entry through iterator.next().
     */
    private final LinkedHashMap<Integer, ArrayList<Shipping>> shippingsMap = new LinkedHashMap<>();
    private PhoneResponderView phoneResponder;
    private Button confirmAndOrderBtn;
    /**
     * Button captions read from checkout localization in onCreateView. setPoints and
     * setTransportCompanies switch chooseAnotherShippingBtn between them, depending on whether a
     * shipping is already chosen.
     */
    private String selectShippingBtnText;
    private String anotherShippingBtnText;
    /**
     * Set from the activity in onCreate and replaced with the inflated view's context in
     * onCreateView. It is used for dialogs, API services and the input method manager.
     */
    private Context context;
    private TextInputEditText formingEmailEt;
    private TextInputLayout formingEmailLayout;
    private ShippingsSettings shippingSettings;
    private TextInputEditText name;
    private TextInputEditText surname;
    private TextInputEditText affiliateCode;
    private TextInputLayout afiliateCodeLayout;
    private TextView infoMessage;
    private TextView customerData;
    private TextView commentLabel;
    private TextView paymentInfo;
    private TextView cost;
    private TextView itemsCost;
    private TextView delivery;
    private TextView deliveryCost;
    private TextView discount;
    private TextView discountAmount;
    private TextView taxAmount;
    private FrameLayout taxGroup;
    private TextView summary;
    private TextView summaryCost;
    private ShippingView shippingView;
    private Configuration configuration;
    private Checkout checkoutLocalization;
    private Localization localization;
    private TextInputLayout commentLayout;
    private TextInputEditText comment;
    private ProgressBar cartPriceProgressBar;
    private ProgressBar shippingProgressBar;
    /**
     * Built by fillShippingCommentData when the order is confirmed, and null until then. It is set
     * back to null after a successful order and after SMS request errors; each retry path rebuilds
     * it by calling fillShippingCommentData(null) before sending again.
     */
    private OrderCreationData orderCreationData = null;
    private ShippingsViewModel viewModel;
    private TabLayout tabLayout;
    private TextView addressName;
    private Button chooseAnotherShippingBtn;
    private View courier;
    private RecyclerView courierRv;
    private TextView courierCost;
    private TextView courierTitle;
    private Button changeCourierButton;
    private TextInputEditText courierArea;
    private TextInputLayout courierAreaLayout;
    private TextInputEditText courierCity;
    private TextInputLayout courierCityLayout;
    private TextInputEditText courierIndex;
    private TextInputLayout courierIndexLayout;
    private TextInputEditText courierHouse;
    private TextInputLayout courierHouseLayout;
    private TextInputEditText courierAppartment;
    private TextInputLayout courierAppartmentLayout;
    private TextInputEditText courierStreet;
    private TextInputLayout courierStreetLayout;
    private LinearLayout couriersList;
    private LinearLayout points;
    /**
     * -1 until a section is shown; then 200 for couriers, 201 for points and 202 for transport
     * companies. Courier address fields are validated only in case 200, and
     * fillShippingCommentData(null) picks the point or transport choice in cases 201 and 202.
     */
    private int shippingCase = -1;
    private View divider;

    public OrderFormingFragment() {
        // Identifies this screen to BaseFragment.
        this.fragmentId = MyConsts.ORDER_FORMING_FRAGMENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Provisional context; onCreateView replaces it with the inflated view's context.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to the activity, so the shippings screens opened from here share
        // this instance; the map click handlers set its display type before navigating.
        viewModel = new ViewModelProvider(requireActivity()).get(ShippingsViewModel.class);
        view = (NestedScrollView) inflater.inflate(R.layout.forming_order_fragment, container, false);
        // initConfigs must run before any use of configuration, checkoutLocalization, localization
        // or shippingSettings further down this method.
        initConfigs();
        // Each new view starts with no shipping picked on the map, so a map choice from an earlier
        // visit is not reused.
        shippingSettings.setChosenMapShipping(null);
        context = view.getContext();
        int colorId;
        cartPriceProgressBar = view.findViewById(R.id.priceProgressBar);
        // Both progress spinners are tinted with the configured on-white color string;
        // Color.parseColor throws IllegalArgumentException if that string cannot be parsed.
        cartPriceProgressBar.getIndeterminateDrawable().setTint(Color.parseColor(configuration.getColors().getOnWhite()));
        shippingProgressBar = view.findViewById(R.id.shippingProgressBar);
        shippingProgressBar.getIndeterminateDrawable().setTint(Color.parseColor(configuration.getColors().getOnWhite()));
        tabLayout = view.findViewById(R.id.tabLayout);
        divider = view.findViewById(R.id.orderFormingDivider);
        addressName = view.findViewById(R.id.adressName);
        points = view.findViewById(R.id.points);
        courier = view.findViewById(R.id.courier);
        couriersList = view.findViewById(R.id.couriersList);
        courierCost = courier.findViewById(com.pixlpark.printbucket.android.R.id.courierCost);
        courierTitle = courier.findViewById(com.pixlpark.printbucket.android.R.id.courierTitle);
        courierArea = courier.findViewById(R.id.area);
        courierAreaLayout = courier.findViewById(R.id.areaLayout);
        courierCity = courier.findViewById(R.id.city);
        courierCityLayout = courier.findViewById(R.id.cityLayout);
        courierStreet = courier.findViewById(R.id.street);
        courierStreetLayout = courier.findViewById(R.id.streetLayout);
        courierIndex = courier.findViewById(R.id.index);
        courierIndexLayout = courier.findViewById(R.id.courierIndexLayout);
        courierHouse = courier.findViewById(R.id.house);
        courierHouseLayout = courier.findViewById(R.id.houseLayout);
        courierAppartment = courier.findViewById(R.id.appartment);
        courierAppartmentLayout = courier.findViewById(R.id.appartmentLayout);
        // The same on-white color as an int, used for the text of both shipping-change buttons
        // here and for the tab colors in getShippings.
        colorId = ColorConverter.convertFromString(configuration.getColors().getOnWhite());
        chooseAnotherShippingBtn = view.findViewById(R.id.chooseAnotherButton);
        chooseAnotherShippingBtn.setTextColor(colorId);
        changeCourierButton = view.findViewById(R.id.changeCourierButton);
        changeCourierButton.setTextColor(colorId);
        shippingView = view.findViewById(R.id.order_forming_shipping_sv);
        // Hidden until setPoints or setTransportCompanies has a chosen shipping to display.
        shippingView.setVisibility(View.GONE);

        //costs
        itemsCost = view.findViewById(R.id.costAmount);
        deliveryCost = view.findViewById(R.id.deliveryAmount);
        taxGroup = view.findViewById(R.id.taxGroup);
        taxAmount = view.findViewById(R.id.taxAmount);
        discountAmount = view.findViewById(R.id.discountAmount);
        summaryCost = view.findViewById(R.id.summaryAmount);

        customerData = view.findViewById(R.id.customerData);
        infoMessage = view.findViewById(R.id.infoMessage);
        commentLabel = view.findViewById(R.id.commentLabel);
        paymentInfo = view.findViewById(R.id.paymentInfo);
        cost = view.findViewById(R.id.price);
        delivery = view.findViewById(R.id.delivery);
        discount = view.findViewById(R.id.discount);
        TextView taxTitle = view.findViewById(R.id.taxLabel);
        String tax = configuration.getLocalization().getCommon().getTaxPrice();
        // Without a localized tax title, the label keeps the text from the layout.
        if (tax != null) taxTitle.setText(tax);
        summary = view.findViewById(R.id.summary);
        confirmAndOrderBtn = view.findViewById(R.id.comfirmAndOrder);
        name = view.findViewById(R.id.name);
        TextInputLayout firstNameLayout = view.findViewById(R.id.forming_name_layout);
        String hint = checkoutLocalization.getFirstName();
        // The first name hint is always marked with "*". The last name gets the "*" only when the
        // auth settings require it, matching what FieldsValidator is asked to check.
        firstNameLayout.setHint(hint + "*");
        surname = view.findViewById(R.id.Surname);
        TextInputLayout lastNameLayout = view.findViewById(R.id.forming_surname_layout);
        hint = checkoutLocalization.getLastName();
        Log_d(LOG_TAG, "or form isLastRequired() " + isLastRequired());
        lastNameLayout.setHint(isLastRequired() ? hint + "*" : hint);
        phoneResponder = view.findViewById(R.id.forming_phone_responder);
        phoneResponder.setHint(checkoutLocalization.getPhone());
        comment = view.findViewById(R.id.comment);
        commentLayout = view.findViewById(R.id.commentLayout);
        afiliateCodeLayout = view.findViewById(R.id.afiliateCodeLayout);
        affiliateCode = view.findViewById(R.id.afiliateCode);
        // The affiliate code field is shown only to users who are not signed in, and only when the
        // configuration enables affiliates.
        if (!settingsInstance.isSigned() && configuration.getIsAffiliateAvailable()) {
            afiliateCodeLayout.setVisibility(View.VISIBLE);
        } else afiliateCodeLayout.setVisibility(View.GONE);
        // setLocalization writes to views looked up above, so it has to come after all the
        // findViewById calls.
        setLocalization();
        chooseAnotherShippingBtn.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        // Opens the shippings selection screen; the chosen shipping is stored in Settings, and
        // getShippings reads it again on the next resume.
        chooseAnotherShippingBtn.setOnClickListener(v -> runShippingsFragments(true));
        anotherShippingBtnText = checkoutLocalization.getChangeShipping();
        selectShippingBtnText = checkoutLocalization.getChooseShipping();
        // The shared button shape is wrapped so DrawableCompat can tint it with the configured
        // fill color before it becomes the confirm button's background.
        Drawable buttonShapeDrawable = AppCompatResources.getDrawable(context, R.drawable.choose_shape);
        buttonShapeDrawable = DrawableCompat.wrap(buttonShapeDrawable);
        DrawableCompat.setTint(buttonShapeDrawable, Color.parseColor(configuration.getColors().getFilled()));
        confirmAndOrderBtn.setBackground(buttonShapeDrawable);
        // Confirm hides the keyboard, then runs the whole chain: validation, building the order
        // data, and then the profile edit, SMS request or direct order creation.
        confirmAndOrderBtn.setOnClickListener(v -> {
            hideKeyboard();
            checkAndRequestSmsCode();
        });
        // The email views are looked up last; their first use is checkUserState in onResume, which
        // runs after onCreateView.
        formingEmailEt = view.findViewById(R.id.email_et);
        formingEmailLayout = view.findViewById(R.id.forming_email_layout);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The courier recycler gets its layout manager and dividers here. An adapter is attached
        // later, in getShippings, only when there is more than one courier or a transport tab is
        // built.
        courierRv = view.findViewById(R.id.couriersRv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        courierRv.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        courierRv.addItemDecoration(dividerItemDecoration);
        // Going back to the courier picker drops the chosen courier, shows the list instead of the
        // address form, and resets all price amounts to "-" until a new courier is picked.
        changeCourierButton.setOnClickListener(v -> {
            changeCourierButton.setVisibility(View.GONE);
            courier.setVisibility(View.GONE);
            couriersList.setVisibility(View.VISIBLE);
            settingsInstance.setChosenCourierShipping(null);
            hideKeyboard();
            clearCartPrices(null);
        });
        // Only the zip, house, street and flat fields are emptied; the region and city fields keep
        // their text.
        clearCourierInputs();
    }

    /**
     * Reads the shared settings singletons into fields. These references are not refreshed later
     * in the fragment's life.
     */
    private void initConfigs() {
        settingsInstance = Settings.getInstance();
        configuration = settingsInstance.getConfiguration();
        shippingSettings = Settings.getShippingSettings();
        localization = Settings.getLocalization();
        checkoutLocalization = localization.getCheckout();
    }

    /**
     * Both flags come from the current configuration's auth settings. They are read on every call,
     * not cached.
     */
    private boolean isEmailRequired() {
        return Settings.configuration().getAuthSettings().isEmailRequired();
    }

    private boolean isLastRequired() {
        return Settings.configuration().getAuthSettings().isLastNameRequired();
    }

    private void setLocalization() {
        afiliateCodeLayout.setHint(checkoutLocalization.getAffiliateCodeHint());
        summary.setText(localization.getPayments().getTotal());
        confirmAndOrderBtn.setText(checkoutLocalization.getConfirmAndOrder());
        commentLabel.setText(checkoutLocalization.getCommentTitle());
        delivery.setText(localization.getPayments().getShippingCost());
        paymentInfo.setText(checkoutLocalization.getPaymentTitle());
        cost.setText(localization.getPayments().getItemsCost());
        infoMessage.setText(checkoutLocalization.getConfirmLabel());
        customerData.setText(checkoutLocalization.getCustomerTitle());
        discount.setText(localization.getPayments().getDiscount());
        commentLayout.setHint(checkoutLocalization.getComment());
    }

    /**
     * Maps the selected tab to the stored choice. Tab 0 holds the pickup or transport list and tab
     * 1 the couriers, matching the order in which getShippings adds tabs. Position -1 occurs when
     * no tab is selected, as in the single-type layout. There, a map without COURIER yields the
     * point or transport choice, while a map with only COURIER yields the courier. For example,
     * {1:[...]} returns the chosen shipping and {2:[...]} the chosen courier; an empty map returns
     * null.
     */
    private Shipping getChosenShippingByTab() {
        Shipping chosen = null;
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                chosen = settingsInstance.getChosenShipping();
                break;
            case 1:
                chosen = settingsInstance.getChosenCourierShipping();
                break;
            case -1:
                if (shippingsMap.size() > 0) {
                    if (!shippingsMap.containsKey(COURIER)) {
                        chosen = settingsInstance.getChosenShipping();
                    }
                    if (!shippingsMap.containsKey(POINT) && !shippingsMap.containsKey(LOGISTIC)) {
                        chosen = settingsInstance.getChosenCourierShipping();
                    }
                }
                break;
        }
        return chosen;
    }

    /**
     * Nothing happens unless the inputs pass validation and a shipping is chosen; the validators
     * show their own field errors. The order data is built before any network call, so every later
     * step sends what was on screen when confirm was pressed.
     */
    private void checkAndRequestSmsCode() {
        Shipping chosenShipping = getChosenShippingByTab();
        if (isValidUserInput() && chosenShipping != null) {
            fillShippingCommentData(chosenShipping);
            Log_d(LOG_TAG, " chosenShipping.getChosenShipping() " + chosenShipping);
            String phone = phoneResponder.getValidPhoneNumber();
            String name = Objects.toString(this.name.getText(), "");
            String surname = Objects.toString(this.surname.getText(), "");
            String affiliateCode = Objects.toString(this.affiliateCode.getText(), "");
            String email = Objects.toString(formingEmailEt.getText(), "");
            City currentCity = settingsInstance.getCity();
            // -1 is sent as the city id when no city is stored in Settings.
            int cityId = currentCity != null ? currentCity.getId() : -1;
            SignInUpSender signInUpSender = new SignInUpSender(phone, email, name, surname, cityId);
            signInUpSender.setEmail(email);
            signInUpSender.setAnonymousToken(settingsInstance.getUserToken().getUserToken());
            signInUpSender.setAffiliateCodeString(affiliateCode);

            UserProfile userProfile = Settings.getInstance().getUserProfile();
            // The entered values are compared with the stored profile. The phone is compared in
            // the form returned by getValidPhoneNumber. For a signed user, any difference in
            // phone, email, first name or last name sends the profile for editing before the order
            // is created.
            boolean phoneChanged = !userProfile.getPhone().equals(phone);
            boolean emailChanged = !userProfile.getEmail().equals(email);
            boolean firstNameChanged = !userProfile.getFirstName().equals(name);
            boolean lastNameChanged = !userProfile.getLastName().equals(surname);

            // Signed users with unchanged data order at once. Users who are not signed in always
            // go through an SMS code request, whose confirmation screen receives the sender and
            // the order data.
            if (settingsInstance.isSigned()) {
                if (emailChanged || phoneChanged || firstNameChanged || lastNameChanged) {
                    editProfileAndCreateOrder(signInUpSender);
                } else {
                    createOrder(orderCreationData);
                }
            } else {
                requestSMSCode(signInUpSender);
            }
        }
    }

    /**
     * Sets the shared step marker, then sends the edited profile. Every error or timeout dialog
     * retries this same method with the same sender, so the user can repeat until it succeeds or
     * cancel.
     */
    private void editProfileAndCreateOrder(SignInUpSender signInUpSender) {
        Lib0.step = MyConsts.PROFILE_EDITING_STEP;
        ProfileAPIService.getInstance(requireContext()).editProfile(signInUpSender, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                showLoader(false);
                ProfileEditingResponse profileEditingResponse = (ProfileEditingResponse) response.body();
                if (profileEditingResponse != null) {
                    if (profileEditingResponse.isSuccess()) {
                        String securityStamp = profileEditingResponse.getSecurityStamp();

                        // A non-empty security stamp, when the configuration lets the phone be
                        // edited, hands the sender, order data and stamp to the confirmation
                        // screen. In every other case the profile is reloaded and the order
                        // created directly.
                        if (!TextUtils.isEmpty(securityStamp) && !Settings.configuration().isNotEditablePhone())
                            runConfirmationFragment(signInUpSender, orderCreationData, securityStamp);
                        else
                            updateProfileAndCreateOrder();
                    } else {
                        // A refusal is shown with a message chosen by getLocalisedError, and its
                        // repeat button sends the edit again.
                        String error = profileEditingResponse.getError();
                        String localisedError = getLocalisedError(error);
                        Errors errors = configuration.getLocalization().getErrors();
                        String title = errors.getAlert();
                        String okActionTitle = errors.getRepeatButton();
                        String cancelActionTitle = errors.getCancelButton();
                        Dialoger.show(requireActivity(), title, localisedError, okActionTitle, cancelActionTitle, false, () -> {
                            editProfileAndCreateOrder(signInUpSender);
                        });
                    }
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), () -> {
                    editProfileAndCreateOrder(signInUpSender);
                });
            }

            @Override
            public void onFailure() {
                showLoader(false);
                Dialoger.show(context, Dialoger.TITLE_TIMEOUT_ERROR, Dialoger.MESSAGE_TIMEOUT_ERROR, Dialoger.REPEAT_BUTTON,
                        Dialoger.CANCEL_BUTTON, false, () -> editProfileAndCreateOrder(signInUpSender));
            }
        });
    }

    /**
     * Reloads the profile so Settings holds the edited values, then creates the order. The order
     * is created even when the response body is empty, in which case the stored profile is left as
     * it was. Error and timeout dialogs repeat the reload.
     */
    private void updateProfileAndCreateOrder() {
        showLoader(true);
        ProfileAPIService profileAPIService = ProfileAPIService.getInstance(requireContext());
        profileAPIService.getProfile(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                showLoader(false);
                UserProfile userProfile = (UserProfile) response.body();
                if (userProfile != null) {
                    settingsInstance.setUserProfile(userProfile);
                }
                createOrder(orderCreationData);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        updateProfileAndCreateOrder();
                    }
                });
            }

            @Override
            public void onFailure() {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), 0, null, new OkClickListener() {
                    @Override
                    public void clickOK() {
                        updateProfileAndCreateOrder();
                    }
                });
            }
        });
    }

    /**
     * An empty or null error gives an empty message. Text containing the phone-exists phrase gives
     * the phone-editing message, and any other text gives the email-editing message. For example,
     * "user with phone already exists!" maps to editPhone, while "bad email" maps to editEMail.
     */
    private String getLocalisedError(String error) {
        if (TextUtils.isEmpty(error)) return "";
        if (error.contains("user with phone already exists!"))
            return getErrorString(localization.getErrors().getEditPhone(), R.string.editPhone);
        else
            return getErrorString(localization.getErrors().getEditEMail(), R.string.editEMail);
    }

    /**
     * The server's localized text wins; the bundled string resource is used only when that text is
     * null or empty.
     */
    private String getErrorString(String errorFromServer, int errorFromResources) {
        return TextUtils.isEmpty(errorFromServer) ? getString(errorFromResources) : errorFromServer;
    }

    /**
     * An explicit shipping is used as given. A null argument picks by shippingCase: cases 201 and
     * 202 take the point or transport choice, and every other value, including -1 and 200, takes
     * the courier. With no choice found, the method returns and orderCreationData keeps its
     * previous value, which may be null. Otherwise a fresh object replaces it.
     */
    private void fillShippingCommentData(Shipping shipping) {
        Shipping courier;
        Shipping point;
        point = settingsInstance.getChosenShipping();
        courier = settingsInstance.getChosenCourierShipping();
        Shipping chosen;
        if (shipping == null) {
            if (shippingCase == MyConsts.POINT_CASE || shippingCase == MyConsts.LOGISTIC_CASE) {
                chosen = point;
            } else {
                chosen = courier;
            }
        } else {
            chosen = shipping;
        }
        if (chosen == null) return;
        orderCreationData = new OrderCreationData();
        ShippingInput shippingInput = getShippingInput(chosen);
        orderCreationData.setShipping(shippingInput);
        // Any exception while reading the comment is printed and swallowed, leaving the order
        // without a comment rather than aborting it.
        try {
            orderCreationData.setComment(comment.getText().toString());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Fills an address from the courier form. Region, city and zip are copied only while their
     * layouts are visible, and setCouriers toggles those per courier. Street, house and flat are
     * always copied. The first exception stops the filling, and the address is returned with
     * whatever was set before it. getShippingInput calls this for every shipping type, not only
     * couriers.
     */
    private Address createAddress() {
        Address address = new Address();
        try {
            if (courierAreaLayout.getVisibility() == View.VISIBLE)
                address.setState(courierArea.getText().toString());
            if (courierCityLayout.getVisibility() == View.VISIBLE)
                address.setCity(courierCity.getText().toString());
            if (courierIndexLayout.getVisibility() == View.VISIBLE)
                address.setZipCode(courierIndex.getText().toString());
            address.setStreet(courierStreet.getText().toString());
            address.setHouse(courierHouse.getText().toString());
            address.setFlat(courierAppartment.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * The button stays disabled for the whole request. Only a transport failure, a rejected order
     * or a cancelled error dialog enables it again.
     */
    private void createOrder(OrderCreationData orderCreationData) {
        confirmAndOrderBtn.setEnabled(false);
        showLoader(true);
        // The pretty-printed JSON is built only for the debug log line below.
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .create();
        String orderJson = gson.toJson(orderCreationData);
        Log_d(LOG_TAG, "createOrder" + orderJson);
        NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(getContext());
        networkServiceHelper.createOrder(orderCreationData, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                confirmAndOrderBtn.setEnabled(false);
                showLoader(false);
                CreationOrderResponse profile = (CreationOrderResponse) response.body();
                // Success clears the local order data, marks the user signed, and flags the inputs
                // for clearing on the next resume. It then empties the virtual cart, stores the
                // new order id for payment and opens the orders screen.
                boolean isSuccess = profile.getSuccess();
                if (isSuccess) {
                    OrderFormingFragment.this.orderCreationData = null;
                    // From here on checkAndRequestSmsCode takes the signed-user path, so the next
                    // checkout compares the fields with the stored profile instead of requesting
                    // an SMS code.
                    settingsInstance.setSigned(true);
                    // onResume reads this flag and clears the customer inputs once; clearInputs
                    // resets it.
                    settingsInstance.setClearOrderFormingInputs(true);
                    clearShoppingCart();
                    settingsInstance.setOrderForPayment(profile.getId());
                    runOrdersFragment();
                } else {
                    // A rejected order re-enables the button and shows the generic unknown-error
                    // alert, which has no retry action.
                    confirmAndOrderBtn.setEnabled(true);
                    Dialoger.show(context, localization.getErrors().getAlert(), localization.getErrors().getUnknown(),
                            localization.getErrors().getOkButton(), null, false, null);
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        // The retry passes the field orderCreationData, not the parameter. This is
                        // the same object on the direct path, but it is whatever the field holds
                        // at the time of the click.
                        confirmAndOrderBtn.setEnabled(false);
                        createOrder(OrderFormingFragment.this.orderCreationData);
                    }
                }, new CancelClickListener() {
                    @Override
                    public void clickCancel() {
                        confirmAndOrderBtn.setEnabled(true);
                    }
                });


            }

            @Override
            public void onFailure() {
                confirmAndOrderBtn.setEnabled(true);
                showLoader(false);
            }
        });
    }

    /**
     * clears the virtual shopping cart list
     */
    private void clearShoppingCart() {
        // trimToSize drops the spare capacity of the emptied list, so the cart is both cleared and
        // shrunk.
        settingsInstance.getVirtualShoppingCartList().clear();
        settingsInstance.getVirtualShoppingCartList().trimToSize();
    }

    /**
     * Path for users who are not signed in. Unlike the profile calls, it creates its own
     * ProfileAPIService instance with the fragment context. On success the confirmation screen
     * receives the sender, the current order data and the security stamp returned by the server.
     */
    private void requestSMSCode(SignInUpSender signInUpSender) {
        showLoader(true);
        Log_d(LOG_TAG, "requestSMSCode " + signInUpSender);
        final ProfileAPIService api = new ProfileAPIService(context);
        api.requestSMSCode(signInUpSender, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                showLoader(false);
                SMSCodeResponse smsCodeResponse = (SMSCodeResponse) response.body();
                if (smsCodeResponse.isSuccess()) {
                    String secStamp = smsCodeResponse.getSecurityStamp();
                    runConfirmationFragment(signInUpSender, OrderFormingFragment.this.orderCreationData, secStamp);   //сохраняю все данные пользователя и данные заказа
                } else {
                    // The order data is dropped so that the retry rebuilds it from the current
                    // selection through fillShippingCommentData(null).
                    OrderFormingFragment.this.orderCreationData = null;
                    Dialoger.showSMSErrorDialog(getActivity(), smsCodeResponse, () -> {
                        fillShippingCommentData(null);
                        // The same sender object is reused with its first and last name set to
                        // null before resending. Because it is mutated in place, later retries
                        // also go without names.
                        signInUpSender.setFirstName(null);
                        signInUpSender.setLastName(null);
                        requestSMSCode(signInUpSender);
                    });
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                OrderFormingFragment.this.orderCreationData = null;
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        // Rebuilds the order data that was set to null in onErrorResponse before
                        // asking for the code again.
                        fillShippingCommentData(null);
                        requestSMSCode(signInUpSender);
                    }
                });
            }

            @Override
            public void onFailure() {
                // A timeout keeps orderCreationData, but the retry still rebuilds it from the
                // current shippingCase before resending.
                Dialoger.showErrorResponseDialog(getActivity(), 0, null, new OkClickListener() {
                    @Override
                    public void clickOK() {
                        fillShippingCommentData(null);
                        requestSMSCode(signInUpSender);
                    }
                });
                showLoader(false);
            }
        });

    }

    /**
     * Only error messages are removed and the entered text is kept. Names carry their errors on
     * the edit texts, while email and comment carry them on their layouts.
     */
    private void clearInputsError() {
        if (commentLayout != null) commentLayout.setError(null);
        if (phoneResponder != null) phoneResponder.setError(null);
        if (name != null) name.setError(null);
        if (surname != null) surname.setError(null);
        if (formingEmailLayout != null) formingEmailLayout.setError(null);
    }

    /**
     * Empties the customer and comment fields together with their errors. The affiliate code and
     * courier address are left untouched. Resetting the Settings flag ensures the clearing after
     * an order happens only once.
     */
    public void clearInputs() {
        if (comment != null) {
            comment.getText().clear();
            comment.setError(null);
        }
        if (phoneResponder != null) {
            phoneResponder.setNumber("");
            phoneResponder.setError(null);
        }
        if (name != null) {
            name.getText().clear();
            name.setError(null);
        }
        if (surname != null) {
            surname.getText().clear();
            surname.setError(null);
        }

        if (formingEmailEt != null) {
            formingEmailEt.getText().clear();
            formingEmailEt.setError(null);
        }
        settingsInstance.setClearOrderFormingInputs(false);
    }

    /**
     * Null checks let this run before the views exist. Region and city are not part of this reset.
     */
    private void clearCourierInputs() {
        if (courierIndex != null) {
            courierIndex.getText().clear();
            courierIndex.setError(null);
        }
        if (courierHouse != null) {
            courierHouse.getText().clear();
            courierHouse.setError(null);
        }
        if (courierStreet != null) {
            courierStreet.getText().clear();
            courierStreet.setError(null);
        }
        if (courierAppartment != null) {
            courierAppartment.getText().clear();
            courierAppartment.setError(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All three shipping sections are hidden. getShippings on the next resume decides again
        // which one to show.
        courier.setVisibility(View.GONE);
        couriersList.setVisibility(View.GONE);
        points.setVisibility(View.GONE);
        hideKeyboard();
        // Persists the shared Settings state, including the chosen shippings, through
        // SettingsKeeper.
        SettingsKeeper.save(requireContext());
    }

    /**
     * The adapter reads the shared shippingsList. A click stores the courier as the chosen one,
     * then rebuilds the courier section, which shows its form and requests prices for it. The
     * listener returns null as its result.
     */
    private CouriersAdapter initCouriersAdapter() {
        return new CouriersAdapter(context, shippingsList, (view, shipping) -> {
            settingsInstance.setChosenCourierShipping(shipping);
            setCouriers();
            checkAndSetStateMultipleCouriers();
            hideKeyboard();
            return null;
        });
    }

    /**
     * Loads shippings on every resume and rebuilds the delivery UI from scratch. Error dialogs
     * call this method again; a timeout only hides the progress views.
     */
    private void getShippings() {
        shippingProgressBar.setVisibility(View.VISIBLE);
        ShippingAPIService apiService = new ShippingAPIService(context);
        apiService.getShippings(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                showLoader(false);
                divider.setVisibility(View.VISIBLE);
                // shippingsMap is emptied before it is refilled, so types missing from this
                // response no longer get tabs or sections.
                ArrayList<Shipping> list = (ArrayList<Shipping>) response.body();
                shippingsMap.clear();
                // With no shippings at all, a dialog offers to repeat the request or go back to
                // the shopping cart. The code below then runs with an empty map, so no tabs are
                // added and no section is shown.
                if (list.size() == 0) {
                    divider.setVisibility(View.GONE);
                    String title = checkoutLocalization.getShipping().getEmptyTitle();
                    String message = checkoutLocalization.getShipping().getEmptyMessage();
                    String goodsAction = checkoutLocalization.getShipping().getEmptyBag();
                    Dialoger.show(
                            context,
                            title,
                            message,
                            Dialoger.REPEAT_BUTTON,
                            goodsAction,
                            false,
                            () -> getShippings(),
                            OrderFormingFragment.this::runShoppingCart);
                } else {
                    for (Shipping shipping : list) {
                        if (shippingsMap.containsKey(shipping.getType()))
                            shippingsMap.get(shipping.getType()).add(shipping);
                        else
                            shippingsMap.put(shipping.getType(), new ArrayList<>(Collections.singletonList(shipping)));
                    }
                }
                shippingProgressBar.setVisibility(View.GONE);
                // Tabs and listeners are removed before rebuilding; otherwise each resume would
                // add another set of tabs and another selection listener.
                tabLayout.removeAllTabs();
                tabLayout.clearOnTabSelectedListeners();
                int colorAccent = ColorConverter.convertFromString(configuration.getColors().getOnWhite());
                tabLayout.setSelectedTabIndicatorColor(colorAccent);
                tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.usually_text_color), colorAccent);
                // The tab ripple uses the accent color with an alpha value of 15.
                tabLayout.setTabRippleColor(TransparentRippleColorStateList.Companion.setAlphaColorStateList(colorAccent, 15));
                Iterator<Map.Entry<Integer, ArrayList<Shipping>>> iterator = shippingsMap.entrySet().iterator();
                // Both choices are read once into locals. The setChosen calls below change
                // Settings but not these locals, so the later checks use the values from before
                // this response.
                Shipping chosen = settingsInstance.getChosenShipping();
                Shipping chosenCourier = settingsInstance.getChosenCourierShipping();
                // Several shipping types: tabs are built, at most one for points or transport and
                // one for couriers.
                if (shippingsMap.keySet().size() > 1) {
                    // With points present, the first tab holds them. If there are no couriers,
                    // that tab would be alone, so the tab bar and divider are hidden.
                    if (shippingsMap.containsKey(POINT)) {
                        if (!shippingsMap.containsKey(COURIER)) {
                            tabLayout.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                        }
                        ArrayList<Shipping> points = shippingsMap.get(POINT);
                        String text = checkoutLocalization.getShippingSwitch();
                        tabLayout.addTab(tabLayout.newTab().setText(text).setTag(points));
                        if (points != null) shippingsList.setShippingsList(points);
                        // With no stored choice the first point becomes the choice. A stored
                        // choice whose id is missing from the list but whose type matches is
                        // replaced by the first entry. For example, a stored id 7 with list ids
                        // [3,5] becomes 3, while a stored transport shipping is kept.
                        if (chosen == null) {
                            settingsInstance.setChosenShipping(shippingsList.getList().get(0));
                            setPoints();
                        } else {
                            if (shippingsList.size() > 0 && !checkChosenShipping(shippingsList.getList(), chosen.getId()) && Objects.equals(chosen.getType(), shippingsList.getList().get(0).getType()))
                                settingsInstance.setChosenShipping(shippingsList.getList().get(0));
                        }
                        // A tab added to an empty TabLayout becomes selected, so position 0 is
                        // normal here. The stored type then decides between the points and the
                        // transport section.
                        if (tabLayout.getSelectedTabPosition() == 0 && chosen != null) {
                            if (chosen.getType() == POINT) setPoints();
                            else setTransportCompanies();
                        }
                    }
                    if (shippingsMap.containsKey(COURIER)) {
                        // With couriers and transport companies but no points, the transport list
                        // gets the first tab. The couriers adapter is attached over the shared
                        // shippingsList, which the next lines refill with the couriers.
                        if (!shippingsMap.containsKey(POINT) && shippingsMap.containsKey(LOGISTIC)) {
                            String text = checkoutLocalization.getShippingSwitch();
                            ArrayList<Shipping> logistic = shippingsMap.get(LOGISTIC);
                            tabLayout.addTab(tabLayout.newTab().setText(text).setTag(logistic));
                            if (logistic != null) shippingsList.setShippingsList(logistic);
                            courierRv.setAdapter(initCouriersAdapter());
                            setTransportCompanies();
                        }
                        ArrayList<Shipping> couriers = shippingsMap.get(COURIER);
                        String text = checkoutLocalization.getCourierSwitch();
                        tabLayout.addTab(tabLayout.newTab().setText(text).setTag(couriers));
                        if (couriers != null) shippingsList.setShippingsList(couriers);
                        // A single courier needs no picker: the change button is hidden, and a
                        // stored courier of the same type missing from the list is replaced by the
                        // only entry. With several couriers the picker adapter is attached
                        // instead.
                        if (shippingsList.size() == 1) {
                            changeCourierButton.setVisibility(View.GONE);
                            if (chosenCourier != null) {
                                if (shippingsList.size() > 0 && !checkChosenShipping(shippingsList.getList(), chosenCourier.getId()) && Objects.equals(chosenCourier.getType(), shippingsList.getList().get(0).getType()))
                                    settingsInstance.setChosenCourierShipping(shippingsList.getList().get(0));
                            }
                        } else {
                            courierRv.setAdapter(initCouriersAdapter());
                        }
                    }
                    // Each tab's tag holds its list. Selecting a tab refills shippingsList and
                    // shows the section matching the type of the list's first entry. The points
                    // tab keeps an existing choice, and a lone courier is chosen automatically.
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            ArrayList<Shipping> list = (ArrayList<Shipping>) tab.getTag();
                            shippingsList.setShippingsList(list);
                            if (list != null && list.size() > 0) {
                                Shipping shipping = list.get(0);
                                switch (shipping.getType()) {
                                    case POINT: {
                                        couriersList.setVisibility(View.GONE);
                                        courier.setVisibility(View.GONE);
                                        if (settingsInstance.getChosenShipping() == null)
                                            settingsInstance.setChosenShipping(shipping);
                                        setPoints();
                                        break;
                                    }
                                    case COURIER: {
                                        if (shippingsList.size() == 1)
                                            settingsInstance.setChosenCourierShipping(shipping);
                                        checkAndSetStateMultipleCouriers();
                                        setCouriers();
                                        break;
                                    }
                                    case LOGISTIC:
                                        setTransportCompanies();
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // The tab whose first entry has the stored type is selected and its section
                    // shown explicitly. setShippingForAggregator then swaps the stored shipping
                    // for the fresh object with the same id. If no tab matches the type, nothing
                    // is selected here.
                    if (chosen != null) {
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                            ArrayList<Shipping> shippings = (ArrayList<Shipping>) tab.getTag();
                            Integer shippingType = shippings.get(0).getType();
                            if (Objects.equals(chosen.getType(), shippingType)) {
                                tab.select();
                                shippingsList.setShippingsList(shippings);
                                if (shippingType == POINT) setPoints();
                                else if (shippingType == COURIER) setCouriers();
                                if (shippingType == LOGISTIC) setTransportCompanies();
                                setShippingForAggregator(shippings);
                                break;
                            }
                        }
                    } else {
                        Log_d(LOG_TAG, " chosenShipping == null ");
                        // With no stored choice, the first tab is selected through a Handler after
                        // a 5 millisecond delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Objects.requireNonNull(tabLayout.getTabAt(0)).select();
                            }
                        }, 5);
                    }
                } else if (shippingsMap.keySet().size() == 1) {
                    tabLayout.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    Map.Entry<Integer, ArrayList<Shipping>> type = iterator.next();
                    ArrayList<Shipping> shippings = type.getValue();
                    Integer shippingType = type.getKey();
                    shippingsList.setShippingsList(shippings);
                    // Points use the same default and stale-choice rules as in the multi-type
                    // branch.
                    if (shippingType == POINT) {
                        if (chosen == null)
                            settingsInstance.setChosenShipping(shippingsList.getList().get(0));
                        else {
                            if (shippingsList.size() > 0 && !checkChosenShipping(shippingsList.getList(), chosen.getId()) && Objects.equals(chosen.getType(), shippingsList.getList().get(0).getType()))
                                settingsInstance.setChosenShipping(shippingsList.getList().get(0));
                        }
                        setPoints();
                    } else if (shippingType == COURIER) {
                        // Several couriers get the picker adapter. A lone courier is stored as the
                        // choice directly, so its form and prices appear without a click.
                        if (shippingsList.size() > 1) {
                            courierRv.setAdapter(initCouriersAdapter());
                        } else {
                            settingsInstance.setChosenCourierShipping(shippingsList.getShipping(0));
                        }
                        setCouriers();
                        checkAndSetStateMultipleCouriers();
                    } else if (shippingType == LOGISTIC) {
                        setTransportCompanies();
                    }
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                divider.setVisibility(View.GONE);
                shippingProgressBar.setVisibility(View.GONE);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getShippings();
                    }
                });
            }

            @Override
            public void onFailure() {
                divider.setVisibility(View.GONE);
                shippingProgressBar.setVisibility(View.GONE);
                showLoader(false);
            }
        });
    }

    /**
     * Linear search by id, using Integer.equals. For example, id 5 in a list with ids [3,5,8]
     * returns true, and id 9 returns false.
     */
    private boolean checkChosenShipping(ArrayList<Shipping> list, Integer id) {
        for (Shipping item : list) {
            if (item.getId().equals(id)) return true;
        }
        return false;
    }

    /**
     * Replaces the stored shipping with the list entry that has the same id, so the later display
     * uses the fresh server object. It is called only after a stored choice was found.
     */
    private void setShippingForAggregator(ArrayList<Shipping> list) {
        for (Shipping item : list)
            if (settingsInstance.getChosenShipping().getId().equals(item.getId()))
                settingsInstance.setChosenShipping(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        phoneResponder.initSpinnerAdapter();
        // Marks the order-forming step in the shared Lib0 state, as editProfileAndCreateOrder does
        // for profile editing.
        Lib0.step = MyConsts.ORDER_FORMING_STEP;
        Log_d(LOG_TAG, "onResume---001 ");
        bottomMenuVisible(false);
        appBarLayoutVisible(true);
        requireActivity().invalidateOptionsMenu();
        setToolbarTitle(checkoutLocalization.getTitle(), true, false, "", true);
        selectBottomMenu(3, 1);
        setMenuItem(true);
        // Shippings are requested on every resume, so changes made on the shippings screens are
        // picked up when the user returns.
        getShippings();
        // Inputs are cleared before checkUserState, so a signed user's profile values are written
        // back into the emptied fields.
        if (settingsInstance.isClearOrderFormingInputs()) {
            clearInputs();
        }
        checkUserState();
    }

    /**
     * clears all summary prices when shipping is null
     */
    private void clearCartPrices(Shipping shipping) {
        // Any non-null shipping leaves the amounts untouched. Calls such as
        // clearCartPrices(courier) therefore change nothing, and the old amounts stay until
        // getCartPrices answers.
        if (shipping == null) {
            taxAmount.setText("-");
            itemsCost.setText("-");
            deliveryCost.setText("-");
            discountAmount.setText("-");
            summaryCost.setText("-");
        }
    }

    /**
     * Asks the server for cart prices for the given shipping. The request includes an address
     * taken from the current courier form through getShippingInput. Error dialogs retry with the
     * same shipping, while a timeout only hides the spinner.
     */
    private void getCartPrices(Shipping shipping) {
        ShippingInput input = getShippingInput(shipping);
        ShippingPrice shippingPrice = new ShippingPrice();
        shippingPrice.setShipping(input);
        cartPriceProgressBar.setVisibility(View.VISIBLE);
        Log_d(LOG_TAG, "shippingPrice " + shippingPrice);
        ShoppingCarAPIService service = new ShoppingCarAPIService(context);
        service.getPrice(shippingPrice, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                // Exceptions while showing the prices are printed and swallowed. The amounts may
                // then stay partly updated, but the screen keeps working.
                try {
                    cartPriceProgressBar.setVisibility(View.GONE);
                    Prices price = (Prices) response.body();
                    if (price != null) {
                        // The prices are stored in Settings as well as shown, so other screens can
                        // read the latest totals.
                        settingsInstance.setPrices(price);
                        String itemsPrice = price.getItemsPrice();
                        String deliveryPrice = price.getDeliveryPrice();
                        String discountPrice = price.getDiscountPrice();
                        String taxPrice = price.getTaxPrice();
                        String totalPrice = price.getTotalPrice();
                        // The tax row is shown only when the server sends a tax price; otherwise
                        // the whole group is hidden.
                        if (taxPrice != null) {
                            taxAmount.setText(price.getTaxPrice());
                            taxGroup.setVisibility(View.VISIBLE);
                        } else {
                            taxGroup.setVisibility(View.GONE);
                        }
                        itemsCost.setText(itemsPrice);
                        deliveryCost.setText(deliveryPrice);
                        if (discount != null) discountAmount.setText(discountPrice);
                        summaryCost.setText(totalPrice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                cartPriceProgressBar.setVisibility(View.GONE);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getCartPrices(shipping);
                    }
                });
            }

            @Override
            public void onFailure() {
                cartPriceProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the shipping part of a request. The address always comes from createAddress and the
     * id from the shipping. For a transport shipping with a chosen transport address, the id
     * becomes the selected company's id and postalAddressId the shipping's id. For example,
     * shipping 40 with company 12 gives id 12 and postalAddressId 40.
     */
    private ShippingInput getShippingInput(Shipping shipping) {
        ShippingInput input = new ShippingInput();
        input.setAddress(createAddress());
        input.setId(shipping.getId());
        try {
            if (shipping.getType() == LOGISTIC && shippingSettings.getChosenTransportAddress() != null) {
                input.setId(Objects.requireNonNull(Objects.requireNonNull(shippingSettings.getChosenTransportAddress()).getSelectedTransportCompany()).getId());
                input.setPostalAddressId(shipping.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Shipping primaryShipping = shippingSettings.getCompanyShippings().get(0);
            settingsInstance.setChosenShipping(primaryShipping);
            input.setAddress(createAddress());
            input.setId(primaryShipping.getId());
        }

        return input;
    }

    /**
     * Fills the customer block for the current sign-in state, starting with cleared error
     * messages. For signed users, profile values are written in and non-empty names and phone are
     * locked. For users who are not signed in, only the email's visibility and hint and the info
     * message are set.
     */
    private void checkUserState() {
        clearInputsError();
        String codeHint = localization.getProfile().getEmail();
        if (settingsInstance.isSigned()) {
            infoMessage.setVisibility(View.GONE);
            UserProfile userProfile = settingsInstance.getUserProfile();
            String lastName = userProfile.getLastName();
            surname.setText(lastName);
            String firstName = userProfile.getFirstName();
            name.setText(firstName);
            String phoneNumber = userProfile.getPhone();
            phoneResponder.setNumber(phoneNumber);
            // Non-empty profile names become read-only: input type NULL blocks typing and
            // disabling greys them out.
            if (!userProfile.getLastName().isEmpty()) {
                surname.setInputType(InputType.TYPE_NULL);
                surname.setEnabled(false);
            }
            if (!userProfile.getFirstName().isEmpty()) {
                name.setInputType(InputType.TYPE_NULL);
                name.setEnabled(false);
            }
            // The phone is editable only when the profile has none. For example, an empty phone
            // enables both the country spinner and the input, while "79990000000" disables both.
            boolean enabledSpinner = phoneNumber.isEmpty();
            phoneResponder.setEnabledSpinner(enabledSpinner);
            phoneResponder.getInput().setEnabled(enabledSpinner);
            if (!enabledSpinner) phoneResponder.getInput().setInputType(InputType.TYPE_NULL);
            // When the phone may be edited, the info message appears only while no phone is known.
            // When it may not, an empty phone hides the whole phone view, and isValidUserInput
            // then skips validating it.
            if (!configuration.isNotEditablePhone()) {
                if (enabledSpinner) infoMessage.setVisibility(View.VISIBLE);
            } else {
                if (enabledSpinner) phoneResponder.setVisibility(View.GONE);
            }
            // The saved email fills the field, shown or not, so an unchanged profile is not sent
            // for editing. A required email is shown with a "*" hint, and it is editable only
            // while the profile has no email.
            String savedEmail = settingsInstance.getUserProfile().getEmail();
            boolean emailEmpty = TextUtils.isEmpty(savedEmail);
            if (!emailEmpty) formingEmailEt.setText(savedEmail);
            if (isEmailRequired()) {
                formingEmailLayout.setVisibility(View.VISIBLE);
                formingEmailEt.setEnabled(emailEmpty);
                codeHint = codeHint + "*";
            }
            formingEmailLayout.setHint(codeHint);
        } else {
            if (isEmailRequired()) {
                formingEmailLayout.setVisibility(View.VISIBLE);
                codeHint = codeHint + "*";
            }
            formingEmailLayout.setHint(codeHint);
            infoMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * when a couriers tab is selected: shows the chosen courier and its address form
     */
    private void setCouriers() {
        shippingCase = MyConsts.COURIER_CASE;
        boolean hasCouriers = shippingsList.size() > 1;
        Shipping courier = settingsInstance.getChosenCourierShipping();
        chooseAnotherShippingBtn.setText(checkoutLocalization.getChangeCourier());
        changeCourierButton.setText(checkoutLocalization.getChangeCourier());
        Log_d(LOG_TAG, "setCouriers");
        if (hasCouriers) clearCartPrices(null);
        checkAndSetStateMultipleCouriers();
        if (courier != null) {
            if (courier.getType() == COURIER) {
                Log_d(LOG_TAG, "setCouriers shipping " + courier);
                // Region and zip fields appear only when the chosen courier requires them;
                // createAddress and isValid both skip hidden fields.
                if (courier.getIsRegionRequired()) {
                    courierAreaLayout.setHint(checkoutLocalization.getCourier().getState());
                    courierAreaLayout.setVisibility(View.VISIBLE);
                } else {
                    courierAreaLayout.setVisibility(View.GONE);
                }
                Courier courierLocalization = checkoutLocalization.getCourier();
                courierCityLayout.setHint(courierLocalization.getCity());
                courierStreetLayout.setHint(courierLocalization.getStreet());
                if (courier.getIsIndexRequired()) {
                    courierIndexLayout.setVisibility(View.VISIBLE);
                    courierIndexLayout.setHint(courierLocalization.getZipCode());
                } else {
                    courierIndexLayout.setVisibility(View.GONE);
                }
                courierHouseLayout.setHint(courierLocalization.getHouse());
                courierAppartmentLayout.setHint(courierLocalization.getFlat());
                // The localized cost template has "$cost" replaced by the courier's price. For
                // example, "Delivery $cost" with price "300" becomes "Delivery 300".
                String price = courierLocalization.getCost_().replace("$cost", courier.getPrice());
                courierCost.setText(price);
                // A courier that carries its own city hides the city field, so that field is
                // neither validated nor sent.
                if (!TextUtils.isEmpty(courier.getCity())) {
                    courierCityLayout.setVisibility(View.GONE);
                } else {
                    courierCityLayout.setVisibility(View.VISIBLE);
                }
                courierTitle.setText(courier.getTitle());
                clearCartPrices(courier);
                getCartPrices(courier);
            }
        }
    }

    /**
     * More than one courier: the change button is visible, and the picker is shown until a courier
     * is chosen, after which the form replaces it. One courier or none: the form is shown and the
     * picker and change button are hidden. The points container is hidden in every case.
     */
    private void checkAndSetStateMultipleCouriers() {
        if (shippingsList.size() > 1) {
            courier.setVisibility(View.GONE);
            couriersList.setVisibility(View.VISIBLE);
            changeCourierButton.setVisibility(View.VISIBLE);
            if (settingsInstance.getChosenCourierShipping() != null) {
                courier.setVisibility(View.VISIBLE);
                couriersList.setVisibility(View.GONE);
            }
        } else {
            courier.setVisibility(View.VISIBLE);
            couriersList.setVisibility(View.GONE);
            changeCourierButton.setVisibility(View.GONE);
        }
        points.setVisibility(View.GONE);
    }

    /**
     * when a points tab is selected: shows the chosen pickup point
     */
    private void setPoints() {
        // Sets case 201 and enables the change button. The shipping view is filled only when the
        // current list is not empty and a shipping is chosen. The points container is made visible
        // either way.
        shippingCase = MyConsts.POINT_CASE;
        chooseAnotherShippingBtn.setEnabled(true);
        Shipping chosenShipping = settingsInstance.getChosenShipping();
        Log_d(LOG_TAG, "setPoints chosenShipping " + chosenShipping);
        Log_d(LOG_TAG, "setPoints shippingsList.size()() " + shippingsList.size());

        if (shippingsList.size() > 0 && chosenShipping != null) {
            String title = checkoutLocalization.getShippingTitle();
            addressName.setText(title);

            boolean showMap = isShowOnMap();

            clearCartPrices(chosenShipping);
            shippingView.setVisibility(View.VISIBLE);
            /* if showMap - show the element of design (mapContainer) */
            shippingView.setShipping(chosenShipping, showMap, true);
            getCartPrices(chosenShipping);
            // The click handler is attached only when the map area is visible. It sets the shared
            // display type and the shipping tab item, 1 for transport and 0 otherwise, plus the
            // shipping to focus on the map, then opens the shippings screen.
            if (shippingView.mapContainer.getVisibility() == View.VISIBLE) {
                // Opens the shippings screen for the chosen shipping
                shippingView.mapContainer.setOnClickListener(view -> {
                    Log_d(LOG_TAG, "mapContainer click chosenShipping.getType() " + chosenShipping.getType());
                    viewModel.getDisplayType().setValue(true);
                    try {
                        if (chosenShipping.getType() == LOGISTIC) {
                            shippingSettings.setCurrrentTabItem(1);
                            shippingSettings.setChosenMapTransportShipping(chosenShipping);
                        } else {
                            shippingSettings.setCurrrentTabItem(0);
                            shippingSettings.setChosenMapShipping(chosenShipping);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        shippingSettings.setCurrrentTabItem(0);
                    }

                    runShippingsFragments(true);
                });
            }
            shippingView.chooseShippingBtn.setVisibility(View.GONE);
            chooseAnotherShippingBtn.setText(anotherShippingBtnText);
            // Choosing another option makes sense when transport companies exist or there is more
            // than one pickup point, so the button is hidden otherwise.
            chooseAnotherShippingBtn.setVisibility(shippingsMap.get(LOGISTIC) != null || shippingsMap.get(POINT).size() > 1 ? View.VISIBLE : View.GONE);
        }
        points.setVisibility(View.VISIBLE);
    }

    /**
     * when a carriers tab is selected: shows the chosen transport company shipping
     */
    private void setTransportCompanies() {
        // Sets case 202 and reuses the points container for the transport display, hiding both
        // courier views. A transport choice is shown with its prices; anything else leaves only a
        // choose button.
        Shipping shipping = settingsInstance.getChosenShipping();
        shippingCase = MyConsts.LOGISTIC_CASE;
        points.setVisibility(View.VISIBLE);
        courier.setVisibility(View.GONE);
        couriersList.setVisibility(View.GONE);
        chooseAnotherShippingBtn.setEnabled(true);
        chooseAnotherShippingBtn.setVisibility(View.VISIBLE);
        chooseAnotherShippingBtn.setText(anotherShippingBtnText);

        // Does nothing when a shipping is chosen; amounts reset only when the stored shipping is
        // null.
        clearCartPrices(shipping);


        if (shipping != null && shipping.getType() == LOGISTIC) {
            String title = checkoutLocalization.getShippingTitle();
            addressName.setText(title);

            chooseAnotherShippingBtn.setText(anotherShippingBtnText);

            // Unlike setPoints, the map click handler is attached whether or not the map area is
            // visible. In this branch the shipping is a transport one, so a click takes the first
            // path and sets tab item 1.
            shippingView.mapContainer.setOnClickListener(view -> {
                Log_d(LOG_TAG, "mapContainer click chosenShipping.getType() " + shipping.getType());
                viewModel.getDisplayType().setValue(true);
                try {
                    if (shipping.getType() == LOGISTIC) {
                        shippingSettings.setCurrrentTabItem(1);
                        shippingSettings.setChosenMapTransportShipping(shipping);
                    } else {
                        shippingSettings.setCurrrentTabItem(0);
                        shippingSettings.setChosenMapShipping(shipping);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shippingSettings.setCurrrentTabItem(0);
                }

                runShippingsFragments(true);
            });
            boolean showMap = isShowOnMap();
            shippingView.setShipping(shipping, showMap, true);
            shippingView.chooseShippingBtn.setVisibility(View.GONE);
            getCartPrices(shipping);
            shippingView.setVisibility(View.VISIBLE);
        } else {
            // Without a transport choice, the title is hidden and the button invites the user to
            // choose a shipping.
            addressName.setVisibility(View.GONE);
            chooseAnotherShippingBtn.setText(selectShippingBtnText);
            chooseAnotherShippingBtn.setVisibility(View.VISIBLE);
            shippingView.setVisibility(View.GONE);
        }

    }

    /**
     * The map is shown only when a Yandex Maps API key is configured and non-empty. Any exception
     * while reading the configuration chain counts as no map.
     */
    private boolean isShowOnMap() {
        try {
            return !TextUtils.isEmpty(configuration.getMaps().getYandex().getApiKey());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Email is validated only while visible and enabled, and phone only while visible with an
     * enabled input, so locked profile values are not checked again. Because of the &&
     * short-circuit, courier fields are checked only after the customer fields pass.
     */
    private boolean isValidUserInput() {
        TextInputEditText email = formingEmailLayout.getVisibility() == View.VISIBLE && formingEmailEt.isEnabled() ? formingEmailEt : null;
        PhoneResponderView phone = phoneResponder.getVisibility() == View.VISIBLE && phoneResponder.getInput().isEnabled() ? phoneResponder : null;
        return FieldsValidator.Companion.validate(name, surname, email, null, phone) && isValidCourierInput();
    }

    /**
     * Courier fields are validated only in case 200. Every field is checked even after a failure,
     * so each empty visible field shows its own error in one pass. A missing courier choice fails
     * the check and scrolls to the top.
     */
    private boolean isValidCourierInput() {
        boolean isValid = true;
        if (shippingCase == MyConsts.COURIER_CASE) {
            String area = courierArea.getText().toString();
            String city = courierCity.getText().toString();
            String index = courierIndex.getText().toString();
            String street = courierStreet.getText().toString();
            String house = courierHouse.getText().toString();
            String appartment = courierAppartment.getText().toString();
            if (settingsInstance.getChosenCourierShipping() == null) {
                isValid = false;
                view.scrollTo(0, 0);
            }
            if (!isValid(area, courierAreaLayout, courierArea)) isValid = false;
            if (!isValid(city, courierCityLayout, courierCity)) isValid = false;
            if (!isValid(appartment, courierAppartmentLayout, courierAppartment)) isValid = false;
            if (!isValid(street, courierStreetLayout, courierStreet)) isValid = false;
            if (!isValid(house, courierHouseLayout, courierHouse)) isValid = false;
            if (!isValid(index, courierIndexLayout, courierIndex)) isValid = false;
        }
        return isValid;
    }

    /**
     * Hidden fields always pass. A visible field whose trimmed value is empty fails: for example "
     * " trims to "", which sets the bad-fields error on the edit text and scrolls the form to the
     * top. A filled field clears its layout error.
     */
    private boolean isValid(String fieldValue, TextInputLayout fieldLayout, TextInputEditText fieldEt) {
        if (fieldLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(fieldValue.trim())) {
                fieldEt.setError(configuration.getLocalization().getErrors().getBadFields());
                view.scrollTo(0, 0);
                return false;
            } else fieldLayout.setError(null);
        }
        return true;
    }

    /**
     * Uses the root view's window token, so it needs onCreateView to have run.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The first parameter is ignored; every message is logged under LOG_TAG and prefixed with it.
     */
    void Log_d(String message, String messageString) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + messageString);
    }
}
