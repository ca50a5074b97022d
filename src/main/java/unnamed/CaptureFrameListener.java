/*
 * Waits for the capture result that reports a given session update id, then completes a future.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureFrameListener implements CaptureResults.CaptureListener {

   public final FutureAdapter.Completer completer;
   public final long sessionUpdateId;


   public CaptureFrameListener(long sessionUpdateId, FutureAdapter.Completer completer) {
      this.completer = completer;
      this.sessionUpdateId = sessionUpdateId;
   }

   @Override
   public final boolean matches(TotalCaptureResult result) {
      // On a match the future completes with null, because only the arrival matters, and the
      // method returns true. Other results return false and leave the future pending.
      if(CaptureResults.isSessionUpdated(result, this.sessionUpdateId)) {
         this.completer.set(null);
         return true;
      }
      return false;
   }
}
