package unnamed;

import libcore.io.Memory;

public abstract class MemoryHelper
{
    public final static int BASE;

    static
    {
        int base = 0;
        // resolves libcore's Memory class while this class is initialised
        Class<?> clazz = Memory.class;
        BASE = base;
    }
}
