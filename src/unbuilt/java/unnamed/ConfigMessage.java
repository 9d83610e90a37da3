/*
 * A lite message with four optional fields: config, metadata, a boolean and a name. The presence
 * of each field is tracked by bits in bitField rather than by nullness. The static block creates
 * one shared default instance and registers it. dynamicMethod returns that instance, builders,
 * fresh instances and schema info to the runtime.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage defaultInstance;
    /**
     * Presence bits: 0x1 config, 0x2 metadata, 0x4 checked by hasDefaultFlag, 0x8 name.
     */
    private int bitField;
    private ConfigData config;
    private Metadata metadata;
    private boolean enabled;
    private String name = "";

    static {
        LiteMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance = new ConfigMessage());
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.defaultInstance;
    }

    public final void setName(final String name) {
        this.bitField |= 8;
        this.name = name;
    }

    // Answers the message runtime's requests by kind: initialization state, schema info, new instance, builder, default instance.
    @Override
    public final Object dynamicMethod(final int i) {
        // Subtracting 1 maps request kinds to cases. For example, i=1 returns byte 1, i=3 returns
        // schema info, i=4 a new instance, i=5 a builder seeded with the default instance, and i=6
        // the default instance.
        switch (i - 1) {
            default: {
                throw null;
            }
            case 5: {
                return ConfigMessage.defaultInstance;
            }
            case 4: {
                return new ConfigMessageBuilder(ConfigMessage.defaultInstance);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 2: {
                final Object[] array = new Object[5];
                array[0] = "";
                array[1] = "";
                array[2] = "";
                array[3] = "";
                array[4] = "";
                return new RawMessageInfo(ConfigMessage.defaultInstance, "", array);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final boolean hasConfig() {
        return (this.bitField & 0x1) != 0x0;
    }

    public final ConfigData getConfig() {
        // An unset config yields the ConfigData default instance, never null, so call hasConfig to
        // test presence.
        return (this.config == null) ? ConfigData.getDefaultInstance() : this.config;
    }

    public final boolean hasMetadata() {
        return (this.bitField & 0x2) != 0x0;
    }

    public final Metadata getMetadata() {
        return (this.metadata == null) ? Metadata.getDefaultInstance() : this.metadata;
    }

    public final boolean hasDefaultFlag() {
        return (this.bitField & 0x4) != 0x0;
    }

    /**
     * Returns the stored boolean, which is false until assigned.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasName() {
        return (this.bitField & 0x8) != 0x0;
    }

    public final String getName() {
        return this.name;
    }
}
