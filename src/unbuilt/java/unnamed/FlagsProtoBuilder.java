/*
 * Builder bound to a message type that adds nothing to MessageBaseBuilder.
 */
package unnamed;

public final class FlagsProtoBuilder extends MessageBaseBuilder {
    public FlagsProtoBuilder(MessageBase messageType) {
        super(messageType);
    }
}
