/*
 * Lets the user edit their first name, last name, email and phone, filling the fields from the
 * stored user profile each time the screen resumes. The confirm button checks the fields and sends
 * a SignInUpSender through ProfileAPIService. On success it either reloads the profile and calls
 * runProfileFragment, or opens the confirmation step with the returned security stamp. Server-side
 * errors are turned into localized text and shown in a snackbar that stays until tapped. While a
 * request runs, the button is disabled and the loader is shown, and every callback undoes both.
 */
package demo.pixlpark.ru.ui.fragments.profile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputEditText;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.profile.ProfileEditingResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.ProfileAPIService;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.databinding.ProfileEditingFragmentBinding;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.FieldsValidator;
import demo.pixlpark.ru.utils.SettingsKeeper;
import demo.pixlpark.ru.utils.colorUtils.ColorConverter;
import demo.pixlpark.ru.utils.phoneConverter.PhoneConverter;

import java.util.Objects;

import retrofit2.Response;

public class ProfileEditingFragment extends BaseFragment {

    /**
     * Built from the runtime class, so a subclass would log under its own simple name.
     */
    private final String LOG_TAG = this.getClass().getSimpleName();
    /**
     * Captured in onCreate and used by the API service, the keyboard helper and the timeout
     * dialog.
     */
    private Context context;
    private ProfileEditingFragmentBinding binding;
    private ProfileAPIService profileAPIService;
    /**
     * Holds the most recent warning so hideSnackBar and the message tap can dismiss it; it stays
     * null until the first warning is shown.
     */
    private Snackbar snackbar;
    /**
     * Root of the inflated layout, whose window token hideKeyboard needs.
     */
    private View view;

    public static ProfileEditingFragment newInstance() {
        return new ProfileEditingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        profileAPIService = new ProfileAPIService(context);
        // Sets the screen identifier inherited from BaseFragment.
        fragmentId=MyConsts.PROFILE_EDITING_FRAGMENT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment machinery.
        binding = ProfileEditingFragmentBinding.inflate(inflater, container, false);
        view = binding.getRoot();



        // Hints come from the runtime localization rather than the layout, so they follow the
        // configured language.
        binding.editingSurnameLayout.setHint(Settings.getLocalization().getProfile().getLastName());
        binding.editingNameLayout.setHint(Settings.getLocalization().getProfile().getFirstName());
        binding.editingEmailLayout.setHint(Settings.getLocalization().getProfile().getEmail());


        // The configured fill colour string is converted once and used to tint the confirm button
        // background.
        int fillColor = ColorConverter.convertFromString(Settings.getInstance().getConfiguration().getColors().getFilled());
        String confirmEditing =Settings.getInstance().getLocalization().getProfile().getConfirmEdit();
        binding.confirmButton.setText(confirmEditing);
        binding.confirmButton.getBackground().setTint(fillColor);

        binding.confirmButton.setOnClickListener(view -> {
            String phone = binding.editingPhoneResponder.getValidPhoneNumber();
            // Objects.toString maps null editor text to an empty string before trimming, so the
            // sender never gets null names or email.
            String name = Objects.toString(binding.nameEditing.getText(), "").trim();
            String lastName = Objects.toString(binding.surnameEditing.getText(), "").trim();
            String email = Objects.toString(binding.emailEditing.getText(), "").trim();

            // Phone is validated only when it is shown and editable
            PhoneResponderView phoneResponderView = binding.editingPhoneResponder.getVisibility() == View.VISIBLE &&
                    binding.editingPhoneResponder.getInput().isEnabled() ? binding.editingPhoneResponder : null;

            // An empty email is skipped unless the configuration requires it
            TextInputEditText emailTextView = binding.emailEditing.getText().toString().isEmpty() &&
                    !Settings.configuration().getAuthSettings().isEmailRequired() ? null : binding.emailEditing;

            // Fields passed as null are not validated, and the fourth slot is always null here.
            // For example, with an empty email and email not required, null is passed and
            // validation passes, but an empty email is still sent.
            if (FieldsValidator.Companion.validate(binding.nameEditing, binding.surnameEditing, emailTextView, null, phoneResponderView)) {
                SignInUpSender signInUpSender = new SignInUpSender();
                signInUpSender.setFirstName(name);
                signInUpSender.setLastName(lastName);
                signInUpSender.setPhone(phone);
                signInUpSender.setEmail(email);
                // The photolab id is taken from the currently selected city.
                signInUpSender.setPhotolabId(Settings.getInstance().getCity().getId());
                editProfile(signInUpSender);
            }
        });

        return view;
    }

    /**
     * Runs from onResume, so the fields are reset to the stored profile on each resume and replace
     * any text typed before the pause. The spinner is enabled first and only then disabled for a
     * non-editable phone. An empty, non-editable phone is hidden, and the click handler then
     * leaves it out of validation.
     */
    private void setUserData() {
        UserProfile userProfile = Settings.getInstance().getUserProfile();
        String phone = userProfile.getPhone();

        binding.editingPhoneResponder.setNumber(phone);
        binding.editingPhoneResponder.setEnabledSpinner(true);
        if (Settings.configuration().isNotEditablePhone()) {
            binding.editingPhoneResponder.setEnabledSpinner(false);
            binding.editingPhoneResponder.getInput().setEnabled(false);
            if (phone.isEmpty()) {
                binding.editingPhoneResponder.setVisibility(View.GONE);
            }
        }
        binding.surnameEditing.setText(userProfile.getLastName());
        binding.nameEditing.setText(userProfile.getFirstName());
        binding.emailEditing.setText(userProfile.getEmail());
    }

    private void editProfile(SignInUpSender signInUpSender) {

        // Disabling the button blocks a second submit while this one runs.
        showLoader(true);
        binding.confirmButton.setEnabled(false);
        // Lib0.step is set to the profile-editing step before the request starts.
        Lib0.step=MyConsts.PROFILE_EDITING_STEP;

        profileAPIService.editProfile(signInUpSender, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(@Nullable Response response) {

                // If the body is null, both branches are skipped, but the loader and button are
                // still reset below.
                ProfileEditingResponse profileEditingResponse = (ProfileEditingResponse) response.body();
                if (profileEditingResponse != null) {
                    if (profileEditingResponse.isSuccess()) {
                        hideSnackBar();
                        String securityStamp = profileEditingResponse.getSecurityStamp();
                        // A confirmation step is opened only when all three hold: a non-empty
                        // stamp, a valid phone and an editable phone. For example, stamp "x", a
                        // valid phone and an editable phone open the confirmation screen; an empty
                        // stamp just reloads the profile.
                        if (TextUtils.isEmpty(securityStamp)
                                || !PhoneConverter.getInstance().isValid(signInUpSender.getPhone())
                                || Settings.configuration().isNotEditablePhone()) {
                            getProfile();
                        } else {
                            runConfirmationFragment(signInUpSender, null, securityStamp);
                        }
                    } else {
                        String error = profileEditingResponse.getError();
                        String localisedError = getLocalisedError(error);
                        // An empty localized error shows no snackbar, so the user only sees the
                        // re-enabled button.
                        if (!TextUtils.isEmpty(localisedError)) {
                            showWarnigSnack(view, localisedError, Color.GRAY);
                        }

                    }
                }
                showLoader(false);
                binding.confirmButton.setEnabled(true);
            }

            @Override
            public void onErrorResponse(@Nullable ErrorResponse errorResponse) {
                showLoader(false);
                binding.confirmButton.setEnabled(true);
                // The retry action resends the same sender object, so edits made after the failure
                // are not included.
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(),
                        errorResponse.getError(), () -> editProfile(signInUpSender));
            }

            @Override
            public void onFailure() {
                showLoader(false);
                binding.confirmButton.setEnabled(true);
                // A timeout offers repeat and cancel; repeat resubmits the same data.
                Dialoger.show(context,
                        Dialoger.TITLE_TIMEOUT_ERROR,
                        Dialoger.MESSAGE_TIMEOUT_ERROR,
                        Dialoger.REPEAT_BUTTON,
                        Dialoger.CANCEL_BUTTON,
                        false, () -> editProfile(signInUpSender));
            }
        });
    }

    /**
     * Matches on a substring of the server text. Any non-empty error other than the
     * duplicate-phone message is shown as the email error, and an empty error yields an empty
     * string.
     */
    private String getLocalisedError(String error) {
        if (TextUtils.isEmpty(error))
            return "";

        Localization localization = Settings.getLocalization();
        if (error.contains("user with phone already exists!")) {
            return getErrorString(localization.getErrors().getEditPhone(), R.string.editPhone);
        } else {
            return getErrorString(localization.getErrors().getEditEMail(), R.string.editEMail);
        }
    }

    /**
     * Prefers the server-provided localized text and falls back to the bundled string resource
     * when that is empty.
     */
    private String getErrorString(String networkError, int stringResource) {
        return TextUtils.isEmpty(networkError) ? getString(stringResource) : networkError;
    }

    private void showWarnigSnack(View view, String text, int color) {

        hideKeyboard();
        hideSnackBar();
        // Anchored to the fragment's current view. It uses LENGTH_INDEFINITE, so it stays until
        // the user taps it or the next warning or success dismisses it.
        snackbar = Snackbar.make(getView(), text, Snackbar.LENGTH_INDEFINITE);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(color);
        // The first child of the snackbar view is cast to SnackbarContentLayout to reach its
        // message TextView.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackBarView).getChildAt(0);
        TextView messageView = contentLayout.getMessageView();
        messageView.setMaxLines(6);

        // The close icon is drawn at the end of the message, and a tap anywhere on the message
        // dismisses the snackbar.
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_payment_24dp, 0);
        messageView.setOnClickListener(view1 -> {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    private void hideSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Fetches the profile after a successful edit. runProfileFragment is called even when the body
     * is null, in which case the old stored profile is kept.
     */
    private void getProfile() {

        showLoader(true);
        profileAPIService.getProfile(new ResponseListener() {

            @Override
            public void onSuccessfulResponse(@Nullable Response response) {
                showLoader(false);

                UserProfile userProfile = (UserProfile) response.body();
                if (userProfile != null) {
                    Settings.getInstance().setUserProfile(userProfile);
                }
                runProfileFragment();
            }

            @Override
            public void onErrorResponse(@Nullable ErrorResponse errorResponse) {
                showLoader(false);
                // Confirming the error dialog calls getProfile again, which can repeat for as long
                // as errors continue.
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(),
                        errorResponse.getError(), new OkClickListener() {
                            @Override
                            public void clickOK() {
                                getProfile();
                            }
                        });
            }

            @Override
            public void onFailure() {
                // On failure only the loader is hidden, so the user stays on the editing screen
                // with the edit already saved on the server.
                showLoader(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserData();

        Log.d(LOG_TAG, "onResume---001 ");
        bottomMenuVisible(false);
        appBarLayoutVisible(true);

        // Asks the activity to rebuild its options menu for this screen before the toolbar and
        // menu item are set.
        getActivity().invalidateOptionsMenu();

        String titleText = Settings.getLocalization().getProfile().getEditTitle();

        setToolbarTitle(titleText, true, false, "", true);
        setMenuItem(true);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears a loader left over from an unfinished request and closes the keyboard when the
        // screen leaves the foreground.
        showLoader(false);
        hideKeyboard();
    }

    /**
     * Messages go under the fixed tag, with LOG_TAG prepended to the text.
     */
    void Log_d(String myMark, String mess) {
        LogMy.d("KEY01", LOG_TAG + " " + mess);
    }
    void Log_e(String myMark, String mess) {
        LogMy.e("KEY01", LOG_TAG + " " + mess);
    }
    private void Log_i(String myMark, String mess) {
        LogMy.i("KEY01", LOG_TAG + " " + mess);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves settings on stop, so a profile stored by getProfile is kept.
        SettingsKeeper.save(this.getContext());
    }

}
