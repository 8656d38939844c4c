/*
 * Tests push handling and settings that persist across starts. Pushes are built as RemoteMessage
 * data maps and passed straight to MyFirebaseMessagingService.onMessageReceived. The results are
 * read from badge views on MainActivity's bottom navigation, from the Settings singleton and from
 * the notification manager. A tapped notification is mimicked by starting MainActivity, or sending
 * it a new intent, with the push data as string extras. closeAndSave ends an AppRun and waits for
 * the settings file to be rewritten, so a second AppRun in the same test starts from what was
 * saved.
 */
package demo.pixlpark.ru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.AppRun;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.category.CategoryFragment;
import demo.pixlpark.ru.ui.fragments.comments.OrderCommentFragment;
import demo.pixlpark.ru.ui.fragments.orders.OrderFragment;
import demo.pixlpark.ru.utils.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Push notifications; settings kept across starts. */
@RunWith(RobolectricTestRunner.class)
public class PushAndSettingsTest {

    @Test
    public void pushesShowBadgesAndATappedNotificationOpensTheComments() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        int orderId = ShopInfoTest.signInAndCreateOrder(app);
        // frontendId carries the chosen city; aPushForAnotherCityLeavesNoBadge shows that another
        // city's push leaves no badge.
        String city = String.valueOf(ShopInfoTest.city());
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(push().addData("orderId", "" + orderId).addData("status", "ready").addData("frontendId", city).build());
        // An order status push badges the bottom item at index 2.
        app.until("order badge", () -> badges(app.activity, 2) == 1);
        service.onMessageReceived(push().addData("orderId", "" + orderId).addData("commentId", "77").addData("frontendId", city).build());
        // A comment push for the same order is stored under the order id and leaves the count at
        // one badge view.
        app.until("comment stored", () -> Settings.getInstance().getNotificationList().getCommentNotiication(orderId) != null);
        assertEquals(1, badges(app.activity, 2));
        // The profile item is the last one in the bottom menu.
        int profile = app.activity.bottomNavigationView.getMenu().size() - 1;
        service.onMessageReceived(push().addData("newsId", "2").addData("frontendId", city).build());
        app.until("news badge on the profile item (news has no room in the bottom menu)", () -> badges(app.activity, profile) == 1);

        service.onNewToken("device-token-1");
        assertEquals("device-token-1", Settings.getInstance().getFirebaseToken());

        // a notification alone becomes a system notification
        service.onMessageReceived(push().addData("gcm.n.e", "1").addData("gcm.n.title", "Комментарии")
                .addData("gcm.n.body", "Новое сообщение").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The system notification is posted under the id MainActivity.ORDER_ITEM.
        assertNotNull(shadowOf(manager).getNotification(MainActivity.ORDER_ITEM));

        // the tray starts the app with the tapped message's data as extras: the order's comments open
        AppRun.server.staffComment(orderId, "Можно забирать");
        // Closing first makes the tapped start a fresh activity rather than a return to a running
        // one.
        closeAndSave(app);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("orderId", "" + orderId).putExtra("commentId", "78").putExtra("frontendId", city);
        // setup() takes the new activity through create, start and resume, so it reads the extras
        // as on a cold start.
        MainActivity tapped = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        app.until("the comments of the tapped start", () -> screen(tapped) instanceof OrderCommentFragment);
        // The orderId extra, passed as a string, becomes the chosen order id.
        assertEquals(orderId, Settings.getInstance().getChosenOrderId());
        View list = screen(tapped).requireView().findViewById(R.id.order_comment_rv);
        app.until("the staff comment listed", () -> ShopInfoTest.texts(list).contains("Можно забирать"));

        // a comment push for the open order reloads its comments and leaves no badge
        AppRun.server.staffComment(orderId, "Ждём вас");
        service.onMessageReceived(push().addData("orderId", "" + orderId).addData("commentId", "79").addData("frontendId", city).build());
        app.until("the comments reloaded", () -> ShopInfoTest.texts(list).contains("Ждём вас"));
        // A comment push for the order whose comments are open reloads them, so no badge appears
        // on the tapped activity.
        assertEquals(0, badges(tapped, 2));
    }

    @Test
    public void aPushForAnotherCityLeavesNoBadge() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // frontendId is one more than the chosen city's id, so the push belongs to another city.
        service.onMessageReceived(push().addData("orderId", "5").addData("status", "ready")
                .addData("frontendId", String.valueOf(ShopInfoTest.city() + 1)).build());
        // The condition is already true; the call only lets app.until do its own processing before
        // the checks.
        app.until("broadcast delivered", () -> true);
        assertEquals(0, badges(app.activity, 2));
        assertTrue(Settings.getInstance().getNotificationList().getOrderStatusNotification() == null);
    }

    @Test
    public void aNotificationTappedWhileTheAppRunsOpensTheComments() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        int orderId = ShopInfoTest.signInAndCreateOrder(app);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("orderId", "" + orderId).putExtra("commentId", "80").putExtra("frontendId", String.valueOf(ShopInfoTest.city()));
        // Pausing, delivering a new intent and resuming mirror a tap while the app is in front, so
        // the running activity gets the intent.
        app.controller.pause().newIntent(tap).resume();
        app.untilScreen(OrderCommentFragment.class);
        assertEquals(orderId, Settings.getInstance().getChosenOrderId());
    }

    @Test
    public void threeStatusPushesLeaveNoBadgeOnceTheOrdersAreOpened() throws Exception {
        AppRun app = new AppRun();
        app.chooseCity(0);
        int orderId = ShopInfoTest.signInAndCreateOrder(app);
        String city = String.valueOf(ShopInfoTest.city());
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        for (String status : new String[]{"accepted", "printed", "ready"}) {
            service.onMessageReceived(push().addData("orderId", "" + orderId).addData("status", status).addData("frontendId", city).build());
        }
        // Only some badge is required here; three status pushes are not checked to give three
        // badge views.
        app.until("order badge", () -> badges(app.activity, 2) > 0);
        app.bottomItem(2).performClick();
        RecyclerView orders = app.untilScreen(OrderFragment.class).requireView().findViewById(R.id.order_recycle);
        // Waiting for an order row gives the orders screen its turn before the badge is checked.
        app.until("order listed", () -> orders.getAdapter() != null && orders.getChildCount() > 0);
        assertEquals(0, badges(app.activity, 2));
    }

    @Test
    public void aClosedStartTakesNoMorePushes() throws Exception {
        AppRun first = new AppRun();
        first.chooseCity(0);
        closeAndSave(first);
        AppRun second = new AppRun();
        second.untilScreen(CategoryFragment.class);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(push().addData("newsId", "3").addData("frontendId", String.valueOf(ShopInfoTest.city())).build());
        int profile = second.activity.bottomNavigationView.getMenu().size() - 1;
        second.until("news badge", () -> badges(second.activity, profile) == 1);
        // The first AppRun's activity, destroyed by closeAndSave, gets no badge from a push that
        // came after it closed.
        assertEquals(0, badges(first.activity, profile));
    }

    @Test
    public void aSecondStartComesBackWithTheCityAndSignIn() throws Exception {
        AppRun first = new AppRun();
        first.chooseCity(0);
        ShopInfoTest.signInAndCreateOrder(first);
        int city = ShopInfoTest.city();
        String userToken = Settings.getInstance().getUserToken().getUserToken();
        // closeAndSave waits for the settings file, so the second start reads the city and user
        // token saved here.
        closeAndSave(first);

        AppRun second = new AppRun();
        second.untilScreen(CategoryFragment.class);
        assertEquals(city, ShopInfoTest.city());
        assertTrue(Settings.getInstance().isSigned());
        assertEquals(userToken, Settings.getInstance().getUserToken().getUserToken());
    }

    // ---- helpers

    private static RemoteMessage.Builder push() {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com");
    }

    /** Badge views on the bottom menu item at index. */
    private static int badges(MainActivity activity, int index) {
        // The navigation view's first child holds the item views, and index picks one of them.
        ViewGroup item = (ViewGroup) ((ViewGroup) activity.bottomNavigationView.getChildAt(0)).getChildAt(index);
        int n = 0;
        for (int i = 0; i < item.getChildCount(); i++) {
            // findViewById also matches the child itself, so each direct child that is or holds a
            // badge text view counts once. The result runs from 0 to the item's child count.
            if (item.getChildAt(i).findViewById(R.id.notificationsBadgeTextView) != null) n++;
        }
        return n;
    }

    /** Closes the app and waits until SaveSettingsWorker has written the settings file anew. */
    private static void closeAndSave(AppRun app) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pixlpark_android/settingJson.txt");
        // Deleting the file first means a non-zero length can only come from a write made after
        // the destroy below.
        file.delete();
        app.controller.pause().stop().destroy();
        app.until("settings saved", () -> file.length() > 0);
    }

    private static Fragment screen(MainActivity activity) {
        // The current screen is the fragment held in fragment_container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
