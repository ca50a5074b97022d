package com.zenrolio.calculator.droidphone;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.DiscountService;
import unnamed.FractionApp;
import unnamed.ManagedContainer;
import unnamed.PurchaseConfiguration;

/**
 * The free fraction calculator's application, named by the manifest.
 */
public class FreeFractionApplication extends FractionApp {
    /**
     * The product identifiers the store sells are not in these sources, so the lists are empty:
     * nothing counts as purchased.
     */
    @Override
    public PurchaseConfiguration createConfiguration() {
        return new PurchaseConfiguration(new ArrayList<>(), new ArrayList<>(), null);
    }

    /**
     * The memory-buttons and pro-mode settings read ownership app-wide; an activity's scope gets
     * its own, which can open the store and the rating and feedback screens.
     */
    @Override
    public void registerPurchases(ManagedContainer container) {
        container.register(DiscountService.class).registerFactory(registry -> new FreeFractionRatingFeedback(null, registry));
    }

    @Override
    public void configureContainer(ManagedContainer container) {
        container.register(DiscountService.class).registerFactory(registry -> new FreeFractionRatingFeedback(registry.resolve(Activity.class), registry));
    }

    @Override
    public List<Analytics> createModules() {
        return new ArrayList<>();
    }
}
