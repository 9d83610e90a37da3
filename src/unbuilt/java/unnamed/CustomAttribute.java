/*
 * Immutable key/value attribute whose equality works against any ReportModel.Attribute through its
 * getters, not just this class.
 */
package unnamed;

public final class CustomAttribute extends ReportModel.Attribute {
  public final String key;
  public final String value;

  public CustomAttribute(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final String getKey() {
    return key;
  }

  @Override
  public final String getValue() {
    return value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof ReportModel.Attribute) {
        ReportModel.Attribute attribute = (ReportModel.Attribute) o;
        // Both key and value are dereferenced here, so a null key or value in this instance throws
        // instead of comparing.
        if (key.equals(attribute.getKey()) && value.equals(attribute.getValue())) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes the key hash with a fixed seed, multiplies by 1000003, then XORs the value hash, so
    // two attributes that are equal on both fields always share a hash.
    int h = (key.hashCode() ^ 0xf4243) * 1000003;
    return value.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return CommonUtils.appendAndBuild(new StringBuilder("CustomAttribute{key=").append(key).append(", value="), value, "}");
  }
}
