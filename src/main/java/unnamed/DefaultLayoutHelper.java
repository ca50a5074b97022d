/*
 * A ScalableHost variant that passes every dependency to its superclass and fixes its tuning
 * values: always enabled, one span, an alpha factor of 1, a damping ratio of 0.5, and a scale
 * factor of 0.98.
 */
package unnamed;

public class DefaultLayoutHelper extends ScalableHost {
    public DefaultLayoutHelper(SettingsStore settingsStore, ViewFactory viewFactory, CalcModel calcModel, OperationFactory operationFactory, MainActivityHost activityHost, ProFeatureFlag proFeatureFlag, DialogListener dialogListener, KeyboardState keyboardState, ErrorReporterModel errorReporter, AnimationSource animationSource, ModeController modeController, SpanProvider spanProvider, DiscountService discountService) {
        super(settingsStore, viewFactory, calcModel, operationFactory, activityHost, proFeatureFlag, dialogListener, keyboardState, errorReporter, animationSource, modeController, spanProvider, discountService);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final float scale(float f) {
        // With a factor of 0.98, 100f becomes 98f, 0 stays 0, and negative values also shrink
        // toward zero.
        return f * 0.98f;
    }

    @Override
    public final float getDampingRatio() {
        return 0.5f;
    }

    @Override
    public final int getSpanCount() {
        return 1;
    }

    @Override
    public final float getAlphaFactor() {
        return 1.0f;
    }
}
