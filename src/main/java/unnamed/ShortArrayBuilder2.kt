/*
 * Growable buffer of unsigned shorts that starts filled with the given data, where position counts
 * the entries in use and build returns a copy trimmed to that count.
 */
package unnamed

import java.util.Arrays
import kotlin.math.max

@OptIn(ExperimentalUnsignedTypes::class)
class ShortArrayBuilder2(bufferWithData: UShortArray) :
    ArrayBuilder() {
    @JvmField var buffer: ShortArray = bufferWithData.asShortArray()
    @JvmField var position = buffer.size

    init { ensureCapacity(10) }

    override fun build(): Any = Arrays.copyOf(buffer, position).asUShortArray()
    override fun size(): Int = position
    override fun ensureCapacity(requiredCapacity: Int) {
        // Grows by at least doubling the current buffer
        if (buffer.size < requiredCapacity)
            // Example: a 10-slot buffer asked for 11 grows to 20, and asked for 50 it grows to 50.
            buffer = buffer.copyOf(max(
                buffer.size * 2,
                requiredCapacity
            ))
    }
}
