/*
 * A one-shot message handler: the first message completes the callback with null, and the handler
 * then unregisters itself from its target.
 */
package unnamed;

public final class OnMessageHandler extends MessageHandlerBase {
   public final CaptureCallbacks.Completer callback;
   public final MessageTarget target;

   public OnMessageHandler(CaptureCallbacks.Completer callback, MessageTarget target) {
      this.callback = callback;
      this.target = target;
   }

   @Override
   public final void onMessage(int id, ImageMetadata metadata) {
      // Completion happens first; if the target is not a CameraMessageTarget, the cast throws
      // after the callback has already completed.
      this.callback.complete(null);
      ((CameraMessageTarget) this.target).unregister(this);
   }
}
