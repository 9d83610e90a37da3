/*
 * Unpacks binder calls for a bundle receiver: only transaction code 1 is handled, and its one
 * typed Bundle goes to receiveBundle before an empty exception header is written to the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BaseCodecAdapter implements SessionRequest {

    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel source, Parcel reply) {
        if (code != 1) {
            // Returning false tells the caller this code was not handled here.
            return false;
        }
        Bundle data = (Bundle) ParcelHelper.createTyped(source, Bundle.CREATOR);
        ParcelHelper.enforceNoDataAvailable(source);
        ((ResultCallback) this).receiveBundle(data);
        reply.writeNoException();
        return true;
    }
}
