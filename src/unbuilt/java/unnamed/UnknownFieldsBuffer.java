/*
 * Keeps protocol-buffer fields as parallel arrays of raw tags and values, each tag packing a field
 * number above three wire-type bits. newInstance gives a growable buffer that addField appends to.
 * getSerializedSize and writeTo walk the entries in insertion order, switching on wire type: 0 is
 * a varint Long, 1 a fixed64 Long, 2 a length-delimited ByteChunk, 3 a nested group buffer and 5 a
 * fixed32 Integer. Any other wire type fails in both methods. equals and hashCode look only at the
 * first count entries.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldsBuffer {
    /**
     * Shared empty buffer with zero-length arrays and mutable set to false, so addField on it
     * fails instead of growing.
     */
    public static final UnknownFieldsBuffer DEFAULT_INSTANCE = new UnknownFieldsBuffer(0, new int[0], new Object[0], false);
    public int count;
    /**
     * -1 marks the size as not yet computed; getSerializedSize stores its total here and returns
     * that cached value on later calls.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    public UnknownFieldsBuffer(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    public static UnknownFieldsBuffer newInstance() {
        // Starts mutable with room for eight entries, and ensureCapacity grows both arrays
        // together beyond that.
        return new UnknownFieldsBuffer(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i == -1) {
            i = 0;
            for (int i2 = 0; i2 < this.count; i2++) {
                int i3 = this.tags[i2];
                // Splits the tag: field 1 with wire type 0 is stored as 8, which gives field
                // number 1 and type 0.
                int i4 = i3 >>> 3;
                int i5 = i3 & 7;
                if (i5 != 0) {
                    if (i5 == 1) {
                        ((Long) this.values[i2]).getClass();
                        // The cast throws ClassCastException for a non-Long value, and getClass
                        // throws NullPointerException for null. A fixed64 payload always adds
                        // eight bytes after its tag.
                        i += OutputEncoder.computeUInt32Size(i4 << 3) + 8;
                    } else if (i5 != 2) {
                        if (i5 == 3) {
                            // A group is framed by a start tag and an end tag with the same field
                            // number. Both encode to the same varint length because only the low
                            // three bits differ, so the tag size is counted twice around the
                            // nested buffer's own size.
                            int computeUInt32Size = OutputEncoder.computeUInt32Size(i4 << 3);
                            i = ((UnknownFieldsBuffer) this.values[i2]).getSerializedSize() + computeUInt32Size + computeUInt32Size + i;
                        } else if (i5 != 5) {
                            // Wire types 4, 6 and 7 cannot start a stored field, and they end the
                            // size computation with an IllegalStateException.
                            throw new IllegalStateException(new InvalidProtocolTagException());
                        } else {
                            ((Integer) this.values[i2]).getClass();
                            // A fixed32 payload is always four bytes, checked with the same cast
                            // and null check as fixed64.
                            i += OutputEncoder.computeUInt32Size(i4 << 3) + 4;
                        }
                    } else {
                        ByteChunk byteChunk = (ByteChunk) this.values[i2];
                        int computeUInt32Size2 = OutputEncoder.computeUInt32Size(i4 << 3);
                        int size = byteChunk.size();
                        // The chunk's byte count is passed both as the length to prefix and as the
                        // payload size, together with the tag size and the running total.
                        i = SizeHelpers.addLengthDelimited(size, size, computeUInt32Size2, i);
                    }
                } else {
                    // Example: field 1 holding 300 adds 1 byte of tag (computeUInt32Size(8)) plus
                    // 2 bytes of varint, because 300 needs 9 bits, for 3 in total.
                    long longValue = ((Long) this.values[i2]).longValue();
                    i = OutputEncoder.computeUInt32Size(i4 << 3) + OutputEncoder.computeUInt64Size(longValue) + i;
                }
            }
            // Cached so that repeated size queries skip the walk.
            this.memoizedSize = i;
        }
        return i;
    }

    public final void addField(int i, Object obj) {
        if (this.mutable) {
            // Growing first keeps index count inside both arrays. The tag is not checked here, so
            // a bad wire type fails only later, in getSerializedSize or writeTo.
            ensureCapacity(this.count + 1);
            int[] iArr = this.tags;
            int i2 = this.count;
            iArr[i2] = i;
            this.values[i2] = obj;
            this.count = i2 + 1;
            return;
        }
        // Immutable buffers, including DEFAULT_INSTANCE, reject additions through
        // Failures.throwUnsupported.
        Failures.throwUnsupported();
    }

    public final void writeTo(Writer writer) {
        OutputEncoder outputEncoder = (OutputEncoder) writer.output;
        // An empty buffer writes nothing.
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int i2 = this.tags[i];
                Object obj = this.values[i];
                int i3 = i2 >>> 3;
                int i4 = i2 & 7;
                if (i4 != 0) {
                    if (i4 == 1) {
                        long longValue = ((Long) obj).longValue();
                        outputEncoder.writeFixed64(i3, longValue);
                    } else if (i4 != 2) {
                        if (i4 != 3) {
                            if (i4 != 5) {
                                // An unsupported wire type goes to
                                // ErrorHelpers.throwInvalidProtocol; if that call returns, the
                                // return stops the loop and later entries are not written.
                                ErrorHelpers.throwInvalidProtocol(new InvalidProtocolTagException());
                                return;
                            }
                            int intValue = ((Integer) obj).intValue();
                            outputEncoder.writeFixed32(i3, intValue);
                        } else {
                            // Writes the start-group tag and then recurses into the nested buffer
                            // with the same writer. It closes with wire type 4 under the same
                            // field number, so the group's fields land between the two tags.
                            outputEncoder.writeTag(i3, 3);
                            ((UnknownFieldsBuffer) obj).writeTo(writer);
                            outputEncoder.writeTag(i3, 4);
                        }
                    } else {
                        ByteChunk byteChunk = (ByteChunk) obj;
                        // The length-delimited tag is rebuilt by hand as (field << 3) | 2 and
                        // written as a raw varint, followed by the byte count and then the bytes;
                        // for field 2 the first byte is 18.
                        outputEncoder.writeUInt32NoTag((i3 << 3) | 2);
                        outputEncoder.writeUInt32NoTag(byteChunk.size());
                        byteChunk.writeTo(outputEncoder);
                    }
                } else {
                    long longValue2 = ((Long) obj).longValue();
                    // Wire type 0 writes the Long as a varint under its field number.
                    outputEncoder.writeUInt64(i3, longValue2);
                }
            }
        }
    }

    public final void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            // The proposed size is count plus half of count. The larger of that and the request
            // wins, with a floor of 8. Example: count 8 needing 9 grows to 12, and count 0 needing
            // 1 grows to 8.
            int i3 = (i2 / 2) + i2;
            if (i3 >= i) {
                i = i3;
            }
            if (i < 8) {
                i = 8;
            }
            // Both arrays are copied to the same length so that tags and values stay
            // index-aligned.
            this.tags = Arrays.copyOf(iArr, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldsBuffer)) {
            return false;
        }
        UnknownFieldsBuffer unknownFieldsBuffer = (UnknownFieldsBuffer) obj;
        int i = this.count;
        // Entries are compared in order, so the same fields added in a different order are
        // unequal, and array capacity past count is ignored.
        if (i == unknownFieldsBuffer.count) {
            int[] iArr = this.tags;
            int[] iArr2 = unknownFieldsBuffer.tags;
            int i2 = 0;
            while (true) {
                if (i2 >= i) {
                    z = true;
                    break;
                } else if (iArr[i2] != iArr2[i2]) {
                    z = false;
                    break;
                } else {
                    i2++;
                }
            }
            if (z) {
                Object[] objArr = this.values;
                Object[] objArr2 = unknownFieldsBuffer.values;
                for (int i3 = 0; i3 < i; i3++) {
                    // Values are compared with their own equals, so nested group buffers are
                    // compared recursively.
                    if (!objArr[i3].equals(objArr2[i3])) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.count;
        int i2 = 17;
        for (int i3 = 0; i3 < i; i3++) {
            i2 = (i2 * 31) + this.tags[i3];
        }
        int i4 = 17;
        for (int i5 = 0; i5 < i; i5++) {
            i4 = (i4 * 31) + this.values[i5].hashCode();
        }
        // 527 is 17 * 31, which folds count in as the first step of a 17/31 hash; a buffer with no
        // entries hashes to 506991. Only the count, tags and values that equals checks are used.
        return ((((i + 527) * 31) + i2) * 31) + i4;
    }
}
