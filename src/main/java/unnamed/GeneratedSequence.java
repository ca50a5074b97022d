/*
 * Lazily yields values: the first comes from initial, and each later value comes from next applied
 * to the previous one, ending at the first null. Each iterator call returns a fresh iterator that
 * starts again from initial. hasNext and next share the state field and compute at most one value
 * ahead, so a value is never computed twice.
 */
package unnamed;

import java.util.Iterator;

public final class GeneratedSequence<T> implements Sequence<T> {
    public final Function0<T> initial;
    public final Function1<T, T> next;

    public GeneratedSequence(Function0<? extends T> getInitialValue, Function1<? super T, ? extends T> getNextValue) {
        getInitialValue.getClass();
        getNextValue.getClass();
        this.initial = (Function0<T>) getInitialValue;
        this.next = (Function1<T, T>) getNextValue;
    }

    @Override
    public final Iterator<T> iterator() {
        final class FinderSequence implements Iterator<T>, KotlinMarker {
            public T value;
            // -2: nothing computed yet, -1: value consumed, 0: finished, 1: value ready
            public int state = -2;

            public final void advance() {
                int state = this.state;
                GeneratedSequence<T> gen = GeneratedSequence.this;
                Object val;
                if (state == -2) {
                    val = gen.initial.invoke();
                } else {
                    Function1<T, T> next = gen.next;
                    T value = this.value;
                    value.getClass();
                    val = next.invoke(value);
                }
                value = (T) val;
                this.state = val == null ? 0 : 1;
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                // Trace with initial returning 1 and next returning x + 1 up to 3, then null:
                // hasNext computes 1, next returns it and marks it consumed, and so on until
                // next(3) gives null and hasNext answers false.
                if (this.state < 0) {
                    advance();
                }
                return this.state == 1;
            }

            @Override // java.util.Iterator
            public final T next() {
                if (this.state < 0) {
                    advance();
                }
                // Any state other than finished means a value is ready, which is returned and
                // marked consumed; a finished sequence goes to ErrorReporter.noSuchElement.
                if (this.state != 0) {
                    T value = this.value;
                    value.getClass();
                    this.state = -1;
                    return value;
                }
                ErrorReporter.noSuchElement();
                return null;
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FinderSequence();
    }
}
