/*
 * Shows one page in a WebView, chosen either by a "file_name" extra or by a "position" extra that
 * indexes the static pageFiles array, with the toolbar title picked from the static section
 * string. Both statics are read in onCreate, so a caller sets them before starting the activity.
 * Entries starting with "http" load as remote pages and all others load from the app's asset
 * folder. The menu items step currentIndex through pageFiles and wrap around at both ends. Ads
 * load unless the intent has "disable_ads" or the "remove_ads" preference is true, and onDestroy
 * releases whichever ad objects were created.
 */
package coders.hub.android.master.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;

import coders.hub.android.master.R;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import unnamed.ActivityWebViewClient;
import unnamed.BackPressCallback;
import unnamed.BannerAdListener;
import unnamed.Checks;
import unnamed.ClickDispatcher;
import unnamed.InterstitialListener;
import unnamed.StringPrefixUtils;
import unnamed.StringSearch;
import unnamed.WebDownloadListener;
import unnamed.WebSettingsHelper;

public final class WebviewActivity extends AppCompatActivity {

    /**
     * An empty value leaves the toolbar title as the layout set it, and any non-empty value not
     * matched in onCreate gets the privacy-policy title.
     */
    public static String section = "";
    /**
     * One list shared by the position lookup and by the next, prev and reload items, so its order
     * defines what "next" means.
     */
    public static String[] pageFiles;
    public WebView webView;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;
    /**
     * Stays 0 when the page came from a file_name extra, so a later reload or step starts from the
     * first entry.
     */
    public int currentIndex;
    public FloatingActionButton floatingButton;
    public ProgressView progressView;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        try {
            Window window = getWindow();
            if (window != null) {
                // Passing false asks for light icons on both system bars; a failure here is only
                // logged so the page still opens.
                WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
                windowInsetsController.setAppearanceLightStatusBars(false);
                windowInsetsController.setAppearanceLightNavigationBars(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.show();
        }
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 6));
        // Titles come from string resources, so each known section shows in the device language.
        if (!Checks.areEqual(section, "")) {
            switch (section) {
                case "links":
                    if (actionBar != null)
                        actionBar.setTitle(getString(R.string.important_links));
                    break;
                case "qz":
                    if (actionBar != null)
                        actionBar.setTitle(getString(R.string.title_section5));
                    break;
                case "play_quiz":
                    if (actionBar != null)
                        actionBar.setTitle(getString(R.string.play_quiz));
                    break;
                default:
                    if (actionBar != null)
                        actionBar.setTitle(getString(R.string.privacy_policy));
            }
        }

        progressView = findViewById(R.id.progressBar1);
        floatingButton = findViewById(R.id.fab);
        preferences = getSharedPreferences("MySp", MODE_PRIVATE);

        // If the position lookup fails this stays empty, and the page then loads the bare asset
        // folder path.
        String fileName = "";
        final Intent intent = getIntent();
        if (intent.hasExtra("file_name")) {
            fileName = String.valueOf(intent.getStringExtra("file_name"));
        } else {
            try {
                // A missing position extra gives 0; a null pageFiles throws NullPointerException
                // on the next line, which is caught and turned into a toast.
                currentIndex = intent.getIntExtra("position", 0);
                fileName = pageFiles[currentIndex];
            } catch (NullPointerException e) {
                Toast.makeText(WebviewActivity.this, getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
            }
        }

        // The play button shows only for remote pages whose address contains neither the Google
        // Docs host nor "privacy_policy"; asset pages always hide it.
        if (StringPrefixUtils.startsWith(fileName, "http", false) && !StringSearch.contains(fileName, "docs.google.com") && !StringSearch.contains(fileName, "privacy_policy")) {
            floatingButton.show();
            floatingButton.setOnClickListener((View v) -> {
                // The sheet receives the launching intent, so it sees the same extras this
                // activity was started with.
                PlaybackTypeBottomSheetDialog sheet = PlaybackTypeBottomSheetDialog.newInstance(PlaybackTypeBottomSheetDialog.ACTION_PLAY, intent, false);
                sheet.show(getSupportFragmentManager(), "themeBottomDialog");
            });
        } else {
            floatingButton.hide();
        }
        webView = findViewById(R.id.webView1);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Called after the explicit settings above, so anything the helper also sets overrides
        // them.
        WebSettingsHelper.configure(webView.getSettings());
        webView.setWebViewClient(new ActivityWebViewClient(this, 1));
        if (StringPrefixUtils.startsWith(fileName, "http", false)) {
            webView.loadUrl(fileName);
        } else {
            webView.loadUrl("file:///android_asset/" + fileName);
        }
        webView.setDownloadListener(new WebDownloadListener(this));

        // Both ad checks must pass: no "disable_ads" extra and "remove_ads" not stored as true in
        // MySp.
        if (!getIntent().hasExtra("disable_ads")) {
            final FrameLayout adContainerView = findViewById(R.id.adView1);
            if (!preferences.getBoolean("remove_ads", false)) {
                interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
                interstitialAd.setListener(new InterstitialListener(this, 25));
                interstitialAd.loadAd();

                bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
                adContainerView.addView(bannerAd);
                // The listener gets the container as well as the activity, so it can act on the
                // container when banner events arrive.
                bannerAd.setListener(new BannerAdListener(adContainerView, this));

                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
                bannerAd.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
                bannerAd.setBackgroundColor(getResources().getColor(R.color.grey_light));
                bannerAd.loadAd();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Throws NullPointerException straight away if the menu is null, before any inflation.
        menu.getClass();
        // A page opened by file_name gets no items from web_menu, so the next, prev and reload
        // actions only arise for pageFiles pages.
        if (!getIntent().hasExtra("file_name"))
            getMenuInflater().inflate(R.menu.web_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Either ad object is still null when ads were disabled or removed, hence each check
        // before destroy.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.next) {
            ++currentIndex;
            if (pageFiles == null) {
                Toast.makeText(WebviewActivity.this, getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Wraps past the end: with three pages, index 2 becomes 3 and is reset to 0.
            if (currentIndex == pageFiles.length) {
                currentIndex = 0;
            }
            if (StringPrefixUtils.startsWith(pageFiles[currentIndex], "http", false)) {
                webView.loadUrl(pageFiles[currentIndex]);
            } else {
                webView.loadUrl("file:///android_asset/" + pageFiles[currentIndex]);
            }
        } else if (itemId == R.id.prev) {
            --currentIndex;
            if (pageFiles == null) {
                Toast.makeText(WebviewActivity.this, getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Wraps before the start: with three pages, index 0 becomes -1 and is reset to 2.
            if (currentIndex <= -1) {
                currentIndex = pageFiles.length - 1;
            }
            if (StringPrefixUtils.startsWith(pageFiles[currentIndex], "http", false)) {
                webView.loadUrl(pageFiles[currentIndex]);
            } else {
                webView.loadUrl("file:///android_asset/" + pageFiles[currentIndex]);
            }
        } else if (itemId == R.id.reload) {
            if (pageFiles == null) {
                Toast.makeText(WebviewActivity.this, getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Reload loads the current entry again rather than refreshing the WebView, so any link
            // followed inside the page is left behind.
            if (StringPrefixUtils.startsWith(pageFiles[currentIndex], "http", false)) {
                webView.loadUrl(pageFiles[currentIndex]);
            } else {
                webView.loadUrl("file:///android_asset/" + pageFiles[currentIndex]);
            }
        } else if (itemId == android.R.id.home) {
            // The Up arrow goes through the back dispatcher so it reaches the same callback
            // registered in onCreate.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
