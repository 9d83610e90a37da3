package unnamed;

import android.text.TextPaint;

import coders.hub.android.master.utils.CodeEditText;

public final class EditorSpan {
    public TextPaint paint;
    public String text;
    public final int start;
    public final int end;
    public boolean rendered;
    public final CodeEditText editor;

    public EditorSpan(CodeEditText editor, String text, int column, int line) {
        rendered = false;
        this.editor = editor;
        this.text = text;
        this.start = column;
        this.end = line;

        paint = CodeEditText.paints.get("base");
    }

}
