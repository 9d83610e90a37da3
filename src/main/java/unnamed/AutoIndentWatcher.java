package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;

import coders.hub.android.master.utils.CodeEditText;

public final class AutoIndentWatcher implements TextWatcher {
    public final CodeEditText editText;

    public String previousText;

    public AutoIndentWatcher(CodeEditText codeEditText) {
        editText = codeEditText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        previousText = editText.getText().toString();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        editText.onContentChanged();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CodeEditText codeEditText = editText;
        String text = codeEditText.getText().toString();
        // only react when exactly one character was typed
        if (text.length() == previousText.length() + 1 && codeEditText.getSelectionStart() > 0) {
            String typed = String.valueOf(text.charAt(codeEditText.getSelectionStart() - 1));
            Context context = codeEditText.context;
            if (typed.length() == 1 && typed.charAt(0) == '\n' && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto_indent", true)) {
                int currentLine = codeEditText.getCurrentLine() - 1;
                String[] split = codeEditText.getText().toString().split("\n");
                String line;
                String indent;
                if (split.length > 0) {
                    line = split[Math.min(currentLine, split.length - 1)];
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
                    Editable content = codeEditText.getText();
                    int selectionStart = codeEditText.getSelectionStart();
                    content.insert(selectionStart, indent.concat("  "));
                    if (codeEditText.getText().length() > codeEditText.getSelectionStart() && codeEditText.getText().charAt(codeEditText.getSelectionStart()) == '}' && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("curly_brace_insertion", true)) {
                        Editable closingContent = codeEditText.getText();
                        int closingStart = codeEditText.getSelectionStart();
                        StringBuilder sb = new StringBuilder("\n");
                        sb.append(indent);
                        sb.append(" ");
                        closingContent.insert(closingStart, sb.toString());
                        codeEditText.setSelection(codeEditText.getSelectionStart() - (indent.length() + 2)); // 2 = 1 + newLine.length

                        codeEditText.getText().replace(codeEditText.getSelectionStart() + 1, codeEditText.getSelectionStart() + 2, "");
                    }
                } else {
                    Editable content = codeEditText.getText();
                    int selectionStart = codeEditText.getSelectionStart();
                    content.insert(selectionStart, indent);
                }
            }
            if (typed.charAt(0) == '{' && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("curly_brace_insertion", true)) {
                codeEditText.getText().insert(codeEditText.getSelectionStart(), "}");
                codeEditText.setSelection(codeEditText.getSelectionStart() - 1);
            }
        }
    }
}
