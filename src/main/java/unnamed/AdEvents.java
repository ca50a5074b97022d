/*
 * Builds the frequency-cap analytics event: the flag picks the Poststitial or Interstitial name,
 * and the ad unit id goes in as type.
 */
package unnamed;

/**
 * Analytics events of the ad layer.
 */
public final class AdEvents {
    public static Event2 createFrequencyCapEvent(String adUnitId, boolean isPoststitial) {
        return new Event2(isPoststitial ? "PoststitialAdsFrequencyCap" : "InterstitialAdsFrequencyCap",
                new Property<>("type", adUnitId));
    }
}
