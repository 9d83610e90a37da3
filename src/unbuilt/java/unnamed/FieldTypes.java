/*
 * Shared map-entry metadata whose keys and values both use the STRING wire type.
 */
package unnamed;

public abstract class FieldTypes {
    public static final MapEntryMetadata STRING_TYPE_MAP = new MapEntryMetadata(WireValueType.STRING, WireValueType.STRING);
}
