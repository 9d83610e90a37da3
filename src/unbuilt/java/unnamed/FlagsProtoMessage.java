/*
 * Message with one int and two boolean fields, whose default instance is registered when the class
 * loads.
 */
package unnamed;

public final class FlagsProtoMessage extends MessageBase {
    private static final FlagsProtoMessage DEFAULT_INSTANCE = new FlagsProtoMessage();

    // Field names are looked up by the message schema, so they keep their original form.
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        registerDefaultInstance(FlagsProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one. An argument of 1 returns the byte 1, 3 the schema
        // info, 4 a new instance, 5 a wrapper of the default and 6 the default itself. An argument
        // of 2, or any other value, reaches throw null, which throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageBaseInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FlagsProtoMessage();
            case 4:
                return new MessageBaseWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
