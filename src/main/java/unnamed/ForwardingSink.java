/*
 * Base for sinks that wrap another sink. Write, flush and close can be overridden to add
 * behaviour, while timeout and toString are final.
 */
package unnamed;

/**
 * A {@link Sink} that forwards every call to {@link #delegate}.
 */
public abstract class ForwardingSink implements Sink {
    @Override
    public void write(Buffer2 source, long byteCount) {
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        // A subclass named CountingSink, for example, prints as "CountingSink(" followed by the
        // delegate's own string and ")".
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
