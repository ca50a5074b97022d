/*
 * Keeps a class loader and defines an invocation handler that lets a Kotlin function stand in as a
 * dynamic proxy for a single-method consumer interface. The handler sends a one-argument accept
 * call to the function and answers equals, hashCode and toString itself. Any other method throws.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyClassLoader {
    public final ClassLoader loader;

    public static final class ConsumerInvocationHandler<T> implements InvocationHandler {
        public final Descriptor<T> type;
        public final Function1<T, Unit> consumer;

        public ConsumerInvocationHandler(Descriptor<T> type, Function1<? super T, Unit> consumer) {
            this.type = type;
            this.consumer = (Function1<T, Unit>) consumer;
        }

        @Override // java.lang.reflect.InvocationHandler
        public final Object invoke(Object proxy, Method method, Object[] args) {
            // A one-argument accept call first passes the value, with the expected type, to
            // EventTypeFormatter. It then invokes the consumer and returns Unit.
            if (Intrinsics.areEqual(method.getName(), "accept") && args != null && args.length == 1) {
                Object obj = args[0];
                EventTypeFormatter.format(this.type, obj);
                this.consumer.invoke((T) obj);
            } else {
                if (Intrinsics.areEqual(method.getName(), "equals") && method.getReturnType().equals(Boolean.TYPE) && args != null && args.length == 1) {
                    // Compares by identity, so a proxy equals only itself and never another proxy
                    // wrapping the same function.
                    return Boolean.valueOf(proxy == args[0]);
                }
                if (Intrinsics.areEqual(method.getName(), "hashCode") && method.getReturnType().equals(Integer.TYPE) && args == null) {
                    // hashCode and toString come from the wrapped function, so two proxies around
                    // one function share a hash code while equals still reports them as different.
                    return Integer.valueOf(this.consumer.hashCode());
                }
                if (Intrinsics.areEqual(method.getName(), "toString") && method.getReturnType().equals(String.class) && args == null) {
                    return this.consumer.toString();
                }
                // Reached by any other method, and also by these three names when the argument
                // count or return type does not match.
                throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + args);
            }
            return Unit.INSTANCE;
        }
    }

    public ProxyClassLoader(ClassLoader classLoader) {
        this.loader = classLoader;
    }
}
