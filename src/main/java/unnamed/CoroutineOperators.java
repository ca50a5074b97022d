/*
 * Supplies three-argument function objects (a Unit-returning transform, a factory of error
 * handlers, a combiner) plus an opaque state value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
public interface CoroutineOperators {
   Function3<Object, ContextHolder<?>, Object, Unit> createTransform();

   Object getState();

   Function3<ContextHolder<?>, Object, Object, Function3<Throwable, Object, ContextChain, Unit>> createErrorHandler();

   Function3<Object, Object, Object, Object> createCombiner();
}
