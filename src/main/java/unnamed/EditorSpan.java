/*
 * Holds one piece of editor text together with its column, line and owning CodeEditText. It starts
 * unrendered and drawn with the editor's shared "base" paint.
 */
package unnamed;

import android.text.TextPaint;

import coders.hub.android.master.utils.CodeEditText;

public final class EditorSpan {
    public TextPaint paint;
    public String text;
    public final int column;
    public final int line;
    public boolean rendered;
    public final CodeEditText editor;

    public EditorSpan(CodeEditText editor, String text, int column, int line) {
        rendered = false;
        this.editor = editor;
        this.text = text;
        this.column = column;
        this.line = line;

        // The paint is looked up in the static paints map shared by all editors. The field stays
        // mutable, so it can be swapped later without a new span.
        paint = CodeEditText.paints.get("base");
    }

}
