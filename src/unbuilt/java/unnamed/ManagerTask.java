/*
 * Runnable that defers one of three static calls on the manager it holds: kinds 0 and 1 select two
 * specific calls, and any other kind takes the default call.
 */
package unnamed;

public final class ManagerTask implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.m manager;

    public ManagerTask(com.applovin.impl.sdk.m manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.applovin.impl.sdk.m manager = this.manager;
        switch (i) {
            case 0:
                com.applovin.impl.sdk.m.d(manager);
                return;
            case 1:
                com.applovin.impl.sdk.m.e(manager);
                return;
            default:
                com.applovin.impl.sdk.m.b(manager);
                return;
        }
    }
}
