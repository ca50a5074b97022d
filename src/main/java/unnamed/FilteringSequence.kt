/*
 * Wraps a sequence so that iteration yields only the elements whose predicate result equals
 * keepMatching. Each iterator pulls lazily from its own source iterator and holds at most one
 * matching element between hasNext and next.
 */
package unnamed

class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val keepMatching: Boolean = true,
    private val predicate: Function1<T, Boolean>
) : Sequence<T> {
    override fun iterator(): Iterator<T> = FilteringIterator()

    inner class FilteringIterator : Iterator<T> {
        private val iterator = source.iterator()
        // -1 means no look-ahead yet, 1 means nextItem holds a match, and 0 means the source is
        // exhausted.
        private var state = -1
        private var nextItem: T? = null

        private fun computeNext() {
            while (iterator.hasNext()) {
                val next = iterator.next()
                // With keepMatching false, elements for which the predicate is true are dropped,
                // so the sequence acts like filterNot.
                if (predicate(next) == keepMatching) {
                    nextItem = next
                    state = 1
                    return
                }
            }
            // State 0 is never reset, so later calls do not touch the source again.
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) computeNext()
            return state == 1
        }

        @Suppress("UNCHECKED_CAST")
        override fun next(): T {
            if (state == -1) computeNext()
            if (state != 0) {
                val item = nextItem as T
                // Clearing nextItem releases the reference, and returning to -1 makes the
                // following hasNext or next search again.
                nextItem = null
                state = -1
                return item
            }
            ErrorsKt.noSuchElement()
            return null as T
        }
    }
}
