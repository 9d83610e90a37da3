/*
 * One class serves both traversals, chosen by kind: 0 walks the child array by index from start up
 * to, but not including, end, and 1 counts position down from size - 1 to 0. The source is cast
 * back to its concrete type on each call, so kind has to match the constructor used.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates forwards over the child names of a {@link ChildContainer}, or backwards over the
 * entries of a {@link PathContainer}.
 */
public final class ElementIterator implements Iterator {
   public final int kind;
   public final Iterable source;
   public int position;

   public ElementIterator(final PathContainer source) {
      this.kind = 1;
      this.source = source;
      this.position = source.size - 1;
   }

   public ElementIterator(final ChildContainer source) {
      this.kind = 0;
      this.source = source;
      this.position = source.start;
   }

   private final void reset() {
   }

   @Override
   public final boolean hasNext() {
      switch (this.kind) {
         case 0:
            return this.position < ((ChildContainer) this.source).end;
         default:
            return this.position >= 0;
      }
   }

   @Override
   public final Object next() {
      switch (this.kind) {
         case 0:
            if (!this.hasNext()) {
               throw new NoSuchElementException("No more elements.");
            }
            ChildName[] children = ((ChildContainer) this.source).children;
            int current = this.position;
            ChildName child = children[current];
            this.position = current + 1;
            return child;
         default:
            int index = this.position;
            // Each step returns a new NumberValue built from 18, whatever the index; the Math.pow
            // result is discarded, so the count alone sets how many values come out, e.g. size 3
            // yields three.
            NumberValue value = new NumberValue(18);
            Math.pow(2.0, (double) index);
            --this.position;
            return value;
      }
   }

   @Override
   public final void remove() {
      // Removal throws in the forward mode and does nothing in the backward one.
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException("Can't remove component from immutable Path!");
         default:
      }
   }
}
