/*
 * Immutable pair of an Iterable and a tag, compared and hashed by both fields. items must be
 * non-null for equals and hashCode, while tag may be null. For example, a null tag hashes as 0,
 * giving items.hashCode() * 31.
 */
package unnamed;

public final class IterablePair {
  public IterablePair(Iterable items, Iterable tag) /* primary */
  {
    this.items = items;
    this.tag = tag;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (other == null || getClass() != other.getClass())
      return false;
    IterablePair rhs = ((IterablePair) other);
    return ((items.equals(rhs.items))
        && ((tag!= null) ? tag .equals(rhs.tag
            ) : (rhs.tag == null)));
  }

  @Override
  public int hashCode() {
    return (items.hashCode() * 31
        + ((tag!= null) ? tag.hashCode() : 0));
  }

  @Override
  public String toString() {
    String sB = "";
    sB+= ("Pair(");
    sB+= items;
    sB+= (",");
    sB+= tag;
    sB+= (")");
    return sB;
  }
  
  public final Iterable items;

  public final Object tag;
}
