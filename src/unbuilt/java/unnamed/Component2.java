/*
 * Describes one registered component: its name, the interface keys it provides, its dependencies,
 * priority, kind, factory and published interfaces, all fixed at construction. Static helpers
 * start a builder from a key or build a ready component around an existing object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component2 {
    public final String name;
    public final Set dependencies;
    public final ComponentFactory factory;
    public final int kind;
    public final Set interfaces;
    public final int priority;
    public final Set publishedInterfaces;

    public Component2(String name, Set interfaces, Set dependencies, int priority, int kind, ComponentFactory factory, Set publishedInterfaces) {
        this.name = name;
        // Sets are wrapped as unmodifiable views, not copied, so the caller must not change them
        // afterwards.
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.priority = priority;
        this.kind = kind;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    /**
     * Both starters hand ComponentBuilder the single key and an empty array of extra keys.
     */
    public static ComponentBuilder required(TypeKey typeKey) {
        return new ComponentBuilder(typeKey, new TypeKey[0]);
    }

    public static ComponentBuilder requiredClass(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    /**
     * The result provides cls plus every extra class as TypeKeys; duplicates collapse in the
     * HashSet, and a null extra fails the "Null interface" check. It has no dependencies, priority
     * 0, kind 0 and a FactoryLambda over obj.
     */
    public static Component2 component(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(TypeKey.of(cls));
        int length = clsArr.length;
        for (int i = 0; i < length; i++) {
            Checks.checkNotNull(clsArr[i], "Null interface");
            hashSet.add(TypeKey.of(clsArr[i]));
        }
        FactoryLambda factory = new FactoryLambda(obj, 1);
        return new Component2(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, factory, hashSet3);
    }

    @Override
    public final String toString() {
        // For example "Component<[k]>{0, type=0, deps=[]}", with the priority printed unlabeled.
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.priority + ", type=" + this.kind + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
