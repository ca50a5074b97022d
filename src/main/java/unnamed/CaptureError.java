/*
 * Value type that pairs a capture request id with the exception that ended it, and builds
 * equality, hash and text from both fields.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class CaptureError extends CaptureRequestState.CaptureResult {
   public final int requestId;
   public final ImageCaptureException imageCaptureException;

   public CaptureError(int requestId, ImageCaptureException imageCaptureException) {
      this.requestId = requestId;
      this.imageCaptureException = imageCaptureException;
   }

   @Override
   public final boolean equals(Object o) {
      boolean equal = true;
      if (o != this) {
         // Compares against any CaptureResult through its getters, not only another CaptureError,
         // so a different result type with the same id and an equal exception counts as equal.
         if (o instanceof CaptureRequestState.CaptureResult) {
            CaptureRequestState.CaptureResult other = (CaptureRequestState.CaptureResult)o;
            // The exception is dereferenced here and in hashCode, so it must not be null.
            if (this.requestId != other.getRequestId() || !this.imageCaptureException.equals(other.getImageCaptureException())) {
               equal = false;
            }
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public final ImageCaptureException getImageCaptureException() {
      return this.imageCaptureException;
   }

   @Override
   public final int getRequestId() {
      return this.requestId;
   }

   @Override
   public final int hashCode() {
      // Starts from the id XOR 1000003, multiplies by 1000003 with int wraparound, then XORs in
      // the exception's hash; for id 0 that is 1000003 * 1000003 wrapped, XOR the exception hash.
      return (this.requestId ^ 1000003) * 1000003 ^ this.imageCaptureException.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CaptureError{requestId=");
      builder.append(this.requestId);
      builder.append(", imageCaptureException=");
      builder.append(this.imageCaptureException);
      builder.append("}");
      return builder.toString();
   }
}
