/*
 * Pairs a list with a parameter map as a value key. Two keys are equal only when both fields are
 * equal, and hashCode combines both as item.hashCode() * 31 + params.hashCode(). Neither field may
 * be null for equals or hashCode, and toString formats the list through ListFormatter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list of items together with their parameters.
 */
public final class ParamsKey {
  public ParamsKey(ArrayList item, final HashMap arguments) /* primary */
  {
    this.item = item;
    this.params = arguments;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (other != null && other instanceof ParamsKey) {
      ParamsKey rhs = ((ParamsKey) other);
      return ((item.equals(rhs.item))
          && ((params.equals(rhs.params
              ))));
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (item.hashCode() * 31
        + params.hashCode());
  }

  @Override
  public String toString() {
    return ListFormatter.format(item)
            + " (params: " + params
            + ")";
  }

  public final ArrayList item;

  public final HashMap params;
}
