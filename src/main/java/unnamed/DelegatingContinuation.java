/*
 * Wraps a continuation so that it resumes unchanged but reports a different context chain. Results
 * pass straight to the delegate, and only getContext differs.
 */
package unnamed;

public final class DelegatingContinuation<T> implements Continuation2<T>, CallerFrame {
    public final Continuation2<T> delegate;
    public final ContextChain context;

    public DelegatingContinuation(Continuation2<? super T> delegate, ContextChain context) {
        this.delegate = (Continuation2<T>) delegate;
        this.context = context;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // The delegate serves as the caller frame only when it is a CallerFrame; otherwise null is
        // returned.
        Continuation2<T> continuation2 = this.delegate;
        if (continuation2 instanceof CallerFrame) {
            return (CallerFrame) continuation2;
        }
        return null;
    }

    @Override
    public final ContextChain getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
