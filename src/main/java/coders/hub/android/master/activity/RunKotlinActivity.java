/*
 * Hosts a Kotlin code editor screen: onCreate sets up the toolbar, an editor seeded with a
 * hello-world program, a run button and both scroll containers. It then starts ExampleLoadTask,
 * which fills the shared StringUtils example lists from the app's assets. The options menu offers
 * an example picker that reads those lists, a Kotlin version picker, and select-all, cut, copy and
 * paste on the editor's text through the system clipboard. An interstitial ad is loaded only when
 * the "remove_ads" preference is not true, and onDestroy releases it.
 */
package coders.hub.android.master.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;

import coders.hub.android.master.R;
import coders.hub.android.master.utils.CodeEditText;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.DialogButtonListener;
import unnamed.DialogClickHandler;
import unnamed.DispatchRunnable;
import unnamed.InterstitialListener;
import unnamed.ListItemClickListener;
import unnamed.RunKotlinClickListener;
import unnamed.StringPrefixUtils;
import unnamed.StringUtils;

public final class RunKotlinActivity extends AppCompatActivity {

    public CodeEditText codeEditor;
    public EditText argsInput;
    public MaxInterstitialAd interstitialAd;
    public String arguments = "";
    public String kotlinVersion = "2.4.10"; // Versão padrão
    public SharedPreferences prefs;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Enabled before super.onCreate so the window is set up to draw behind the system bars
        // from the start. The try block below then turns off the light-bar appearance so bar icons
        // draw light, and any failure there is only logged.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_kotlin);

        try {
            Window window = getWindow();
            if (window != null) {
                WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, window.getDecorView());
                wic.setAppearanceLightStatusBars(false);
                wic.setAppearanceLightNavigationBars(false);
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
            actionBar.setTitle(getString(R.string.run_kotlin));
        }

        toolbar.setNavigationOnClickListener(new RunKotlinClickListener(this, 0));

        argsInput = findViewById(R.id.args);
        codeEditor = findViewById(R.id.editText_note);
        if (codeEditor != null) {
            codeEditor.setup();
        }
        // The same "MySp" file that TutorialsActivity reads for "remove_ads".
        prefs = getSharedPreferences("MySp", MODE_PRIVATE);
        // Seeds the editor with a minimal runnable program and replaces any text the editor
        // already had.
        codeEditor.setText("fun main() {\n    println(\"Hello, world!\")\n}");

        FloatingActionButton fabRun = findViewById(R.id.fabRun);
        fabRun.setOnClickListener(new RunKotlinClickListener(this, 1));

        new ExampleLoadTask().execute(getAssets());
        final ScrollView codeScroller = findViewById(R.id.code_scroller);
        final HorizontalScrollView codeScrollerX = findViewById(R.id.code_scroller_x);

        // post queues each runnable on the view's message queue, so it runs after onCreate returns
        // rather than before the views are laid out.
        codeScroller.post(new DispatchRunnable(22, codeScroller, this));
        codeScrollerX.post(new DispatchRunnable(23, codeScrollerX, this));

        // The flag defaults to false, so ads load unless it has been stored as true. When it is
        // true, interstitialAd stays null, which onDestroy checks.
        if (!prefs.getBoolean("remove_ads", false)) {
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialListener(this, 16));
            interstitialAd.loadAd();
        }
    }

    /**
     * Static nested, so it holds no reference to the activity. Its only output is the two
     * StringUtils lists, since doInBackground always returns null and onPostExecute just defers to
     * the superclass.
     */
    public static final class ExampleLoadTask extends AsyncTask<AssetManager, Void, String> {
        @Override
        public final String doInBackground(final AssetManager[] objects) {
            final AssetManager mgr = objects[0];
            collectExamples(mgr, "kotlin_examples");
            return null;
        }

        // Recursively walks the asset folder and records every .kt file found.
        public static boolean collectExamples(AssetManager mgr, String path) {
            // AssetManager.list returns an empty array for a plain file, which is how the
            // recursion ends: a file path yields true at once, and its name is then tested for the
            // ".kt" suffix. Example: under "kotlin_examples", the entry "hello.kt" recurses into
            // "kotlin_examples/hello.kt" and gets an empty list. It then adds that full path to
            // examplePaths and "hello.kt" to exampleNames.
            try {
                String[] list = mgr.list(path);
                if (list.length == 0) {
                    return true;
                } else {
                    for (String file : list) {
                        // An IOException anywhere below makes that call return false, which stops
                        // the walk at every level above it. Entries recorded before the failure
                        // stay in the lists.
                        if (!collectExamples(mgr, path + "/" + file)) {
                            return false;
                        } else {
                            if (StringPrefixUtils.endsWith(file, ".kt", false)) {
                                // Both lists get one entry per match in the same step, so index i
                                // in exampleNames names the file at index i in examplePaths. The
                                // null checks skip a list that has not been created.
                                if (StringUtils.examplePaths != null) {
                                    StringUtils.examplePaths.add(path + "/" + file);
                                }
                                if (StringUtils.exampleNames != null) {
                                    StringUtils.exampleNames.add(file);
                                }
                            }
                        }
                    }
                    return true;
                }
            } catch (IOException exception) {
                return false;
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so each launch starts from fresh lists
            // rather than appending to earlier results.
            StringUtils.exampleNames = new ArrayList<>();
            StringUtils.examplePaths = new ArrayList<>();
        }

        @Override
        public final void onPostExecute(String res) {
            super.onPostExecute(res);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Item ids 1 to 6 are the cases matched in onOptionsItemSelected, so changing one here
        // needs the switch changed too.
        menu.add(0, 1, 1, getString(R.string.kotlin_examples));
        menu.add(0, 2, 2, getString(R.string.kotlin_version));
        menu.add(0, 3, 3, getString(R.string.select_all));
        menu.add(0, 4, 4, getString(R.string.cut));
        menu.add(0, 5, 5, getString(R.string.copy));
        menu.add(0, 6, 6, getString(R.string.paste));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case 1:
                final AlertDialog.Builder examplesDialog = new AlertDialog.Builder(this);
                examplesDialog.setTitle(getString(R.string.kotlin_examples));
                final ArrayAdapter<String> examplesAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item);
                // The size is read once, so names that a still-running ExampleLoadTask adds after
                // this point do not appear in the dialog.
                final int exampleCount = StringUtils.exampleNames.size();
                for (int i = 0; i < exampleCount; i++) {
                    examplesAdapter.add(StringUtils.exampleNames.get(i));
                }
                final DialogClickHandler exampleClickHandler = new DialogClickHandler(this, 0);
                examplesDialog.setAdapter(examplesAdapter, exampleClickHandler);
                examplesDialog.show();
                break;
            case 2:
                // Listed newest first, and the first entry matches the default held in
                // kotlinVersion.
                final String[] versions = {"2.4.10", "2.4.0", "2.3.21", "2.2.21", "2.1.21", "2.0.21", "1.9.25", "1.8.21", "1.7.21", "1.6.21", "1.5.31", "1.4.30"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.select_version));
                builder.setItems(versions, new ListItemClickListener(0, this, versions));
                builder.setNegativeButton("Cancel", new DialogButtonListener(0));
                builder.show();
                break;
            case 3:
                // Select-all is skipped when the editor is empty.
                if (!String.valueOf(this.codeEditor.getText()).equals("")) {
                    codeEditor.selectAll();
                }
                break;
            case 4:
                final String cutText;
                // The selection can run either way, so the smaller index goes first in
                // subSequence. With no selection, start equals end and an empty string goes to the
                // clipboard.
                if (this.codeEditor.getSelectionEnd() > this.codeEditor.getSelectionStart()) {
                    cutText = this.codeEditor.getText().subSequence(this.codeEditor.getSelectionStart(), this.codeEditor.getSelectionEnd()).toString();
                } else {
                    cutText = this.codeEditor.getText().subSequence(this.codeEditor.getSelectionEnd(), this.codeEditor.getSelectionStart()).toString();
                }
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", cutText));
                // Removes the same range, ordered with min and max. With an empty selection this
                // deletes nothing.
                this.codeEditor.getText().replace(Math.min(this.codeEditor.getSelectionStart(), this.codeEditor.getSelectionEnd()), Math.max(this.codeEditor.getSelectionStart(), this.codeEditor.getSelectionEnd()), "", 0, 0);
                break;
            case 5:
                final String copyText;
                // Uses the same range logic as cut, but leaves the text in place and shows a toast
                // to confirm.
                if (this.codeEditor.getSelectionEnd() > this.codeEditor.getSelectionStart()) {
                    copyText = this.codeEditor.getText().subSequence(this.codeEditor.getSelectionStart(), this.codeEditor.getSelectionEnd()).toString();
                } else {
                    copyText = this.codeEditor.getText().subSequence(this.codeEditor.getSelectionEnd(), this.codeEditor.getSelectionStart()).toString();
                }
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", copyText));
                Toast.makeText(getApplicationContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                break;
            case 6:
                final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard.hasPrimaryClip()) {
                    // Only the first clip item is used, and coerceToText turns non-text items such
                    // as URIs or intents into text.
                    final String pasteData = clipboard.getPrimaryClip().getItemAt(0).coerceToText(getApplicationContext()).toString();
                    // Replaces the selection, or inserts at the cursor when start equals end.
                    // Example: selection 4..9 with clipboard "x" leaves one "x" where those five
                    // characters were.
                    this.codeEditor.getText().replace(Math.min(this.codeEditor.getSelectionStart(), this.codeEditor.getSelectionEnd()), Math.max(this.codeEditor.getSelectionStart(), this.codeEditor.getSelectionEnd()), pasteData, 0, pasteData.length());
                }
                break;
            case android.R.id.home:
                // Returns at once for the up button, while the menu cases above break and fall
                // through to the superclass call.
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // interstitialAd is only created when ads are not removed, hence the null check before
        // releasing it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
