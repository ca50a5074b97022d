package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes the scene-graph items of the main screen's components, drawn in the current theme.
 */
public interface LayoutBuilder {
    /**
     * An image view showing the theme's drawable for the key, fitted by the scale mode.
     */
    TransitionItem createImage(Key image, ScaleMode scaleMode, ImageQuality quality);

    default TransitionItem createImage(Key image, ScaleMode scaleMode) {
        return createImage(image, scaleMode, ImageQuality.Normal);
    }

    /**
     * An image view showing the app's drawable of that name (not the theme's), such as a shape of
     * the help page.
     */
    default TransitionItem createShape(String name, ScaleMode scaleMode) {
        return createImage(new Key(name, false), scaleMode);
    }

    /**
     * A shape drawn slanted by the skew.
     */
    TransitionItem createSkewedShape(String name, ScaleMode scaleMode, SkewTransform skew);

    /**
     * A view filled with the theme's colour.
     */
    TransitionItem createImage(ThemeColorKey color);

    /**
     * A view that groups the views of one area of the screen, such as the display's content.
     */
    TransitionItem createLayout(boolean clipChildren);

    /**
     * Shows the theme's drawable for another key in an image view made by createImage.
     */
    void setImage(TransitionItem imageView, Key image);

    /**
     * A text label drawn in the font and the theme's colour for the key.
     */
    TextLabelView createTextView(FontSpec font, ThemeColorKey color, String name);

    /**
     * A view of the given kind of screen area.
     */
    ScreenHost createView(ViewType type);

    /**
     * A group like createLayout's whose view reports taps to its click event.
     */
    default LayoutItem createItem(boolean clipChildren) {
        return new LayoutItem((View) createLayout(clipChildren).getAndroidView());
    }

    /**
     * One image of the theme's drawables for the keys drawn over each other, the first at the bottom.
     */
    default TransitionItem createCompositeImage(Key... layers) {
        TransitionItem image = createImage(layers[0], ScaleMode.FitXy);
        Drawable[] drawables = new Drawable[layers.length];
        drawables[0] = ((ImageView) image.getAndroidView()).getDrawable();
        for (int i = 1; i < layers.length; i++) {
            drawables[i] = ((ImageView) createImage(layers[i], ScaleMode.FitXy).getAndroidView()).getDrawable();
        }
        ((ImageView) image.getAndroidView()).setImageDrawable(new LayerDrawable(drawables));
        return image;
    }

    /**
     * A list of rows in the style, named name; with no overscroll its end does not glow.
     */
    default ScrollListControl createList(Key style, int columns, String name, boolean hasOverscroll, boolean disallowIntercept) {
        ScrollListControl list = new ScrollListControl(((View) createLayout(false).getAndroidView()).getContext());
        list.setName(name);
        if (!hasOverscroll) {
            list.view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        return list;
    }
}
