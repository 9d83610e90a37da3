/*
 * Shared Key constants, each built once with Key.create, naming ".info" and the serverTimeOffset,
 * authenticated and connected entries.
 */
package unnamed;

public class ConnectionPaths {
    public static final Key INFO_PATH = Key.create(".info");
    public static final Key SERVER_TIME_OFFSET_PATH = Key.create("serverTimeOffset");
    public static final Key AUTHENTICATED_PATH = Key.create("authenticated");
    public static final Key CONNECTED_PATH = Key.create("connected");
}
