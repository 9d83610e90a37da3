/*
 * Message type with one string field, defaulting to empty. A single default instance is created
 * and registered during class initialisation. dynamicMethod dispatches on an integer code and
 * returns that default instance, a new instance, a builder or schema data.
 */
package unnamed;

public final class ProtoMessage4 extends MessageBase
{
    private int bitField;
    private String label;
    private final static ProtoMessage4 DEFAULT_INSTANCE;

    public final String getLabel()
    {
        return this.label;
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ProtoMessage4()
    {
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is decremented first. Input 1 returns byte 1, 3 returns the rj1 object, 4 a new
        // instance, 5 a builder and 6 the default instance. Input 2 or anything else throws a
        // NullPointerException.
        switch (--method)
        {
            case 2 -> {
                Object[] objects = new Object[] {"", ""};
                ProtoMessage4 defaultInstance = DEFAULT_INSTANCE;
                return new rj1(defaultInstance, "", objects);
            }
            case 3 -> {
                return new ProtoMessage4();
            }
            case 4 -> {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 0 -> {
                return (byte)1;
            }
            default -> throw null;
        }

    }

    static {
        ProtoMessage4 defaultInstance = new ProtoMessage4();
        // Registration happens before the field is assigned, so the registry holds the same object
        // that DEFAULT_INSTANCE will hold.
        registerDefaultInstance(ProtoMessage4.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
