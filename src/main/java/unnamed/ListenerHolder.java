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
 * Kind 28: the Kotlin runner's answer, with value the RunKotlinActivity and next its progress view;
 * a response opens the result sheet (TaskRunnable kind 1), an error hides the progress (kind 3).
 * Kind 22: the notification message in the database, with value the NotificationActivity and next
 * its "MySp" preferences; a text value is stored and shown.
 */
public final class ListenerHolder implements JSONObjectRequestListener, ValueEventListener {
    public final int kind;
    public final Object value;
    public final Object next;

    public ListenerHolder(int kind, Object value, Object next) {
        this.kind = kind;
        this.value = value;
        this.next = next;
    }

    @Override
    public final void onResponse(JSONObject response) {
        new TaskRunnable(1, this, response, false).run();
    }

    @Override
    public final void onError(ANError anError) {
        new TaskRunnable(3, this, anError, false).run();
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        Object message = snapshot.getValue();
        if (message instanceof String) {
            ((SharedPreferences) next).edit().putString("notification_msg", (String) message).apply();
            ((NotificationActivity) value).dataText.setText((String) message);
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
