package unnamed;

import android.content.SharedPreferences;

import coders.hub.android.master.activity.NotificationActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;

/**
 * Kind 28: the Kotlin runner's answer, with activity the RunKotlinActivity and extra its progress view;
 * a response opens the result sheet (TaskRunnable kind 1), an error hides the progress (kind 3).
 * Kind 22: the notification message in the database, with activity the NotificationActivity and extra
 * its "MySp" preferences; a text value is stored and shown.
 */
public final class ListenerHolder implements JSONObjectRequestListener, ValueEventListener {
    public final int kind;
    public final Object activity;
    public final Object extra;

    public ListenerHolder(int kind, Object activity, Object extra) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Runs at once on the thread that delivers the callback; nothing is posted.
        new TaskRunnable(1, this, response, false).run();
    }

    @Override
    public final void onError(ANError anError) {
        new TaskRunnable(3, this, anError, false).run();
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        Object message = snapshot.getValue();
        // Non-text values, including null when there is no value, leave the stored message and the
        // view unchanged.
        if (message instanceof String) {
            ((SharedPreferences) extra).edit().putString("notification_msg", (String) message).apply();
            ((NotificationActivity) activity).dataText.setText((String) message);
        }
    }

    /**
     * A cancelled read changes nothing, and the last stored message stays.
     */
    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
