/*
 * Reads the label of a wrapped message, which must be a LabelMessage, or the cast fails.
 */
package unnamed;

public final class NameWrapper extends BaseWrapper {
    public NameWrapper(MessageBase iMessage) {
        super(iMessage);
    }

    public final String getLabel() {
        return ((LabelMessage) message).getLabel();
    }
}
