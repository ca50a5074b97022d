/*
 * Builds the main screen's views for one theme and records which theme key each view shows, so
 * applyTheme can repaint them. Images record their drawable Key in images; coloured views and text
 * labels record their ThemeColorKey in colors. Both maps keep the order in which views were made.
 * Colours come through the ThemeResolver passed to the superclass as sessionHelper. The class also
 * supplies the cell factories for the display's header and steps.
 */
package unnamed;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The theme of one build of the main screen: resolves the ids of the theme's drawables by their
 * keys, and loads the screen's images in the background.
 */
public class ThemeManager extends GestureHandler implements ViewFactory, LayoutBuilder {
    public final ModuleG theme;
    public final GestureProvider resources;
    public final DelayedResourceLoader<?> resourceLoader;
    public final SettingsViewModel feedback;
    /**
     * Every view that went through setImage, with its current key. Setting an item again keeps its
     * place in the map but replaces the key.
     */
    public final LinkedHashMap<TransitionItem, Key> images = new LinkedHashMap<>();
    /**
     * Plain colour views and text labels, each with the colour key it is painted with.
     */
    public final LinkedHashMap<TransitionItem, ThemeColorKey> colors = new LinkedHashMap<>();
    /**
     * Keyed by the control's Android view rather than its wrapper, so two wrappers of one view
     * share one ElementSet.
     */
    public final HashMap<Object, ElementSet> elements = new HashMap<>();

    public ThemeManager(ThemeResolver sessionHelper, ModuleG theme, GestureProvider resources, DelayedResourceLoader<?> resourceLoader,
            SettingsViewModel feedback) {
        super(sessionHelper);
        this.theme = theme;
        this.resources = resources;
        this.resourceLoader = resourceLoader;
        this.feedback = feedback;
    }

    /**
     * The theme names the drawable of a key; the app's resources give its id.
     */
    @Override
    public final int getDrawableId(Key key) {
        return this.resources.getResourceId(ResourceKind.Drawable, this.theme.getDrawable(key).getName());
    }

    /**
     * A group of the screen's items: a view its items' views are placed in.
     */
    @Override
    public final TransitionItem createLayout(boolean clipChildren) {
        RelativeLayout layout = new RelativeLayout(this.sessionHelper.context);
        layout.setClipChildren(clipChildren);
        return new AndroidViewWrapper(layout);
    }

    @Override
    public final ScreenHost createView(ViewType type) {
        return new ScreenView(type);
    }

    @Override
    public final TransitionItem createImage(Key image, ScaleMode scaleMode, ImageQuality quality) {
        // The image is assigned through setImage so the view is registered in images and follows
        // later theme changes.
        ScaledImageView item = new ScaledImageView(this.sessionHelper.context, this.feedback, scaleMode);
        setImage(item, image);
        return item;
    }

    @Override
    public final TransitionItem createSkewedShape(String name, ScaleMode scaleMode, final SkewTransform skew) {
        ScaledImageView item = new ScaledImageView(this.sessionHelper.context, this.feedback, scaleMode, skew);
        setImage(item, new Key(name, false));
        return item;
    }

    @Override
    public final TransitionItem createImage(ThemeColorKey color) {
        View view = new View(this.sessionHelper.context);
        // The colour is read once here; the entry in colors is what lets applyTheme repaint the
        // background later.
        view.setBackgroundColor(this.sessionHelper.getColor(color));
        AndroidViewWrapper item = new AndroidViewWrapper(view);
        this.colors.put(item, color);
        return item;
    }

    @Override
    public final TextLabelView createTextView(FontSpec font, ThemeColorKey color, String name) {
        // The typeface comes from the theme's font for the spec. Only the colour is recorded, so
        // applyTheme repaints the label's colour but keeps its typeface.
        TextLabelView label = new TextLabelView(this.sessionHelper.context, this.theme.getFont(font).getTypeface(), this.sessionHelper.getColor(color), name);
        this.colors.put(label, color);
        return label;
    }

    @Override
    public final void setImage(TransitionItem imageView, Key image) {
        this.images.put(imageView, image);
        ImageView view = imageView(imageView);
        view.setImageResource(getDrawableId(image));
        // A key's image carries its word (keylabel_<name>) as its content description.
        int label = view.getResources().getIdentifier("keylabel_" + image.name, "string", view.getContext().getPackageName());
        // getIdentifier gives 0 when no keylabel_ string exists for the key's name; the content
        // description is then left as it was.
        if (label != 0) {
            view.setContentDescription(view.getResources().getString(label));
        }
    }

    private static ImageView imageView(TransitionItem item) {
        View wrapped = ((AndroidViewWrapper) item).view;
        // A TransformButtonView holds its image in an inner ImageView. Any other wrapped view must
        // itself be an ImageView, or the cast throws ClassCastException.
        return wrapped instanceof TransformButtonView ? ((TransformButtonView) wrapped).imageView : (ImageView) wrapped;
    }

    /**
     * What this screen keeps for a control (its image slot), by the control's Android view.
     */
    public final ElementSet getElements(TransitionItem control) {
        return this.elements.computeIfAbsent(control.getAndroidView(), view -> new ElementSet());
    }

    /**
     * Drops the drawables loaded for the previous theme, and shows the new theme's in the images,
     * the labels' texts and the coloured views.
     */
    public final void applyTheme() {
        // The cache entries stay, but their drawables are dropped, so none from the previous theme
        // is kept.
        for (ThemeResolver.Entry entry : this.sessionHelper.cache.values()) {
            entry.drawable = null;
        }
        // Each id is resolved again because the new theme may map the same key to a different
        // drawable name.
        for (Map.Entry<TransitionItem, Key> image : this.images.entrySet()) {
            ImageView view = imageView(image.getKey());
            view.setImageResource(getDrawableId(image.getValue()));
        }
        for (Map.Entry<TransitionItem, ThemeColorKey> colored : this.colors.entrySet()) {
            int color = this.sessionHelper.getColor(colored.getValue());
            // A label draws with its own paint, so the paint's colour is set and the view is
            // invalidated to redraw. Every other entry is an AndroidViewWrapper whose background
            // carries the colour.
            if (colored.getKey() instanceof TextLabelView) {
                ((TextLabelView) colored.getKey()).labelView.paint.setColor(color);
                ((TextLabelView) colored.getKey()).labelView.invalidate();
            } else {
                ((AndroidViewWrapper) colored.getKey()).view.setBackgroundColor(color);
            }
        }
    }

    @Override
    public final CellFactory<DisplaySnapshot> createHeaderFactory(float width, float height, boolean landscape) {
        // Cells are a tenth of the given height, so a height of 800 gives cells 80 high.
        return new SnapshotCellFactory(this, new ScrollViewFactory(this.sessionHelper.context), width, height / 10.0f);
    }

    @Override
    public final CellFactory<DisplaySnapshot> createItemFactory(Store pendingAction, float width, float height, boolean landscape) {
        // The feature flags come from the application's container, so the application must be a
        // CalculatorApplicationDelegateBase or the cast fails.
        FeatureFlags proFeatureFlags = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(FeatureFlags.class);
        return new StepCellFactory(this, new ScrollViewFactory(this.sessionHelper.context), proFeatureFlags, width, height / 10.0f);
    }

    /**
     * The value at the progress: scaled by it.
     */
    @Override
    public final Float mapValue(Float value, Float progress) {
        // Linear: value 40 at progress 0.5 gives 20. A null argument throws when it is unboxed.
        return value * progress;
    }

    @Override
    public final void show(TransitionItem view, Key key, Priority priority) {
        view.setVisibility(Visibility.VISIBLE);
    }
}
