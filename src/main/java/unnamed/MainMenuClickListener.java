/*
 * Turns a tap on a main-menu item into the action picked by the item's fixed numeric id. Ids 0 to
 * 3 start an in-app screen through safeStartActivity. Id 10 shows a color dialog, and the other
 * ids up to 16 open a web page through UrlOpener. Any other id, negative ones included, falls
 * through to the links screen. Every branch that starts a screen first saves its Intent in the
 * activity's storeIntent field, and branches that open a page leave that field unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.activity.LinksActivity;
import coders.hub.android.master.activity.MainActivity;
import coders.hub.android.master.activity.RunKotlinActivity;
import coders.hub.android.master.activity.TutorialsActivity;
import coders.hub.android.master.activity.WebviewActivity;
import coders.hub.android.master.utils.ColorSelector;

import com.safedk.android.utils.Logger;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Menu position chosen once at construction; each menu item needs its own listener instance
     * carrying its own id.
     */
    public final int id;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int id) {
        this.id = id;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            MainActivity mainActivity = this.activity;
            Intent intent = new Intent(mainActivity, TutorialsActivity.class);
            // The Intent is saved on the activity before it is started, so storeIntent always
            // holds the last screen launched from this menu.
            mainActivity.storeIntent = intent;
            safeStartActivity(mainActivity, intent);
        } else if (i == 1) {
            MainActivity mainActivity = this.activity;
            Intent intent = new Intent(mainActivity, WebviewActivity.class);
            mainActivity.storeIntent = intent;
            // The extra is put on the same object already stored in storeIntent, so the later
            // start through storeIntent carries it.
            intent.putExtra("file_name", mainActivity.getString(R.string.quiz_link));
            // A static field, so this section value is shared by every WebviewActivity launch
            // until something reassigns it.
            WebviewActivity.section = "play_quiz";
            // Started through storeIntent rather than the local variable, but both refer to the
            // same Intent here.
            safeStartActivity(mainActivity, mainActivity.storeIntent);
        } else if (i == 2) {
            MainActivity mainActivity = this.activity;
            Intent intent = new Intent(mainActivity, File_Editor.class);
            mainActivity.storeIntent = intent;
            safeStartActivity(mainActivity, intent);
        } else if (i == 3) {
            MainActivity mainActivity = this.activity;
            Intent intent = new Intent(mainActivity, RunKotlinActivity.class);
            mainActivity.storeIntent = intent;
            safeStartActivity(mainActivity, intent);
        } else if (i == 4) {
            MainActivity mainActivity = this.activity;
            // Opens a page through UrlOpener instead of an in-app screen, so storeIntent still
            // refers to whatever screen was started earlier.
            UrlOpener.open(mainActivity, "https://devtools.example/");
        } else if (i == 5) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_json_formatter);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/json/json-formatter");
        } else if (i == 6) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_apk_analyzer);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/dev-utils/apk-analyzer");
        } else if (i == 7) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_base64);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/crypto/base64-encoder");
        } else if (i == 8) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_jwt_decoder);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/crypto/jwt-decoder");
        } else if (i == 9) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_hash_generator);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/crypto/hash-generator");
        } else if (i == 10) {
            MainActivity mainActivity = this.activity;
            // Shows a dialog over the current activity; no Intent is built and storeIntent is
            // untouched.
            new ColorSelector(mainActivity).showDialog();
        } else if (i == 11) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_regex_tester);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/dev-utils/regex-tester");
        } else if (i == 12) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_http_request);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/api/http-request-builder");
        } else if (i == 13) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_sql_formatter);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/dev-utils/sql-formatter");
        } else if (i == 14) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_color_picker);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/images/color-picker-from-image");
        } else if (i == 15) {
            MainActivity mainActivity = this.activity;
            mainActivity.getString(R.string.tool_uuid_generator);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/generators/uuid-generator");
        } else if (i == 16) {
            MainActivity mainActivity = this.activity;
            // Id 16 opens the same page as id 4.
            UrlOpener.open(mainActivity, "https://devtools.example/");
        } else {
            // Fallback for every id not matched above, so an out-of-range id still opens the links
            // screen rather than doing nothing.
            MainActivity mainActivity = this.activity;
            Intent intent = new Intent(mainActivity, LinksActivity.class);
            mainActivity.storeIntent = intent;
            safeStartActivity(mainActivity, intent);
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written on every call, including when the intent is null and nothing
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
