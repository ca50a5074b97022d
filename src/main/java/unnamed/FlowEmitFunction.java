/*
 * Callable reference to FlowSink.emit with arity 3. invoke casts its arguments to the sink, the
 * emitted value and the Suspension continuation, then returns whatever emit returns. The
 * constructor hands arity, owner, name and JVM signature to ReferenceFunction.
 */
package unnamed;

public final class FlowEmitFunction extends ReferenceFunction implements TernaryFunction {
    public static final FlowEmitFunction INSTANCE = new FlowEmitFunction(3, FlowSink.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object obj) {
        return ((FlowSink) p0).emit(p1, (Suspension) obj);
    }

    public FlowEmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
