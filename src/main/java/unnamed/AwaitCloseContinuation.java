/*
 * Resumption state for a suspending awaitClose call: it keeps the channel, scope, last result and
 * a label, and each resume re-enters ChannelUtils.awaitClose2 with itself as the continuation.
 */
package unnamed;

@CoroutineDebugInfo(c = "kotlinx.coroutines.channels.ProduceKt", f = "Produce.kt", l = 361, m = "awaitClose", v = 1)
public final class AwaitCloseContinuation extends ContinuationImpl2 {
	public ProducerChannel channel;
	public CloseScope scope;
	public Object result;
	public int resultLabel;
	public AwaitCloseContinuation(Continuation2 continuation) {
		super(continuation);
	}
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Mark the call as resumed for the suspending function's state machine
		this.resultLabel |= Integer.MIN_VALUE;
		// The null arguments are passed because awaitClose2 reads its channel and scope back from
		// this continuation's fields when resuming.
		return ChannelUtils.awaitClose2(null, null, this);
	}
}
