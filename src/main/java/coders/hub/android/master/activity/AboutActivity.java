package coders.hub.android.master.activity;

import android.os.Bundle;
import android.support.v7.app.e_2;
import android.view.MenuItem;

import b.d.b.c_2;

import coders.hub.android.master.R;

/**
 * Just show about application.
 */

public final class AboutActivity extends e_2 {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final android.support.v7.app.a_2 actionBar = g();
        if (actionBar == null) {
            c_2.a();
        }

        actionBar.b(true);

        // g() is fetched again and null-checked again before this second call.
        final android.support.v7.app.a_2 actionBar1 = g();
        if (actionBar1 == null) {
            c_2.a();
        }

        actionBar1.a(true);

        setContentView(R.layout.activity_about);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        c_2.b(item, "item");

        // android.R.id.home is the platform id of the action bar's home button, so tapping it acts
        // like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Reached even after the home button is handled, so the superclass always sees the item
        // and decides the return value.
        return super.onOptionsItemSelected(item);
    }
}
