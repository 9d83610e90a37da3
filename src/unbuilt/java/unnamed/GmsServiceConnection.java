/*
 * Forwards service bind callbacks to a shared ConnectionManager, tagging messages with this
 * connection's clientId. On connect, it stores a broker for the binder under the manager's
 * brokerLock and then posts a message to the manager's handler. On disconnect, it clears the
 * broker under the same lock before posting. Each lock is held only while the broker field
 * changes, and messages are sent after it is released.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

/**
 * ServiceConnection that reports connection changes to a ConnectionManager through its handler.
 */
public final class GmsServiceConnection
    implements ServiceConnection {
  public final int clientId;
  public final ConnectionManager manager;

  public GmsServiceConnection(final ConnectionManager manager, final int clientId) {
    this.manager = manager;
    this.clientId = clientId;
  } 

  /**
   * Stores a broker for the binder and posts a connect message; a null binder posts a failure
   * message instead.
   */
  @Override
  public void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
    // A null binder never touches the broker. The state is read under stateLock: state 3 sets
    // pendingRetry and picks message 5, any other state picks 4, and both carry the current
    // attempts count and 16.
    if(iBinder == null) {
      int state;
      synchronized (manager.stateLock) {
        state = manager.state;
      }
      int what;
      if(state == 3) {
        manager.pendingRetry = true;
        what = 5;
      } else {
        what = 4;
      }
      final Handler handler = manager.handler;
      handler.sendMessage(handler.obtainMessage(what, manager.attempts.get(), 16));
      return;
    }
    synchronized (this.manager.brokerLock) {
      // A local BrokerProxy returned by queryLocalInterface is reused. Otherwise, including when
      // the local interface is of another type, the binder is wrapped in a new BrokerProxy.
      final IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
      this.manager.broker = localInterface != null && localInterface instanceof BrokerProxy ? (BrokerProxy) localInterface : new BrokerProxy(iBinder);
    }
    final ConnectionManager connectionManager = this.manager;
    final int clientId = this.clientId;
    final ConnectListener connectListener = new ConnectListener(connectionManager, 0, null);
    final Handler handler = connectionManager.handler;
    handler.sendMessage(handler.obtainMessage(7, clientId, -1, connectListener));
  } 

  @Override
  public void onServiceDisconnected(final ComponentName componentName) {
    synchronized (this.manager.brokerLock) {
      this.manager.broker = null;
    }
    final ConnectionManager connectionManager = this.manager;
    final int clientId = this.clientId;
    final Handler handler = connectionManager.handler;
    handler.sendMessage(handler.obtainMessage(6, clientId, 1));
  }
}
