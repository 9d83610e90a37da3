package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base stub implementation for the IInAppBillingInitializeCallback interface.
 */
public abstract class InitializeCallbackStub extends BillingServiceBase implements IInterface {
    public InitializeCallbackStub() {
        // This descriptor must match the interface name the billing service binds with.
        super("com.android.vending.billing.IInAppBillingInitializeCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only FIRST_CALL_TRANSACTION is handled; every other code returns false.
        switch (code) {
            case IBinder.FIRST_CALL_TRANSACTION: {
                Bundle params = (Bundle) ParcelBundleReader.read(data);
                // The bundle is read and the parcel checked for leftover data before the callback
                // runs.
                enforceNoDataAvail(data);
                onSetupFinished(params);
                return true;
            }

            default: {
                return false;
            }
        }
    }

    /**
     * Called with the bundle sent by the billing service.
     * @param params Bundle with response.
     */
    public abstract void onSetupFinished(Bundle params);
}
