/*
 * Holds a singleton and a channel buffer size computed once, at class initialisation, from rl.o
 * with a default of 64 and bounds 1 to 2147483646.
 */
package unnamed;

public final class ChannelDefaults
{
    public final static ChannelDefaults INSTANCE = new ChannelDefaults();
    public final static int DEFAULT_BUFFER = (int)rl.o("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
