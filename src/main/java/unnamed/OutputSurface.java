/*
 * Immutable value holding an EGL surface and its width and height, with equality, hashing and text
 * form over those three fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface extends EglSurfaceInfo {
   public final EGLSurface eglSurface;
   public final int width;
   public final int height;

   public OutputSurface(EGLSurface eglSurface, int width, int height) {
      if (eglSurface != null) {
         this.eglSurface = eglSurface;
         this.width = width;
         this.height = height;
      } else {
         // A null surface is rejected at construction, so the other methods use eglSurface without
         // null checks.
         RatingPreferenceHandler.throwNullPointer("Null eglSurface");
         throw null;
      }
   }

   @Override
   public final EGLSurface getSurface() {
      return this.eglSurface;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         label38: {
            // Any EglSurfaceInfo with the same surface and size compares equal, not only another
            // OutputSurface, because the other side is read through its getters.
            if (other instanceof EglSurfaceInfo) {
               EglSurfaceInfo info = (EglSurfaceInfo)other;
               if (this.eglSurface.equals(info.getSurface()) && this.width == info.getWidth() && this.height == info.getHeight()) {
                  break label38;
               }
            }

            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Starts from the surface hash XOR 1000003, then for width and then height multiplies by
      // 1000003 and XORs the field in; int overflow wraps around.
      return ((this.eglSurface.hashCode() ^ 1000003) * 1000003 ^ this.width) * 1000003 ^ this.height;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OutputSurface{eglSurface=");
      builder.append(this.eglSurface);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append("}");
      return builder.toString();
   }
}
