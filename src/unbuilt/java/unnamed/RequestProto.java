/*
 * Message type with a shared default instance, created and registered when the class loads.
 * dynamicMethod hands MessageBase that default, new instances, builders or schema data. newBuilder
 * starts builders from the default, and setIdentifier stores a string into a message's value slot.
 */
package unnamed;

public final class RequestProto extends MessageBase {
    private static final RequestProto DEFAULT_INSTANCE;
    private int bitField = 0;
    private Object value;

    public static RequestBuilder newBuilder() {
        // Builders always start from the shared default, and the cast expects createBuilder to
        // return a RequestBuilder.
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.MessageBase
    public final Object dynamicMethod(int i) {
        // Same selector mapping as other MessageBase types: i=1 returns the byte 1, i=3 the
        // schema, i=4 a new message, i=5 a builder and i=6 the default. Any other value throws
        // NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new RequestBuilder(DEFAULT_INSTANCE);
            }
            return new RequestProto();
        }
        // The schema lists the FieldEntry and FieldKind classes alongside its strings.
        return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldEntry.class, FieldKind.class});
    }

    static {
        // Initialized once at class load and registered with MessageBase before any builder or
        // parse can use it.
        RequestProto requestProto = new RequestProto();
        DEFAULT_INSTANCE = requestProto;
        MessageBase.registerDefaultInstance(RequestProto.class, requestProto);
    }

    public static RequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setIdentifier(String str, RequestProto requestProto) {
        // getClass acts as a null check, so a null identifier throws NullPointerException before
        // the message changes.
        str.getClass();
        // The flag is assigned rather than ORed, so bitField becomes exactly 3 whatever it held
        // before.
        requestProto.bitField = 3;
        requestProto.value = str;
    }
}
