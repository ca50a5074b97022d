package unnamed;

/**
 * The theme of one build of the main screen: resolves the ids of the theme's drawables by their
 * keys, and loads the screen's images in the background.
 */
public class ThemeManager extends GestureHandler implements ViewFactory, LayoutBuilder {
    public final ModuleG theme;
    public final GestureProvider resources;
    public final DelayedResourceLoader<?> resourceLoader;

    public ThemeManager(ThemeResolver sessionHelper, ModuleG theme, GestureProvider resources, DelayedResourceLoader<?> resourceLoader) {
        super(sessionHelper);
        this.theme = theme;
        this.resources = resources;
        this.resourceLoader = resourceLoader;
    }

    /**
     * The theme names the drawable of a key; the app's resources give its id.
     */
    @Override
    public final int getDrawableId(Key key) {
        return this.resources.getResourceId(ResourceKind.Drawable, this.theme.getDrawable(key).getName());
    }

    /**
     * A group of the screen's items has no drawable of its own.
     */
    @Override
    public final TransitionItem createLayout(boolean clipChildren) {
        return new EmptyTransitionItem();
    }

    @Override
    public final ScreenHost createView(ViewType type) {
        return new ScreenView(type);
    }

    @Override
    public final TransitionItem createImage(Key image, ScaleMode scaleMode, ImageQuality quality) {
        ThemeImage item = new ThemeImage(scaleMode, quality);
        setImage(item, image);
        return item;
    }

    @Override
    public final void setImage(TransitionItem imageView, Key image) {
        ThemeImage item = (ThemeImage) imageView;
        item.image = image;
        item.drawableId = getDrawableId(image);
    }

    /**
     * Drops the drawables loaded for the previous theme, so the views load the new theme's.
     */
    public final void applyTheme() {
        for (ThemeResolver.Entry entry : this.sessionHelper.cache.values()) {
            entry.drawable = null;
        }
    }
}
