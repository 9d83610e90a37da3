/*
 * Connection callback that pushes connection status into its ConnectionManager's state. It reports
 * SUCCESS when connected and forwards every other status change as received.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectListener extends BaseConnectListener {
    public final ConnectionManager viewAttachment;

    public ConnectListener(ConnectionManager connectionManager, int i, Bundle bundle) {
        super(connectionManager, i, bundle);
        // The same manager is handed to the superclass and kept here for status updates.
        this.viewAttachment = connectionManager;
    }

    @Override // unnamed.BaseConnectListener
    public final boolean onConnected() {
        this.viewAttachment.state.update(ConnectionStatus.SUCCESS);
        // Returns true once SUCCESS has been pushed.
        return true;
    }

    @Override // unnamed.BaseConnectListener
    public final void onStateChanged(ConnectionStatus connectionStatus) {
        ConnectionManager connectionManager = this.viewAttachment;
        // A null manager throws NullPointerException here, before the state is touched.
        connectionManager.getClass();
        connectionManager.state.update(connectionStatus);
        System.currentTimeMillis();
    }
}
