/*
 * Consumes a Tab key-down on the code editor by inserting two spaces at the selection start,
 * unless the "override_tab" preference is off; the preference is true when unset.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import coders.hub.android.master.utils.CodeEditText;

public final class TabKeyListener implements View.OnKeyListener {
    public final CodeEditText editor;

    public TabKeyListener(final CodeEditText editor) {
        this.editor = editor;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_TAB) {
                final boolean override = PreferenceManager.getDefaultSharedPreferences(this.editor.context)
                        .getBoolean("override_tab", true);
                if (override) {
                    this.editor.getText().insert(this.editor.getSelectionStart(), "  ");
                    return true;
                }
            }
        }
        // Returning false lets key-up events, other keys and Tab with the override off fall
        // through to default handling.
        return false;
    }

}
