package unnamed;

/**
 * What a banner view reports to its container: the adapter that served an ad, a click, or a
 * failed load with its code and message.
 */
public interface BannerAdListener {
    void onAdLoaded(String provider);

    void onAdShown();

    void onAdClicked(String provider);

    void onAdError(Integer code, String message);
}
