/*
 * Abstract base that hands null to its parent constructor.
 */
package unnamed;

public abstract class BaseSubmoduleHolder extends BaseCodecAdapter implements CodecMarker {
    public static final int DEFAULT_MODE = 0;

    protected BaseSubmoduleHolder() {
        super(null);
    }
}
