package unnamed;

import java.util.function.Consumer;

/**
 * An image that slides in horizontally. Outside pro mode the visibility stream shows or hides it;
 * in pro mode the enabled stream does. It is itself the scene item of its layout.
 */
public class AbstractImageLayout extends ImageElement implements LayoutHost {
    public final LayoutBuilder context;
    public SceneItem layout;
    public final TransitionItem image;
    public final ImageElement wrapper;
    public final IdleValueUpdater<Boolean> visibleObservable;
    public final IdleValueUpdater<Boolean> enabledObservable;
    public final IdleValueUpdater<PrecisionMode> sourceObservable;
    public Position lastPoint;
    public final ProModeSettings settings;
    public Boolean visibleA;
    public Boolean visibleB;
    public boolean firstLayout = true;

    public AbstractImageLayout(LayoutBuilder context, UpdaterFactory observableFactory, ProModeSettings settings) {
        // The mode-specific image is used only when the settings are both enabled and in pro
        // mode; otherwise the default image is used.
        super(context.createImage(settings.isEnabled() && settings.isProModeOn() ? Images.forMode(settings.getPrecisionMode()) : Images.DEFAULT, ScaleMode.FitCenter));
        this.context = context;
        this.settings = settings;
        this.image = this.view;
        this.wrapper = this;
        this.layout = this;
        // The view starts invisible. show() and hide() act only when it is not already in the
        // target state.
        this.wrapper.view.setVisibility(Visibility.INVISIBLE);
        this.visibleObservable = observableFactory.create(new VisibilityListener());
        this.enabledObservable = observableFactory.create(new EnabledListener());
        this.sourceObservable = observableFactory.create(new SourceListener());
    }

    private class VisibilityListener implements Consumer {
        @Override
        public final void accept(Object value) {
            Boolean visible = (Boolean) value;
            visibleA = visible;
            // Acts only outside pro mode, but the value is still recorded in visibleA.
            if (!settings.isProModeOn()) {
                // Captures the layout's resting transform once, for hide() to restore. layout is
                // read here without a null check.
                if (lastPoint == null) {
                    lastPoint = layout.getPosition();
                }
                if (visible) {
                    show();
                } else {
                    hide();
                }
                // The first call loads the image for the current precision mode. After that,
                // show() animates instead of jumping.
                if (firstLayout) {
                    loadImage(settings.getPrecisionMode());
                    firstLayout = false;
                }
            }
        }
    }

    private class EnabledListener implements Consumer {
        @Override
        public final void accept(Object value) {
            Boolean enabled = (Boolean) value;
            visibleB = enabled;
            // Mirrors VisibilityListener, but acts only in pro mode.
            if (settings.isProModeOn()) {
                if (lastPoint == null) {
                    lastPoint = layout.getPosition();
                }
                if (enabled) {
                    show();
                } else {
                    hide();
                }
                if (firstLayout) {
                    loadImage(settings.getPrecisionMode());
                    firstLayout = false;
                }
            }
        }
    }

    private class SourceListener implements Consumer {
        @Override
        public final void accept(Object value) {
            PrecisionMode source = (PrecisionMode) value;
            loadImage(source);
        }
    }

    @Override
    public final void attachView(LayoutContext view, ViewHolder<?> holder) {
        // holder must be an ImageLayout. Each view-model event passes its second value
        // through the updater made in the constructor.
        ImageLayout builderHolder = (ImageLayout) holder;
        final class VisibleListener implements ResultCallback {
            @Override
            public final void onResult(PairEvent it) {
                visibleObservable.scheduleUpdate((Boolean) it.second);
            }
        }
        builderHolder.viewModel.getIsShowingResult().addListener(new VisibleListener());
        CalculatorViewModelContract viewModel = builderHolder.viewModel;
        final class EnabledListener implements ResultCallback {
            @Override
            public final void onResult(PairEvent it) {
                enabledObservable.scheduleUpdate((Boolean) it.second);
            }
        }
        viewModel.getIsShowingResult().addListener(new EnabledListener());
        final class SourceListener implements ResultCallback {
            @Override
            public final void onResult(PairEvent it) {
                sourceObservable.scheduleUpdate((PrecisionMode) it.second);
            }
        }
        viewModel.getPrecisionMode().addListener(new SourceListener());
    }

    public final void hide() {
        // Cancels any running animation first. Only a visible view is hidden, and then the layout
        // goes back to lastPoint.
        cancelAnimation();
        if (wrapper.view.getVisibility() == Visibility.VISIBLE) {
            wrapper.view.setVisibility(Visibility.INVISIBLE);
            if (layout != null) {
                layout.setPosition(lastPoint);
                layout.reset();
            }
        }
    }

    public final void show() {
        cancelAnimation();
        if (wrapper.view.getVisibility() == Visibility.VISIBLE) {
            return;
        }
        // The offset is 1.2 times the view width, so a 100-wide view moves 120.
        float width = wrapper.getTransform().width * 1.2f;
        // Before the first image load, the view is made visible at once and placed at lastPoint,
        // without animation.
        if (firstLayout) {
            wrapper.view.setVisibility(Visibility.VISIBLE);
            if (layout != null) {
                layout.setPosition(lastPoint);
                layout.reset();
            }
            return;
        }
        animateOffset(width);
    }

    /**
     * Places the view the offset to the left of its resting state and animates it back there.
     */
    public void animateOffset(float horizontalOffset) {
        wrapper.view.setVisibility(Visibility.VISIBLE);
        Position rest = view.getInitialState();
        view.enterState(new Position(rest.x - horizontalOffset, rest.y), getTransform());
        view.animateTo(null, rest, getTransform());
    }

    public void cancelAnimation() {
        view.cancelAnimation();
    }

    @Override
    public final SceneItem getLayout() {
        return wrapper;
    }

    public final void loadImage(PrecisionMode source) {
        Key image;
        // Uses the same rule as the constructor, but with the precision mode that was passed in.
        if (settings.isEnabled() && settings.isProModeOn()) {
            image = Images.forMode(source);
        } else {
            image = Images.DEFAULT;
        }
        context.setImage(this.image, image);
    }
}
