/*
 * A click listener that puts a text view's current text on the clipboard as plain text and shows a
 * short toast; kind does not change what it does.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import coders.hub.android.master.R;

/**
 * Copies a text view's text to the clipboard and says so.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final TextView text;
    public final Context context;
    public final int kind;

    public CopyClickListener(TextView text, Context context, int kind) {
        this.text = text;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so later edits to the view are what gets copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", String.valueOf(text.getText())));
        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }
}
