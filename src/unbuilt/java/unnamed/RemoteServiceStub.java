/*
 * Abstract Binder base that also serves as an IInterface and a RemoteInterface, with DEFAULT_VALUE
 * fixed at zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements RemoteInterface, IInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
