/*
 * Dialog click listener that, for action type 0, treats the payload as a RunKotlinActivity. It
 * loads the asset file chosen by the clicked item's index from StringUtils.examplePaths, decodes
 * it as UTF-8 and shows the text in the activity's code editor. Any other action type leaves the
 * click without effect.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import coders.hub.android.master.activity.RunKotlinActivity;

import java.io.IOException;
import java.io.InputStream;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object payload;

    public DialogClickHandler(Object payload, int actionType) {
        this.actionType = actionType;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only action type 0 has a branch; every other value falls through and does nothing.
        switch (this.actionType) {
            case 0:
                RunKotlinActivity activity = (RunKotlinActivity) this.payload;
                // A null dialog throws NullPointerException here, before any asset is opened.
                dialog.getClass();
                // The clicked position indexes examplePaths directly, so the list order must match
                // the order of the dialog's items.
                String path = StringUtils.examplePaths.get(which);
                try {
                    InputStream input = activity.getAssets().open(path);
                    // The buffer is sized from available() and filled by a single read call.
                    int size = input.available();
                    byte[] bytes = new byte[size];
                    input.read(bytes);
                    input.close();
                    String text = new String(bytes, Charsets.utf8);
                    TextView editor = activity.codeEditor;
                    // With no editor attached, the loaded text is dropped.
                    if (editor != null) {
                        editor.setText(text);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
