/*
 * A coroutine context element that creates request handles and registers listeners. Key.KEY is the
 * single key used to find it in a ContextChain.
 */
package unnamed;

public interface RequestHandler extends ContextChain.ContextElement {

    RequestHandle createRequest(ContinuationImpl2 requestContext);

    void registerListener(Continuation2<?> listener);

    final class Key implements ContextChain.ContextKey<RequestHandler> {
        public static final Key KEY = new Key();
    }
}
