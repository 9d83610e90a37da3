/*
 * Keeps a code editor's indentation and braces in step with typing. Before each change the whole
 * text is saved; after it, a text exactly one character longer marks a single inserted character.
 * A newline copies the previous line's leading spaces, adding two more after a line ending in '{',
 * and a typed '{' gets a matching '}'. Both behaviors read the default shared preferences on every
 * keystroke, so toggling them applies at once.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;

import coders.hub.android.master.utils.CodeEditText;

public final class AutoIndentWatcher implements TextWatcher {
    public final CodeEditText editor;

    /**
     * Whole editor text saved in beforeTextChanged; afterTextChanged compares its length with the
     * new text.
     */
    public String previousText;

    public AutoIndentWatcher(CodeEditText editor) {
        this.editor = editor;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        previousText = editor.getText().toString();
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Fires for every change, including the inserts this watcher makes itself, since Editable
        // edits notify attached watchers.
        editor.onContentChanged();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editor.getText().toString();
        // only react when exactly one character was typed
        if (text.length() == previousText.length() + 1 && editor.getSelectionStart() > 0) {
            String typed = String.valueOf(text.charAt(editor.getSelectionStart() - 1));
            Context context = editor.context;
            if (typed.length() == 1 && typed.charAt(0) == '\n' && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto_indent", true)) {
                // split drops trailing empty strings, so the index is clamped to the last element.
                // Only leading spaces are counted as indent, not tabs.
                int currentLine = editor.getCurrentLine() - 1;
                String[] lines = editor.getText().toString().split("\n");
                String line;
                String indent;
                if (lines.length > 0) {
                    line = lines[Math.min(currentLine, lines.length - 1)];
                    indent = "";
                    for (int i = 0; i < line.length() && line.charAt(i) == ' '; i++) {
                        indent = indent.concat(" ");
                    }
                } else {
                    line = "";
                    indent = "";
                }
                String trimmed = line.trim();
                char lastChar = trimmed.length() > 0 ? trimmed.charAt(trimmed.length() - 1) : ' ';
                if (lastChar == '{') {
                    Editable content = editor.getText();
                    int selectionStart = editor.getSelectionStart();
                    content.insert(selectionStart, indent.concat("  "));
                    // When the caret sits before '}', say in "a{\n|}" with indent "", this inserts
                    // "\n ", moves the caret back 2 to just before that newline, then removes the
                    // space after it. '}' ends on its own line at the opener's indent, with the
                    // caret on the two-space line above.
                    if (editor.getText().length() > editor.getSelectionStart() && editor.getText().charAt(editor.getSelectionStart()) == '}' && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("curly_brace_insertion", true)) {
                        Editable closingContent = editor.getText();
                        int closingStart = editor.getSelectionStart();
                        StringBuilder sb = new StringBuilder("\n");
                        sb.append(indent);
                        sb.append(" ");
                        closingContent.insert(closingStart, sb.toString());
                        editor.setSelection(editor.getSelectionStart() - (indent.length() + 2)); // 2 = 1 + newLine.length

                        editor.getText().replace(editor.getSelectionStart() + 1, editor.getSelectionStart() + 2, "");
                    }
                } else {
                    Editable content = editor.getText();
                    int selectionStart = editor.getSelectionStart();
                    content.insert(selectionStart, indent);
                }
            }
            // Runs for any single inserted character, not only after a newline. The caret steps
            // back one so it lands between the braces.
            if (typed.charAt(0) == '{' && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("curly_brace_insertion", true)) {
                editor.getText().insert(editor.getSelectionStart(), "}");
                editor.setSelection(editor.getSelectionStart() - 1);
            }
        }
    }
}
