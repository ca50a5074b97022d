/*
 * A growable buffer of doubles: values is the backing array and size counts the logical elements,
 * which starts at the initial array's length.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuffer extends ArrayBuffer<double[]> {
   public double[] values;
   public int size;

   public DoubleArrayBuffer(double[] values) {
      super();
      this.values = values;
      this.size = this.values.length;
      // Makes room for at least 10 elements; a shorter initial array is reallocated.
      this.ensureCapacity(10);
   }

   @Override
   public final double[] copy() {
      // Returns a new array trimmed to size, so the caller cannot change the stored one.
      return Arrays.copyOf(this.values, size());
   }

   @Override
   public final void ensureCapacity(int minCapacity) {
      if (this.values.length < minCapacity) {
         // Grow to at least double the current length
         int doubled = this.values.length * 2;
         // Length 4 with minCapacity 10 doubles to 8, so 10 is kept; length 6 doubles to 12, which
         // is used.
         if (doubled >= minCapacity) {
            minCapacity = doubled;
         }

         this.values = Arrays.copyOf(this.values, minCapacity);
      }

   }

   @Override
   public final int size() {
      return this.size;
   }
}
