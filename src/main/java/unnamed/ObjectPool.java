/*
 * Deque of pooled objects guarded by a lock, with a capacity hint and an optional factory. acquire
 * takes the most recently added element.
 */
package unnamed;

import java.util.ArrayDeque;

public class ObjectPool<T> {

   public final PoolFactory<T> factory;
   public final Object lock = new Object();
   public final ArrayDeque<T> pool;

   public final int maxSize;


   public ObjectPool(int maxSize) {
      this(maxSize, null);
   }

   public ObjectPool(int maxSize, PoolFactory<T> factory) {
      this.maxSize = maxSize;
      // maxSize only sets the deque's initial capacity; ArrayDeque can still grow beyond it.
      this.pool = new ArrayDeque<>(maxSize);
      this.factory = factory;
   }

   public final T acquire() {
      Object lock = this.lock;
      synchronized(lock) {
         // ArrayDeque.removeLast throws NoSuchElementException when the pool is empty.
         return this.pool.removeLast();
      }
   }

   public final boolean isPoolEmpty() {
      Object lock = this.lock;
      synchronized(lock) {
         return this.pool.isEmpty();
      }
   }
}
