package com.zenrolio.foundation.advertising.crosspromo;

import com.zenrolio.foundation.crosspromotion.CrossPromoApp;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The apps the cross-promotion may show; the app excludes itself and the apps it does not promote.
 */
public final class CrossPromoAdProvider {
    public static final Set<CrossPromoApp> excludedApps = Collections.synchronizedSet(EnumSet.noneOf(CrossPromoApp.class));

    public static void excludeApp(CrossPromoApp... apps) {
        Collections.addAll(excludedApps, apps);
    }
}
