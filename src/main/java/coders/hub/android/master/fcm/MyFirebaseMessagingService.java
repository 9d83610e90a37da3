/*
 * Turns each incoming push message into a system notification. A message with a data payload opens
 * the splash screen with that payload's "url" value, and one without data opens the notification
 * screen. On Android 8.0 and later the channel is created on every message before posting. When
 * the notification payload has an image URL, the image is downloaded and shown as an expanded
 * picture. New tokens are only logged.
 */
package coders.hub.android.master.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.NotificationActivity;
import coders.hub.android.master.activity.SplashActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        // Throws NullPointerException early if the token is null.
        token.getClass();
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: "+remoteMessage.getFrom());
        // Check if message contains a data payload.
        // The data payload is logged only for diagnostics; its "url" value is read again further
        // down.
        if (!remoteMessage.getData().isEmpty()) {
            Log.d(TAG, "Message data payload: "+remoteMessage.getData());
        }
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification()!=null) {
            Log.d(TAG, "Message Notification body: "+remoteMessage.getNotification().getBody());
        }

        Intent intent = new Intent(this, SplashActivity.class);
        if (!remoteMessage.getData().isEmpty()) {
            // Only the "url" entry is forwarded; if that key is absent the extra is stored as
            // null.
            intent.putExtra("url", remoteMessage.getData().get("url"));
        } else {
            intent = new Intent(this, NotificationActivity.class);
        }
        // CLEAR_TOP reuses an existing instance of the target activity in the task and finishes
        // the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE keeps its extras from
        // being changed by whoever sends it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, this.getResources().getString(R.string.notification_channel_id));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel; the settings from
            // the first creation are kept, apart from name and description.
            NotificationChannel channel = new NotificationChannel(this.getResources().getString(R.string.notification_channel_id),
                    this.getResources().getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setShowBadge(true);
            // The values alternate wait and vibrate times in milliseconds: wait 100, vibrate 200,
            // wait 300.
            channel.setVibrationPattern(new long[]{100, 200, 300});
            notificationManager.createNotificationChannel(channel);
        }

        // Title and body come from the notification payload, not from the data map read above.
        notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
        notificationBuilder.setContentText(remoteMessage.getNotification().getBody());

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setSound(soundUri);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);

        if (remoteMessage.getNotification().getImageUrl() != null) {
            Bitmap bitmap = null;
            String image = String.valueOf(remoteMessage.getNotification().getImageUrl());
            try {
                URL imageUrl = new URL(image);
                HttpURLConnection urlConnection = (HttpURLConnection) imageUrl.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                // On any failure bitmap stays null, and the picture style below is still applied
                // with that null picture.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                Log.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            }

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            // The null large icon in expanded view keeps the picture from showing twice once the
            // notification opens.
            bigPictureStyle.bigLargeIcon((Bitmap) null);
            notificationBuilder.setStyle(bigPictureStyle);
            notificationBuilder.setLargeIcon(bitmap);
        }
        // The fixed id 0 means each new message replaces the previous notification instead of
        // adding another one.
        notificationManager.notify(0, notificationBuilder.build());
    }

}
