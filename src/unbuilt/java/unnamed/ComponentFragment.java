/*
 * Hosts keyed components inside an Android fragment and forwards the fragment's lifecycle
 * callbacks, activity results and dumps to every component held in its registry. On start, resume,
 * stop and destroy the registry's state field is set first and the components are notified after,
 * so a component called back already sees the new state. Registry state is written into the
 * saved-instance Bundle and read back from it in onCreate.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.WeakHashMap;

public final class ComponentFragment extends Fragment implements ComponentHost {
    public static final WeakHashMap instances = new WeakHashMap<>();
    /**
     * Holds the components by string key; every forwarding method below walks its map's values.
     */
    public final ComponentRegistry registry = new ComponentRegistry();

    @Override
    public final void putComponent(String key, Component component) {
        this.registry.add(key, component);
    }

    @Override
    public final Component getComponent(Class<?> type, String key) {
        // A missing key yields null, which the cast lets through, while a component of another
        // type makes the cast throw ClassCastException.
        return (Component) type.cast(this.registry.components.get(key));
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (Component component : (Collection<Component>) this.registry.components.values()) {
            component.dump(prefix, fd, writer, args);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (Component component : (Collection<Component>) this.registry.components.values()) {
            component.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restores registry contents from the Bundle saved by onSaveInstanceState; on a first
        // creation the Bundle may be null.
        this.registry.restoreState(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // State values follow the callback order shown here: start 2, resume 3, stop 4, destroy 5.
        this.registry.state = 5;
        for (Component component : (Collection<Component>) this.registry.components.values()) {
            component.onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.registry.state = 3;
        for (Component component : (Collection<Component>) this.registry.components.values()) {
            component.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        this.registry.saveState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.registry.state = 2;
        for (Component component : (Collection<Component>) this.registry.components.values()) {
            component.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.registry.state = 4;
        for (Component component : (Collection<Component>) this.registry.components.values()) {
            component.onStop();
        }
    }
}
