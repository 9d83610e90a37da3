/*
 * A ChildName that also holds an int; ordering uses the base name comparison and toString shows
 * only the name, so intValue affects neither.
 */
package unnamed;

public final class IntegerChildName extends ChildName {
   public final int intValue;

   public IntegerChildName(final String name, int intValue) {
      super(name);
      this.intValue = intValue;
   }

   @Override
   public final int compareTo(final Object other) {
      return super.compareChildName((ChildName) other);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("IntegerChildName(\"");
      builder.append(super.name);
      builder.append("\")");
      return builder.toString();
   }
}
