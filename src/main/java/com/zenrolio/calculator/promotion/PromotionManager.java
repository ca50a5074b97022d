package com.zenrolio.calculator.promotion;

import unnamed.AnalyticsEvents;

/**
 * The app's promotions.
 */
public final class PromotionManager {
    /**
     * Hears which screen a promotion selected.
     */
    public interface Listener {
        void onScreenSelected(AnalyticsEvents.Screen screen);
    }
}
