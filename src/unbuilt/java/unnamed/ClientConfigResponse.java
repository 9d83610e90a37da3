/*
 * Message type that parses itself from bytes through MessageBase against a shared default
 * instance, created and registered when the class loads. dynamicMethod answers MessageBase's
 * numbered requests for that default, a new instance, a builder or schema data. getSettings never
 * returns null, and hasSettings reports presence from a bit flag.
 */
package unnamed;

public final class ClientConfigResponse extends MessageBase {
    private static final ClientConfigResponse DEFAULT_INSTANCE;
    private int bitField;
    private ClientSettings settings;
    private int version;

    /**
     * Parsing starts from DEFAULT_INSTANCE, and malformed input surfaces as ProtocolException.
     */
    public static ClientConfigResponse parseFrom(byte[] bArr) throws ProtocolException {
        return (ClientConfigResponse) MessageBase.parseFromBytes(DEFAULT_INSTANCE, bArr);
    }

    @Override // unnamed.MessageBase
    public final Object dynamicMethod(int i) {
        // The selector is shifted down by one: i=1 returns the byte 1, i=3 a SchemaInfo, i=4 a
        // fresh message, i=5 a builder and i=6 the shared default. Either i=2 or any other value
        // reaches throw null, which raises NullPointerException.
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
                return new ClientConfigResponseBuilder(DEFAULT_INSTANCE);
            }
            return new ClientConfigResponse();
        }
        return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    static {
        // Built once at class load and registered under this class before parseFrom or
        // dynamicMethod can hand it out.
        ClientConfigResponse clientConfigResponse = new ClientConfigResponse();
        DEFAULT_INSTANCE = clientConfigResponse;
        MessageBase.registerDefaultInstance(ClientConfigResponse.class, clientConfigResponse);
    }

    public final ClientSettings getSettings() {
        ClientSettings clientSettings = this.settings;
        // Unset settings read as ClientSettings' default instance, so callers never see null.
        return clientSettings == null ? ClientSettings.getDefaultInstance() : clientSettings;
    }

    public final boolean hasSettings() {
        // Presence is tracked by the bit with value 2, not by whether settings is null.
        return (this.bitField & 2) != 0;
    }
}
