/*
 * Merges the entries of the second protobuf map into the first and returns the result.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;

public final class ProtoMapMerger {

  public static MapFieldLite mergeMaps(Object map1, Object map2) {
    MapFieldLite<Object, Object> m1 = (MapFieldLite<Object, Object>) map1;
    MapFieldLite<Object, Object> m2 = (MapFieldLite<Object, Object>) map2;

    // An empty second map returns the first unchanged; otherwise an immutable first map is copied,
    // so the merge never alters it in place.
    if (!m2.isEmpty()) {
      if (!m1.isMutable()) {
        m1 = m1.mutableCopy();
      }

      m1.mergeFrom(m2);
    }

    return m1;
  }
}
