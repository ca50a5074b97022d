/*
 * Creates asynchronous Handlers for a Looper, with the way chosen by platform level. The static
 * initializer wraps such a handler for the main looper in a ChoreographerHandler. It catches any
 * failure as a Result.Failure so that loading the class does not fail. The success value, or null
 * after a failure, ends up in a local dispatcher.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ChoreographerCompat {
    private static volatile Choreographer choreographer;

    static {
        Object outcome;
        try {
            int b = Result.marker;
            outcome = new ChoreographerHandler(ChoreographerCompat.createHandler(Looper.getMainLooper()), null, 2, null);
        } catch (Throwable failure) {
            int b = Result.marker;
            outcome = new Result.Failure(failure);
        }
        HandlerDispatcherBase dispatcher = (HandlerDispatcherBase) (!(outcome instanceof Result.Failure) ? outcome : null);
    }

    public static final Handler createHandler(Looper looper) {
        Object obj;
        try {
            int sdkInt = Build.VERSION.SDK_INT;

            // From API 28, Handler.createAsync(Looper) is called through reflection and its result
            // is returned as is.
            if (sdkInt >= 28) {
                Method method = Handler.class.getDeclaredMethod("createAsync", Looper.class);

                obj = method.invoke(null, looper);

                return (Handler) obj;
            }
            Constructor<Handler> constructor = null;
            try {
                // Below API 28, the (Looper, Callback, boolean) constructor is tried with async
                // set to true. If that constructor is absent, a plain Handler is the fallback.
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException ignored) {
            }
            if (constructor != null) {
                return constructor.newInstance(looper, null, true);
            }

            return new Handler(looper);


        } catch (Throwable thrown) {
            // Any failure, including checked reflection exceptions, leaves this method unwrapped.
            // The static initializer turns it into a Result.Failure.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable keeps its own type.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
