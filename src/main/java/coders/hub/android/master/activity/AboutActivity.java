/*
 * Shows the about screen, with an up arrow in the action bar that acts like the back button.
 */
package coders.hub.android.master.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import coders.hub.android.master.R;

/**
 * Just show about application.
 */

public final class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final ActionBar actionBar = getSupportActionBar();
        // Throws when there is no support action bar, so the up-button setup below never runs on
        // null.
        if (actionBar == null) {
            throw new NullPointerException();
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        setContentView(R.layout.activity_about);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and acts as back; every item still reaches the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
