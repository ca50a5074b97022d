/*
 * Holds a suspendable block with its current state, the continuation to hand results to, and the
 * last result. It starts as its own continuation with an UNINITIALIZED result. suspendWith swaps
 * in a caller continuation and new state, resumeWith clears the continuation and keeps the result,
 * and the context is always empty.
 */
package unnamed;

public final class CoroutineRunner<T, R> extends AbstractCoroutine<T, R> implements Continuation<R>
{
	public final SuspendFunction3<? super AbstractCoroutine<?, ?>, java.lang.Object, ? super Continuation<Object>, ? extends java.lang.Object> block;

	public java.lang.Object state;

	public Continuation<Object> continuation;

	public java.lang.Object result;

	public CoroutineRunner(SuspendFunction3<? super AbstractCoroutine<T, R>, ? super T, ? super Continuation<? super R>, ? extends java.lang.Object> block, T state)
	{
		super(null);
		// The raw cast drops the generic bounds so block can take any state and continuation.
		this.block = (SuspendFunction3<? super AbstractCoroutine<?, ?>, java.lang.Object, ? super Continuation<Object>, ? extends java.lang.Object>) (SuspendFunction3) block;
		this.state = state;
		this.continuation = (Continuation<Object>) this;
		this.result = CoroutineResults.UNINITIALIZED;
	}

	@Override
	public final void suspendWith(Object s, CallerContinuation c)
	{
		this.continuation = c;
		this.state = s;
		CoroutineSingletons currentResult = CoroutineSingletons.COROUTINE_SUSPENDED;
	}

	@Override
	public final ContextChain getContext()
	{
		return EmptyContext.INSTANCE;
	}

	@Override
	public final void resumeWith(java.lang.Object result)
	{
		continuation = null;
		this.result = result;
	}


}
