/*
 * Runnable that sizes the code editor of a RunKotlinActivity to fill a scroll container less a
 * fixed padding. Kind 22 sets the editor's minimum height from a vertical ScrollView, and kind 23
 * sets its minimum width from a HorizontalScrollView. In both cases first holds the scroll view
 * and second the activity, so a mismatched pair fails with ClassCastException. Any other kind does
 * nothing.
 */
package unnamed;

import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import coders.hub.android.master.R;
import coders.hub.android.master.activity.RunKotlinActivity;

/**
 * Runs the action that kind chooses.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22:
                ScrollView scrollView = (ScrollView)first;
                RunKotlinActivity runKotlinActivity = (RunKotlinActivity)second;

                // Example: a ScrollView 1000 px high with a 40 px padding_20 dimension gives a
                // minimum height of 960.
                int height =
                        scrollView.getHeight()
                                - runKotlinActivity.getResources().getDimensionPixelSize(R.dimen.padding_20);
                // A view smaller than the padding would give a negative size, so it is clamped to
                // 0 and then skipped below.
                if (height < 0) {
                    height = 0;
                }
                // The editor changes only when it exists, the size is positive and it differs from
                // the current minimum, so repeated runs make no change. A view with height 0
                // before layout also makes no change.
                if (height > 0 && (runKotlinActivity.codeEditor == null || runKotlinActivity.codeEditor.getMinHeight() != height)) {
                    if (null != runKotlinActivity.codeEditor) {
                        runKotlinActivity.codeEditor.setMinHeight(height);
                    }
                }
                break;
            case 23:
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView)first;
                RunKotlinActivity activity =(RunKotlinActivity) second;

                // Same steps as the height case: a 720 px wide view with a 40 px padding gives a
                // minimum width of 680.
                int width =
                        horizontalScrollView.getWidth()
                                - activity.getResources().getDimensionPixelSize(R.dimen.padding_20);
                if (width < 0) {
                    width = 0;
                }
                if (width > 0 && (activity.codeEditor == null || activity.codeEditor.getMinWidth() != width)) {
                    if (null != activity.codeEditor){
                        activity.codeEditor.setMinWidth(width);
                    }
                }
                break;
        }
    }
}
