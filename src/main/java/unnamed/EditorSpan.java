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

    public EditorSpan(CodeEditText editor, String text, int start, int end) {
        rendered = false;
        this.editor = editor;
        this.text = text;
        this.start = start;
        this.end = end;

        paint = (TextPaint) CodeEditText.paints.get("base");
    }

}
