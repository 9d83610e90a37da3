/*
 * Binder interface with a version query and an event notification carrying time, extras, package
 * and event type.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppBillingService extends IInterface {
    int getVersion() throws RemoteException;

    void notifyEvent(long eventTimeMs, Bundle extras, String packageName, String eventType);
}
