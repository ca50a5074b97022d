/*
 * Sends a finished font load to the callback through the given executor, as a success that carries
 * the typeface or as an error that carries the result code.
 */
package unnamed;

public final class FontResultDispatcher {
   public final TypefaceUtils.Callback callback;
   public final FontExecutors.CallbackExecutor executor;

   public FontResultDispatcher(TypefaceUtils.Callback callback, FontExecutors.CallbackExecutor executor) {
      this.callback = callback;
      this.executor = executor;
   }

   public final void dispatchResult(FontLoader.FontResult result) {
      int resultCode = result.resultCode;
      FontExecutors.CallbackExecutor executor = this.executor;
      TypefaceUtils.Callback callback = this.callback;
      // A result code of 0 means the typeface was loaded
      if (resultCode == 0) {
         executor.execute(new TypefaceSuccessRunnable(callback, result.typeface));
      } else {
         // Every nonzero code, positive or negative, takes this path, and the code is passed
         // through unchanged.
         executor.execute(new FontErrorRunnable(callback, resultCode));
      }
   }
}
