/*
 * Two-argument function object wrapping ChannelSegments.createSegment, with CREATE_SEGMENT as its
 * shared instance.
 */
package unnamed;

import java.util.Objects;

public final class SegmentCreator extends FunctionAdapter implements Function2Type {
    public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, ChannelSegments.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1);

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long longValue = ((Number) id).longValue();
        ChannelSegment channelSegment = (ChannelSegment) previous;
        ChannelSegment channelSegment2 = ChannelSegments.EMPTY;
        // Builds the next segment from the numeric id and the previous segment. It reuses the
        // previous segment's pointers, which must be non-null, and passes 0 as the last argument.
        return new ChannelSegment(longValue, channelSegment, Objects.requireNonNull(channelSegment.pointers), 0);
    }
}
