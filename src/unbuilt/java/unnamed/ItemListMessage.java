/*
 * Lite message type with optional kind, name and enabled fields and a repeated item list. Bits 1,
 * 2 and 4 of bitField0 track whether kind, name and enabled are present. One shared default
 * instance is registered at class load and handed out by the dispatch method q.
 */
package unnamed;

public final class ItemListMessage extends GeneratedMessageLite {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private int kind;
    private String name = "";
    private ReadOnlyList items = ProtoLists.EMPTY;

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, instance);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object q(int method) {
        // Method numbers are shifted down by one. So 1 returns the byte 1, 3 the layout
        // description, 4 a fresh empty message, 5 a Wrapper around the default and 6 the default
        // itself. Any other number, including 2, throws.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new Wrapper(DEFAULT_INSTANCE);
            }
            return new ItemListMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldConstants.KIND_VERIFIER, "", "", ""});
    }

    public final boolean hasKind() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0 & 2) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final ReadOnlyList getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final int getKindValue() {
        int i;
        switch (this.kind) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            case 5:
                i = 6;
                break;
            case 6:
                i = 7;
                break;
            default:
                i = 0;
                break;
        }
        // Stored kinds 0 to 6 map to 1 to 7. Anything else maps to 0, which is then reported as 1,
        // so kind 3 gives 4 and kind 9 gives 1.
        return i == 0 ? 1 : i;
    }
}
