/*
 * Binder stub for the billing callback interface. Transaction code 1 carries a Bundle that is
 * unpacked and passed to onResult; any other code is declined by returning false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class InAppBillingCallbackStub extends BillingServiceBase implements IInterface {
    public InAppBillingCallbackStub() {
        super("com.android.vending.billing.IInAppBillingServiceCallback");
    }

    public abstract void onResult(Bundle bundle);

    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelBundleReader.read(data);
        // Rejects the call if unread data remains after the Bundle, so onResult runs only on a
        // fully consumed request; success is then reported with an empty exception header.
        enforceNoDataAvail(data);
        onResult(bundle);
        reply.writeNoException();
        return true;
    }
}
