/*
 * Wraps an iterator so that each element comes back paired with its zero-based position as an
 * IndexedValue; removal is always refused.
 */
package unnamed;

import java.util.Iterator;

public final class IndexingIterator<T> implements Iterator, KotlinMarker {
   public final Iterator<T> iterator;
   public int index;

   public IndexingIterator(final Iterator<? extends T> iterator) {
      iterator.getClass();
      this.iterator = (Iterator<T>) iterator;
   }

   @Override
   public final boolean hasNext() {
      return iterator.hasNext();
   }

   @Override
   public final Object next() {
      int currentIndex = this.index;
      this.index = currentIndex + 1;
      // Once the int index has wrapped past Integer.MAX_VALUE it is negative, so the call fails
      // here instead of pairing an element with a negative position.
      if (currentIndex < 0) {
         CollectionUtils3.throwIndexOverflow();
         throw null;
      } else {
         T value = iterator.next();
         return new IndexedValue<>(currentIndex, value);
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
