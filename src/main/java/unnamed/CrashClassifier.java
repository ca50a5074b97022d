/*
 * Tags one known crash with a fixed label. The crash must be a RuntimeException whose top stack
 * frame is ActivityThread's handleBindService or handleUnbindService and whose message names the
 * calculator tile service. Anything else, including an empty stack trace or a null message, yields
 * null.
 */
package unnamed;

public final class CrashClassifier implements ExceptionClassifier {
   @Override
   public final String classify(Throwable throwable) {
      if(throwable instanceof RuntimeException) {
         StackTraceElement[] stackTrace = throwable.getStackTrace();
         if(stackTrace.length > 0) {
            String className = stackTrace[0].getClassName();
            String methodName = stackTrace[0].getMethodName();
            String bindMethod = "handleBindService";
            String activityThread = "android.app.ActivityThread";
            if((activityThread.equals(className) && bindMethod.equals(methodName) || activityThread.equals(className) && "handleUnbindService".equals(methodName)) && throwable.getMessage() != null && throwable.getMessage().contains("CalculatorTileService")) {
               return "CP-1529";
            }
         }
      }

      return null;
   }
}
