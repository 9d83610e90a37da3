/*
 * Protocol buffer style message with version, items and description fields, whose one default
 * instance is built and registered with MessageBase when the class loads.
 */
package unnamed;

public final class ProtoMessage
extends MessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int version;
    private MessageList items = ArrayMessageList.EMPTY;
    private String description = "";

    static {
        ProtoMessage protoMessage;
        DEFAULT_INSTANCE = protoMessage = new ProtoMessage();
        MessageBase.registerDefault(ProtoMessage.class, protoMessage);
    }

    // Returns the initialization flag, the message info, a new instance, a builder or the default instance.
    @Override
    public final Object dispatch(int n) {
        // The argument is shifted down by one: 1 gives the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default instance; 2 or any other value throws.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 2: {
                ProtoMessage protoMessage = DEFAULT_INSTANCE;
                return new GeneratedMessage(protoMessage, "", new Object[]{"", "", "", ""});
            }
            case 0: 
        }
        return (byte)1;
    }
}
