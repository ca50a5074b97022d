/*
 * A three-argument function that builds a TransformStep from the third argument, its controller
 * and the first argument as a ContextHolder. The second argument is not used.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class TransformFunction implements Function3 {
    public final TransformController controller;

    public TransformFunction(TransformController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A first argument of any other type throws ClassCastException.
        ContextHolder context = (ContextHolder) obj;
        AtomicLongFieldUpdater updater = TransformController.UPDATER;
        return new TransformStep(obj3, controller, context);
    }
}
