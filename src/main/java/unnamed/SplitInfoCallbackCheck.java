/*
 * Checks, through a class loader held by the checker, whether the controller class has a public
 * setSplitInfoCallback method that takes a Consumer. If the loader cannot load
 * java.util.function.Consumer, the answer is false. Otherwise the method is looked up and its
 * public modifier gives the result.
 */
package unnamed;

import java.util.function.Consumer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SplitInfoCallbackCheck extends FunctionBase implements Function0 {

   public final SplitApiChecker owner;


   public SplitInfoCallbackCheck(SplitApiChecker checker) {
      super(0);
      this.owner = checker;
   }

   @Override
   public final Object invoke() {
      try {
         SplitApiChecker checker = this.owner;
         ProxyClassLoader memoryManagerLoader = checker.proxyClassLoader;

         Class parameterType;
         try {
            parameterType = memoryManagerLoader.loader.loadClass("java.util.function.Consumer");
         } catch (ClassNotFoundException ignored) {
            parameterType = null;
         }

         Boolean callbackResult;

         if (parameterType == null) {
            callbackResult = Boolean.FALSE;
         } else {
            // getMethod only finds public methods and throws NoSuchMethodException when none
            // matches; the catch below passes that exception on.
            Method proxyCallback = SplitApiChecker.getControllerClass(checker).getMethod("setSplitInfoCallback", parameterType);
            callbackResult = Modifier.isPublic(proxyCallback.getModifiers());
         }

         return callbackResult;
      } catch (Throwable thrown) {
         // rethrow always throws, so checked exceptions such as NoSuchMethodException leave invoke
         // unwrapped and the outer throw is never reached.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
