/*
 * A VersionSource that always reports 0 as the remote version and the fixed code given at
 * construction as the local version, ignoring every argument.
 */
package unnamed;

import android.content.Context;

public final class ErrorCodeResolver implements VersionSource
{
    public final int errorCode;
    
    public ErrorCodeResolver(final int errorCode) {
        this.errorCode = errorCode;
    }
    
    @Override
    public final int getRemoteVersion(final Context context, final String s, final boolean b) {
        return 0;
    }
    
    @Override
    public final int getLocalVersion(final Context context, final String s) {
        return this.errorCode;
    }
}
