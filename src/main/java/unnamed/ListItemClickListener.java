package unnamed;

import android.content.DialogInterface;

import coders.hub.android.master.activity.RunKotlinActivity;

/**
 * The Kotlin version list: the chosen version is the one the next run uses.
 */
public final class ListItemClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RunKotlinActivity activity;
    public final String[] versions;

    public ListItemClickListener(int kind, RunKotlinActivity activity, String[] versions) {
        this.kind = kind;
        this.activity = activity;
        this.versions = versions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, so versions must be the array the list shows, in the same
        // order.
        activity.kotlinVersion = versions[which];
    }
}
