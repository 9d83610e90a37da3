/*
 * Message type with integer and string fields, a class-wide default instance and a code-driven
 * dispatch method. The default is built and registered with MessageBase when the class loads,
 * before any getDefaultInstance call can return it.
 */
package unnamed;

public final class ProtoConfig extends MessageBase {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int flags_;
    private int mode_;
    private String name_ = "";
    private String label_ = "";
    private String tag_ = "";
    private String summary_ = "";

    static {
        // Registered by class so MessageBase can find this default without a ProtoConfig
        // reference.
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getMode() {
        return this.mode_;
    }

    public final String getSummary() {
        return this.summary_;
    }

    /**
     * Code 1 gives byte 1, 3 gives message info over the default, 4 a fresh instance, 5 a Wrapper
     * of the default and 6 the default itself. Code 2 and any other code end in a throw.
     */
    @Override
    public final Object dynamicMethod(int i) {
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
                return new Wrapper(DEFAULT_INSTANCE);
            }
            return new ProtoConfig();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
    }
}
