package coders.hub.android.master.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import coders.hub.android.master.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions;
import unnamed.BackPressCallback;
import unnamed.DataQuery;
import unnamed.EncodedUrlKey;
import unnamed.Label;
import unnamed.ListenerHolder;
import unnamed.ListenerRegistry;
import unnamed.PathValidator;
import unnamed.QueryOptions;
import unnamed.QuerySpec;
import unnamed.RemoteDatabase;
import unnamed.RequestHolder;
import unnamed.ResultPublisher;
import unnamed.TaskRunnable;
import unnamed.WindowInsetsHandler;

public final class NotificationActivity extends AppCompatActivity {
    public TextView dataText;
    public final RemoteDatabase dataBase = RemoteDatabase.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this, new SystemBarStyle(), new SystemBarStyle());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        try {
            Window window = getWindow();
            if (window != null) {
                WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
                windowInsetsControllerCompat.c(false);
                windowInsetsControllerCompat.b(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewCompat.F(findViewById(R.id.activity_notification), new WindowInsetsHandler(11));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.u(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        supportActionBar2.q(true);
        this.dataText = (TextView) findViewById(R.id.textView);
        ((TextView) findViewById(R.id.version)).setText("Version 4.0");
        Toast.makeText(this, getString(R.string.updating_notification), 0).show();
        SharedPreferences sharedPreferences = getSharedPreferences("MySp", 0);
        TextView textView = this.dataText;
        textView.setText(sharedPreferences.getString("notification_msg", getString(R.string.no_notification_found)));
        // Listen for the notification message stored under "key"
        RemoteDatabase database = this.dataBase;
        database.initialize();
        ResultPublisher publisher = database.publisher;
        Label root = Label.EMPTY;
        QueryOptions defaultOptions = QueryOptions.DEFAULT;
        if (root.isEmpty()) {
            PathValidator.validateRootChild("key");
        } else {
            PathValidator.validateChild("key");
        }
        Label childLabel = root.child(new Label("key"));
        DataQuery encodedUrlKey = new EncodedUrlKey(publisher, childLabel);
        ListenerHolder listenerHolder = new ListenerHolder(22, this, sharedPreferences);
        QuerySpec querySpec = new QuerySpec(childLabel, encodedUrlKey.options);
        RequestHolder request = new RequestHolder(publisher, listenerHolder, querySpec);
        ListenerRegistry registry = ListenerRegistry.INSTANCE;
        synchronized (registry.registrations) {
            List list = (List) registry.registrations.get(request);
            if (list == null) {
                list = new ArrayList();
                registry.registrations.put(request, list);
            }
            list.add(request);
            if (!request.spec.isDefault()) {
                QuerySpec defaultSpec = QuerySpec.forPath(request.spec.label);
                RequestHolder defaultRequest = request.withSpec(defaultSpec);
                List list2 = (List) registry.registrations.get(defaultRequest);
                if (list2 == null) {
                    list2 = new ArrayList();
                    registry.registrations.put(defaultRequest, list2);
                }
                list2.add(request);
            }
            request.registered = true;
            boolean alreadyRegistered = true;
            Assertions.check(!request.removed.get());
            if (request.registry == null) {
                alreadyRegistered = false;
            }
            Assertions.check(alreadyRegistered ? false : true);
            request.registry = registry;
        }
        publisher.post(new TaskRunnable(4, encodedUrlKey, request, false));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            getOnBackPressedDispatcher().c();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
