/*
 * A no-argument function that reports whether the controller's extension class has a public,
 * parameterless clearSplitInfoCallback method.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PublicMethodCheck extends ArityLambda implements Function0 {
    public final SplitController this$0;

    public PublicMethodCheck(SplitController splitController) {
        super(0);
        this.this$0 = splitController;
    }

    @Override
    public final Object invoke() {
        try {
            // getMethod looks up public methods only, so a missing method throws
            // NoSuchMethodException, which is rethrown unwrapped instead of giving false.
            Method method = SplitController.getExtensionClass(this.this$0).getMethod("clearSplitInfoCallback", new Class[0]);
            return Modifier.isPublic(method.getModifiers());
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
