/*
 * Each test builds its own AppRun, which starts MainActivity against AppRun.server. The tests
 * drive views with setText and performClick and wait with until or untilScreen, since server
 * answers arrive on the main looper. Confirmation codes are read from AppRun.server.lastCode, and
 * results are checked both in the Settings singleton and on the shown views. Every helper at the
 * bottom starts from openSignIn: the first city, then the profile, then the user block.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.profile.ProfileEditingFragment;
import demo.pixlpark.ru.ui.fragments.profile.SignInFragment;
import demo.pixlpark.ru.ui.fragments.profile.UserProfileFragment;
import demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeFragment;
import demo.pixlpark.ru.ui.fragments.profile.regisration.RegistrationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Random;

/** Sign in (phone + code, e-mail + password), register, confirm the code, edit the profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void signInByPhoneWithTheCode() {
        AppRun app = new AppRun();
        SignInFragment signIn = openSignIn(app);
        PhoneResponderView phone = signIn.requireView().findViewById(R.id.sign_in_phone_responder);
        // The view formats the typed digits: 79990000001 becomes +7 (999) 000-00-01, with 7 as the
        // country code.
        phone.getInput().setText("79990000001");
        assertEquals("+7 (999) 000-00-01", phone.getText());
        // The token held before sign-in belongs to the anonymous user; the later assertNotEquals
        // proves that sign-in replaced it.
        String anonymous = Settings.getInstance().getUserToken().getUserToken();
        signIn.requireView().findViewById(R.id.sign_in_btn).performClick();
        ConfirmationCodeFragment confirm = app.untilScreen(ConfirmationCodeFragment.class);
        // This is the code the server last issued for the number; typing it is enough, since no
        // button is pressed before the profile is awaited.
        confirm.binding.confirmationCodeEt.setText(AppRun.server.lastCode("79990000001"));
        UserProfileFragment profile = app.untilScreen(UserProfileFragment.class);
        assertTrue(Settings.getInstance().isSigned());
        assertNotEquals(anonymous, Settings.getInstance().getUserToken().getUserToken());
        // The profile's data arrives from the server after the screen shows, so the check waits
        // for the phone line to be visible.
        app.until("profile shown", () -> profile.binding.userDataInclude.profilePhoneTv.isShown());
        assertEquals("+7 (999) 000-00-01", profile.binding.userDataInclude.profilePhoneTv.getText().toString());
        // Matches text such as "Бонусы: 120.0": whole digits, a dot, then one decimal digit.
        assertTrue(profile.binding.profileBonusesTv.getText().toString().matches("Бонусы: \\d+\\.\\d"));
        assertEquals(Settings.getInstance().getCity().getTitle(), profile.binding.profileCityTv.getText().toString());
        assertTrue(profile.binding.profileOrdersTv.isShown());
    }

    @Test
    public void signInByEmailAndPassword() {
        AppRun app = new AppRun();
        UserProfileFragment profile = signInByEmail(app, "demo@example.com", "demo");
        assertTrue(Settings.getInstance().isSigned());
        assertEquals("demo@example.com", profile.binding.userDataInclude.profileEmailTv.getText().toString());
    }

    @Test
    public void signInByEmailWithNoUserTokenStored() {
        AppRun app = new AppRun();
        app.chooseCity(0);
        UserProfileFragment start = app.openProfile();
        Settings.getInstance().setUserToken(null); // as a log-out leaves it when no new anonymous token came
        start.binding.userDataInclude.getRoot().performClick();
        SignInFragment signIn = app.untilScreen(SignInFragment.class);
        // Switches the form from the phone field to the e-mail and password fields of
        // sign_in_email_include.
        signIn.requireView().findViewById(R.id.signInPhoneOrEmail).performClick();
        ((TextView) signIn.requireView().findViewById(R.id.mail_in)).setText("demo@example.com");
        ((TextView) signIn.requireView().findViewById(R.id.password_in)).setText("demo");
        signIn.requireView().findViewById(R.id.sign_in_btn).performClick();
        UserProfileFragment profile = app.untilScreen(UserProfileFragment.class);
        app.until("profile shown", () -> profile.binding.userDataInclude.profileEmailTv.isShown());
        assertEquals("demo@example.com", profile.binding.userDataInclude.profileEmailTv.getText().toString());
    }

    @Test
    public void registerANewUser() {
        AppRun app = new AppRun();
        // nextInt(8999999) gives 0 to 8999998, so the suffix runs from 1000000 to 9999998 and the
        // number has eleven digits, e.g. 79991234567. A random suffix makes a clash with an
        // already registered phone unlikely.
        String phone = "7999" + (1000000 + new Random().nextInt(8999999));
        UserProfileFragment profile = register(app, phone, "Пётр", "Новиков", "p" + phone + "@example.com");
        assertEquals("Пётр Новиков", profile.binding.userDataInclude.profileFioTv.getText().toString());
        assertEquals("p" + phone + "@example.com", Settings.getInstance().getUserProfile().getEmail());
        assertEquals(phone, Settings.getInstance().getUserProfile().getPhone());
    }

    @Test
    public void editTheName() {
        AppRun app = new AppRun();
        String phone = "7999" + (1000000 + new Random().nextInt(8999999));
        // An empty e-mail passes registration, so this user has a phone only.
        UserProfileFragment profile = register(app, phone, "Ольга", "Смирнова", "");
        profile.binding.userDataInclude.getRoot().performClick();
        ProfileEditingFragment edit = app.untilScreen(ProfileEditingFragment.class);
        TextView name = edit.requireView().findViewById(R.id.name_editing);
        assertEquals("Ольга", name.getText().toString());
        name.setText("Оля");
        edit.requireView().findViewById(R.id.confirm_button).performClick();
        UserProfileFragment shown = app.untilScreen(UserProfileFragment.class);
        // The shown name updates only after the save answer comes back, so the test waits for it.
        app.until("new name", () -> "Оля Смирнова".contentEquals(shown.binding.userDataInclude.profileFioTv.getText()));
        assertEquals("Оля", Settings.getInstance().getUserProfile().getFirstName());
    }

    @Test
    public void logOut() {
        AppRun app = new AppRun();
        UserProfileFragment profile = signInByEmail(app, "demo@example.com", "demo");
        String signed = Settings.getInstance().getUserToken().getUserToken();
        // The exit row asks for confirmation first; positiveButton presses the positive button of
        // that dialog.
        profile.binding.exitGroup.performClick();
        positiveButton();
        // Waits for both the signed flag to clear and a new anonymous token to be stored; the next
        // assertion compares that token.
        app.until("signed out", () -> !Settings.getInstance().isSigned() && Settings.getInstance().getUserToken() != null);
        assertNotEquals(signed, Settings.getInstance().getUserToken().getUserToken());
        app.until("sign-in label", () -> profile.binding.userDataInclude.profileSigninTv.isShown());
        assertFalse(profile.binding.profileOrdersTv.isShown());
        profile.binding.userDataInclude.getRoot().performClick();
        app.untilScreen(SignInFragment.class);
    }

    // ---- rules and error paths

    @Test
    public void aWrongCodeShowsTheErrorAndTheResentCodeSignsIn() {
        AppRun app = new AppRun();
        ConfirmationCodeFragment confirm = requestCode(app, "79990000001");
        String code = AppRun.server.lastCode("79990000001");
        // Picks a code that is surely different from the real one: 1111 if the real code is 0000,
        // otherwise 0000.
        confirm.binding.confirmationCodeEt.setText(code.equals("0000") ? "1111" : "0000");
        app.until("error shown", () -> "Неверный код".equals(dialogMessage()));
        assertFalse(Settings.getInstance().isSigned());

        confirm.binding.confirmationResendTv.performClick();
        // When the condition is already true, until only idles the main looper once, which lets
        // the click's work run.
        app.until("no resend before the timer", () -> true);
        // A resend before the timer ends must leave the server's last code unchanged.
        assertEquals(code, AppRun.server.lastCode("79990000001"));
        // Moves the paused main looper's clock five minutes ahead, so timers due within that span
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        confirm.binding.confirmationResendTv.performClick();
        // A new code on the server and a resend link with no click listener show that the code
        // went out and the countdown runs again.
        app.until("code sent again, timer restarted", () -> !code.equals(AppRun.server.lastCode("79990000001"))
                && !confirm.binding.confirmationResendTv.hasOnClickListeners());
        confirm.binding.confirmationCodeEt.setText(AppRun.server.lastCode("79990000001"));
        app.untilScreen(UserProfileFragment.class);
        assertTrue(Settings.getInstance().isSigned());
    }

    @Test
    public void theSmsConsentFillsTheCode() {
        AppRun app = new AppRun();
        // Typed with a leading 8 and spaces; the server later holds the code under 79990000001, so
        // the app sends the number in that form.
        ConfirmationCodeFragment confirm = requestCode(app, "8 999 000-00-01");
        Intent consent = new Intent("consent");
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        // Plays the SMS Retriever broadcast with a success status; the app is expected to start
        // the consent intent for a result.
        app.activity.sendBroadcast(retrieved, SmsRetriever.SEND_PERMISSION);
        app.until("consent asked", () -> shadowOf(app.activity).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals("consent", started.getAction());
        String sms = "Ваш код: " + AppRun.server.lastCode("79990000001");
        // Returns the user's consent with the full message text, from which the app has to take
        // the code.
        shadowOf(app.activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));
        app.untilScreen(UserProfileFragment.class);
        assertTrue(Settings.getInstance().isSigned());
        // Two more seconds on the clock give a late error dialog time to appear after the sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.until("settled", () -> true);
        assertNull("no error after the sign-in", dialogMessage());
    }

    @Test
    public void aNewPhoneInTheProfileIsConfirmedByCode() {
        AppRun app = new AppRun();
        String phone = "7999" + (1000000 + new Random().nextInt(8999999));
        String newPhone = "7999" + (1000000 + new Random().nextInt(8999999));
        register(app, phone, "Иван", "Петров", "").binding.userDataInclude.getRoot().performClick();
        ProfileEditingFragment edit = app.untilScreen(ProfileEditingFragment.class);
        ((PhoneResponderView) edit.requireView().findViewById(R.id.editing_phone_responder)).getInput().setText(newPhone);
        edit.requireView().findViewById(R.id.confirm_button).performClick();
        ConfirmationCodeFragment confirm = app.untilScreen(ConfirmationCodeFragment.class);
        confirm.binding.confirmationCodeEt.setText(AppRun.server.lastCode(newPhone));
        app.untilScreen(UserProfileFragment.class);
        app.until("new phone", () -> newPhone.equals(Settings.getInstance().getUserProfile().getPhone()));
    }

    @Test
    public void aTakenEmailIsRefusedAndTheNextSaveClearsTheMessage() {
        AppRun app = new AppRun();
        String phone = "7999" + (1000000 + new Random().nextInt(8999999));
        register(app, phone, "Анна", "Орлова", "").binding.userDataInclude.getRoot().performClick();
        ProfileEditingFragment edit = app.untilScreen(ProfileEditingFragment.class);
        TextView email = edit.requireView().findViewById(R.id.email_editing);
        email.setText("demo@example.com");
        edit.requireView().findViewById(R.id.confirm_button).performClick();
        // A taken e-mail is refused with a snackbar, and the edit screen stays open.
        app.until("refused", () -> "Этот e-mail уже занят".equals(snackbarText(app)));
        email.setText("a" + phone + "@example.com");
        edit.requireView().findViewById(R.id.confirm_button).performClick();
        app.untilScreen(UserProfileFragment.class);
        // Each check advances the clock 16 ms, because idle() alone runs only tasks already due
        // and the snackbar would not time out.
        app.until("the message gone", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return snackbarText(app) == null;
        });
    }

    @Test
    public void aChosenCountryFormatsThePhoneByItsMask() {
        AppRun app = new AppRun();
        SignInFragment signIn = openSignIn(app);
        PhoneResponderView phone = signIn.requireView().findViewById(R.id.sign_in_phone_responder);
        Spinner flags = phone.findViewById(R.id.flag_spinner);
        app.until("flags shown", flags::isShown);
        // The adapter holds flag-and-code labels: the first entry is the +7 one and the second the
        // +375 one.
        assertEquals("\uD83C\uDDF7\uD83C\uDDFA +7", flags.getAdapter().getItem(0));
        assertEquals("\uD83C\uDDE7\uD83C\uDDFE +375", flags.getAdapter().getItem(1));
        flags.setSelection(1);
        // Choosing the country rewrites the field with its code and the start of its mask.
        app.until("country chosen", () -> phone.getText().startsWith("+375 ("));
        phone.getInput().setText("+375291234567");
        // Twelve digits under the +375 mask give +375 (29) 123-45-67.
        assertEquals("+375 (29) 123-45-67", phone.getText());
        signIn.requireView().findViewById(R.id.sign_in_btn).performClick();
        // The number is well formed but unknown to the server, which answers with an error shown
        // in a dialog.
        app.until("error shown", () -> "Пользователь с таким телефоном не найден".equals(dialogMessage()));
    }

    @Test
    public void anEmptyOrUnknownEmailShowsItsMessage() {
        AppRun app = new AppRun();
        SignInFragment signIn = openSignIn(app);
        signIn.requireView().findViewById(R.id.signInPhoneOrEmail).performClick();
        TextView mail = signIn.requireView().findViewById(R.id.mail_in);
        TextView password = signIn.requireView().findViewById(R.id.password_in);
        password.setText("demo");
        signIn.requireView().findViewById(R.id.sign_in_btn).performClick();
        // Checked right after the click with no wait: the empty e-mail is refused on the field
        // before any call is made.
        assertEquals("Неверный e-mail", String.valueOf(mail.getError()));

        mail.setText("nobody@example.com");
        signIn.requireView().findViewById(R.id.sign_in_btn).performClick();
        // A valid but unknown address reaches the server, and its answer comes back as a dialog.
        app.until("error shown", () -> "Пользователь с таким e-mail не найден".equals(dialogMessage()));
        assertFalse(Settings.getInstance().isSigned());
    }

    @Test
    public void registrationChecksItsFields() {
        AppRun app = new AppRun();
        openSignIn(app).requireView().findViewById(R.id.sign_up_tv).performClick();
        RegistrationFragment reg = app.untilScreen(RegistrationFragment.class);
        // The affiliate code field starts hidden.
        assertEquals(View.GONE, reg.binding.afiliateCode.getVisibility());
        reg.binding.regPhoneResponder.getInput().setText("7999123");
        reg.binding.buttonUp.performClick();
        assertEquals("Введите имя", String.valueOf(reg.binding.nameUp.getError()));
        assertEquals("Введите имя", String.valueOf(reg.binding.surnameUp.getError()));
        // Checked at once, so the form's checks run on the click itself; the seven digits 7999123
        // are too short for a phone number.
        assertEquals("Неверный номер телефона", String.valueOf(reg.binding.regPhoneResponder.getInput().getError()));
    }

    // ---- helpers

    private static SignInFragment openSignIn(AppRun app) {
        // The first city in the list; chooseCity waits for the categories, so their answer cannot
        // land in a later step.
        app.chooseCity(0);
        // When signed out, the profile's user block leads to sign-in.
        app.openProfile().binding.userDataInclude.getRoot().performClick();
        return app.untilScreen(SignInFragment.class);
    }

    private static ConfirmationCodeFragment requestCode(AppRun app, String phone) {
        SignInFragment signIn = openSignIn(app);
        ((PhoneResponderView) signIn.requireView().findViewById(R.id.sign_in_phone_responder)).getInput().setText(phone);
        signIn.requireView().findViewById(R.id.sign_in_btn).performClick();
        return app.untilScreen(ConfirmationCodeFragment.class);
    }

    private static UserProfileFragment signInByEmail(AppRun app, String email, String password) {
        SignInFragment signIn = openSignIn(app);
        signIn.requireView().findViewById(R.id.signInPhoneOrEmail).performClick();
        ((TextView) signIn.requireView().findViewById(R.id.mail_in)).setText(email);
        ((TextView) signIn.requireView().findViewById(R.id.password_in)).setText(password);
        signIn.requireView().findViewById(R.id.sign_in_btn).performClick();
        UserProfileFragment profile = app.untilScreen(UserProfileFragment.class);
        // A visible name line means the profile data has loaded.
        app.until("profile shown", () -> profile.binding.userDataInclude.profileFioTv.isShown());
        return profile;
    }

    /** Sign-up link → the form → the code from the server's log → the profile. */
    private static UserProfileFragment register(AppRun app, String phone, String name, String surname, String email) {
        openSignIn(app).requireView().findViewById(R.id.sign_up_tv).performClick();
        RegistrationFragment reg = app.untilScreen(RegistrationFragment.class);
        reg.binding.nameUp.setText(name);
        reg.binding.surnameUp.setText(surname);
        reg.binding.mailUp.setText(email);
        reg.binding.regPhoneResponder.getInput().setText(phone);
        reg.binding.buttonUp.performClick();
        ConfirmationCodeFragment confirm = app.untilScreen(ConfirmationCodeFragment.class);
        // The code is looked up by the typed digits, which already have the 7999 form the server
        // keys its codes by.
        confirm.binding.confirmationCodeEt.setText(AppRun.server.lastCode(phone));
        UserProfileFragment profile = app.untilScreen(UserProfileFragment.class);
        app.until("profile shown", () -> profile.binding.userDataInclude.profileFioTv.isShown());
        return profile;
    }

    /**
     * Presses the positive button of the newest dialog, which must be an androidx AlertDialog for
     * the cast to hold.
     */
    private static void positiveButton() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String snackbarText(AppRun app) {
        // snackbar_text is the Material Snackbar's message view; it is found only while a snackbar
        // is among the activity's views.
        TextView text = app.activity.findViewById(R.id.snackbar_text);
        return text == null ? null : String.valueOf(text.getText());
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The newest dialog may already be dismissed; a hidden one counts as no message, so a
        // closed error dialog does not match.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : String.valueOf(message.getText());
    }
}
