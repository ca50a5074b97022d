/*
 * Builds analytics events for in-house ads. Every factory method returns a new c whose first
 * argument is the ad type's category string, followed by j_2 key-value pairs. The "Status" pair is
 * always present. The methods differ only in its value and in whether "App id" and "ShowCounter"
 * follow.
 */
package com.zenrolio.foundation.advertising.inhouse;

import f.e.c.b.c;
import f.e.c.b.j_2;

public class InHouseAnalyticsEvent {
    public enum AdType {
        BANNER("InHouseAds"),
        INTERSTITIAL("InHouseInterstitialAds");

        /**
         * Private, but the outer class's static methods can read it because Java lets an enclosing
         * class access the private members of its nested types.
         */
        private final String eventCategory;

        AdType(String eventCategory) {
            this.eventCategory = eventCategory;
        }
    }

    /**
     * Clicked and displayed events carry the same three pairs. The counter is boxed to a Long to
     * fit the Object value slot.
     */
    public static c createClickedEvent(
            AdType type,
            String appId,
            long adPresentationCount) {
        return new c(type.eventCategory,
                new j_2<String, Object>("Status", "Clicked"),
                new j_2<String, Object>("App id", appId),
                new j_2<String, Object>("ShowCounter", adPresentationCount));
    }

    public static c createDisplayedEvent(
            AdType type,
            String appId,
            long adPresentationCount) {
        return new c(type.eventCategory,
                new j_2<String, Object>("Status", "Displayed"),
                new j_2<String, Object>("App id", appId),
                new j_2<String, Object>("ShowCounter", adPresentationCount));
    }

    /**
     * Installed events omit the show counter.
     */
    public static c createInstalledEvent(AdType type, String appId) {
        return new c(type.eventCategory,
                new j_2<String, Object>("Status", "Installed"),
                new j_2<String, Object>("App id", appId));
    }

    /**
     * No-fill events carry only the status pair.
     */
    public static c createNoFillEvent(AdType type) {
        return new c(type.eventCategory,
                new j_2<String, Object>("Status", "NoFill"));
    }
}
