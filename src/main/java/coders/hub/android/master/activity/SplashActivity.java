package coders.hub.android.master.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's start: opens the home screen, handing on the "url" of a tapped notification.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        // Copied only when present, so a plain launch carries no "url" extra.
        if (getIntent().hasExtra("url")) {
            intent.putExtra("url", getIntent().getStringExtra("url"));
        }
        MainActivity.startActivityLogged(this, intent);
        // Finished so that back from the home screen does not return here.
        finish();
    }
}
