/*
 * Protobuf-lite message with three int fields stored as raw numbers, each read through a getter
 * that never returns zero. The static block builds and registers the single default instance.
 * dynamicMethod switches on its argument minus one and returns the initialized flag, the schema
 * info, a new instance, a builder wrapper or that default instance.
 */
package unnamed;

public final class ProtoMessageConfig extends GeneratedMessageLite {
    private static final ProtoMessageConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int dataType;
    private int fieldMode;
    private int mode;

    static {
        ProtoMessageConfig pbmmessageconfig = new ProtoMessageConfig();
        DEFAULT_INSTANCE = pbmmessageconfig;
        registerDefaultInstance(ProtoMessageConfig.class, pbmmessageconfig);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The schema pairs each field with a verifier, in the order data type, mode, field
                // mode.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldConstants.DATA_TYPE_VERIFIER, "", FieldConstants.MODE_VERIFIER, "", FieldConstants.FIELD_MODE_VERIFIER});
            case 3:
                return new ProtoMessageConfig();
            case 4:
                return new Wrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final int getDataType() {
        int value = ProtoUtils.mapEnumValue(this.dataType);
        // A zero from the mapping is replaced by 1, the same fallback the other getters use.
        if (value == 0) {
            return 1;
        }
        return value;
    }

    // Maps the stored value to its enum number; unknown values fall back to 1.
    public final int getMode() {
        int stored = this.mode;
        int result;
        if (stored == 0) {
            result = 1;
        } else if (stored == 1) {
            result = 2;
        } else if (stored != 2) {
            result = 0;
        } else {
            result = 3;
        }
        // Example: stored 1 gives 2, stored 2 gives 3, and stored 5 gives 0, so 1 is returned.
        if (result == 0) {
            return 1;
        }
        return result;
    }

    // Maps the stored value to its enum number; unknown values fall back to 1.
    public final int getFieldMode() {
        int stored = this.fieldMode;
        int result;
        if (stored == 0) {
            result = 1;
        } else if (stored == 1) {
            result = 2;
        } else if (stored != 2) {
            result = 0;
        } else {
            result = 3;
        }
        // The mapping is the same as in getMode: stored 0 returns 1, and stored 9 also returns 1.
        if (result == 0) {
            return 1;
        }
        return result;
    }
}
