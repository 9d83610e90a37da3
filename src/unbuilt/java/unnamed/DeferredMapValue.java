/*
 * Leaf value wrapping a map together with a priority node. Equality and hashing combine the map
 * and the priority, while comparison against another leaf always reports a tie.
 */
package unnamed;

import java.util.Map;

public final class DeferredMapValue extends LeafValue {
    public final Map value;

    public DeferredMapValue(Map map, DataNode node) {
        super(node);
        this.value = map;
    }

    @Override
    public final int compareValues(LeafValue other) {
        // Any two such values compare as equal here, and getTypeOrder places this kind among the
        // other leaf kinds.
        return 0;
    }

    @Override
    public final int getTypeOrder() {
        return 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DeferredMapValue)) {
            return false;
        }
        DeferredMapValue dv = (DeferredMapValue) obj;
        if (this.value.equals(dv.value) && this.priority.equals(dv.priority)) {
            return true;
        }
        return false;
    }

    @Override
    public final DataNode withPriority(DataNode node) {
        // An invalid priority node is rejected through Checks.require before the map reference is
        // reused in the new value.
        Checks.require(Priorities.isValid(node));
        return new DeferredMapValue(this.value, node);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String hashString(int i) {
        return priorityPrefix(i) + "deferredValue:" + this.value;
    }

    public final int hashCode() {
        return this.priority.hashCode() + this.value.hashCode();
    }
}
