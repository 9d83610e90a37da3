/*
 * Builds identifier strings from the current time, a process-wide counter, the process id and a
 * per-class-load random seed. Each part is packed big-endian into 10 bytes and hex-encoded, and
 * the hex pieces are formatted with the seed prefix.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId
{
    /**
     * Computed once per class load from a random UUID and the clock, so it varies between
     * processes.
     */
    public final static String instanceSeed = HexUtil.hashToHex(UUID.randomUUID().toString() + System.currentTimeMillis());

    public final static AtomicLong counter = new AtomicLong(0L);

    public final String value;

    /**
     * Keeps only the low 16 bits: 300 gives bytes 0x01, 0x2C. ByteBuffer is big-endian by default,
     * so the order call after putShort changes nothing.
     */
    public static byte[] toShortBytes(long number)
    {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.putShort((short) number);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.position(0);
        return bb.array();
    }

    @Override
    public final String toString()
    {
        return this.value;
    }

    public UniqueId()
    {
        // For 1234 ms, sec is 1 and the remainder is 234.
        long now = (new Date()).getTime();
        long sec = now / 1000L;
        now = now % 1000L;

        var bb = ByteBuffer.allocate(4);
        // Seconds are cast to int before packing, so values beyond int range wrap.
        bb.putInt((int)sec);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.position(0);
        var bytes = bb.array();
        var time1 = bytes[0];
        var time2 = bytes[1];
        var time3 = bytes[2];
        var time4 = bytes[3];
        bytes = toShortBytes(now);
        var time5 = bytes[0];
        var time6 = bytes[1];
        // Only the counter's low 16 bits are kept, so counters 1 and 65537 give the same two
        // bytes.
        bytes = toShortBytes(counter.incrementAndGet());
        var inc1 = bytes[0];
        var inc2 = bytes[1];
        bytes = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        var pid1 = bytes[0];
        var pid2 = bytes[1];
        String dst = HexUtil.toHex(new byte[] {time1, time2, time3, time4, time5, time6, inc1, inc2, pid1, pid2});
        // Takes the first 12, next 4 and next 4 hex characters plus 12 characters of the seed, and
        // upper-cases the formatted result.
        this.value = String.format(Locale.US, "", dst.substring(0, 12), dst.substring(12, 16), dst.subSequence(16, 20), instanceSeed.substring(0, 12)).toUpperCase(Locale.US);
    }
}
