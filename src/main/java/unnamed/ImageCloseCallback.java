/*
 * Callback that holds two images and, when triggered, closes imageToClose.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloseCallback implements androidx.camera.core.b.a {

   public final androidx.camera.core.d image;
   public final androidx.camera.core.d imageToClose;


   public ImageCloseCallback(androidx.camera.core.d image, androidx.camera.core.d imageToClose) {
      this.image = image;
      this.imageToClose = imageToClose;
   }

   @Override
   public final void b(androidx.camera.core.b closedImage) throws Exception {
      int ignored = ImageProcessingUtil.a_4;
      // The image passed to the callback is ignored, and the one closed is always the image given
      // at construction.
      this.imageToClose.close();
   }
}
