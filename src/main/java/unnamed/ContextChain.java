/*
 * Describes a chain of keyed context elements with lookup, removal, combination and folding. A
 * single ContextElement serves as a chain of one: DefaultImpls gives it key-based get and
 * minusKey, plus the step that merges a context into it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public interface ContextChain {

    ContextChain minusKey(ContextKey<?> key);

    ContextChain plus(ContextChain context);

    <E extends ContextElement> E get(ContextKey<E> key);

    <R> R fold(R initial, FoldOperation<? super R, ? super ContextElement, ? extends R> operation);

    interface ContextElement extends ContextChain {

        ContextKey<?> getKey();

        final class DefaultImpls {

            public static <E extends ContextElement> E get(ContextElement element, ContextKey<E> key) {
                key.getClass();
                // Keys are compared with equals; a match returns this element cast to the key's
                // type, and anything else returns null.
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static ContextChain minusKey(ContextElement element, ContextKey<?> key) {
                key.getClass();
                // Removing this element's own key leaves the empty context; any other key leaves
                // the element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static ContextChain plus(ContextChain context, ContextElement element) {
                context.getClass();
                // Adding to the empty context needs no merge; otherwise the context is folded,
                // with the element as the starting value, by a ContextMerger.
                if (context == EmptyContext.INSTANCE) {
                    return element;
                }

                return context.fold(element, new ContextMerger());
            }
        }
    }

    interface ContextKey<E extends ContextElement> {
    }
}
