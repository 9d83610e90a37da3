/*
 * A serializable singleton whose readResolve makes deserialization yield
 * ResolvedSingleton.INSTANCE instead of an instance of this class.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable
{
    public static final SerializableSingleton INSTANCE;
    private static final long serialVersionUID = 0L;
    
    static {
        INSTANCE = new SerializableSingleton();
    }
    
    private final Object readResolve() {
        return ResolvedSingleton.INSTANCE;
    }
}
