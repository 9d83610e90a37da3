/*
 * Runs a plain-text editor screen that opens a document through the content resolver, decodes it,
 * and shows it in a code editor view; saving either writes a new file into Downloads or overwrites
 * the opened document. The field openedUri picks the save mode: loadFile sets it together with
 * currentCharset, while the New file and Save as menu items clear it. Text arrives from a share
 * intent, a view or edit intent, or the document picker, and every file path goes through
 * loadFile. The Find & Replace dialog gives its listeners shared holders for the match list and
 * current index, and highlightMatches and buildPattern serve those listeners.
 */
package coders.hub.android.master.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import coders.hub.android.master.R;
import coders.hub.android.master.utils.CodeEditText;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import unnamed.ArrayUtils;
import unnamed.Charsets;
import unnamed.Checks;
import unnamed.EmptyItemList;
import unnamed.FindClickListener;
import unnamed.InsetsCallback;
import unnamed.IntHolder;
import unnamed.InterstitialListener;
import unnamed.MatchItem;
import unnamed.ObjectHolder;
import unnamed.Pair;
import unnamed.ReplaceClickListener;
import unnamed.ScrollLayoutListener;
import unnamed.SearchRegex;
import unnamed.SequenceUtils;
import unnamed.StringPrefixUtils;
import unnamed.StringSearch;

public final class File_Editor extends AppCompatActivity {

    /**
     * Null means the next save inserts a new file; non-null means the next save overwrites this
     * document.
     */
    public Uri openedUri = null;
    public EditText fileNameField;
    public CodeEditText editor;
    public Spinner extensionSpinner;
    public SharedPreferences prefs;
    public MaxInterstitialAd interstitialAd;
    /**
     * Set only in loadFile, alongside openedUri, so it is the decoding charset of whichever
     * document a save will overwrite.
     */
    public Charset currentCharset;

    /**
     * Serves both as the whitelist loadFile checks before opening anything and as the spinner's
     * choices for new files; the first entry, ".kt", is what the spinner shows until the user
     * picks another.
     */
    public final String[] extensions = {
            ".kt", ".java", ".xml", ".json", ".txt", ".html", ".htm", ".css", ".js", ".c", ".cpp", ".h", ".hpp", ".cs", ".py",
            ".sql", ".sh", ".bat", ".properties", ".gradle", ".kts", ".yml", ".yaml", ".md", ".php", ".ini", ".log",
            ".ada", ".ads", ".adb", ".as", ".asp", ".asm", ".au3", ".bsh", ".cbd", ".cbl", ".cdb", ".cdc",
            ".cc", ".classpath", ".cmake", ".cmd", ".cob", ".cxx", ".d", ".diff", ".f", ".for", ".f90",
            ".f95", ".f2k", ".hs", ".hxx", ".inc", ".inf", ".iss", ".jsp", ".kix", ".kml", ".las", ".lhs",
            ".lsp", ".lisp", ".lua", ".m", ".mak", ".ml", ".mli", ".mx", ".nfo", ".nsi", ".nsh", ".nt", ".pas",
            ".patch", ".php3", ".phtml", ".pl", ".plx", ".pm", ".ps", ".ps1", ".pyw", ".r", ".rb", ".rbw",
            ".rc", ".readme", ".reg", ".scm", ".shtml", ".shtm", ".smd", ".sml", ".ss", ".st", ".tcl", ".tex",
            ".thy", ".url", ".v", ".vb", ".vbs", ".vcf", ".vhd", ".vhdl", ".wsdl", ".xhtml", ".xsml", ".xsd", ".xsl"
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate so the window is configured before the
        // content view is set.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_editor);

        try {
            Window window = getWindow();
            if (window != null) {
                WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
                // False requests light status and navigation bar icons, suited to a dark bar
                // background.
                controller.setAppearanceLightStatusBars(false);
                controller.setAppearanceLightNavigationBars(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rl), new InsetsCallback(10));

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        extensionSpinner = findViewById(R.id.spinner1);
        editor = findViewById(R.id.editText_note);
        editor.setup();
        fileNameField = findViewById(R.id.editText2);

        prefs = getSharedPreferences("MySp", MODE_PRIVATE);

        Uri data = getIntent().getData();
        String action = getIntent().getAction();

        // A share intent only fills the editor, so openedUri stays null and saving creates a new
        // file; a view or edit intent with a data Uri loads it as an opened document.
        if (Intent.ACTION_SEND.equals(action)) {
            String sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            editor.setText(sharedText);
        } else if (Checks.areEqual(action, Intent.ACTION_VIEW) || Checks.areEqual(action, Intent.ACTION_EDIT)) {
            if (data != null) {
                loadFile(data);
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_text, extensions);
        extensionSpinner.setAdapter(adapter);

        ScrollView scroller = findViewById(R.id.code_scroller);
        HorizontalScrollView scrollerX = findViewById(R.id.code_scroller_x);
        CodeEditText codeEditor = findViewById(R.id.editText_note);

        scroller.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(codeEditor, scroller, this, 0));
        scrollerX.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(codeEditor, scrollerX, this, 1));

        // The interstitial ad is created and loaded only while the "remove_ads" preference is
        // false; onDestroy releases it when it exists.
        if (!prefs.getBoolean("remove_ads", false)) {
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
            interstitialAd.setListener(new InterstitialListener(this, 7));
            interstitialAd.loadAd();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 to 8 must match the switch cases in onOptionsItemSelected.
        menu.add(Menu.NONE, 0, 0, "New file");
        menu.add(Menu.NONE, 1, 1, "Open file");
        menu.add(Menu.NONE, 2, 2, "Save as");
        menu.add(Menu.NONE, 3, 3, "Find & Replace");
        menu.add(Menu.NONE, 4, 4, "Share text");
        menu.add(Menu.NONE, 5, 5, getString(R.string.select_all));
        menu.add(Menu.NONE, 6, 6, getString(R.string.cut));
        menu.add(Menu.NONE, 7, 7, getString(R.string.copy));
        menu.add(Menu.NONE, 8, 8, getString(R.string.paste));
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the framework stored, such as view state, so a
        // recreated activity starts again from its intent.
        outState.clear();
    }

    /**
     * Click handler for the save button; which branch runs depends on openedUri.
     */
    public final void action(View view) {
        if (openedUri == null) {
            String name = fileNameField.getText().toString();
            // An empty name is refused, while the extension always comes from the spinner, so a
            // name "notes" with ".txt" selected becomes "notes.txt".
            if (name.length() == 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.notepad_file_name_error), Toast.LENGTH_SHORT).show();
                return;
            }

            String extension = extensionSpinner.getSelectedItem().toString();
            String fileContent = String.valueOf(editor.getText());
            String folderName = getString(R.string.app_name);
            String fileName = name + extension;

            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

                // The MIME type is looked up from the part after the dot, lowercased; for
                // "notes.txt" that is "txt", giving "text/plain". When the map knows no type, the
                // column is simply left out.
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        StringSearch.afterChar(fileName, '.', "").toLowerCase(Locale.ROOT));

                if (mime != null) {
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                }
                // The file lands in Downloads under a folder named after the app, which the
                // success message repeats.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + "/" + folderName);

                Uri fileUri;
                // openedUri is not set after this insert, so every press while it stays null
                // inserts another entry.
                fileUri = getContentResolver().insert(
                        MediaStore.Files.getContentUri("external"), contentValues);

                if (fileUri != null) {
                    try (var outputStream = getContentResolver().openOutputStream(fileUri)) {
                        if (outputStream != null) {
                            // New files are always written as UTF-8, whatever charset an earlier
                            // document used.
                            byte[] bytes = fileContent.getBytes(Charsets.utf8);
                            outputStream.write(bytes);
                            outputStream.flush();
                        }
                    }
                    Toast.makeText(this, "File saved to Downloads/" + folderName + "/" + fileName, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Failed to create file!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to save file.", Toast.LENGTH_LONG).show();
            }
        } else {
            // Writes over the opened document in the charset it was decoded with, so the file
            // keeps its encoding. Any byte order mark is written only if it survived in the text.
            // Mode "wt" truncates, so a shorter text leaves none of the old bytes behind.
            String content = String.valueOf(editor.getText());
            try (var outputStream = getContentResolver().openOutputStream(openedUri, "wt")) {
                if (outputStream != null) {
                    // currentCharset is non-null here because loadFile assigns it in the same step
                    // as openedUri.
                    byte[] bytes = content.getBytes(currentCharset);
                    outputStream.write(bytes);
                }
                Toast.makeText(this, "File saved successfully.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to save file.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The action bar's up arrow acts like the back button.
        if (itemId == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        switch (itemId) {
            case 0:
                // New file: forgets the opened document, empties name and text, and shows the name
                // and extension inputs so the next save creates a file.
                openedUri = null;
                fileNameField.setVisibility(View.VISIBLE);
                fileNameField.setText("");
                editor.setText("");
                extensionSpinner.setVisibility(View.VISIBLE);
                break;

            case 1:
                // Any MIME type may be picked; loadFile then rejects extensions not in the list.
                String[] mimeTypes = { "*/*" };
                openDocumentLauncher.launch(mimeTypes, null);
                break;

            case 2:
                // Save as: unlike New file, the text is kept, so the next save writes the current
                // text to a new file in Downloads.
                openedUri = null;
                fileNameField.setVisibility(View.VISIBLE);
                fileNameField.setText("");
                extensionSpinner.setVisibility(View.VISIBLE);
                break;

            case 3:
                View dialogView = LayoutInflater.from(this).inflate(R.layout.find_replace_dialog, null);
                EditText editFind = dialogView.findViewById(R.id.editFind);
                EditText editReplace = dialogView.findViewById(R.id.editReplace);
                CheckBox checkMatchCase = dialogView.findViewById(R.id.checkMatchCase);
                CheckBox checkWholeWord = dialogView.findViewById(R.id.checkWholeWord);
                CheckBox checkUseRegex = dialogView.findViewById(R.id.checkUseRegex);
                Button btnFind = dialogView.findViewById(R.id.btnFind);
                Button btnReplace = dialogView.findViewById(R.id.btnReplace);
                Button btnReplaceAll = dialogView.findViewById(R.id.btnReplaceAll);
                ImageButton btnClose = dialogView.findViewById(R.id.btnClose);

                // The dialog fields start from the last stored find and replace strings.
                editReplace.setText(replaceText);
                editFind.setText(findText);

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.EditorDialogTheme);
                builder.setView(dialogView);
                // Not cancelable, so back presses and outside taps do not close it; only the close
                // button dismisses it.
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                dialog.show();

                // These holders are shared by the find listener and both replace listeners so they
                // see one match list and one current index; -1 means no match is current yet.
                ObjectHolder matches = new ObjectHolder();
                matches.value = EmptyItemList.INSTANCE;
                IntHolder currentMatchIndex = new IntHolder();
                currentMatchIndex.value = -1;

                btnClose.setOnClickListener(v -> dialog.dismiss());

                btnFind.setOnClickListener(new FindClickListener(editFind, this, matches, currentMatchIndex,
                        editor, checkMatchCase, checkUseRegex, checkWholeWord));

                // The two replace listeners differ only in their last argument, 0 here and 1 for
                // Replace all.
                btnReplace.setOnClickListener(new ReplaceClickListener(editFind, editReplace, this, editor,
                        matches, currentMatchIndex, checkUseRegex, checkWholeWord, checkMatchCase, 0));

                btnReplaceAll.setOnClickListener(new ReplaceClickListener(editFind, editReplace, this, editor,
                        matches, currentMatchIndex, checkUseRegex, checkWholeWord, checkMatchCase, 1));
                break;
            case 4:
                String shareText = String.valueOf(editor.getText());
                // Sharing is skipped when the editor is empty.
                if (!shareText.equals("")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivityLogged(this, Intent.createChooser(sendIntent, getResources().getString(R.string.share_via)));
                }
                break;

            case 5:
                if (!String.valueOf(editor.getText()).equals("")) {
                    editor.selectAll();
                }
                break;

            case 6:
                // A selection made backwards has its end before its start, so the order is swapped
                // to keep subSequence valid; with no selection an empty string is copied.
                String cutString = (editor.getSelectionEnd() > editor.getSelectionStart())
                        ? String.valueOf(editor.getText().subSequence(editor.getSelectionStart(), editor.getSelectionEnd()))
                        : String.valueOf(editor.getText().subSequence(editor.getSelectionEnd(), editor.getSelectionStart()));

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("label", cutString));

                Editable editorText = editor.getText();
                // The deletion uses the lower and higher of the two ends, so the removed range is
                // the same text just copied.
                int selectionStart = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
                editorText.replace(selectionStart, Math.max(editor.getSelectionStart(), editor.getSelectionEnd()), "");
                break;

            case 7:
                String copyString = (editor.getSelectionEnd() > editor.getSelectionStart())
                        ? String.valueOf(editor.getText().subSequence(editor.getSelectionStart(), editor.getSelectionEnd()))
                        : String.valueOf(editor.getText().subSequence(editor.getSelectionEnd(), editor.getSelectionStart()));

                ClipboardManager clipboardCopy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardCopy.setPrimaryClip(ClipData.newPlainText("label", copyString));
                Toast.makeText(getApplicationContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                break;

            case 8:
                ClipboardManager clipboardPaste = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboardPaste.hasPrimaryClip()) {
                    ClipData clipData = clipboardPaste.getPrimaryClip();
                    // Only the first clip item is pasted; coerceToText turns non-text clips such
                    // as Uris into text.
                    String pasteString = clipData.getItemAt(0).coerceToText(getApplicationContext()).toString();
                    Editable editorPasteText = editor.getText();
                    int startSelection = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
                    int endSelection = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
                    // Replaces the selection, or inserts at the cursor when start equals end.
                    editorPasteText.replace(startSelection, endSelection, pasteString, 0, pasteString.length());
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires; a cancelled picker yields null and nothing is loaded.
     */
    public final ActivityResultLauncher<String[]> openDocumentLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), result -> {
        if (result != null) {
            loadFile(result);
        }
    });

    /**
     * Every outcome travels as a Pair of text and charset; failures are text starting with
     * "Error:", which is shown as a toast instead of being loaded.
     */
    public final void loadFile(Uri uri) {
        Pair result;
        String fileName = "unknown";

        // When the provider gives no display name, "unknown" stays and has no dot, so the file is
        // rejected as unsupported.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    fileName = cursor.getString(index);
                }
            }
        }

        String extension = "";
        // The extension is everything from the dot findChar reports when searching from index 0:
        // "notes.txt" gives dotIndex 5, and 5 < 8, so ".txt". A name ending in a dot, such as
        // "a.", leaves the extension empty, which is not in the list.
        int dotIndex = StringSearch.findChar(fileName, '.', 0);
        if (dotIndex != -1 && dotIndex < fileName.length() - 1) {
            extension = fileName.substring(dotIndex).toLowerCase(Locale.ROOT);
        }

        if (!ArrayUtils.isOneOf(extension, extensions)) {
            Toast.makeText(this, "Unsupported file type: " + extension, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // The descriptor is opened only to read the size and is closed at once; a null
            // descriptor gives -1, which passes the size check.
            ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r");
            long fileSize = (pfd != null) ? pfd.getStatSize() : -1;
            if (pfd != null) {
                pfd.close();
            }
            // The limit is 2 * 1024 * 1024 = 2097152 bytes; larger files become an error message
            // rather than being read.
            if (fileSize > 2 * 1024 * 1024) {
                result = new Pair("Error: File too large to open as text.", Charsets.utf8);
            } else {
                byte[] bomBuffer = new byte[3];
                InputStream bomStream = getContentResolver().openInputStream(uri);
                if (bomStream == null) {
                    result = new Pair("Error: Cannot open file.", Charsets.utf8);
                } else {
                    // read may return fewer than 3 bytes, so each check below tests bytesRead
                    // before looking at the buffer.
                    int bytesRead = bomStream.read(bomBuffer, 0, 3);
                    bomStream.close();

                    // Pick the charset from a byte order mark, UTF-8 otherwise
                    Charset charset;

                    if (bytesRead >= 3 && bomBuffer[0] == (byte)0xEF && bomBuffer[1] == (byte)0xBB && bomBuffer[2] == (byte)0xBF) {
                        charset = Charsets.utf8;
                    } else if (bytesRead >= 2 && bomBuffer[0] == (byte)0xFE && bomBuffer[1] == (byte)0xFF) {
                        charset = Charsets.utf16be;
                    } else if (bytesRead >= 2 && bomBuffer[0] == (byte)0xFF && bomBuffer[1] == (byte)0xFE) {
                        charset = Charsets.utf16le;
                    } else {
                        charset = Charsets.utf8;
                    }

                    StringBuilder buffer = new StringBuilder();

                    InputStream contentStream = getContentResolver().openInputStream(uri);
                    if (contentStream != null) {
                        // readLine strips each terminator and one '\n' is appended, so "a\r\nb"
                        // becomes "a\nb\n": line endings turn into '\n' and the text always ends
                        // with one.
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(contentStream, charset), 8192)) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                buffer.append(line).append('\n');
                            }
                        }

                        String finalContent = buffer.toString();
                        // The reread happens only when decoding as UTF-8 produced the replacement
                        // character U+FFFD; text decoded via a UTF-16 byte order mark is kept as
                        // is.
                        if (!Checks.areEqual(charset, Charsets.utf8) || !StringSearch.containsChar(finalContent, '\uFFFD')) {
                            result = new Pair(finalContent, charset);
                        } else {
                            // Invalid UTF-8 sequences: read the file again as ISO-8859-1
                            Charset fallbackCharset = Charsets.latin1;
                            StringBuilder fallbackBuffer = new StringBuilder();
                            InputStream fallbackStream = getContentResolver().openInputStream(uri);
                            if (fallbackStream != null) {
                                try (BufferedReader fallbackReader = new BufferedReader(
                                        new InputStreamReader(fallbackStream, fallbackCharset), 8192)) {
                                    String fallbackLine;
                                    while ((fallbackLine = fallbackReader.readLine()) != null) {
                                        fallbackBuffer.append(fallbackLine).append('\n');
                                    }
                                }
                            }
                            result = new Pair(fallbackBuffer.toString(), fallbackCharset);
                        }
                    } else {
                        result = new Pair("Error: Unable to read file.", charset);
                    }
                }
            }
        } catch (SecurityException e) {
            result = new Pair("Error: No permission to read this file.", Charsets.utf8);
        } catch (FileNotFoundException e) {
            result = new Pair("Error: File not found.", Charsets.utf8);
        } catch (OutOfMemoryError e) {
            result = new Pair("Error: File is too large to load.", Charsets.utf8);
        } catch (IOException e) {
            result = new Pair("Error: IO failure while reading file.", Charsets.utf8);
        } catch (Exception e) {
            String msg = e.getLocalizedMessage();
            if (msg == null) msg = "Unknown error";
            result = new Pair("Error: " + msg, Charsets.utf8);
        }

        String content = (String) result.first;
        Charset usedCharset = (Charset) result.second;

        // On success the name and extension inputs are hidden, since saving now overwrites this
        // document instead of creating one.
        if (StringPrefixUtils.startsWith(content, "Error:", false)) {
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
        } else {
            fileNameField.setVisibility(View.INVISIBLE);
            extensionSpinner.setVisibility(View.INVISIBLE);
            editor.setText(content);
            openedUri = uri;
            currentCharset = usedCharset;
        }
    }

    /**
     * Builds the search pattern from the three dialog options, e.g. plain text "a.b" with whole
     * word on becomes "\b\Qa.b\E\b".
     */
    public static final SearchRegex buildPattern(CheckBox checkUseRegex, CheckBox checkWholeWord, CheckBox checkMatchCase, String findStr) {
        String regex = findStr;
        // Plain text searches match the input literally
        if (!checkUseRegex.isChecked()) {
            regex = Pattern.quote(regex);
        }
        if (checkWholeWord.isChecked()) {
            regex = "\\b" + regex + "\\b";
        }
        // Match case uses the one-argument constructor; otherwise the constructor with an extra 0
        // is used.
        if (checkMatchCase.isChecked()) {
            return new SearchRegex(regex);
        } else {
            return new SearchRegex(regex, 0);
        }
    }

    /**
     * Finds all matches, stores them in the shared holder, and redraws the editor text with
     * highlight spans.
     */
    public static final void highlightMatches(CodeEditText codeEditText, ObjectHolder matches, IntHolder currentMatchIndex,
                                              CheckBox checkUseRegex, CheckBox checkWholeWord, CheckBox checkMatchCase, String findStr) {
        Editable editable = codeEditText.getText();
        if (editable == null) return;
        String text = editable.toString();
        // Spans go on a new builder made from the plain text, so highlights from an earlier search
        // are dropped each time.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        Iterable result;
        if (!findStr.isEmpty()) {
            SearchRegex pattern = buildPattern(checkUseRegex, checkWholeWord, checkMatchCase, findStr);
            result = SequenceUtils.toList(SearchRegex.findAll(pattern, text));
        } else {
            // An empty search string gives no matches, but the text is still reset below, which
            // clears old highlights.
            result = EmptyItemList.INSTANCE;
        }
        matches.value = result;

        // The current match is cyan, all others yellow
        int i = 0;
        for (Object item : result) {
            MatchItem match = (MatchItem) item;
            int color = (i == currentMatchIndex.value) ? Color.CYAN : Color.YELLOW;
            // range().last is inclusive, so one is added for the exclusive span end: a match over
            // 4..6 gets a span from 4 to 7.
            ssb.setSpan(new BackgroundColorSpan(color), match.range().first, match.range().last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i++;
        }
        codeEditText.setText(ssb, TextView.BufferType.SPANNABLE);
        // The bounds check covers the -1 start value and an index left over from a longer earlier
        // match list; the cursor goes just after the current match.
        int index = currentMatchIndex.value;
        if (index >= 0 && index < ((Collection) matches.value).size()) {
            codeEditText.setSelection(((MatchItem) ((List) matches.value).get(index)).range().last + 1);
        }
    }

    /**
     * Logs a fixed message, then starts the activity only when the intent is not null.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Read only when the Find & Replace dialog opens, to fill its two input fields.
     */
    public String findText = "";
    public String replaceText = "";
}
