/*
 * Read-only Collection view over a long array whose slots are exposed as unsigned ULong boxes.
 * Queries scan the array and compare raw bits, and iteration boxes each slot into a new ULong.
 * Every mutating method throws UnsupportedOperationException. The array reference is kept as
 * given, so changes made to it through another reference show up in size, contains and iteration.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UnsignedLongArrayCollection implements Collection, KMappedMarker {

   /**
    * Holds raw bit patterns, so an unsigned value such as 2^63 sits here as a negative long.
    */
   public final long[] storage;

   public UnsignedLongArrayCollection(long[] storage) {
      this.storage = storage;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Non-ULong arguments never match, including null and a plain Long with the same numeric
      // value.
      if(!(element instanceof ULong)) {
         return false;
      }
      long value = ((ULong)element).data;
      // Linear scan, so the cost grows with the array length.
      for(long item : this.storage) {
         if(value == item) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      // An empty argument collection returns true. The first non-ULong element or absent value
      // returns false at once.
      for(Object element : elements) {
         if(!(element instanceof ULong)) {
            return false;
         }
         long value = ((ULong)element).data;
         boolean found = false;
         for(long item : this.storage) {
            if(value == item) {
               found = true;
               break;
            }
         }
         if(!found) {
            return false;
         }
      }
      return true;
   }

   // Storage arrays are compared by reference.
   @Override
   public final boolean equals(Object other) {
      if(other instanceof UnsignedLongArrayCollection) {
         long[] otherStorage = ((UnsignedLongArrayCollection)other).storage;
         if(this.storage.equals(otherStorage)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.storage);
   }

   @Override
   public final boolean isEmpty() {
      // Emptiness and size both count array slots, so an array of zeros is still non-empty.
      return this.storage.length == 0;
   }

   @Override
   public final Iterator<ULong> iterator() {
      return new UnsignedLongArrayIterator(this.storage);
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return this.storage.length;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return CollectionArrays.copyInto(this, array);
   }

   @Override
   public final String toString() {
      // Values print signed, for example a slot holding -1 shows as -1 and not as its unsigned
      // value.
      return "ULongArray(storage=" + Arrays.toString(this.storage) + ")";
   }

   @Override
   public final Object[] toArray() {
      return CollectionArrays.toArray(this);
   }

   /**
    * Walks the array from slot 0 with its own cursor, boxing each slot into a new ULong on next.
    */
   public static final class UnsignedLongArrayIterator implements Iterator, KMappedMarker {

      /**
       * Next slot to return, starting at 0 and equal to storage.length once exhausted.
       */
      public int index;
      public final long[] storage;

      public UnsignedLongArrayIterator(long[] storage) {
         this.storage = storage;
      }

      @Override
      public final boolean hasNext() {
         return this.index < this.storage.length;
      }

      @Override
      public final Object next() {
         int current = this.index;
         if(current < this.storage.length) {
            this.index = current + 1;
            return new ULong(this.storage[current]);
         }
         // Past the end, the failing index is handed to the shared helper instead of an element
         // being returned.
         VersionRegistrar.throwNoSuchElement(String.valueOf(current));
         return null;
      }

      @Override
      public final void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
