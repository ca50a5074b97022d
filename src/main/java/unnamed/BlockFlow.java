/*
 * A flow whose collection runs a stored suspending block with the collector scope and
 * continuation. collectSafely passes the suspension marker through, so the caller can resume
 * later. Otherwise it returns Unit, whatever the block itself returned.
 */
package unnamed;

public final class BlockFlow<T>
extends BaseFlow<T> {
    public final Function2<ValueSink<? super T>, Continuation2<? super Unit>, Object> block;

    public BlockFlow(Function2<? super ValueSink<? super T>, ? super Continuation2<? super Unit>, ? extends Object> function2) {
        // An unchecked cast that drops the wildcards, so the block can be invoked directly with
        // the scope and continuation.
        this.block = (Function2<ValueSink<? super T>, Continuation2<? super Unit>, Object>)(Function2)function2;
    }

    @Override
    public final Object collectSafely(CollectorScope collectorScope, CollectContinuation collectContinuation) {
        Object object = this.block.invoke(collectorScope, collectContinuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
