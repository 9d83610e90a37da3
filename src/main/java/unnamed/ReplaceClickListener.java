/*
 * Handles the two replace buttons of the editor's search panel. Each press stores the find and
 * replace texts on the activity and recomputes the matches on the current text. It then either
 * replaces one match in place, or rewrites the whole text with a regex replaceAll. Afterwards the
 * matches are recomputed again, so the highlights and the shared match list follow the changed
 * text.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.utils.CodeEditText;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Replace: kind 0 puts the replacement text in place of the current match (the first one when none
 * is current), kind 1 replaces every match, where with regex on the replacement may name groups.
 */
public final class ReplaceClickListener implements View.OnClickListener {
    public final EditText editFind;
    public final EditText editReplace;
    public final File_Editor activity;
    public final CodeEditText editor;
    public final ObjectHolder matches;
    public final IntHolder currentMatchIndex;
    public final CheckBox checkUseRegex;
    public final CheckBox checkWholeWord;
    public final CheckBox checkMatchCase;
    public final int kind;

    public ReplaceClickListener(EditText editFind, EditText editReplace, File_Editor activity, CodeEditText editor, ObjectHolder matches,
                                IntHolder currentMatchIndex, CheckBox checkUseRegex, CheckBox checkWholeWord, CheckBox checkMatchCase, int kind) {
        this.editFind = editFind;
        this.editReplace = editReplace;
        this.activity = activity;
        this.editor = editor;
        this.matches = matches;
        this.currentMatchIndex = currentMatchIndex;
        this.checkUseRegex = checkUseRegex;
        this.checkWholeWord = checkWholeWord;
        this.checkMatchCase = checkMatchCase;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String findStr = String.valueOf(editFind.getText());
        String replaceStr = String.valueOf(editReplace.getText());
        activity.findText = findStr;
        activity.replaceText = replaceStr;
        // Recomputed first, so the stored ranges fit the current text even if it was edited since
        // the last find.
        File_Editor.highlightMatches(editor, matches, currentMatchIndex, checkUseRegex, checkWholeWord, checkMatchCase, findStr);
        List matchList = (List) matches.value;
        if (matchList.isEmpty()) {
            // With no match there is nothing to replace, and the highlights set by the call above
            // stay as they are.
            return;
        }
        if (kind == 0) {
            // An index of -1, or one left over from a longer list, falls back to the first match.
            if (currentMatchIndex.value < 0 || currentMatchIndex.value >= matchList.size()) {
                currentMatchIndex.value = 0;
            }
            MatchItem match = (MatchItem) matchList.get(currentMatchIndex.value);
            // last is inclusive, so the end passed is last + 1. A match from 4 to 6 replaces the
            // three characters [4, 7).
            editor.getText().replace(match.range().first, match.range().last + 1, replaceStr);
        } else {
            // Without regex, quoteReplacement makes "$" and "\" literal, so "$1" is inserted as
            // typed. With regex, "$1" inserts group 1.
            String replacement = checkUseRegex.isChecked() ? replaceStr : Matcher.quoteReplacement(replaceStr);
            // setText swaps the whole text at once, which also triggers the editor's
            // content-change handling.
            editor.setText(File_Editor.buildPattern(checkUseRegex, checkWholeWord, checkMatchCase, findStr).pattern
                    .matcher(String.valueOf(editor.getText())).replaceAll(replacement));
            // The old index has no meaning in the new text, so the next find starts again at the
            // first match.
            currentMatchIndex.value = -1;
        }
        // The matches are rebuilt on the changed text, so the highlights and the match list drop
        // replaced ranges.
        File_Editor.highlightMatches(editor, matches, currentMatchIndex, checkUseRegex, checkWholeWord, checkMatchCase, findStr);
    }
}
