/*
 * Keeps its ImageHolder only through a WeakReference, so a pending load does not keep the holder
 * alive. A drawable that arrives after the holder was collected is dropped.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class WeakImageTarget extends DrawableTarget
{
    public final WeakReference<ImageHolder> imageRef;
    
    public WeakImageTarget(final LoaderContext loaderContext, final ImageHolder imageHolder) {
        super(loaderContext);
        this.imageRef = new WeakReference<ImageHolder>(imageHolder);
    }
    
    @Override
    public final void onDrawableReady(final Drawable imageDrawable) {
        final ImageHolder imageHolder = this.imageRef.get();
        if (imageHolder != null) {
            imageHolder.setImageDrawable(imageDrawable);
        }
    }
}
