/*
 * Reads and writes fields or array slots through sun.misc.Unsafe at a raw offset. Byte and boolean
 * access goes through MemoryUtil in its aligned or unaligned form, chosen by MemoryUtil.ALIGNED on
 * every call. Float and double values move as their int and long bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final
class UnsafeAccessor extends ConsentTask
{
	public UnsafeAccessor(Unsafe unsafe)
	{
		super(unsafe);
	}
	
	@Override
	public void putByte(Object target, long offset, byte value) {
		if (MemoryUtil.ALIGNED) {
			MemoryUtil.putByteAligned(target, offset, value);
		} else {
			MemoryUtil.putByteUnaligned(target, offset, value);
		}
	}
	
	@Override
	public boolean getBoolean(Object target, long offset) {
		return MemoryUtil.ALIGNED ? MemoryUtil.getBooleanAligned(target, offset) : MemoryUtil.getBooleanUnaligned(target, offset);
	}
	
	@Override
	public void putBoolean(Object target, long offset, boolean value) {
		if (MemoryUtil.ALIGNED) {
			// A boolean is stored as one byte, 1 for true and 0 for false.
			MemoryUtil.putByteAligned(target, offset, value ? (byte) 1 : (byte) 0);
		} else {
			MemoryUtil.putByteUnaligned(target, offset, value ? (byte) 1 : (byte) 0);
		}
	}
	
	@Override
	public float getFloat(Object target, long offset) {
		// Reads the stored int bits back as a float, undoing putFloat.
		return Float.intBitsToFloat(((Unsafe) unsafe).getInt(target, offset));
	}
	
	@Override
	public void putFloat(Object target, long offset, float value) {
		int intValue = Float.floatToIntBits(value);
		((Unsafe) unsafe).putInt(target, offset, intValue);
	}
	
	@Override
	public double getDouble(Object target, long offset) {
		return Double.longBitsToDouble(((Unsafe) unsafe).getLong(target, offset));
	}
	
	@Override
	public void putDouble(Object target, long offset, double value) {
		long longValue = Double.doubleToLongBits(value);
		((Unsafe) unsafe).putLong(target, offset, longValue);
	}
}
