package com.zenrolio.calculator.droidphone;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.FractionApp;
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

    @Override
    public List<Analytics> createModules() {
        return new ArrayList<>();
    }
}
