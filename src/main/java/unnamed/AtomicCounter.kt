/*
 * Holds an integer counter, starting at the constructor's value, that threads can read and
 * decrement atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

public class AtomicCounter(missingCountValue: Int = 0) {
    private val count: AtomicInteger = AtomicInteger(missingCountValue)

    public fun getCount(): Int {
        return this.count.get()
    }

    public fun decrement(): Int {
        return this.count.decrementAndGet()
    }
}
