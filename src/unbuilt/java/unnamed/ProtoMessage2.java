/*
 * Protocol-buffer-style message with string and int fields whose presence is tracked in one
 * bitmask. Each static setter writes its field and ORs in that field's bit. The static initializer
 * creates the single default instance and registers it, and the dispatch method and builders are
 * built on that instance.
 */
package unnamed;

public final class ProtoMessage2 extends MessageBase {


    /**
     * Bits set by the setters below: 1 duration, 4 name, 8 label, 16 title, 32 description.
     */
    private int presenceBits;
    private int durationSeconds;
    private String description = "";
    private String title = "";
    private String name = "";
    private int count;
    private String label = "";

    private static final ProtoMessage2 DEFAULT_INSTANCE;
    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    // Returns the initialization flag, message layout, new instance, builder or default instance for the given method code.
    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        // The code is shifted down by one, so code 1 reaches case 0 and returns 1, while code 2
        // lands in default and throwing null raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new FieldLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(ProtoMessage2 message, String value) {
        message.presenceBits |= 4;
        message.name = value;
    }

    public static void setTitle(ProtoMessage2 message, String value) {
        // getClass throws NullPointerException on null, so a null title fails before the bit is
        // set.
        value.getClass();
        message.presenceBits |= 16;
        message.title = value;
    }

    public static void setDescription(ProtoMessage2 message, String value) {
        value.getClass();
        message.presenceBits |= 32;
        message.description = value;
    }

    public static void clearLabel(ProtoMessage2 message) {
        // The label bit is set even though the value is emptied, so the field counts as present.
        message.presenceBits |= 8;
        message.label = "";
    }

    public static void setDefaultDuration(ProtoMessage2 message) {
        message.presenceBits |= 1;
        // Always stores 24, whatever the field held before.
        message.durationSeconds = 24;
    }

}
