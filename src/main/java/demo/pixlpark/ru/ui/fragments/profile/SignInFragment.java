/*
 * Drives a sign-in screen where the user signs in either by phone, requesting an SMS code and
 * moving on to a confirmation screen, or by email and password, storing the returned user token,
 * loading the profile and opening the profile screen. onCreateView reads configuration,
 * localization, colors and the stored token from the Settings singleton and styles the views.
 * onViewCreated then gets the API service and picks the starting mode, and a toggle link switches
 * between the phone and email includes. profileAPIService is only assigned in onViewCreated, so no
 * request can run before then. onResume and onPause both wipe the email inputs, and onStop
 * persists settings through SettingsKeeper.
 */
package demo.pixlpark.ru.ui.fragments.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.config.AuthSettings;
import demo.pixlpark.mylibrary.models.config.Colors;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.config.localization.Errors;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.ProfileAPIService;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.databinding.ProfileSignInFragmentBinding;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.FieldsValidator;
import demo.pixlpark.ru.utils.SettingsKeeper;
import demo.pixlpark.ru.utils.colorUtils.ColorConverter;

import java.util.Objects;

import retrofit2.Response;

public class SignInFragment extends BaseFragment {

    private final String LOG_TAG = getClass().getSimpleName();

    private ProfileSignInFragmentBinding binding;
    private ConstraintLayout view;

    /**
     * Current mode: true shows the phone include and sends an SMS request, false shows email and
     * password; the initial true is replaced in onViewCreated by the configured default.
     */
    private boolean isPhone = true;

    private Settings settings;
    private Configuration configuration;
    private Localization localization;
    private Errors errors;
    private Colors colors;
    /**
     * Token read from Settings when the view is created; sent as the anonymous token with either
     * request, and created on demand after a successful email sign-in if it was null.
     */
    private UserToken userToken;

    private Context context;
    private PhoneResponderView phoneResponder;
    private UserProfile userProfile;
    /**
     * Stays null until onViewCreated, so every request method depends on that callback having run
     * first.
     */
    private ProfileAPIService profileAPIService;

    public SignInFragment() {
    }

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept from onCreate because hideKeyboard uses this field rather than the context passed
        // to showKeyboard.
        this.context = getContext();
        fragmentId = MyConsts.SIGN_IN_FRAGMENT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // the root is cast to ConstraintLayout because setConstraintSet clones constraints from
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_sign_in_fragment, container, false);
        view = (ConstraintLayout) binding.getRoot();

        settings = Settings.getInstance();

        configuration = settings.getConfiguration();
        localization = configuration.getLocalization();
        errors = localization.getErrors();
        colors = configuration.getColors();
        userToken = settings.getUserToken();

        phoneResponder = binding.signInPhoneInclude.signInPhoneResponder;

        // Button text set here is overwritten in onViewCreated by determineSignInMethod, which
        // picks labels per mode.
        tuneEmailEdittext();

        tunePhoneLayout();

        tuneSignInUpButtons();

        return view;
    }

    private void tunePhoneLayout() {
        String confirm = localization.getProfile().getConfirmLabel();
        binding.signInPhoneInclude.phoneDescription.setText(confirm);
    }

    private void tuneEmailEdittext() {
        String mail = localization.getProfile().getEmail();
        binding.signInEmailInclude.mailInLayout.setHint(mail);
        binding.signInEmailInclude.mailInLayout.setError(null);

        String password = localization.getProfile().getPassword();
        binding.signInEmailInclude.passwordInLayout.setHint(password);
        binding.signInEmailInclude.passwordInLayout.setError(null);
    }

    private void tuneSignInUpButtons() {
        int colorText = ColorConverter.convertFromString(colors.getOnWhite());
        binding.signInPhoneOrEmail.setTextColor(colorText);
        int colorAccent = ColorConverter.convertFromString(colors.getFilled());
        binding.signInBtn.getBackground().setTint(colorAccent);
        String signIn = localization.getProfile().getAuth();
        binding.signInBtn.setText(signIn);

        binding.signUpTv.setTextColor(colorAccent);

        // The compound assignment flips the field and passes the new value, so a tap while in
        // phone mode stores false and switches to the email layout.
        binding.signInPhoneOrEmail.setOnClickListener(v -> determineSignInMethod(isPhone ^= true));

        binding.signUpTv.setTypeface(null, Typeface.BOLD);
        String signUp = localization.getProfile().getRegister();
        binding.signUpTv.setText(signUp);
        binding.signUpTv.setOnClickListener(v -> runSignUpFragment());

        // The field binding is passed in; inside checkAndSignIn the parameter shadows the field
        // but refers to the same object.
        binding.signInBtn.setOnClickListener(v -> checkAndSignIn(binding));
    }

    private void checkAndSignIn(ProfileSignInFragmentBinding binding) {
        boolean isCorrectData;
        if (isPhone) {
            // Only the phone responder is handed to the validator and the other slots are null, so
            // only the phone number is checked in this mode.
            isCorrectData = FieldsValidator.Companion.validate(null, null, null, null, binding.signInPhoneInclude.signInPhoneResponder);
            if (isCorrectData) getValidDataAndRequestSmsCode();
        } else {
            // In email mode only the email and password fields are supplied; the request is sent
            // only when validation returns true.
            isCorrectData = FieldsValidator.Companion.validate(null, null, binding.signInEmailInclude.mailIn, binding.signInEmailInclude.passwordIn, null);
            if (isCorrectData) getValidDataAndSignInByEmail();
        }
    }

    private void getValidDataAndSignInByEmail() {
        String email = binding.signInEmailInclude.mailIn.getText().toString();
        String password = binding.signInEmailInclude.passwordIn.getText().toString();
        City city = settings.getCity();
        // -1 is sent as the city id when the user has not chosen a city.
        int cityId = city == null ? -1 : city.getId().intValue();
        SignInUpSender signInUpSender = new SignInUpSender(email, password, cityId);
        // The anonymous token is attached only when one exists, while the device token is always
        // set from whatever Settings holds.
        if (userToken != null) signInUpSender.setAnonymousToken(userToken.getUserToken());
        signInUpSender.setDeviceToken(settings.getFirebaseToken());
        signInEmail(signInUpSender);
    }

    private void getValidDataAndRequestSmsCode() {
        // Only the digits of the phone entry are sent, without formatting characters.
        String phone = phoneResponder.getOnlyNumbers();
        City city = settings.getCity();
        int cityId = city == null ? -1 : city.getId().intValue();
        SignInUpSender smsSender = new SignInUpSender(phone, cityId);
        if (userToken != null) smsSender.setAnonymousToken(userToken.getUserToken());
        smsSender.setDeviceToken(settings.getFirebaseToken());
        requestSMSCode(smsSender);
    }

    /**
     * Last step of email sign-in: on success it marks the user as signed, stores the profile and
     * navigates, leaving the loader shown by signInEmail in place. The error dialog's OK and the
     * timeout dialog's repeat both call getProfile again.
     */
    private void getProfile() {
        profileAPIService.getProfile(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                userProfile = (UserProfile) response.body();
                Settings.getInstance().setSigned(true);
                Settings.getInstance().setUserProfile(userProfile);
                runProfileFragment();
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
                binding.signInBtn.setEnabled(true);
                Dialoger.show(requireActivity(), Dialoger.TITLE_TIMEOUT_ERROR, Dialoger.MESSAGE_TIMEOUT_ERROR,
                        Dialoger.REPEAT_BUTTON, Dialoger.CANCEL_BUTTON, false, () -> SignInFragment.this.getProfile());
            }
        });
    }

    /**
     * Sends the phone sign-in request with the loader shown. A successful response whose isSuccess
     * flag is true passes the same sender and the returned security stamp to the confirmation
     * screen; a false flag shows an SMS error dialog instead. HTTP errors and failures offer a
     * retry that resends the same sender.
     */
    private void requestSMSCode(SignInUpSender signInUpSender) {
        showLoader(true);
        profileAPIService.requestSMSCode(signInUpSender, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                showLoader(false);
                SMSCodeResponse smsCodeResponse = (SMSCodeResponse) response.body();
                if (smsCodeResponse.isSuccess()) {
                    String securityStamp = smsCodeResponse.getSecurityStamp();
                    runConfirmationFragment(signInUpSender, null, securityStamp);
                } else {
                    Dialoger.showSMSErrorDialog(getActivity(), smsCodeResponse, null);
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(requireActivity(), errorResponse.getCode(), errorResponse.getError(),
                        () -> SignInFragment.this.requestSMSCode(signInUpSender));
            }

            @Override
            public void onFailure() {
                showLoader(false);
                Dialoger.show(requireActivity(), Dialoger.TITLE_TIMEOUT_ERROR, Dialoger.MESSAGE_TIMEOUT_ERROR,
                        Dialoger.REPEAT_BUTTON, Dialoger.CANCEL_BUTTON, false, () -> SignInFragment.this.requestSMSCode(signInUpSender));
            }
        });
    }

    /**
     * Email sign-in: the button is disabled while the request is in flight so it cannot be
     * submitted twice, and every path that does not go on to getProfile re-enables it and hides
     * the loader.
     */
    private void signInEmail(SignInUpSender signInUpSender) {
        showLoader(true);
        binding.signInBtn.setEnabled(false);
        profileAPIService.signInUp(signInUpSender, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                SignInUpResponse signInUpResponse = (SignInUpResponse) response.body();
                if (signInUpResponse.isSuccess()) {
                    // When no token exists, one new object is both handed to Settings and kept in
                    // the field before its token string is set below.
                    if (userToken == null) settings.setUserToken(userToken = new UserToken());
                    userToken.setUserToken(signInUpResponse.getUserToken());
                    // The loader and disabled button are left as they are, since getProfile
                    // continues the same sign-in flow.
                    getProfile();
                } else {
                    Dialoger.showEmailErrorDialog(getActivity(), signInUpResponse, null);
                    showLoader(false);
                    binding.signInBtn.setEnabled(true);
                }
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                binding.signInBtn.setEnabled(true);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        // Retrying from the error dialog resends the same sender, which shows the
                        // loader and disables the button again.
                        signInEmail(signInUpSender);
                    }
                });
            }

            @Override
            public void onFailure() {
                showLoader(false);
                binding.signInBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileAPIService = ProfileAPIService.getInstance(requireContext());
        // The configured default decides the first mode shown; the toggle link changes it
        // afterwards.
        isPhone = isPhone();
        determineSignInMethod(isPhone);
    }

    /**
     * With no auth settings, phone mode is the default. Otherwise only a default sign-in value of
     * exactly "phone" gives true, so a null or "email" value starts in email mode.
     */
    private boolean isPhone() {
        AuthSettings authSettings = configuration.getAuthSettings();
        if (authSettings != null) {
            String defaultSignIn = authSettings.getDefaultSignIn();
            return "phone".equals(defaultSignIn);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Email and password are cleared whenever the screen comes back to the foreground, as well
        // as on pause.
        clearInputs();
        Log.d(LOG_TAG, "onResume---001 ");
        bottomMenuVisible(false);
        appBarLayoutVisible(true);
        // The options menu is rebuilt so it matches this screen's toolbar and menu item settings.
        getActivity().invalidateOptionsMenu();
        String title = localization.getProfile().getAuthTitle();
        setToolbarTitle(title, true, false, "", true);
        setMenuItem(true);
    }

    private void clearInputs() {
        // requireNonNull throws if the field returns no Editable, instead of failing later on
        // clear().
        Objects.requireNonNull(binding.signInEmailInclude.passwordIn.getText()).clear();
        binding.signInEmailInclude.passwordIn.setError(null);
        Objects.requireNonNull(binding.signInEmailInclude.mailIn.getText()).clear();
        binding.signInEmailInclude.mailIn.setError(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persists the Settings state, including any token or signed flag set during sign-in,
        // whenever the screen stops.
        SettingsKeeper.save(getContext());
    }


    /**
     * Swaps which include is visible, re-anchors the phone responder under the visible include,
     * and focuses the first field. The toggle text always offers the other method, and the main
     * button reads "next" in phone mode because the SMS step follows, or the auth label in email
     * mode.
     */
    private void determineSignInMethod(boolean isPhone) {
        if (isPhone) {
            binding.signInEmailInclude.getRoot().setVisibility(View.GONE);
            binding.signInPhoneInclude.getRoot().setVisibility(View.VISIBLE);
            setConstraintSet(R.id.sign_in_phone_include);
            binding.signInPhoneInclude.signInPhoneResponder.requestFocus();
            // showKeyboard targets whatever view now has focus, so it must run after requestFocus.
            showKeyboard(getContext().getApplicationContext());
            String viaEmail = localization.getProfile().getEnterViaEmail();
            binding.signInPhoneOrEmail.setText(viaEmail);
            String next = localization.getProfile().getNext();
            binding.signInBtn.setText(next);
        } else {
            binding.signInEmailInclude.getRoot().setVisibility(View.VISIBLE);
            binding.signInPhoneInclude.getRoot().setVisibility(View.GONE);
            binding.signInEmailInclude.mailIn.requestFocus();
            showKeyboard(getContext().getApplicationContext());
            setConstraintSet(R.id.sign_in_email_include);
            String viaPhone = localization.getProfile().getEnterViaPhone();
            binding.signInPhoneOrEmail.setText(viaPhone);
            String signIn = localization.getProfile().getAuth();
            binding.signInBtn.setText(signIn);
        }
    }

    // Anchors the phone responder view below the given include and aligns it horizontally with it
    private void setConstraintSet(int layout) {
        ConstraintSet set = new ConstraintSet();
        // Cloning starts from the layout's current constraints, so only the three connections
        // below change when applied.
        set.clone(view);
        // getDimension returns pixels as a float, and the cast truncates it to a whole number for
        // the margins.
        int MARGIN = (int) getResources().getDimension(R.dimen._8sdp);
        set.connect(R.id.sign_in_phone_responder, ConstraintSet.RIGHT, layout, ConstraintSet.RIGHT, MARGIN);
        set.connect(R.id.sign_in_phone_responder, ConstraintSet.LEFT, layout, ConstraintSet.LEFT, MARGIN);
        set.connect(R.id.sign_in_phone_responder, ConstraintSet.TOP, layout, ConstraintSet.BOTTOM, MARGIN);
        set.applyTo(view);
    }


    public void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = view.findFocus();
        // Nothing happens when no view in the layout has focus; posting defers the request until
        // the focused view has been processed by its message queue.
        if (focused != null) focused.post(() -> imm.showSoftInput(focused, InputMethodManager.SHOW_FORCED));
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The root's window token identifies which window's keyboard to hide; flag 0 requests no
        // special behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogMy.d(LOG_TAG, "LOG_TAG onPause");
        // The loader is hidden on pause so it is not still showing when the user returns.
        showLoader(false);
        clearInputs();
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden again as the view is torn down, in case it reopened after
        // onPause.
        hideKeyboard();
    }

    /**
     * Writes to the log under this class's tag, with the tag also prefixed to the message text.
     */
    void Log_d(String TAG, String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);
    }
}
