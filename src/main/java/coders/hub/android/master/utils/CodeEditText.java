/*
 * An EditText for code whose visible text is drawn from coloured spans, not from the plain text.
 * setup sizes the shared paints, builds the keyword rules once per process, and queues the first
 * highlighting pass. Passes run one at a time on a single background thread. Each pass receives a
 * String copy of the text and this view, while the highlighting and highlightPending flags keep
 * requests from piling up. onDraw paints the current span array over the transparent text at
 * fixed-width columns.
 */
package coders.hub.android.master.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AutoIndentWatcher;
import unnamed.EditorSpan;
import unnamed.SyntaxRule;
import unnamed.TabKeyListener;
import unnamed.TaskRunnable;

/**
 * A code editor: a TaskRunnable of kind 2 splits the text into coloured spans off the main thread,
 * and onDraw paints those spans, in a monospace face, in place of the plain text.
 */
public class CodeEditText extends AppCompatEditText {
    /**
     * Static, so every editor shares one paint per style name; a ConcurrentHashMap is used because
     * the map is read from the highlighter thread too.
     */
    public static final Map<String, TextPaint> paints = new ConcurrentHashMap<>();
    public static final AtomicBoolean rulesLoaded = new AtomicBoolean(false);
    public static SyntaxRule[] syntaxRules = new SyntaxRule[0];

    /**
     * A single thread runs the passes strictly one after another, in the order they were queued.
     */
    private static final ExecutorService highlighter = Executors.newSingleThreadExecutor();
    private static final String[] keywords = {
            "abstract", "as", "boolean", "break", "byte", "case", "catch", "char", "class", "companion", "const",
            "continue", "data", "default", "do", "double", "else", "enum", "extends", "false", "final", "finally",
            "float", "for", "fun", "if", "implements", "import", "in", "init", "int", "interface", "internal", "is",
            "lateinit", "long", "new", "null", "object", "open", "override", "package", "private", "protected",
            "public", "return", "sealed", "short", "static", "super", "suspend", "switch", "this", "throw", "throws",
            "true", "try", "val", "var", "void", "when", "while"
    };

    public Context context;
    public final AtomicBoolean highlighting = new AtomicBoolean(false);
    public final AtomicBoolean highlightPending = new AtomicBoolean(false);
    /**
     * Volatile because the array is replaced from the background pass and read in onDraw on the
     * main thread.
     */
    public volatile EditorSpan[] spans = new EditorSpan[0];
    public int activeSpan = -1;
    /** Line data kept for the highlighter; it is cleared with the spans when the text is emptied. */
    public final ArrayList<Object> lineCache = new ArrayList<>();

    public CodeEditText(Context context) {
        super(context);
        this.context = context;
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setup() {
        setTypeface(Typeface.MONOSPACE);
        // The spans are the visible text; the plain text stays for the caret and the selection.
        setTextColor(Color.TRANSPARENT);
        // Each style gets a monospace, anti-aliased paint in the given ARGB colour.
        preparePaint("base", 0xFF212121);
        preparePaint("keyword", 0xFF0033B3);
        preparePaint("comment_single", 0xFF8C8C8C);
        preparePaint("comment_multi", 0xFF8C8C8C);
        preparePaint("literal_string", 0xFF067D17);
        preparePaint("literal_char", 0xFF067D17);
        if (!rulesLoaded.get()) {
            // Two rules per keyword, the flag false then true: 62 keywords give 124 rules, with
            // keyword i at 2i and 2i+1.
            SyntaxRule[] rules = new SyntaxRule[keywords.length * 2];
            for (int i = 0; i < keywords.length; i++) {
                rules[2 * i] = new SyntaxRule(keywords[i], false, paints.get("keyword"));
                rules[2 * i + 1] = new SyntaxRule(keywords[i], true, paints.get("keyword"));
            }
            syntaxRules = rules;
            // The flag is set only after syntaxRules holds the full array, so later setups skip
            // the build.
            rulesLoaded.set(true);
        }
        addTextChangedListener(new AutoIndentWatcher(this));
        setOnKeyListener(new TabKeyListener(this));
        // The first pass colours whatever text the view already holds.
        highlight();
    }

    private void preparePaint(String name, int color) {
        TextPaint textPaint = paints.get(name);
        if (textPaint == null) {
            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(Typeface.MONOSPACE);
            textPaint.setColor(color);
            paints.put(name, textPaint);
        }
        // Runs even for a cached paint, so the shared paints take the text size of the view that
        // last ran setup.
        textPaint.setTextSize(getTextSize());
    }

    /** The line of the caret, counted from 0. */
    public int getCurrentLine() {
        int line = 0;
        CharSequence text = getText();
        // Counts the newlines before the caret. For "a\nb" with the caret at 3 the result is 1.
        // With no selection the start is -1, and the result is 0.
        for (int i = 0; i < getSelectionStart(); i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    public void onContentChanged() {
        highlight();
    }

    /** Starts a highlighting pass, or marks one as pending while a pass runs. */
    public void highlight() {
        // getAndSet lets only the first caller queue a pass; calls made while the flag is set only
        // raise highlightPending, instead of queueing more tasks.
        if (highlighting.getAndSet(true)) {
            highlightPending.set(true);
            return;
        }
        // A String copy is passed, so the pass works on the text as it was at this call.
        highlighter.execute(new TaskRunnable(2, String.valueOf(getText()), this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The transparent text, caret and selection are drawn first, and the spans are painted
        // over them.
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null) {
            // The layout is missing before the first layout pass, so there is nothing to place
            // spans on yet.
            return;
        }
        // In a monospace face every character is as wide as "m". For example, column 4 with a
        // width of 10 px starts 40 px right of the padding.
        float charWidth = getPaint().measureText("m");
        for (EditorSpan span : spans) {
            // drawText does not break lines, so newlines are removed and each span stays on its
            // own line.
            String text = span.text.replace("\n", "");
            // Spans whose line is beyond the layout, such as those left from a longer text after a
            // deletion, are skipped.
            if (span.paint == null || text.isEmpty() || span.line >= layout.getLineCount()) {
                continue;
            }
            canvas.drawText(text, getCompoundPaddingLeft() + span.column * charWidth,
                    getExtendedPaddingTop() + layout.getLineBaseline(span.line), span.paint);
        }
    }
}
