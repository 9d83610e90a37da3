/*
 * Holds an optional origin product id and compares equal to any ProductRequestContext that reports
 * the same id. A null id is allowed, and it matches only another null. The hash is built so that
 * contexts that compare equal also share a hash.
 */
package unnamed;

public final class ExternalPRequestContext extends ProductRequestContext {
  public final Integer originAssociatedProductId;

  public ExternalPRequestContext(Integer originAssociatedProductId) {
    this.originAssociatedProductId = originAssociatedProductId;
  }

  @Override
  public final Integer getOriginAssociatedProductId() {
    return originAssociatedProductId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof ProductRequestContext) {
        ProductRequestContext other = (ProductRequestContext) o;
        Integer productId = this.originAssociatedProductId;
        // A non-null id decides the result through Integer.equals, so the other side's null simply
        // gives false.
        if (productId != null) {
          return productId.equals(other.getOriginAssociatedProductId());
        }
        // Both ids null counts as equal; this id null and the other non-null falls through to
        // false.
        if (other.getOriginAssociatedProductId() == null) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Integer productId = this.originAssociatedProductId;
    // A null id hashes as 0 XOR 0xf4243, so every context without an id gets the same hash, which
    // matches equals treating them as equal.
    return (productId == null ? 0 : productId.hashCode()) ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return "ExternalPRequestContext{originAssociatedProductId=" + originAssociatedProductId + "}";
  }
}
