/*
 * Handles the find button of the editor's search panel. It stores the search text on the activity,
 * counts the matches in the current editor text using the pattern the three check boxes describe,
 * and moves the current-match index to the next match. File_Editor.highlightMatches then rebuilds
 * the marked matches. The index and the match list live in holders, so the code that made the
 * listener sees the changes.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import coders.hub.android.master.activity.File_Editor;
import coders.hub.android.master.utils.CodeEditText;

/**
 * Find: marks every match and moves to the next one, after the last back to the first.
 */
public final class FindClickListener implements View.OnClickListener {
    public final EditText editFind;
    public final File_Editor activity;
    public final ObjectHolder matches;
    public final IntHolder currentMatchIndex;
    public final CodeEditText editor;
    public final CheckBox checkMatchCase;
    public final CheckBox checkUseRegex;
    public final CheckBox checkWholeWord;

    public FindClickListener(EditText editFind, File_Editor activity, ObjectHolder matches, IntHolder currentMatchIndex,
                             CodeEditText editor, CheckBox checkMatchCase, CheckBox checkUseRegex, CheckBox checkWholeWord) {
        this.editFind = editFind;
        this.activity = activity;
        this.matches = matches;
        this.currentMatchIndex = currentMatchIndex;
        this.editor = editor;
        this.checkMatchCase = checkMatchCase;
        this.checkUseRegex = checkUseRegex;
        this.checkWholeWord = checkWholeWord;
    }

    @Override
    public final void onClick(View view) {
        String findStr = String.valueOf(editFind.getText());
        // Stored even when empty, so the activity always holds the last text searched for.
        activity.findText = findStr;
        // Counted on the current text, so the editor is rebuilt once, with the new current match.
        int count = findStr.isEmpty() ? 0 : SearchRegex.findAll(File_Editor.buildPattern(checkUseRegex, checkWholeWord,
                checkMatchCase, findStr), String.valueOf(editor.getText())).size();
        // Wraps around: with 3 matches, index 2 becomes 0, and the first press from -1 gives 0. No
        // match, or an empty search, gives -1.
        currentMatchIndex.value = count == 0 ? -1 : (currentMatchIndex.value + 1) % count;
        File_Editor.highlightMatches(editor, matches, currentMatchIndex, checkUseRegex, checkWholeWord, checkMatchCase, findStr);
    }
}
