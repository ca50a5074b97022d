/*
 * Folding step that merges one element into an accumulated context chain. The element replaces any
 * element that has the same key, and an interceptor, if present, is pulled out and re-attached
 * last.
 */
package unnamed;

public final class CoroutineContextMerger implements Function2 {
  @Override
  public final Object invoke(Object acc, Object element) {
    ContextChain accumulated = (ContextChain)acc;
    ContextChain.ContextElement next = (ContextChain.ContextElement)element;
    // Throws NullPointerException at once if either argument is null.
    accumulated.getClass();
    next.getClass();

    // Removing the element's key first makes the new element replace an old one rather than
    // duplicate it.
    ContextChain minusKey = accumulated.minusKey(next.getKey());

    if (minusKey == EmptyContext.INSTANCE) {
      return next;
    }

    // Keep the interceptor as the outermost element so it is found quickly.
    RequestHandler.Key key = RequestHandler.Key.KEY;
    RequestHandler interceptor = minusKey.get(key);
    if (interceptor == null) {
      return new CombinedContextChain(minusKey, next);
    }
    else {
      // For example, acc [A, I] with next B leaves left = A, so the result is ((A, B), I).
      ContextChain left = minusKey.minusKey(key);
      if (left == EmptyContext.INSTANCE) {
        return new CombinedContextChain(next, interceptor);
      }
      else {
        return new CombinedContextChain(new CombinedContextChain(left, next), interceptor);
      }
    }
  }
}
