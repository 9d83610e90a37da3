/*
 * Shows the tutorials screen: a toolbar with an up button, a white window background, and a
 * ViewPager of pages from TutorialsPagerAdapter that drive the tabs of a TabLayout. As in
 * RunKotlinActivity, an interstitial ad is loaded only when the "remove_ads" flag in "MySp" is not
 * true, and onDestroy releases it.
 */
package coders.hub.android.master.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import coders.hub.android.master.R;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import unnamed.ClickDispatcher;
import unnamed.InterstitialListener;
import unnamed.TutorialsPagerAdapter;

public final class TutorialsActivity extends AppCompatActivity {

	public SharedPreferences prefs;
	public MaxInterstitialAd interstitialAd;
	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorials);
		try {
			Window window = getWindow();
			if (window != null) {
				WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
				insetsController.setAppearanceLightStatusBars(false);
				insetsController.setAppearanceLightNavigationBars(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.show();
		}
		toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 5));
		// Paints the decor view white, so any area not covered by the laid-out content shows
		// white.
		getWindow().getDecorView().setBackgroundColor(Color.WHITE);
		TutorialsPagerAdapter adapter = new TutorialsPagerAdapter(this, Objects.requireNonNull(getSupportFragmentManager()));
		ViewPager pager = findViewById(R.id.pager);
		TabLayout tabLayout = findViewById(R.id.tabs);
		pager.setAdapter(adapter);
		// Builds the tabs from the pager's adapter and keeps tab selection and page swipes in
		// step.
		tabLayout.setupWithViewPager(pager);
		
		prefs = getSharedPreferences("MySp", Activity.MODE_PRIVATE);

		if (!prefs.getBoolean("remove_ads", false)) {
			interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
			interstitialAd.setListener(new InterstitialListener(this, 20));
			interstitialAd.loadAd();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		final int itemId = item.getItemId();
		// The up button goes through the back dispatcher, but unlike RunKotlinActivity this still
		// falls through to the superclass and returns its result.
		if (itemId == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Null when remove_ads was set, since the ad is then never created.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
	}
}
