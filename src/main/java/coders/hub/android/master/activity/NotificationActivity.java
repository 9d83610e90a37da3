/*
 * Shows the latest notification message, first the copy saved in the "MySp" preferences under
 * notification_msg, or a no-notification text when none is saved. It then listens to the realtime
 * database child "key" through a ListenerHolder that receives this activity and those same
 * preferences. Both back and the toolbar's up button go through the back-press dispatcher.
 */
package coders.hub.android.master.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import coders.hub.android.master.R;

import com.google.firebase.database.FirebaseDatabase;

import unnamed.BackPressCallback;
import unnamed.InsetsCallback;
import unnamed.ListenerHolder;

public final class NotificationActivity extends AppCompatActivity {
    public TextView dataText;
    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    public final FirebaseDatabase dataBase = FirebaseDatabase.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        try {
            Window window = getWindow();
            if (window != null) {
                WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
                windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
                windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The root view receives window insets through InsetsCallback, because edge-to-edge draws
        // the layout behind the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.activity_notification), new InsetsCallback(11));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        this.dataText = findViewById(R.id.textView);
        ((TextView) findViewById(R.id.version)).setText("Version 4.0");
        Toast.makeText(this, getString(R.string.updating_notification), Toast.LENGTH_SHORT).show();
        SharedPreferences sharedPreferences = getSharedPreferences("MySp", MODE_PRIVATE);
        this.dataText.setText(sharedPreferences.getString("notification_msg", getString(R.string.no_notification_found)));
        // Listen for the notification message stored under "key"
        ListenerHolder listenerHolder = new ListenerHolder(22, this, sharedPreferences);
        // addValueEventListener stays registered and also delivers the current value immediately,
        // not only later changes.
        this.dataBase.getReference().child("key").addValueEventListener(listenerHolder);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses the back dispatcher, so it behaves exactly like the back key,
        // including BackPressCallback.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
