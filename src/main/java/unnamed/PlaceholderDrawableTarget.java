/*
 * Builds a drawable from up to five icon keys (start, top, end, bottom and center) and puts it on
 * an image view. The keys are public fields, so they must be set before createDrawable runs. The
 * view is held only weakly, so once the view is collected, applyDrawable does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class PlaceholderDrawableTarget extends DrawableTarget {
    public final SessionHelper context;
    public final WeakReference<ImageDrawableView> imageView;
    public Key startIcon;
    public Key topIcon;
    public Key endIcon;
    public Key bottomIcon;
    public Key centerIcon;

    public PlaceholderDrawableTarget(SessionHelper context, ImageDrawableView view) {
        super(context);
        this.context = context;
        this.imageView = new WeakReference<>(view);
    }

    @Override
    public final void applyDrawable(Drawable drawable) {
        ImageDrawableView view = this.imageView.get();
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }

    @Override
    public final Drawable createDrawable() {
        Drawable drawable = IconDrawables.create(this.context, this.startIcon, this.topIcon, this.endIcon, this.bottomIcon, this.centerIcon);
        return drawable;
    }
}
