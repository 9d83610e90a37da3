/*
 * Runnable that reports Unity Ads initialization to a listener: mode 0 calls
 * onInitializationComplete directly, and any other mode hands the listener to
 * UnityAdsImplementation.c.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;

public final class InitializationNotifier implements Runnable {
    /**
     * Chooses between the two actions in run; only 0 is treated specially.
     */
    public final int mode;
    public final IUnityAdsInitializationListener listener;

    public InitializationNotifier(IUnityAdsInitializationListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        IUnityAdsInitializationListener listener = this.listener;
        switch (mode) {
            case 0:
                listener.onInitializationComplete();
                break;
            default:
                UnityAdsImplementation.c(listener);
                break;
        }
    }
}
