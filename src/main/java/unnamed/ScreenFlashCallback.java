/*
 * Runs once the screen-flash UI change is applied: it logs that fact and completes the pending
 * future with a null value.
 */
package unnamed;

public final class ScreenFlashCallback implements ImageCapturer.ScreenFlashListener {
   public final FutureAdapter.Completer completer;

   public ScreenFlashCallback(final FutureAdapter.Completer completer) {
      super();
      this.completer = completer;
   }

   @Override
   public final void onCompleted() {
      Logger3.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: UI change applied");
      this.completer.set(null);

   }
}
