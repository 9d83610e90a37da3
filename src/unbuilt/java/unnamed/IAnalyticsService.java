/*
 * A binder interface for the calls a client makes to an analytics service. Most calls take an
 * AppMetadata identifying the app. Every method that returns data declares RemoteException, while
 * the void commands declare none.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IAnalyticsService extends IInterface
{
    void logEvent(final EventParcel p0, final AppMetadata p1);

    /**
     * Returns a byte array built from the given string and event.
     */
    byte[] exportEventBytes(final String p0, final EventParcel p1) throws RemoteException;

    void setDefaultParams(final Bundle p0, final AppMetadata p1);

    void disconnectApp(final AppMetadata p0);

    /**
     * Unlike most calls, this one takes a long and three strings but no AppMetadata.
     */
    void logTiming(final long l, final String p1, final String p2, final String p3);

    List getConfigs(final String p0, final String p1, final String p2) throws RemoteException;

    void pauseCollection(final AppMetadata p0);

    void endSession(final AppMetadata p0);

    String getAppId(final AppMetadata p0) throws RemoteException;

    /**
     * The boolean and AppMetadata come after the two strings in this lookup.
     */
    List getEventLog(final String p0, final String p1, final boolean p2, final AppMetadata p3) throws RemoteException;

    void fetchRemoteConfig(final AppMetadata p0);

    void storeEvent(final StoredEvent p0, final AppMetadata p1);

    void setOngoing(final AppMetadata p0);

    List getUserPropertyList(final String p0, final String p1, final String p2, final boolean p3) throws RemoteException;

    void registerTrigger(final AppMetadata p0, final TriggerRequest p1, final TriggerCallback p2);

    InstanceInfo getAppInstanceId(final AppMetadata p0) throws RemoteException;

    void registerEventListener(final AppMetadata p0, final EventListenerInfo p1);

    List queryConditionalUserProperties(final String p0, final String p1, final AppMetadata p2) throws RemoteException;

    void clearData(final AppMetadata p0);

    void uploadBatch(final BatchParcel p0, final AppMetadata p1);

    /**
     * Returns nothing, so any reply can only come through the SyncCallback argument.
     */
    void requestDataSync(final AppMetadata p0, final Bundle p1, final SyncCallback p2);

    void resetAnalytics(final AppMetadata p0);
}
