/*
 * Handles Firebase Cloud Messaging events. A message with a data payload is copied key by key into
 * a JSON object and broadcast inside the app; no notification is shown for it. A message with only
 * a notification part becomes a system notification that opens MainActivity. That notification is
 * tinted from the configured theme color. A refreshed token is saved in the shared Settings
 * singleton so other code can send it on.
 */
package demo.pixlpark.ru.utils.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.config.Colors;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            JSONObject json = new JSONObject();
            for (String key : remoteMessage.getData().keySet()) {
                Object value = remoteMessage.getData().get(key);
                Log.d(getClass().getSimpleName(), "Key: " + key + "  Value: " + value);
                try {
                    // A key whose value fails to wrap is dropped; the rest of the payload is still
                    // broadcast.
                    json.put(key, JSONObject.wrap(value));
                } catch (JSONException ignored){

                }
            }
            // Only receivers registered with LocalBroadcastManager for this action in the same
            // process get the payload, as a JSON string under the "json" extra.
            Intent intent = new Intent("firebase_event");
            intent.putExtra("json", json.toString());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getClickAction());
            sendNotification(
                    remoteMessage.getNotification().getBody(),
                    remoteMessage.getNotification().getTitle(),
                    remoteMessage
            );
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
        // The token is only stored locally here.
        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
        Settings.getInstance().setFirebaseToken(token);
    }

    private void sendNotification(String body, String title, RemoteMessage remoteMessage) {
        Log.d(getClass().getSimpleName(), "firebase sendNotification");
        Intent intent = new Intent(this, MainActivity.class);
        // The whole RemoteMessage travels with the intent so MainActivity can read it when the
        // notification is tapped.
        intent.putExtra("remoteMessage", remoteMessage);
        // FLAG_ONE_SHOT lets this pending intent fire only once. Every notification reuses the
        // same request code, so each new one replaces the previous pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1_111_110, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = "fcm_default_channel";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notifications_black_24dp)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // From Android 8.0 on, a notification needs a channel. The channel is registered on every
        // call, with the message title as its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    title,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Light gray is used unless the configuration, its colors and a non-empty filled color all
        // exist.
        int color = Color.LTGRAY;
        Configuration config = Settings.getInstance().getConfiguration();
        if (config != null){
            Colors colors = config.getColors();
            if (colors != null){
                String filled = colors.getFilled();
                if (!TextUtils.isEmpty(filled)){
                    color = Color.parseColor(filled);
                }
            }
        }
        notificationBuilder.setColor(color);
        // The title picks the notification id, so a new comments notification replaces the
        // previous one and the same goes for news. A title containing neither word, or a null
        // title, posts nothing.
        if (title != null && title.contains("Комментарии")) {
            notificationManager.notify(MainActivity.ORDER_ITEM, notificationBuilder.build());
        } else if (title != null && title.contains("Новости")) {
            notificationManager.notify(MainActivity.NEWS_ITEM, notificationBuilder.build());
        }
    }
}
