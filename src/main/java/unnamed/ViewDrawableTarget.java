/*
 * Drawable target that paints into a ScaledImageView's background view. It takes both its
 * placeholder and target colors from the color source.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class ViewDrawableTarget extends BaseDrawableTarget {
   public ViewDrawableTarget(SessionHelper session, ScaledImageView imageView) {
      super(session, imageView);
   }

   @Override
   public final void attachIfReady() {
      // Attaching is skipped while no target color is available.
      if (this.colorSource.targetColor() != null) {
         super.attachIfReady();
      }
   }

   @Override
   public final void setDrawable(Drawable drawable) {
      ScaledImageView imageView = this.viewRef.get();
      if (imageView != null) {
         BackgroundView backgroundView = imageView.backgroundView;
         backgroundView.setBackgroundDrawable(null);
         backgroundView.setBackgroundDrawable(drawable);
         // Setting a background drawable can apply the drawable's own padding to the view, so
         // padding is zeroed afterwards.
         backgroundView.setPadding(0, 0, 0, 0);
      }
   }

   @Override
   public final ThemeColor getPlaceholder() {
      return this.colorSource.placeholderColor();
   }

   @Override
   public final ThemeColor getTarget() {
      return this.colorSource.targetColor();
   }
}
