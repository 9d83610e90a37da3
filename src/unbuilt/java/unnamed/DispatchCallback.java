/*
 * Binder interface with one dispatch call, which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface DispatchCallback extends IInterface
{
    void dispatch() throws RemoteException;
}
