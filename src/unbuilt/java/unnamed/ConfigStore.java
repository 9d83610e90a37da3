/*
 * Sets up a default logger and event source with an empty handler list, then hands the deferred
 * provider a callback bound to this store; volatile lets later replacements be seen across
 * threads.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigStore {
    public final ArrayList handlers;
    public volatile EventLogger logger;
    public volatile EventSource source;

    public ConfigStore(Provider deferred) {
        EventSource eventSource = new DefaultEventSource();
        EventLogger eventLogger = new DefaultEventLogger();
        this.source = eventSource;
        this.handlers = new ArrayList<>();
        this.logger = eventLogger;
        deferred.whenAvailable(new ProviderCallback(this));
    }
}
