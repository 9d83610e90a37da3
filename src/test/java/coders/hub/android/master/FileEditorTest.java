/*
 * Exercises the file editor screen under Robolectric through its menu items, which are numbered
 * here as the screen numbers them, and its Save button. A small content provider serves real files
 * from the app's files folder. The resolver shadow supplies the read streams and collects all
 * writes into one buffer, so the tests can check the text loaded, the bytes saved, and the charset
 * kept. Other tests cover find and replace marks, save-as through MediaStore, intents from other
 * apps, the clipboard, sharing, and layout sizing.
 */
package coders.hub.android.master;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import coders.hub.android.master.activity.File_Editor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The file editor screen: find and replace, save, open, share and the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class FileEditorTest {

    /** Serves files of the app's files folder as content://test.files/NAME, with a display name. */
    public static class TestFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns one row whose display name is the URI's last segment, whatever
         * projection or selection was asked for.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The descriptor opens the real file named by the last segment, in the mode the caller
            // asked for.
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getLastPathSegment()),
                    ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * The type, insert, delete, and update methods are stubs; the editor only queries names
         * and opens files here.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    File_Editor activity;
    /**
     * Every URI from file() writes into this one buffer, so it holds whatever the last save wrote.
     */
    final ByteArrayOutputStream written = new ByteArrayOutputStream();

    @Before
    public void start() {
        Robolectric.setupContentProvider(TestFiles.class, "test.files");
        activity = Robolectric.buildActivity(File_Editor.class).setup().get();
    }

    /** A document whose display name, size and descriptor come from TestFiles, its streams from the resolver. */
    Uri file(String name, byte[] bytes) throws Exception {
        // The real file backs the provider's openFile, and the registered stream suppliers serve
        // the resolver's streams.
        Files.write(new File(activity.getFilesDir(), name).toPath(), bytes);
        Uri uri = Uri.parse("content://test.files/" + name);
        // The supplier returns a new stream each time, so the file can be read more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, written);
        return uri;
    }

    void menu(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        // Idling lets dialogs, toasts, and posted work from the item finish before the test
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the layout's Save button (android:onClick="action"), next to the name and the extension. */
    void save() {
        ((ViewGroup) activity.fileNameField.getParent()).getChildAt(2).performClick();
    }

    /** The editor's match marks as "start-end" pairs, the current one starred. */
    String marks() {
        StringBuilder sb = new StringBuilder();
        Spanned text = activity.editor.getText();
        // A span's end is exclusive, and the current match is told apart from the others by its
        // background colour.
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            sb.append(text.getSpanStart(span)).append('-').append(text.getSpanEnd(span))
                    .append(span.getBackgroundColor() == 0xFF00FFFF ? "* " : " ");
        }
        // trim removes the space left after the last mark.
        return sb.toString().trim();
    }

    @Test
    public void findMarksEveryMatchStepsThroughThemAndReplaceChangesTheCurrentOne() {
        activity.editor.setText("cat Cat cat");
        // Item 3 opens the find and replace dialog.
        menu(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editFind)).setText("cat");
        ((EditText) dialog.findViewById(R.id.editReplace)).setText("dog");
        dialog.findViewById(R.id.btnFind).performClick();
        // Match case is off, so "Cat" also matches; the first Find marks all three matches and
        // makes the first one current.
        assertEquals("0-3* 4-7 8-11", marks());
        dialog.findViewById(R.id.btnFind).performClick();
        assertEquals("0-3 4-7* 8-11", marks());
        // Each Find moves to the next match and leaves the caret at its end, which is 7 for 4–7.
        assertEquals(7, activity.editor.getSelectionStart());
        dialog.findViewById(R.id.btnReplace).performClick();
        assertEquals("cat dog cat", activity.editor.getText().toString());
        // Replace changes only the current "Cat" and then marks the matches again; the next one,
        // 8–11, becomes current.
        assertEquals("0-3 8-11*", marks());
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void replaceAllFollowsMatchCaseWholeWordAndRegex() {
        menu(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText find = dialog.findViewById(R.id.editFind);
        EditText replace = dialog.findViewById(R.id.editReplace);
        // A non-empty flag column means the box is checked. With no regex, "c.t" matches only
        // itself. Without match case, "Cat" is replaced too. Without whole word, "category"
        // becomes "dogegory". With regex, $1 inserts the captured character.
        String[][] cases = {
                // match case, whole word, regex, find, replace, result
                {"", "", "", "c.t", "x", "cat Cat x category"},
                {"", "", "", "cat", "dog", "dog dog c.t dogegory"},
                {"y", "", "", "cat", "dog", "dog Cat c.t dogegory"},
                {"", "y", "", "cat", "dog", "dog dog c.t category"},
                {"", "", "y", "c(.)t", "<$1>", "<a> <a> <.> <a>egory"},
        };
        for (String[] c : cases) {
            // The text is reset for each case, so the cases do not depend on one another.
            activity.editor.setText("cat Cat c.t category");
            ((CheckBox) dialog.findViewById(R.id.checkMatchCase)).setChecked(!c[0].isEmpty());
            ((CheckBox) dialog.findViewById(R.id.checkWholeWord)).setChecked(!c[1].isEmpty());
            ((CheckBox) dialog.findViewById(R.id.checkUseRegex)).setChecked(!c[2].isEmpty());
            find.setText(c[3]);
            replace.setText(c[4]);
            dialog.findViewById(R.id.btnReplaceAll).performClick();
            // The find text labels the assertion, so a failure shows which case broke.
            assertEquals(c[3], c[5], activity.editor.getText().toString());
        }
    }

    @Test
    public void saveWithoutNameShowsTheNameError() {
        activity.editor.setText("text");
        // Item 0 clears the editor, so the check below shows it took effect.
        menu(0);
        assertEquals("", activity.editor.getText().toString());
        save();
        // The name field is empty, so Save only shows the name error.
        assertEquals(activity.getString(R.string.notepad_file_name_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAsWritesANewFileThroughTheContentResolver() {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Robolectric's media provider takes the insert; the new row's stream is caught here.
        resolver.registerOutputStream(Uri.parse("content://media/external/file/1"), written);
        // The txt mapping is registered so that the saver can look up a MIME type for the file.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        activity.editor.setText("héllo");

        // Item 2 is save-as; it takes a new name from the name field and an extension from the
        // spinner, and position 4 gives .txt.
        menu(2);
        activity.fileNameField.setText("notes");
        activity.extensionSpinner.setSelection(4);
        save();

        // The new file is inserted into MediaStore with its name, its type, and a relative folder
        // under Download.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("notes.txt", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("text/plain", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Download/Programming Companion", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The text is written as UTF-8, so "é" takes two bytes in the buffer.
        assertEquals("héllo", written.toString(StandardCharsets.UTF_8));
        assertEquals("File saved to Downloads/Programming Companion/notes.txt", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openReadsAByteOrderMarkFileAndSavesItInPlaceInItsCharset() throws Exception {
        // The file is UTF-16LE with a byte order mark and a CRLF line ending.
        Uri uri = file("a.kt", "\uFEFFval a = 1\r\n".getBytes(StandardCharsets.UTF_16LE));
        menu(1);
        // Item 1 starts an ACTION_OPEN_DOCUMENT picker, and the result then returns the chosen URI
        // to the screen.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));

        // The byte order mark stays in the text as U+FEFF, and CRLF is read as a single "\n".
        assertEquals("\uFEFFval a = 1\n", activity.editor.getText().toString());
        // An opened file is saved in place, so the name field is hidden.
        assertEquals(View.INVISIBLE, activity.fileNameField.getVisibility());
        // Index 9 is the "1": the mark is at 0, then "val a = " fills 1 to 8.
        activity.editor.getText().replace(9, 10, "2");
        save();
        assertEquals("File saved successfully.", ShadowToast.getTextOfLatestToast());
        // The save keeps UTF-16LE and the byte order mark, and writes the newline as "\n".
        assertArrayEquals("\uFEFFval a = 2\n".getBytes(StandardCharsets.UTF_16LE), written.toByteArray());
    }

    @Test
    public void savingAShorterTextInPlaceLeavesNoOldBytes() throws Exception {
        File file = new File(activity.getFilesDir(), "c.txt");
        // The old content is longer than the new text, so any bytes left over would show after it.
        Files.write(file.toPath(), "long text\n".getBytes(StandardCharsets.UTF_8));
        // loadFile takes the URI directly, without going through the picker.
        activity.loadFile(Uri.parse("content://test.files/c.txt"));
        activity.editor.setText("short\n");
        save();
        // The file on disk is read here, not the buffer, and it must hold exactly the new text.
        assertEquals("short\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void openRejectsUnknownTypesAndReadsInvalidUtf8AsLatin1() throws Exception {
        // The extension is taken as everything after the first dot, ".tar.gz", which is not on the
        // supported list, so nothing is opened.
        activity.loadFile(file("a.tar.gz", new byte[] {'x'}));
        assertEquals("Unsupported file type: .tar.gz", ShadowToast.getTextOfLatestToast());
        assertNull(activity.openedUri);

        // The byte 0xE9 on its own is not valid UTF-8, so the file is read as Latin-1.
        byte[] latin1 = {'c', (byte) 0xE9, '\n'};
        Uri uri = file("b.txt", latin1);
        activity.loadFile(uri);
        assertEquals("c\u00e9\n", activity.editor.getText().toString());
        save();
        // The save writes back in Latin-1, so "é" is the same single byte it was.
        assertArrayEquals(latin1, written.toByteArray());
    }

    @Test
    public void sharedTextAndViewIntentsOpenInTheEditor() throws Exception {
        // All three actions on text/plain resolve to File_Editor through its intent filters.
        for (Intent intent : new Intent[] {new Intent(Intent.ACTION_SEND).setType("text/plain"),
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://x/a.kt"), "text/plain"),
                new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.parse("content://x/a.kt"), "text/plain")}) {
            assertEquals(File_Editor.class.getName(),
                    activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        File_Editor shared = Robolectric.buildActivity(File_Editor.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared")).setup().get();
        assertEquals("shared", shared.editor.getText().toString());

        Uri uri = file("c.java", "class C {}\n".getBytes(StandardCharsets.UTF_8));
        // An ACTION_EDIT with a URI loads the file and remembers the URI for saving in place.
        File_Editor viewed = Robolectric.buildActivity(File_Editor.class, new Intent(Intent.ACTION_EDIT, uri)).setup().get();
        assertEquals("class C {}\n", viewed.editor.getText().toString());
        assertEquals(uri, viewed.openedUri);
    }

    @Test
    public void shareCutCopyAndPasteWork() {
        activity.editor.setText("hello world");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The selection runs backwards from 11 to 6, and copying still takes the text between the
        // two ends.
        activity.editor.setSelection(11, 6);
        // Item 7 copies; item 6 cuts; item 8 pastes at the caret; item 5 selects all; item 4
        // shares.
        menu(7);
        assertEquals("world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        activity.editor.setSelection(0, 6);
        menu(6);
        assertEquals("hello ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("world", activity.editor.getText().toString());
        activity.editor.setSelection(5);
        menu(8);
        // The paste goes in at the caret, 5, which is the end of "world".
        assertEquals("worldhello ", activity.editor.getText().toString());
        menu(5);
        // Select all covers the whole 11 characters.
        assertEquals(11, activity.editor.getSelectionEnd() - activity.editor.getSelectionStart());

        menu(4);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, which carries the full editor text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("worldhello ", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editorFillsItsScrollersAndTheRootIsPaddedByTheSystemBars() {
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.padding_20);
        ScrollView scroller = activity.findViewById(R.id.code_scroller);
        HorizontalScrollView scrollerX = activity.findViewById(R.id.code_scroller_x);
        // The editor's minimum size is the scroller's size less padding_20 on each axis, so it
        // fills the scroll area.
        assertEquals(scroller.getHeight() - padding, activity.editor.getMinHeight());
        assertEquals(scrollerX.getWidth() - padding, activity.editor.getMinWidth());

        View root = activity.findViewById(R.id.rl);
        // The system bar insets of 1, 2, 3, and 4 become the root's left, top, right, and bottom
        // padding.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals("1 2 3 4", root.getPaddingLeft() + " " + root.getPaddingTop() + " "
                + root.getPaddingRight() + " " + root.getPaddingBottom());
    }
}
