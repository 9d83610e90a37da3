package unnamed;

import android.text.TextPaint;

/**
 * Paints a word in the code editor; beforeParen tells whether the rule applies only when the word
 * is followed by "(" or only when it is not.
 */
public final class SyntaxRule {
    public final String word;
    public final boolean beforeParen;
    public final TextPaint paint;

    /**
     * The paint is held by reference, so rules sharing one TextPaint change colour together.
     */
    public SyntaxRule(String word, boolean beforeParen, TextPaint paint) {
        this.word = word;
        this.beforeParen = beforeParen;
        this.paint = paint;
    }
}
