package unnamed;

import java.util.function.Consumer;

/**
 * An image that slides in horizontally. Outside alternate mode the visibility stream shows or
 * hides it; in alternate mode the enabled stream does.
 */
public abstract class AbstractImageLayout implements LayoutHost {
    public final LayoutBuilder context;
    public SceneItem layout;
    public final ScreenHost image;
    public final WrappedSceneItem wrapper;
    public final IdleValueUpdater<Boolean> visibleObservable;
    public final IdleValueUpdater<Boolean> enabledObservable;
    public final IdleValueUpdater<PrecisionMode> sourceObservable;
    public Position lastPoint;
    public final ProModeSettings settings;
    public Boolean visibleA;
    public Boolean visibleB;
    public boolean firstLayout = true;

    public AbstractImageLayout(LayoutBuilder context, UpdaterFactory observableFactory, ProModeSettings settings) {
        this.context = context;
        this.settings = settings;
        PrecisionMode precisionMode = settings.getPrecisionMode();
        // The mode-specific image is used only when the settings are both enabled and in alternate
        // mode; otherwise the default image is used.
        this.image = context.createImage(settings.isEnabled() && settings.isAlternateMode() ? Images.forMode(precisionMode) : Images.DEFAULT, ScaleMode.FitCenter);
        this.wrapper = new WrappedSceneItem(this.image);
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
            // Acts only outside alternate mode, but the value is still recorded in visibleA.
            if (!settings.isAlternateMode()) {
                // Captures the layout's resting transform once, for hide() to restore. layout is
                // read here without a null check.
                if (lastPoint == null) {
                    lastPoint = layout.getTransform();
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
            // Mirrors VisibilityListener, but acts only in alternate mode.
            if (settings.isAlternateMode()) {
                if (lastPoint == null) {
                    lastPoint = layout.getTransform();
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
        // holder must be a BuilderViewHolder. Each view-model event passes its second value
        // through the updater made in the constructor.
        BuilderViewHolder builderHolder = (BuilderViewHolder) holder;
        final class VisibleListener implements ResultCallback {
            @Override
            public final void onResult(PairEvent it) {
                visibleObservable.update((Boolean) it.second);
            }
        }
        builderHolder.viewModel.visibilityChanged().addListener(new VisibleListener());
        CalculatorViewModelContract viewModel = builderHolder.viewModel;
        final class EnabledListener implements ResultCallback {
            @Override
            public final void onResult(PairEvent it) {
                enabledObservable.update((Boolean) it.second);
            }
        }
        viewModel.enabledChanged().addListener(new EnabledListener());
        final class SourceListener implements ResultCallback {
            @Override
            public final void onResult(PairEvent it) {
                sourceObservable.update((PrecisionMode) it.second);
            }
        }
        viewModel.precisionChanged().addListener(new SourceListener());
    }

    public final void hide() {
        // Cancels any running animation first. Only a visible view is hidden, and then the layout
        // goes back to lastPoint.
        cancelAnimation();
        if (wrapper.view.getVisibility() == Visibility.VISIBLE) {
            wrapper.view.setVisibility(Visibility.INVISIBLE);
            if (layout != null) {
                layout.setTransform(lastPoint);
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
        float width = wrapper.view.getSize().width * 1.2f;
        // Before the first image load, the view is made visible at once and placed the offset to
        // the left of lastPoint, without animation.
        if (firstLayout) {
            wrapper.view.setVisibility(Visibility.VISIBLE);
            if (layout != null) {
                layout.setTransform(new Position(lastPoint.x - width, lastPoint.y));
                layout.reset();
            }
            return;
        }
        animateOffset(width);
    }

    public abstract void animateOffset(float horizontalOffset);

    public abstract void cancelAnimation();

    @Override
    public final SceneItem getLayout() {
        return wrapper;
    }

    public final void loadImage(PrecisionMode source) {
        Key image;
        // Uses the same rule as the constructor, but with the precision mode that was passed in.
        if (settings.isEnabled() && settings.isAlternateMode()) {
            image = Images.forMode(source);
        } else {
            image = Images.DEFAULT;
        }
        context.setImage(this.image, image);
    }
}
