/*
 * Message with a list, two strings, a boolean, a double and two ints, whose default instance is
 * registered when the class loads. One int, zzb, holds presence bits that the has methods test.
 * The other, zzd, is a kind code that getKindNumber maps to a number from 1 to 5. The getters
 * return the fields directly.
 */
package unnamed;

import java.util.List;

public final class SettingsProtoMessage extends LiteMessage {
    private static final SettingsProtoMessage DEFAULT_INSTANCE = new SettingsProtoMessage();

    // Field names are looked up by the message schema, so they keep their original form.
    private MessageList zze = ArrayMessageList.EMPTY;
    private String zzf;
    private String zzg;
    private boolean zzh;
    private double zzi;
    private int zzd;
    private int zzb;

    static {
        registerDefaultInstance(SettingsProtoMessage.class, DEFAULT_INSTANCE);
    }

    public SettingsProtoMessage() {
        // Strings start empty rather than null, so getTitle and getDescription return empty text
        // on a new message.
        zzf = "";
        zzg = "";
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.INSTANCE, "", SettingsProtoMessage.class, "", "", "", ""});
            case 3:
                return new SettingsProtoMessage();
            case 4:
                return new Wrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final List getItems() {
        return zze;
    }

    public final String getTitle() {
        return zzf;
    }

    public final boolean hasTitle() {
        // Presence bits: 4 marks the title, 8 the enabled flag and 16 the ratio. The description,
        // items and kind have no presence test here.
        return (zzb & 4) != 0;
    }

    public final String getDescription() {
        return zzg;
    }

    public final boolean hasEnabled() {
        return (zzb & 8) != 0;
    }

    public final boolean getEnabled() {
        return zzh;
    }

    public final boolean hasRatio() {
        return (zzb & 16) != 0;
    }

    public final double getRatio() {
        return zzi;
    }

    public final int getKindNumber() {
        int number;
        // Codes 0 to 4 map to 1 to 5, so a stored 2 gives 3. Any other code gives 0, which the
        // final check turns into 1, so the result is never 0.
        switch (zzd) {
            case 0:
                number = 1;
                break;
            case 1:
                number = 2;
                break;
            case 2:
                number = 3;
                break;
            case 3:
                number = 4;
                break;
            case 4:
                number = 5;
                break;
            default:
                number = 0;
                break;
        }
        return number == 0 ? 1 : number;
    }
}
