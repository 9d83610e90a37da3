/*
 * Adapts one dialog button click to one of two static handlers chosen by actionType, passing on
 * the dialog and the index of the clicked button.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.TextView;

import coders.hub.android.master.activity.RunKotlinActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object payload;

    public DialogClickHandler(Object obj, int i) {
        this.actionType = i;
        this.payload = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // actionType 1 needs a t3 payload; any other value, 0 included, needs a Uri, and a
        // mismatched payload fails with ClassCastException.
        switch (this.actionType) {
            case 1:
                com.applovin.impl.t3.e((com.applovin.impl.t3) this.payload, dialogInterface, i);
                return;
            default:
                com.applovin.impl.v0.d((Uri) this.payload, dialogInterface, i);
                return;
        }
    }
}
