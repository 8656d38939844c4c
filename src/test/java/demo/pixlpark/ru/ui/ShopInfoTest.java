/*
 * Opens the screens reached from the orders list and from the profile: order comments, news, the
 * feedback form, the about page and the test dialog for server and API key. Each test checks what
 * those screens show against the seeded server. openCommentsOfANewOrder builds the starting state
 * for the comment tests: a chosen city, a signed-in user with a new order, and a staff comment
 * posted through AppRun.server; it then opens that order's comments from the orders list. texts
 * flattens a view tree into one string, so assertions can find a text anywhere on a card or row.
 * Every test starts from its own AppRun and waits with app.until for loads before asserting.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.network.ClientAPI;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.Shopper;
import demo.pixlpark.ru.ui.fragments.BlankFragment;
import demo.pixlpark.ru.ui.fragments.comments.OrderCommentFragment;
import demo.pixlpark.ru.ui.fragments.news.NewsFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderView;
import demo.pixlpark.ru.ui.fragments.profile.UserProfileFragment;
import demo.pixlpark.ru.ui.fragments.profile.about.AboutCompanyFragment;
import demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/** Order comments, news, feedback, about the company, choosing the server and API key. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest {

    @Test
    public void sendsACommentOnAnOrderAndSeesItListed() throws Exception {
        AppRun app = new AppRun();
        // The staff comment is posted before the orders screen opens, so it is already on the
        // server when the comment list loads.
        int orderId = openCommentsOfANewOrder(app, "Заказ принят в работу");
        OrderCommentFragment comments = app.untilScreen(OrderCommentFragment.class);
        RecyclerView list = comments.requireView().findViewById(R.id.order_comment_rv);
        app.until("staff comment listed", () -> texts(list).contains("Заказ принят в работу"));
        // bound again, as when the row scrolls off and back, it keeps its date
        TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dateTextView);
        String shown = date.getText().toString();
        // The date must look like two-digit hours and minutes, a space, then a two-digit day, a
        // two-digit month and a four-digit year, separated by dots.
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d \\d\\d\\.\\d\\d\\.\\d{4}"));
        list.getAdapter().notifyItemChanged(0);
        // notifyItemChanged schedules a new layout; once no layout is requested, the row has been
        // bound again and its date can be compared.
        app.until("bound again", () -> !list.isLayoutRequested());
        assertEquals(shown, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dateTextView)).getText().toString());

        TextView message = comments.requireView().findViewById(R.id.order_comment_message_tiet);
        // The message is padded with spaces; the wait below finds the listed comment by substring.
        message.setText("   Когда будет готово?  ");
        comments.requireView().findViewById(R.id.order_comment_send_iv).performClick();
        app.until("own comment listed", () -> texts(list).contains("Когда будет готово?"));

        // one of each layout: the client's comment and the shop's
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.errorImage) == null);
        // Position 1 holds the other layout, which contains errorImage; this also means the new
        // client comment sits above the staff comment.
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.errorImage) != null);

        // an empty text sends nothing
        message.setText("   ");
        comments.requireView().findViewById(R.id.order_comment_send_iv).performClick();
        app.until("list settled", () -> true);
        // After the blank send the list still has two items, and the server's comment list for the
        // order has two as well, so nothing was posted.
        assertEquals(2, list.getAdapter().getItemCount());
        // The comments path is built from the id of the current city and the id of the new order.
        assertEquals(2, Shopper.ofApp().call("GET", "frontends/" + city() + "/orders/" + orderId + "/comments", null).getAsJsonArray().size());
    }

    @Test
    public void aCommentWithAPlainLinkToAnImageIsShown() throws Exception {
        AppRun app = new AppRun();
        openCommentsOfANewOrder(app, "Макет: https://example.com/maket.jpg");
        RecyclerView list = app.untilScreen(OrderCommentFragment.class).requireView().findViewById(R.id.order_comment_rv);
        app.until("comment listed", () -> list.findViewHolderForAdapterPosition(0) != null);
        TextView text = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewTextOfMessage);
        // texts of a single TextView is its text followed by a newline, so the URL must appear in
        // the shown text.
        assertTrue(texts(text), texts(text).contains("https://example.com/maket.jpg"));
        assertEquals(View.VISIBLE, text.getVisibility());
    }

    @Test
    public void readsTheNewsFromTheProfile() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        UserProfileFragment profile = app.openProfile();
        profile.getBinding().newsGroup.performClick();
        NewsFragment news = app.untilScreen(NewsFragment.class);
        RecyclerView list = news.requireView().findViewById(R.id.news_recycle);
        // Two items are expected in the adapter, and at least one child must be laid out so that
        // texts finds card content.
        app.until("news listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.getChildCount() > 0);
        assertTrue(texts(list), texts(list).contains("Скидка на печать документов"));
        // Markwon renders the markdown: no ** or ## left in the card
        assertTrue(texts(list), !texts(list).contains("**") && !texts(list).contains("##"));
    }

    @Test
    public void sendsFeedbackAndIsRefusedWithoutEmail() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        app.openProfile().getBinding().feedbackGroup.performClick();
        FeedbackFragment feedback = app.untilScreen(FeedbackFragment.class);
        feedback.getDataBinding().nameEt.setText("Анна");
        feedback.getDataBinding().feedbackEt.setText("Спасибо за быструю печать");
        feedback.getDataBinding().sendBtn.performClick();
        // Name and message are filled but the e-mail is empty, so the e-mail field must carry the
        // localized message for empty required fields.
        app.until("empty e-mail refused", () -> feedback.getDataBinding().emailEt.getError() != null);
        assertEquals(Settings.getLocalization().getErrors().getEmptyRequiredFields(), feedback.getDataBinding().emailEt.getError().toString());

        feedback.getDataBinding().emailEt.setText("anna@");
        feedback.getDataBinding().sendBtn.performClick();
        app.until("wrong e-mail refused", () -> feedback.getDataBinding().emailEt.getError() != null);
        // A malformed address gets the localized bad e-mail message instead; no snackbar means no
        // thanks was shown.
        assertEquals(Settings.getLocalization().getErrors().getBadEmailField(), feedback.getDataBinding().emailEt.getError().toString());
        assertTrue(feedback.getSnackbar() == null);

        feedback.getDataBinding().emailEt.setText("anna@example.com");
        feedback.getDataBinding().sendBtn.performClick();
        app.until("thanks shown", () -> feedback.getSnackbar() != null && feedback.getSnackbar().isShownOrQueued());
        TextView text = feedback.getSnackbar().getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(Settings.getLocalization().getFeedback().getThanksTitle(), text.getText().toString());
        // After a successful send, the feedback text field is cleared.
        assertEquals("", feedback.getDataBinding().feedbackEt.getText().toString());
    }

    @Test
    public void opensAboutTheCompany() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        app.openProfile().getBinding().aboutGroup.performClick();
        AboutCompanyFragment about = app.untilScreen(AboutCompanyFragment.class);
        WebView web = about.requireView().findViewById(R.id.about_webview);
        ShadowWebView shadow = shadowOf(web);
        // The last loaded URL stays null until the web view is asked to load a page.
        app.until("about page loaded", () -> shadow.getLastLoadedUrl() != null);
        assertEquals(Settings.getInstance().getConfiguration().getAboutUrl(), shadow.getLastLoadedUrl());
    }

    @Test
    public void switchesTheApiKeyThroughTheTestDialog() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        UserProfileFragment profile = app.openProfile();
        // The change-app item is not visible, yet performClick still runs its click listener.
        assertNotEquals(View.VISIBLE, profile.getBinding().profileChangeAppTv.getVisibility());
        // The current app token is kept so the wait below can see that the chain issued a new one.
        String appToken = Settings.getInstance().getAppToken().getAppToken();
        profile.getBinding().profileChangeAppTv.performClick();

        app.untilScreen(BlankFragment.class);
        app.until("test dialog shown", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView sites = dialog.findViewById(R.id.sites_recycle);
        RecyclerView keys = dialog.findViewById(R.id.apikeys_recycle);
        // The dialog is expected to list one site and two API keys.
        app.until("lists bound", () -> sites.getChildCount() == 1 && keys.getChildCount() == 2);
        sites.getChildAt(0).findViewById(R.id.sitesTextView).performClick();
        // The second key is picked; the assertions below show that it is the test public key.
        keys.getChildAt(1).findViewById(R.id.apikey).performClick();
        app.until("choice settled", () -> true);
        dialog.findViewById(R.id.continue_dialog_button).performClick();

        // The chain has rerun once the dialog is closed, the blank screen has been left and the
        // app token differs from the one saved before.
        app.until("chain reran", () -> !dialog.isShowing() && !(app.screen() instanceof BlankFragment)
                && !appToken.equals(Settings.getInstance().getAppToken().getAppToken()));
        assertEquals(ClientAPI.TEST_PUBLIC_KEY, ClientAPI.getPublicKey());
        // The client's base URL must be the fake server's, the one site chosen in the dialog.
        assertEquals(AppRun.server.getBaseUrl(), ClientAPI.getBaseUrl());
    }

    // ---- the way there

    /** Signs the seeded user in on the app (with its app token) and gives it an order in Moscow (test setup). */
    /** Chooses a city, signs in with a new order that the shop comments on, and opens its comments from the orders list. */
    static int openCommentsOfANewOrder(AppRun app, String staffComment) throws Exception {
        // A city must be chosen before signing in, because the comment path built by city() and
        // the order both use it.
        app.chooseCity(0);
        int orderId = signInAndCreateOrder(app);
        AppRun.server.staffComment(orderId, staffComment);
        // The third bottom item opens the orders list.
        app.bottomItem(2).performClick();
        RecyclerView orderList = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        // The first row is taken as the new order, because the seeded user has just been given it.
        app.until("order listed", () -> orderList.getAdapter() != null && orderList.getAdapter().getItemCount() > 0);
        ((OrderView) orderList.getChildAt(0).findViewById(R.id.OrderView)).getCommentTextView().performClick();
        return orderId;
    }

    /**
     * Signs the seeded user in with the app's current app token, then copies the returned user
     * token into Settings and marks the app as signed. The app therefore holds the same user the
     * order belongs to. Returns the id of the order made for that user.
     */
    static int signInAndCreateOrder(AppRun app) {
        Shopper demo = Shopper.signIn(Settings.getInstance().getAppToken().getAppToken());
        Settings.getInstance().getUserToken().setUserToken(demo.userToken);
        Settings.getInstance().setSigned(true);
        return demo.order();
    }

    /**
     * The id of the city currently stored in Settings, used to build frontend API paths.
     */
    static int city() {
        return Settings.getInstance().getCity().getId();
    }

    /** The texts of all TextViews under the view. */
    static String texts(View view) {
        // A TextView gives its text plus a newline and is not searched further. A ViewGroup gives
        // its children's texts in child order, depth first, and any other view gives an empty
        // string. For example, a layout holding TextViews "A" and "B" gives "A\nB\n".
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }
}
