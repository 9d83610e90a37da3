/*
 * Exercises the Firebase messaging service and the notification screen under Robolectric. receive
 * builds a RemoteMessage from a Bundle and feeds it to a newly created MyFirebaseMessagingService.
 * It then returns the notification that the shadow NotificationManager holds under id 0, and the
 * tests read that notification's extras, channel and tap intent. Tap intents are launched in turn,
 * to check that they lead through SplashActivity to MainActivity with the url. The screen tests
 * seed shared preferences and the database child "key", then check the text shown, the inset
 * padding and the home button.
 */
package coders.hub.android.master;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import coders.hub.android.master.activity.MainActivity;
import coders.hub.android.master.activity.NotificationActivity;
import coders.hub.android.master.activity.SplashActivity;
import coders.hub.android.master.fcm.MyFirebaseMessagingService;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Title and body are always set, while image and url are added only when non-null, so each
     * caller picks the shape of the message.
     */
    private static Notification receive(String image, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New lesson");
        bundle.putString("gcm.n.body", "Kotlin flows");
        if (image != null) {
            bundle.putString("gcm.n.image", image);
        }
        if (url != null) {
            bundle.putString("url", url);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only id 0 is read; the picture test calls receive twice and expects the second call's
        // notification here, so each message must be posted under that id.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messageWithDataPostsNotificationThatOpensSplashWithUrl() {
        // With a url data entry, the tap goes to SplashActivity, which must forward the url on to
        // MainActivity.
        Notification notification = receive(null, "https://example.com/page");
        assertEquals("New lesson", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Kotlin flows", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("messages", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        // Launching the saved tap intent checks the whole chain rather than only the class it
        // targets.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/page", next.getStringExtra("url"));
    }

    @Test
    public void messageWithoutDataOpensNotificationScreen() {
        Notification notification = receive(null, null);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        // No image key was sent, so the extras must hold no big picture.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void pictureIsFetchedAndShownBig() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG is 8 by 6, so the size checks below prove that the fetched bitmap is this one.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (MockWebServer server = new MockWebServer()) {
            // MockWebServer answers in queue order, not by path: the first fetch gets the PNG and
            // the second gets a 404, whatever paths are asked for.
            server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
            server.enqueue(new MockResponse().setResponseCode(404));
            server.start();

            Bitmap picture = (Bitmap) receive(server.url("/p.png").toString(), null).extras.get(Notification.EXTRA_PICTURE);
            assertEquals(8, picture.getWidth());
            assertEquals(6, picture.getHeight());

            // A failed fetch still posts the notification, with the big style but no picture.
            Notification failed = receive(server.url("/gone.png").toString(), null);
            assertEquals("New lesson", failed.extras.getString(Notification.EXTRA_TITLE));
            assertNull(failed.extras.get(Notification.EXTRA_PICTURE));
        }
    }

    @Test
    public void notificationScreenShowsStoredMessageAndFollowsDatabase() {
        // Clearing the child first keeps a value left by an earlier write from replacing the
        // stored message.
        FirebaseDatabase.getInstance().getReference().child("key").setValue(null);
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the activity built next reads the stored text.
        context.getSharedPreferences("MySp", 0).edit().putString("notification_msg", "stored").commit();

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.textView);
        assertEquals("stored", text.getText().toString());

        // A new database value replaces the shown text and is also written back under the same
        // preference key.
        FirebaseDatabase.getInstance().getReference().child("key").setValue("fresh");
        assertEquals("fresh", text.getText().toString());
        assertEquals("fresh", context.getSharedPreferences("MySp", 0).getString("notification_msg", null));

        // A null value leaves the last text in place.
        FirebaseDatabase.getInstance().getReference().child("key").setValue(null);
        assertEquals("fresh", text.getText().toString());
    }

    @Test
    public void notificationScreenPadsBySystemBarsAndHomeLeaves() {
        FirebaseDatabase.getInstance().getReference().child("key").setValue(null);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity activity = controller.get();
        // With the child cleared and nothing stored in this test, the screen shows the
        // no-notification string.
        assertEquals(getString(R.string.no_notification_found), ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        View root = activity.findViewById(R.id.activity_notification);
        // Insets.of takes left, top, right and bottom, so system-bar insets of 1, 2, 3, 4 must
        // become top padding 2 and bottom padding 4.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(2, root.getPaddingTop());
        assertEquals(4, root.getPaddingBottom());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Idling the main looper runs any work the home item queued before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Resolves a string resource through the application, since this static helper has no
     * activity.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
