/*
 * Builds the home screen: a drawer with a few extra entries, a grid of menu cards wired to a
 * shared click listener, and a billing setup for a single product that removes ads. onCreate wires
 * the views, starts the billing connection and asks for notification permission on newer Android.
 * It then checks the installed package name and signing certificate, and when either does not
 * match it sends the user to the store page and closes. A URL passed in the launch intent is held
 * in pendingUrl and opened on the next onResume, and onDestroy releases the billing processor
 * created in onCreate.
 */
package coders.hub.android.master.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import coders.hub.android.master.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.android.material.navigation.NavigationView;
import com.safedk.android.utils.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import unnamed.BackPressCallback;
import unnamed.BillingConnector;
import unnamed.BillingListener;
import unnamed.BillingProcessor;
import unnamed.Charsets;
import unnamed.Checks;
import unnamed.ListUtils;
import unnamed.MainMenuClickListener;
import unnamed.NavigationItemListener;
import unnamed.StringSearch;
import unnamed.StringUtils;

public final class MainActivity extends AppCompatActivity implements NavigationItemListener {
    /**
     * Created in onCreate and released in onDestroy; the drawer's remove-ads item buys product "1"
     * through it.
     */
    public BillingConnector billingManager;
    /**
     * Assigned only in redirectToStore, holding the last intent sent to the store.
     */
    public Intent storeIntent;
    /**
     * Holds the launch intent's "url" extra until onResume opens it and resets it to null, so each
     * URL opens once.
     */
    public String pendingUrl;
    public DrawerLayout drawerLayout;
    public SharedPreferences sharedPreferences;

    /**
     * Opens this app's store page, trying the market link first and falling back to the web link
     * when no activity can handle it. It then shows an update notice and finishes, so the user
     * cannot stay in this activity; the package checks at the end of onCreate call it.
     */
    public final void redirectToStore() {
        try {
            startActivityLogged(this, this.storeIntent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.market_app_link))));
        } catch (ActivityNotFoundException unused) {
            startActivityLogged(this, this.storeIntent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.google_app_link))));
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, getString(R.string.update_app), 0).show();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Enabled before the content view is set, so the layout is drawn behind the system bars.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
                // False asks for light icons on the status and navigation bars, which suits a dark
                // background; any failure here is only logged.
                windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
                windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The preferences file "MySp" is the same one NotificationActivity reads its saved message
        // from.
        this.sharedPreferences = getSharedPreferences("MySp", MODE_PRIVATE);
        this.drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is built before this check but is only attached once the drawer is known to
        // exist; a missing drawer ends onCreate with an exception.
        if (drawerLayout == null) {
            Checks.throwUninitialized("drawer_layout");
            throw null;
        }
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Sync the toggle indicator with the current state of the start drawer
        actionBarDrawerToggle.syncState();
        NavigationView navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        // Back presses go to a shared callback with selector 0; NotificationActivity registers the
        // same class with 1.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
        // A bundle without a "url" entry still leaves pendingUrl null, so onResume does nothing.
        if (getIntent().getExtras() != null) {
            this.pendingUrl = getIntent().getStringExtra("url");
        }
        // Each card gets a MainMenuClickListener built with this activity and a distinct integer
        // from 0 to 17, and a card missing from the layout is skipped instead of failing.
        View tutorialsView = findViewById(R.id.cv_tutorials);
        if (tutorialsView != null) {
            tutorialsView.setOnClickListener(new MainMenuClickListener(this, 0));
        }
        View linksView = findViewById(R.id.cv_links);
        if (linksView != null) {
            linksView.setOnClickListener(new MainMenuClickListener(this, 17));
        }
        View quizView = findViewById(R.id.cv_quiz);
        if (quizView != null) {
            quizView.setOnClickListener(new MainMenuClickListener(this, 1));
        }
        View editorView = findViewById(R.id.cv_editor);
        if (editorView != null) {
            editorView.setOnClickListener(new MainMenuClickListener(this, 2));
        }
        View kotlinView = findViewById(R.id.cv_kotlin);
        if (kotlinView != null) {
            kotlinView.setOnClickListener(new MainMenuClickListener(this, 3));
        }
        View viewAllToolsView = findViewById(R.id.ll_view_all_tools);
        if (viewAllToolsView != null) {
            viewAllToolsView.setOnClickListener(new MainMenuClickListener(this, 4));
        }
        View jsonToolView = findViewById(R.id.cv_tool_json);
        if (jsonToolView != null) {
            jsonToolView.setOnClickListener(new MainMenuClickListener(this, 5));
        }
        View apkToolView = findViewById(R.id.cv_tool_apk);
        if (apkToolView != null) {
            apkToolView.setOnClickListener(new MainMenuClickListener(this, 6));
        }
        View base64ToolView = findViewById(R.id.cv_tool_base64);
        if (base64ToolView != null) {
            base64ToolView.setOnClickListener(new MainMenuClickListener(this, 7));
        }
        View jwtToolView = findViewById(R.id.cv_tool_jwt);
        if (jwtToolView != null) {
            jwtToolView.setOnClickListener(new MainMenuClickListener(this, 8));
        }
        View hashToolView = findViewById(R.id.cv_tool_hash);
        if (hashToolView != null) {
            hashToolView.setOnClickListener(new MainMenuClickListener(this, 9));
        }
        View colorSelectorView = findViewById(R.id.cv_color_selector);
        if (colorSelectorView != null) {
            colorSelectorView.setOnClickListener(new MainMenuClickListener(this, 10));
        }
        View regexToolView = findViewById(R.id.cv_tool_regex);
        if (regexToolView != null) {
            regexToolView.setOnClickListener(new MainMenuClickListener(this, 11));
        }
        View httpToolView = findViewById(R.id.cv_tool_http);
        if (httpToolView != null) {
            httpToolView.setOnClickListener(new MainMenuClickListener(this, 12));
        }
        View sqlToolView = findViewById(R.id.cv_tool_sql);
        if (sqlToolView != null) {
            sqlToolView.setOnClickListener(new MainMenuClickListener(this, 13));
        }
        View colorPickerView = findViewById(R.id.cv_color_picker);
        if (colorPickerView != null) {
            colorPickerView.setOnClickListener(new MainMenuClickListener(this, 14));
        }
        View uuidToolView = findViewById(R.id.cv_tool_uuid);
        if (uuidToolView != null) {
            uuidToolView.setOnClickListener(new MainMenuClickListener(this, 15));
        }
        View moreToolsView = findViewById(R.id.cv_more_tools);
        if (moreToolsView != null) {
            moreToolsView.setOnClickListener(new MainMenuClickListener(this, 16));
        }
        // The processor is told about exactly one product, id "1", the same id the drawer later
        // purchases.
        List singletonList = ListUtils.singletonList("1");
        String string = getString(R.string.license_key);
        BillingConnector billing = new BillingConnector();
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself if no application context is available.
        if (applicationContext == null) {
            applicationContext = this;
        }
        billing.processor = new BillingProcessor(applicationContext, singletonList);
        BillingProcessor processor = (BillingProcessor) billing.getProcessor();
        processor.licenseKey = string;
        // The processor serves as the client's purchase listener, and through a second
        // BillingConnector as its connection callback; the Play Billing client needs pending
        // purchases enabled before it can be built.
        BillingClient client = BillingClient.newBuilder(processor.context).setListener(processor)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        processor.billingClient = client;
        BillingConnector connector = new BillingConnector();
        connector.processor = processor;
        client.startConnection(connector);
        ((BillingProcessor) billing.getProcessor()).started = true;
        this.billingManager = billing;
        // BillingListener receives this activity and is added only after the processor has been
        // stored in billingManager.
        BillingListener listener = new BillingListener(this);
        billing.getProcessor().listeners.add(listener);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so it is
        // requested only there, with request code 123.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
        }
        // Verify package name and signing certificate; otherwise send the user to the store
        String packageName = getApplicationContext().getPackageName();
        // A different package name skips the certificate check and falls through to the redirect
        // at the end.
        if (Checks.areEqual(packageName, "coders.hub.android.master")) {
            try {
                // The flag 64 is PackageManager.GET_SIGNATURES, which fills
                // packageInfo.signatures.
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 64);
                Signature[] signatureArr = packageInfo.signatures;
                for (Signature signature : signatureArr) {
                    // Each signing certificate is hashed with SHA-1 and Base64 encoded, then
                    // compared with the expected value; every certificate that differs triggers
                    // redirectToStore.
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                    messageDigest.update(signature.toByteArray());
                    byte[] digest = messageDigest.digest();
                    // Flag 0 is Base64.DEFAULT, which ends the output with a newline. Trimming
                    // both strings removes it before comparing, so a 20-byte digest compares as 28
                    // characters.
                    byte[] encodedBytes = Base64.encode(digest, 0);
                    String encoded = new String(encodedBytes, Charsets.utf8);
                    String hash = StringUtils.trim(encoded).toString();
                    String expectedHash = StringUtils.trim("WkZplz2vwHqfLc3iHCs6Pxyw4Lw=").toString();
                    if (!Checks.areEqual(hash, expectedHash)) {
                        redirectToStore();
                    }
                }
                // Returning here skips the final redirect. On a match, and also when the check
                // throws, the activity stays open with only a log entry.
                return;
            } catch (NoSuchAlgorithmException e) {
                Log.e("Key", "checkKey()", e);
                return;
            } catch (Exception e) {
                Log.e("Key", "checkKey()", e);
                return;
            }
        }
        // Reached only when the package name differs.
        redirectToStore();
    }

    @Override
    public final void onDestroy() {
        // Null when onCreate did not reach the billing setup, in which case there is nothing to
        // release.
        BillingConnector billing = this.billingManager;
        if (billing != null) {
            billing.getProcessor().release();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        Intent intent;
        super.onResume();
        // Runs on every resume but acts only once per pending URL, because the URL is cleared
        // after launching.
        if (this.pendingUrl != null) {
            // Matching is by substring anywhere in the URL: a youtube.com link opens in whichever
            // app handles it, while any other URL is shown in WebviewActivity with ads turned off.
            if (StringSearch.contains(this.pendingUrl, "play.google.com") || StringSearch.contains(this.pendingUrl, "youtube.com")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.pendingUrl));
            } else {
                intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("file_name", this.pendingUrl);
                intent.putExtra("disable_ads", true);
            }
            startActivityLogged(this, intent);
            this.pendingUrl = null;
        }
    }

    /**
     * The drawer holds what has no other way in; it closes after a choice.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_about) {
            startActivityLogged(this, new Intent(this, AboutActivity.class));
        } else if (itemId == R.id.nav_java_to_kotlin) {
            startActivityLogged(this, new Intent(this, JavaToKotlinActivity.class));
        } else if (itemId == R.id.nav_remove_ads) {
            // Product "1" is the only id the processor was created with in onCreate.
            this.billingManager.purchase(this, "1");
        }
        // The drawer closes for every item, including ids not handled above, and returning true
        // marks the item as handled.
        this.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Every activity launch in this file goes through here: it logs a fixed trace line, then drops
     * a null intent instead of passing it on.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
