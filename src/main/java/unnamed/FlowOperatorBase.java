/*
 * Base for flow operators that wrap an upstream flow; subclasses supply collectTo, which sends
 * values into a sink. collect chooses how to run it: directly in the caller's context, through an
 * undispatched context switch, or through the buffered path of BufferedFlow. collectFromScope
 * feeds a producer channel through the same collectTo.
 */
package unnamed;

public abstract class FlowOperatorBase<S, T> extends BufferedFlow<T> {

    public final ValueFlow<S> flow;

    public FlowOperatorBase(ValueFlow<? extends S> flow, ContextChain contextChain, int i, OverflowPolicy onBufferOverflow) {
        super(contextChain, i, onBufferOverflow);
        this.flow = (ValueFlow<S>) flow;
    }

    @Override
    public final Object collect(ValueSink<? super T> valueSink, Continuation2<? super UnitValue> continuation) {
        // Without a buffer, collect directly in the same context or switch context without a channel.
        if (this.capacity == -3) {
            // The fast paths apply only when capacity is -3; any other capacity goes straight to
            // super.collect.
            ContextChain context = continuation.getContext();
            Boolean boolValueOf = Boolean.FALSE;
            ContextFoldCheck foldCheck = new ContextFoldCheck();
            ContextChain contextChain = this.flowContext;
            ContextChain newContext;
            // flowContext is folded from false with ContextFoldCheck. A false result adds it with
            // plus, and a true result merges it through ContextMerger.
            if (!(Boolean) contextChain.fold(boolValueOf, foldCheck)) {
                newContext = context.plus(contextChain);
            } else {
                newContext = ContextMerger.mergeContexts(context, contextChain, false);
            }
            // When the new context equals the caller's context, collectTo runs in place with no
            // context switch.
            if (Equality.areEqual(newContext, context)) {
                Object objCollectTo = collectTo(valueSink, continuation);
                return objCollectTo == SuspendMarker.COROUTINE_SUSPENDED ? objCollectTo : UnitValue.INSTANCE;
            }
            RequestHandler.Key key = RequestHandler.Key.KEY;
            // The contexts differ but hold the same RequestHandler.Key element. The block
            // therefore runs undispatched in newContext, with the sink wrapped to carry the
            // caller's context unless it is already a FlowEmitterAdapter or NoOpEmitter.
            if (Equality.areEqual(newContext.get(key), context.get(key))) {
                ContextChain context2 = continuation.getContext();
                ValueSink emitter = (valueSink instanceof FlowEmitterAdapter) || (valueSink instanceof NoOpEmitter) ? valueSink : new ContextAwareSink<>(valueSink, context2);
                OperatorCollectBlock block = new OperatorCollectBlock(this, null);
                Object objA = UndispatchedRunner.run(newContext, emitter, ThreadContextUtil.contextToken(newContext), block, continuation);
                return objA == SuspendMarker.COROUTINE_SUSPENDED ? objA : UnitValue.INSTANCE;
            }
        }
        Object objA2 = super.collect(valueSink, continuation);
        // Each path passes the suspension marker back unchanged so the caller suspends, and
        // returns UnitValue otherwise.
        return objA2 == SuspendMarker.COROUTINE_SUSPENDED ? objA2 : UnitValue.INSTANCE;
    }

    public abstract Object collectTo(ValueSink<? super T> valueSink, Continuation2<? super UnitValue> continuation);

    @Override
    public final Object collectFromScope(ProducerChannel producerChannel, ScopeContinuation continuation) {
        Object objCollectTo = collectTo(new FlowEmitterAdapter<>(producerChannel), continuation);
        return objCollectTo == SuspendMarker.COROUTINE_SUSPENDED ? objCollectTo : UnitValue.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
