/*
 * Base for a runnable that resumes a coroutine continuation on whichever thread runs it. run takes
 * the state from takeState and installs the continuation's thread context. It then resumes the
 * continuation with a failure, the plain value, or a cancellation, and restores the context
 * afterwards. Subclasses supply the delegate and the state. They may override onCancellation,
 * getExceptionalResult and unboxState to change how that state is read.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DispatchException;

public abstract class DispatchedTask<T> extends TaskBase {
    /**
     * Only modes 1 and 2 make run check the Job for cancellation before resuming a normal result.
     */
    public int resumeMode;

    public abstract Continuation2<T> getDelegate();

    public abstract Object takeState();

    public DispatchedTask(int i) {
        this.resumeMode = i;
    }

    public void onCancellation(CancellationException cancellationException) {
    }

    public Throwable getExceptionalResult(Object obj) {
        // Only a CompletedState counts as exceptional; any other state, including null, gives null
        // and is resumed as a value.
        CompletedState completed = (CompletedState) (!(obj instanceof CompletedState) ? null : obj);
        if (completed != null) {
            return completed.cause;
        }
        return null;
    }

    public <T> T unboxState(Object obj) {
        return (T) obj;
    }

    public final void handleFatalException(Throwable th) {
        // Wraps the throwable with this task's text and hands it to the handler of the delegate's
        // context, so run itself does not rethrow.
        CoroutineExceptionHandling.handleCoroutineException(new FatalCoroutineException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th), getDelegate().getContext());
    }

    @Override
    public final void run() {
        try {
            // lets the checked DispatchException be caught below
            if (false) {
                throw (DispatchException) null;
            }
            Continuation2<T> delegate = getDelegate();
            // A delegate of another type throws ClassCastException here, and the outer catch sends
            // it to handleFatalException.
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Continuation2 continuation = dispatched.continuation;
            Object countOrElement = dispatched.value;
            ContextChain context = continuation.getContext();
            // The previous thread-context value is kept so the finally block can put it back after
            // resuming.
            Object oldValue = ThreadContext.updateContext(context, countOrElement);
            Symbol undefined = ThreadContext.UNDEFINED;
            ThreadContextState threadContextState = null;
            // When updateContext reports UNDEFINED, no caller lookup is done and
            // threadContextState stays null, which makes the finally block restore.
            if (oldValue != undefined) {
                threadContextState = CoroutineUtils.findCoroutineCaller(continuation, context, oldValue);
            }
            try {
                ContextChain context2 = continuation.getContext();
                Object takeState = takeState();
                Throwable exceptionalResult = getExceptionalResult(takeState);
                Job job = null;
                // The Job is looked up only for a normal result in mode 1 or 2, so a failure is
                // resumed as a failure even when the job is cancelled.
                if (exceptionalResult == null) {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        job = context2.get(Job.Key.KEY);
                    }
                }
                // No job, or an active one, resumes with the state. An inactive job instead gives
                // its CancellationException to onCancellation and resumes the continuation with
                // it.
                if (job == null || job.isActive()) {
                    if (exceptionalResult != null) {
                        int marker = ResultHolder.MARKER;
                        continuation.resumeWith(new ResultHolder.Failure(exceptionalResult));
                    } else {
                        int marker = ResultHolder.MARKER;
                        continuation.resumeWith(unboxState(takeState));
                    }
                } else {
                    CancellationException reason = job.getCancellationException();
                    onCancellation(reason);
                    int marker = ResultHolder.MARKER;
                    continuation.resumeWith(ResultUtils.toResult(reason));
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                // Restoring is skipped only when a caller state was found and it is not
                // transparent.
                if (threadContextState == null || threadContextState.isTransparent()) {
                    ThreadContext.restore(context, oldValue);
                }
            }
        } catch (DispatchException th) {
            // A DispatchException sends its cause, not itself, to the context's exception handler.
            ContextChain context = getDelegate().getContext();
            CoroutineExceptionHandling.handleCoroutineException(th.getCause(), context);
        } catch (Throwable th2) {
            // Any other Throwable from the block, including one from restoring the context, is
            // treated as fatal.
            handleFatalException(th2);
        }
    }
}
