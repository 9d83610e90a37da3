/*
 * Drives the code editor widget inside a File_Editor under Robolectric. Text goes in through the
 * input connection, as a keyboard sends it, so auto-indent and brace pairing apply. Colouring runs
 * in background passes; awaitHighlight polls until the spans cover the current text and no pass is
 * running or pending. The tests then check the paints of the spans, where draw puts each span, the
 * deferred pass that handles an edit made during a running pass, and the brace, Enter and Tab
 * editing rules.
 */
package coders.hub.android.master;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.utils.CodeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.HashMap;
import java.util.Map;

import unnamed.EditorSpan;
import unnamed.TaskRunnable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The code editor widget as the file editor screen holds it. */
@RunWith(RobolectricTestRunner.class)
public class CodeEditorTest {

    static CodeEditText editor() {
        // The widget comes from a fully set-up File_Editor, so it has a layout and the screen's
        // settings.
        return Robolectric.buildActivity(File_Editor.class).setup().get().editor;
    }

    /** Types text as a keyboard does, one character at a time at the caret. */
    static void type(CodeEditText editor, String text) {
        // commitText sends each character through the editor's input handling, unlike setText,
        // which skips it.
        InputConnection input = editor.onCreateInputConnection(new EditorInfo());
        for (char c : text.toCharArray()) {
            input.commitText(String.valueOf(c), 1);
        }
    }

    /** Waits until the background passes have coloured the current text, then runs what they posted. */
    static void awaitHighlight(CodeEditText editor) throws InterruptedException {
        // Polling allows up to 500 tries of 10 ms, about five seconds, for the background passes
        // to finish.
        for (int i = 0; i < 500 && !highlighted(editor); i++) {
            Thread.sleep(10);
        }
        assertTrue("highlighting finished", highlighted(editor));
        // Idling then runs the results that the passes posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean highlighted(CodeEditText editor) {
        StringBuilder spanned = new StringBuilder();
        for (EditorSpan span : editor.spans) {
            spanned.append(span.text);
        }
        // The check is done only when no pass is running or pending and the span texts joined in
        // order equal the text, so the spans cover every character.
        return !editor.highlighting.get() && !editor.highlightPending.get()
                && spanned.toString().equals(editor.getText().toString());
    }

    static Map<String, EditorSpan> spansByText(CodeEditText editor) {
        // Spans with the same text overwrite each other in the map, so these tests use texts whose
        // spans are all distinct.
        Map<String, EditorSpan> map = new HashMap<>();
        for (EditorSpan span : editor.spans) {
            map.put(span.text, span);
        }
        return map;
    }

    @Test
    public void typingColoursKeywordsCommentsAndStrings() throws Exception {
        CodeEditText editor = editor();
        // The typed line holds a keyword, a string, and a line comment, and after the newline a
        // keyword, a char literal, and a block comment.
        type(editor, "val s = \"hi\" // note\nreturn 'c' /* x */");
        awaitHighlight(editor);

        Map<String, EditorSpan> spans = spansByText(editor);
        // Paints are compared by identity with the static paints map, so each span must hold the
        // shared TextPaint for its kind.
        assertSame(CodeEditText.paints.get("keyword"), spans.get("val").paint);
        assertEquals(0, spans.get("val").column);
        assertSame(CodeEditText.paints.get("literal_string"), spans.get("\"hi\"").paint);
        assertSame(CodeEditText.paints.get("comment_single"), spans.get("// note").paint);
        assertSame(CodeEditText.paints.get("keyword"), spans.get("return").paint);
        assertEquals(1, spans.get("return").line);
        // The newline is a span of its own and uses the base paint.
        assertSame(CodeEditText.paints.get("base"), spans.get("\n").paint);
        assertSame(CodeEditText.paints.get("literal_char"), spans.get("'c'").paint);
        assertSame(CodeEditText.paints.get("comment_multi"), spans.get("/* x */").paint);
        // The widget's own text colour is transparent; the visible text is what draw paints from
        // the spans.
        assertEquals(Color.TRANSPARENT, editor.getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the canvas records the text drawn
    public void drawPaintsEachSpanAtItsLineAndColumn() throws Exception {
        CodeEditText editor = editor();
        type(editor, "a\n  fun");
        awaitHighlight(editor);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        // The canvas is drawn directly, with no window, so the shadow records each drawText call.
        editor.draw(canvas);

        // The spans are drawn as text, each at its column and line: "a", the indent, "fun".
        assertEquals(3, shadowOf(canvas).getTextHistoryCount());
        ShadowCanvas.TextHistoryEvent fun = shadowOf(canvas).getDrawnTextEvent(2);
        assertEquals("fun", fun.text);
        assertSame(CodeEditText.paints.get("keyword"), fun.paint);
        // The x position is the left padding plus the column times the width of "m". For column 2
        // that is padding + 2 × width("m").
        assertEquals(editor.getCompoundPaddingLeft() + 2 * editor.getPaint().measureText("m"), fun.x, 0.01);
        assertEquals(editor.getExtendedPaddingTop() + editor.getLayout().getLineBaseline(1), fun.y, 0.01);
    }

    @Test
    public void editDuringAPassIsHighlightedWhenThePassEnds() throws Exception {
        CodeEditText editor = editor();
        // Waiting here first lets the empty text's own pass finish before the flag is set by hand.
        awaitHighlight(editor);
        // With highlighting forced true, the edit below counts as made during a pass, so it is
        // only marked pending.
        editor.highlighting.set(true);
        type(editor, "for");
        assertTrue(editor.highlightPending.get());
        // The test runs a TaskRunnable on the editor directly; after it, the pending edit gets its
        // own pass.
        new TaskRunnable(2, "", editor).run();
        awaitHighlight(editor);
        assertSame(CodeEditText.paints.get("keyword"), spansByText(editor).get("for").paint);
        // After that pass the pending flag is cleared, so the next edit starts a fresh pass.
        assertFalse(editor.highlightPending.get());
    }

    @Test
    public void enterAfterBraceIndentsAndTabInsertsSpaces() {
        CodeEditText editor = editor();
        type(editor, "  if (x) {");
        // Typing "{" inserts the closing "}" after the caret, so the caret sits between the
        // braces.
        assertEquals("  if (x) {}", editor.getText().toString());
        type(editor, "\n");
        // Enter between the braces makes a new line at the line's indent plus two spaces, and
        // moves "}" to its own line at the original indent of two.
        assertEquals("  if (x) {\n    \n  }", editor.getText().toString());
        // The caret is at 15: the first line "  if (x) {" has 10 characters, then the newline
        // makes 11, then four spaces make 15.
        assertEquals(15, editor.getSelectionStart());
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TAB));
        // Tab inserts two spaces, not a tab character, so the indent goes from four to six.
        assertEquals("  if (x) {\n      \n  }", editor.getText().toString());
        type(editor, "a\n");
        // Enter after "a", with no brace before it, keeps the current indent of six spaces.
        assertEquals("  if (x) {\n      a\n      \n  }", editor.getText().toString());
    }
}
