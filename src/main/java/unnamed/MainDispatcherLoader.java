/*
 * Resolves the main dispatcher once, when the class initializes. The fast-service-loader property
 * is read, but the factory list is always the same single-entry list. The first factory found
 * builds the dispatcher. If no factory is found, ErrorReporter.fail is called and mainDispatcher
 * is left null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class MainDispatcherLoader {
    public static final MainDispatcher mainDispatcher;

    static {
        int processorCount = SystemProps.processorCount;
        Object object = null;
        String string = null;
        try {
            string = System.getProperty("kotlinx.coroutines.fast.service.loader");
        }
        catch (SecurityException securityException) {
            // Ignored when property access is denied.
        }
        if (string != null) {
            Boolean.parseBoolean(string);
        }
        Iterator iterator;
        try {
            // Any failure while building the factory list is rethrown as
            // ServiceConfigurationError.
            iterator = Arrays.asList(new ResultSupplier2[]{new Log4()}).iterator();
        }
        catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        IteratorIterable iteratorIterable = new IteratorIterable(iterator);
        Iterator iterator2 = xd3.a(new ConsumableSequence<>(iteratorIterable)).iterator();
        // The first element becomes the factory. Any later elements are only passed to getClass,
        // so a null among them throws NullPointerException.
        if (iterator2.hasNext()) {
            object = iterator2.next();
            if (iterator2.hasNext()) {
                ((ResultSupplier2)object).getClass();
                do {
                    ((ResultSupplier2)iterator2.next()).getClass();
                } while (iterator2.hasNext());
            }
        }
        ResultSupplier2 factory = (ResultSupplier2)object;
        MainDispatcher dispatcher = null;
        if (factory != null) {
            dispatcher = factory.get();
        } else {
            ErrorReporter.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
