/*
 * Defers one call into AppLovin SDK classes until run, holding the receiver object and up to four
 * arguments without their types. Run picks the call by kind and casts each stored object to the
 * parameter type that call takes, so the constructor must be given objects of matching type in
 * matching order for that kind.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAd;

import java.util.Map;

public final class CallbackRunnable implements Runnable {
    /**
     * Values 1, 2 and 3 have their own branches, 0 falls through to the event service call after
     * the switch, and every other value takes the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The first argument becomes owner, the next four become arg1 to arg4 in order, and the
     * trailing int is the kind.
     */
    public CallbackRunnable(Object object, Object object2, Object object3, Object object4, Object object5, int n) {
        this.kind = n;
        this.owner = object;
        this.arg1 = object2;
        this.arg2 = object3;
        this.arg3 = object4;
        this.arg4 = object5;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object owner = this.owner;
        switch (n) {
            default: {
                com.applovin.impl.r2.f((com.applovin.impl.r2)owner, (Lifecycle)arg1, (AppLovinAd)arg2, (ViewGroup)arg3, (Activity)arg4);
                return;
            }
            case 3: {
                com.applovin.impl.l6.e((com.applovin.impl.l6)owner, (String)arg1, (com.applovin.impl.c3)arg2, (Activity)arg3, (MaxAdFormat)arg4);
                return;
            }
            case 2: {
                com.applovin.impl.f1.a((com.applovin.impl.f1)owner, (View)arg1, (FrameLayout)arg2, (ViewTreeObserver)arg3, (AdLayoutListener)arg4);
                return;
            }
            case 1: {
                MediationServiceImpl.c((MediationServiceImpl)owner, (com.applovin.impl.g3)arg1, (Map)arg2, (Map)arg3, (Activity)arg4);
                return;
            }
            case 0: 
        }
        EventServiceImpl.b((EventServiceImpl)owner, (String)arg1, (Map)arg2, (Map)arg3, (Map)arg4);
    }
}
