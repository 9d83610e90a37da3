package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import coders.hub.android.master.R;

/**
 * Keeps the editor as large as its scroller, less a padding: kind 0 sets the minimum height from a
 * vertical scroller, kind 1 the minimum width from a horizontal one.
 */
public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView editor;
    public final View scroller;
    public final Activity activity;
    public final int kind;

    public ScrollLayoutListener(TextView editor, View scroller, Activity activity, int kind) {
        this.editor = editor;
        this.scroller = scroller;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        // Read on every layout pass and taken off the scroller's size: a 1000 px scroller with 40
        // px padding gives a minimum of 960.
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.padding_20);
        // Set only when it differs (as DispatchRunnable 22/23 do): each set asks for a new layout.
        if (kind == 0 && editor.getMinHeight() != scroller.getHeight() - padding) {
            editor.setMinHeight(scroller.getHeight() - padding);
        } else if (kind == 1 && editor.getMinWidth() != scroller.getWidth() - padding) {
            editor.setMinWidth(scroller.getWidth() - padding);
        }
    }
}
