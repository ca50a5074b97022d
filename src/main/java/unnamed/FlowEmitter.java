/*
 * Exposes the shared FlowEmitFunction singleton, typed as a TernaryFunction over sink, value and
 * continuation.
 */
package unnamed;

public final class FlowEmitter
{
    public static final TernaryFunction<FlowSink<Object>, Object, Suspension<? super VoidResult>, Object> emitFunction;
    
    static {
        emitFunction = FlowEmitFunction.INSTANCE;
    }
}
