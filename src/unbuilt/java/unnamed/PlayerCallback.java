/*
 * Callback bound to a WebViewAdPlayer that forwards its argument to one of two static player
 * helpers, chosen by kind.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.services.core.device.StorageEventInfo;

public final class PlayerCallback implements ContinuationFunction {
    public final int kind;
    public final WebViewAdPlayer player;

    public PlayerCallback(WebViewAdPlayer webViewAdPlayer, int i) {
        this.kind = i;
        this.player = webViewAdPlayer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        WebViewAdPlayer webViewAdPlayer = this.player;
        // Kind 0 casts the argument to Throwable, and every other kind casts it to
        // StorageEventInfo. A mismatched argument throws ClassCastException.
        switch (i) {
            case 0:
                return WebViewAdPlayer.b(webViewAdPlayer, (Throwable) obj);
            default:
                return WebViewAdPlayer.h(webViewAdPlayer, (StorageEventInfo) obj);
        }
    }
}
