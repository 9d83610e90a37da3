/*
 * Message type holding a minimum and maximum count code with a class-wide default instance and
 * code-driven dispatch. The default is created and registered with MessageBase when the class
 * loads.
 */
package unnamed;

public final class ScanConfig extends MessageBase {
    private static final ScanConfig DEFAULT_INSTANCE;
    private int flags_;
    private int maxCount_;
    private int minCount_;

    static {
        ScanConfig defaultInstance = new ScanConfig();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ScanConfig.class, defaultInstance);
    }

    /**
     * The stored code goes through EnumCodes.normalize; a normalized 0 is reported as 1, so
     * callers never get 0.
     */
    public final int getMinCount() {
        int i = EnumCodes.normalize(this.minCount_);
        if (i == 0) {
            return 1;
        }
        return i;
    }

    /**
     * Follows the same rule as getMinCount, applied to maxCount_.
     */
    public final int getMaxCount() {
        int i = EnumCodes.normalize(this.maxCount_);
        if (i == 0) {
            return 1;
        }
        return i;
    }

    /**
     * Code 1 gives byte 1, 3 gives message info with FieldConstants.VERIFIER for two entries, 4 a
     * fresh instance, 5 a Wrapper of the default and 6 the default. Code 2 and any other code end
     * in a throw.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new Wrapper(DEFAULT_INSTANCE);
            }
            return new ScanConfig();
        }
        FieldConstants verifier = FieldConstants.VERIFIER;
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", verifier, "", verifier});
    }
}
