/*
 * Creates instances by calling a static method reflectively, passing the target class and
 * Object.class as its two arguments, and describes itself by the target class's name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInstanceFactory extends InstanceFactory {
   public final Method method;
   public final Class targetClass;

   public MethodInstanceFactory(Method method, Class targetClass) {
      this.method = method;
      this.targetClass = targetClass;
   }

   @Override
   public final Object createInstance() {
      try {
         Object[] args = new Object[]{this.targetClass, Object.class};
         return this.method.invoke(null, args);
      } catch (Throwable thrown) {
         // The caught throwable is rethrown as is, e.g. an InvocationTargetException around the
         // method's own failure reaches the caller without being unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String toString() {
      return this.targetClass.getName();
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
