/*
 * Turns a FailedResult into ResultUtils.failure built from its cause, and returns any other value
 * unchanged.
 */
package unnamed;

public final class ResultUnwrapper {

   public static final Object unwrap(Object value) {
      if (value instanceof FailedResult) {
         int flags = ResultHolder.flags;
         return ResultUtils.failure(((FailedResult) value).cause);
      }
      int flags = ResultHolder.flags;
      return value;
   }
}
