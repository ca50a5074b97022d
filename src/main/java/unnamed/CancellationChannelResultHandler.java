/*
 * Acts as a three-argument function bound to a ChannelImpl, standing for its cancellation-result
 * callback. When invoked, it unwraps the cause, the stored channel result and the coroutine
 * context. It then passes the element, with the channel's onUndeliveredElement handler and the
 * context, to UndeliveredElements.callUndeliveredElement, and returns Unit.
 */
package unnamed;

public final class CancellationChannelResultHandler extends BoundFunctionReference implements TernaryFunction {
    public CancellationChannelResultHandler(ChannelImpl channel) {
        super(3, channel, ChannelImpl.class, "onCancellationChannelResultImplDoNotCall", "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V", 0);
    }

    @Override
    public final Object invoke(Object causeArg, Object resultArg, Object contextArg) {
        // The arguments arrive untyped, so each cast throws ClassCastException if a caller passes
        // another type.
        Throwable cause = (Throwable) causeArg;
        Object element = ((ChannelResultHolder) resultArg).value;
        ContextChain context = (ContextChain) contextArg;
        // The handler is read from the bound channel, and the getClass call that follows throws
        // NullPointerException if it is null.
        UnaryFunction onUndeliveredElement = ((ChannelImpl) receiver).onUndeliveredElement;
        onUndeliveredElement.getClass();
        if (element instanceof ChannelResultHolder.Failed) {
            element = null;
        }
        element.getClass();
        UndeliveredElements.callUndeliveredElement(onUndeliveredElement, element, context);
        return Unit.INSTANCE;
    }
}
