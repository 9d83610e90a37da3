package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.activity.LinksActivity;
import coders.hub.android.master.activity.MainActivity;
import coders.hub.android.master.activity.RunKotlinActivity;
import coders.hub.android.master.activity.TutorialsActivity;
import coders.hub.android.master.activity.WebviewActivity;
import coders.hub.android.master.utils.ColorSelector$ValueEditText;

import com.safedk.android.utils.Logger;

/**
 * One listener per main-menu entry; id picks the action taken on click.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int id;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int id) {
        this.id = id;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        // Ids 0 to 3 and the final else start in-app screens and keep the intent in storeIntent
        // before starting it.
        if (i == 0) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            Intent intent = new Intent(mainActivity, TutorialsActivity.class);
            mainActivity.storeIntent = intent;
            safeStartActivity(mainActivity, intent);
        } else if (i == 1) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            Intent intent = new Intent(mainActivity, WebviewActivity.class);
            mainActivity.storeIntent = intent;
            intent.putExtra("file_name", mainActivity.getString(R.string.quiz_link));
            // The quiz section is set on a static field, so it has to be written before the
            // activity starts and reads it.
            WebviewActivity.section = "play_quiz";
            safeStartActivity(mainActivity, mainActivity.storeIntent);
        } else if (i == 2) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            Intent intent = new Intent(mainActivity, File_Editor.class);
            mainActivity.storeIntent = intent;
            safeStartActivity(mainActivity, intent);
        } else if (i == 3) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            Intent intent = new Intent(mainActivity, RunKotlinActivity.class);
            mainActivity.storeIntent = intent;
            safeStartActivity(mainActivity, intent);
        } else if (i == 4) {
            // Ids 4 to 9 and 11 to 16 open an external web tool page instead of an in-app screen.
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            UrlOpener.open(mainActivity, "https://devtools.example/");
        } else if (i == 5) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_json_formatter);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/json/json-formatter");
        } else if (i == 6) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_apk_analyzer);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/dev-utils/apk-analyzer");
        } else if (i == 7) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_base64);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/crypto/base64-encoder");
        } else if (i == 8) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_jwt_decoder);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/crypto/jwt-decoder");
        } else if (i == 9) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_hash_generator);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/crypto/hash-generator");
        } else if (i == 10) {
            // Id 10 builds a new color picker on every click, so no picker state carries over
            // between clicks.
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
            ColorSelector$ValueEditText[] rgbFields = new ColorSelector$ValueEditText[3];
            colorPickerDialog.rgbFields = rgbFields;
            ColorSelector$ValueEditText[] hsvFields = new ColorSelector$ValueEditText[3];
            colorPickerDialog.hsvFields = hsvFields;
            colorPickerDialog.context = mainActivity;
            // Converts half a dp to pixels for the current display; on a density of 2.0 this gives
            // 1.0 px. It is stored on a static field, so the newest picker sets it for all.
            ColorPickerDialog.halfDpPx = TypedValue.applyDimension(1, 0.5f, mainActivity.getResources().getDisplayMetrics());
            // The dialog is always null on a fresh picker, so this branch runs on every click.
            if (colorPickerDialog.dialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                AlertController.AlertParams alertParams = builder.P;
                alertParams.mTitle = alertParams.mContext.getText(R.string.color_selector);
                // The layout is inflated with the light dialog theme so its views take that style
                // rather than the activity theme.
                colorPickerDialog.contentView = (LinearLayout) View.inflate(new ContextThemeWrapper(mainActivity, R.style.LightDialogTheme), R.layout.color_selector, null);
                colorPickerDialog.colorSquare = colorPickerDialog.contentView.findViewById(R.id.color_square);
                colorPickerDialog.hueStrip = colorPickerDialog.contentView.findViewById(R.id.hue_strip);
                rgbFields[0] = colorPickerDialog.contentView.findViewById(R.id.red);
                rgbFields[1] = colorPickerDialog.contentView.findViewById(R.id.green);
                rgbFields[2] = colorPickerDialog.contentView.findViewById(R.id.blue);
                hsvFields[0] = colorPickerDialog.contentView.findViewById(R.id.hue);
                hsvFields[1] = colorPickerDialog.contentView.findViewById(R.id.saturation);
                hsvFields[2] = colorPickerDialog.contentView.findViewById(R.id.value);
                // All six fields must be found before their callbacks are set, or setCallback
                // fails on a null view.
                rgbFields[0].setCallback(new RgbChannelListener(colorPickerDialog, 0));
                rgbFields[1].setCallback(new HsvChannelListener(colorPickerDialog, 0));
                rgbFields[2].setCallback(new RgbChannelListener(colorPickerDialog, 1));
                hsvFields[0].setCallback(new HsvChannelListener(colorPickerDialog, 1));
                hsvFields[1].setCallback(new RgbChannelListener(colorPickerDialog, 2));
                hsvFields[2].setCallback(new HsvChannelListener(colorPickerDialog, 2));
                // Saturation and value are entered on a 0 to 100 scale, while setHsv below takes
                // them as 0 to 1.
                hsvFields[1].setScale(100.0f);
                hsvFields[2].setScale(100.0f);
                colorPickerDialog.hexField = colorPickerDialog.contentView.findViewById(R.id.hex);
                // Starts the picker at white: full value and no saturation.
                colorPickerDialog.setHsv(360.0f, 0.0f, 1.0f);
                colorPickerDialog.contentView.requestLayout();
                // Work that needs measured view sizes is posted so it runs after the layout pass
                // asked for above.
                colorPickerDialog.contentView.post(new ColorPickerInitializer(colorPickerDialog, 2));
                colorPickerDialog.hueStrip.setOnTouchListener(new TouchHandler(colorPickerDialog, 0));
                colorPickerDialog.colorSquare.setOnTouchListener(new TouchHandler(colorPickerDialog, 1));
                colorPickerDialog.contentView.findViewById(R.id.hex_copy).setOnClickListener(new CopyHexClickListener(colorPickerDialog, 0));
                // The content view must be attached to the builder params before create() so the
                // dialog shows it.
                alertParams.mView = colorPickerDialog.contentView;
                colorPickerDialog.dialog = builder.create();
            }
            colorPickerDialog.dialog.show();
        } else if (i == 11) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_regex_tester);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/dev-utils/regex-tester");
        } else if (i == 12) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_http_request);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/api/http-request-builder");
        } else if (i == 13) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_sql_formatter);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/dev-utils/sql-formatter");
        } else if (i == 14) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_color_picker);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/images/color-picker-from-image");
        } else if (i == 15) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            mainActivity.getString(R.string.tool_uuid_generator);
            UrlOpener.open(mainActivity, "https://devtools.example/tools/generators/uuid-generator");
        } else if (i == 16) {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            UrlOpener.open(mainActivity, "https://devtools.example/");
        } else {
            MainActivity mainActivity = this.activity;
            int flag = MainActivity.DEFAULT_FLAG;
            Intent intent = new Intent(mainActivity, LinksActivity.class);
            mainActivity.storeIntent = intent;
            safeStartActivity(mainActivity, intent);
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
